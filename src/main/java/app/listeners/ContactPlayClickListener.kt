/*
 * Opens SecondActivity for one item of a ClassifiedContactsAdapter. A click resets the adapter's
 * play icon and clears isPlaying, then sends the item's fields for a result under request code
 * 200. Failures are printed rather than thrown.
 */
package app.listeners

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.view.View
import com.velraRel.sinhala.Contacts
import com.velraRel.sinhala.R
import com.velraRel.sinhala.SecondActivity

class ContactPlayClickListener(
    val host: ClassifiedContactsAdapter,
    val contact: Contacts,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        try {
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
            // This is the position captured when the listener was built, not a fresh lookup. If
            // the list shifts afterwards, it can name another row.
            intent.putExtra("pos", position)
            (host.context as Activity).startActivityForResult(intent, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
