/*
 * Opens the details screen for one row of ContactsAdapter. A click first stops the adapter's
 * playback state, then copies the row's fields into an Intent for SecondActivity and starts it for
 * a result under request code 200. Any exception along the way is printed, not thrown, including a
 * context that is not an Activity.
 */
package app.listeners

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.view.View
import com.velraRel.sinhala.Contacts
import com.velraRel.sinhala.R
import com.velraRel.sinhala.SecondActivity

/**
 * Opens the details screen for one item of ContactsAdapter; like the player variant it sends the
 * "pos" extra.
 */
class ContactOpenClickListener(val host: ContactsAdapter, val contact: Contacts) : View.OnClickListener {
    override fun onClick(v: View?) {

        try {
            // The play button is shared by the whole list, so opening any row resets it to the
            // play icon before leaving the screen.
            host.playButton.setImageDrawable(ContextCompat.getDrawable(host.context, R.drawable.play))
            host.isPlaying = false
            val intent = Intent(host.context, SecondActivity::class.java)
            intent.putExtra("image", contact.img)
            intent.putExtra("en", contact.translation)
            intent.putExtra("fa", contact.name)
            intent.putExtra("desc", contact.description)
            intent.putExtra("US_Audio", contact.usAudio)
            intent.putExtra("AUS_Audio", contact.auAudio)
            intent.putExtra("BR_Audio", contact.ukAudio)
            intent.putExtra("fav", contact.fav)
            intent.putExtra("id", contact.id)
            // indexOf searches the shared static list by equals, so a duplicate entry gives its
            // first index and a contact no longer in that list gives -1.
            intent.putExtra("pos", ContactsAdapter.contacts.indexOf(contact))
            (host.context as Activity).startActivityForResult(intent, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
