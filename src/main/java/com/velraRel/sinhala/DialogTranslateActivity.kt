/*
 * Shows a WordDetailDialogFragment for text selected in another app and passed in through the
 * process-text intent extra, with clipboard text as a fallback. The activity sets no layout of its
 * own. It finishes when no text arrives, and any exception is shown as a long toast with its
 * message.
 */
package com.velraRel.sinhala

import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import app.listeners.WordDetailDialogFragment
import app.playback.BaseActivity
import java.util.regex.Pattern

class DialogTranslateActivity : BaseActivity() {

    companion object {
        /**
         * Matches a trailing run of ASCII letters, digits or underscores at the end of the input.
         */
        var pattern = Pattern.compile("[a-zA-Z_0-9]+$")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clipboardManager = this.applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var result: String? = null

        try {

            if (intent != null) {
                // EXTRA_PROCESS_TEXT exists from API 23, so below that result stays null and the
                // activity finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    result = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()

                if (result == null) {
                    finish()
                    return
                }

                val dialog = WordDetailDialogFragment(result)
                dialog.show(supportFragmentManager, null)
            } else {
                if (intent != null) {
                    return
                } else {
                    val clip = clipboardManager.text
                    result = clip.toString()
                    val dialog = WordDetailDialogFragment(result)
                    dialog.show(supportFragmentManager, null)
                }
            }
        } catch (e: Exception) {
            val message = e.message
            Toast.makeText(this,message, Toast.LENGTH_LONG).show()

        }

    }

}
