/*
 * Handles a tap on a MainContactsAdapter row by clearing the adapter's play state and opening
 * SecondActivity for the row's contact with request code 200. The contact and position are fixed
 * when the row is bound, so later binds of other rows do not change what this tap opens.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.velraRel.sinhala.Contacts
import com.velraRel.sinhala.R
import com.velraRel.sinhala.SecondActivity

class PlayClickListener(val adapter: MainContactsAdapter, val contact: Contacts, val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            // Shows the play icon and clears isPlaying before the list screen is left.
            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play))
            adapter.isPlaying = false
            val intent = Intent(adapter.context, SecondActivity::class.java)
            intent.putExtra("image", contact.img)
            intent.putExtra("en", contact.translation)
            intent.putExtra("fa", contact.name)
            intent.putExtra("desc", contact.description)
            intent.putExtra("US_Audio", contact.usAudio)
            intent.putExtra("AUS_Audio", contact.auAudio)
            intent.putExtra("BR_Audio", contact.ukAudio)
            intent.putExtra("fav", contact.fav)
            intent.putExtra("id", contact.id)
            intent.putExtra("pos", position)
            (adapter.context as Activity).startActivityForResult(intent, 200)
        } catch (e: Exception) {
            // Any failure, such as a context that is not an Activity, is printed, and the tap ends
            // there.
            e.printStackTrace()
        }

    }
}
