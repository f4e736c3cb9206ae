package app.listeners

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.velraRel.sinhala.Contacts
import com.velraRel.sinhala.MainActivity
import com.velraRel.sinhala.R
import com.velraRel.sinhala.SecondActivity

/**
 * One listener type for two unrelated clicks; option selects how host and data are cast, and a
 * wrong pairing throws ClassCastException on click.
 */
class ButtonClickListener(val host: Any, val option: Int, val data: Any) : View.OnClickListener {

    override fun onClick(v: View?) {

        // option 0: a starred item's card was clicked; otherwise the repeat button of the main screen
        when (option) {
            0 -> openStarredContact(host as StarredContactsAdapter, data as Contacts)
            else -> toggleMainRepeat(host as MainActivity, data as ImageView)
        }
    }

}

/**
 * Toggles the adapter's isRepeat flag and swaps the repeat icon to match; contactsAdapter must be
 * set before the first click, or the !! throws.
 */
fun toggleMainRepeat(host: MainActivity, v: ImageView ) {
    if (host.contactsAdapter!!.isRepeat) {
        host.contactsAdapter!!.isRepeat = false
        v.setImageDrawable(ContextCompat.getDrawable(host, R.drawable.repeat))
    } else {
        host.contactsAdapter!!.isRepeat = true
        v.setImageDrawable(ContextCompat.getDrawable(host, R.drawable.repeat_enable))
    }
}

/**
 * Same launch as ContactOpenClickListener but for StarredContactsAdapter.
 */
fun openStarredContact(host: StarredContactsAdapter, contact: Contacts) {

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
        intent.putExtra("pos", StarredContactsAdapter.contacts.indexOf(contact))
        (host.context as Activity).startActivityForResult(intent, 200)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
