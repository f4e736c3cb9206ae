/*
 * Shows items in a RecyclerView and opens a details screen for any of them. The items live in a
 * companion-level list that each constructor overwrites. So every instance, and
 * ContactOpenClickListener, reads the list of the most recently built adapter. Each bind fills a
 * row's texts and image, and reattaches fresh listeners, all hosted by this adapter, to the shared
 * playback controls passed in. openDetails and openDetailsWithBadge scroll to a row and start
 * SecondActivity for result 200.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.velraRel.sinhala.Contacts
import com.velraRel.sinhala.R
import com.velraRel.sinhala.SecondActivity
import com.squareup.picasso.Picasso

class ContactsAdapter(@JvmField var context: Context,
                      contactsList: ArrayList<Contacts>,
                      @JvmField
                      val preferences: PreferencesStore,
                      @JvmField
                      val contactDao: ContactDao,
                      @JvmField
                      var layoutManager: LinearLayoutManager,
                      var previous: ImageView,
                      var next: ImageView,
                      @JvmField
                      var playButton: ImageView,
                      @JvmField
                      var speakerButton: ImageView,
                      @JvmField
                      var favoriteButton: ImageView,
                      @JvmField
                      var repeatButton: ImageView,
                      @JvmField
                      var favoriteAnimation: LottieAnimationView,
                      @JvmField
                      var speakerAnimation: LottieAnimationView,
                      @JvmField
                      var apiService: ApiService) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * One list shared by all instances and read statically by the listeners; each new adapter
         * replaces it rather than adding to it.
         */
        @JvmField
        var contacts: ArrayList<Contacts> = ArrayList()
    }

    /**
     * Playback state on the adapter; ContactOpenClickListener sets it to false before opening a
     * row.
     */
    @JvmField
    var isPlaying = false
    @JvmField
    var isRepeat = false

    init {
        // Keeps the caller's list reference, so later edits to that list show up here once
        // RecyclerView is notified.
        ContactsAdapter.contacts = contactsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.single_item, parent, false)
        return ContactViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactViewHolder = holder as ContactViewHolder
        val contact = contacts[position]
        contactViewHolder.nameText.text = contact.name
        contactViewHolder.emailText.text = contact.translation
        contactViewHolder.descText.text = contact.description
        // The concatenation turns img into a String whatever its declared type.
        val imageUrl = "" + contact.img
        // Picasso loads asynchronously into this row's image; no callback is passed.
        Picasso.get().load(imageUrl).into(contactViewHolder.image, null)
        try {
            // These controls belong to the screen, not the row. So each bind swaps in new listener
            // objects that all point back at this adapter. Exceptions while wiring them are only
            // logged.
            favoriteButton.setOnClickListener(DispatchClickListener(6, this@ContactsAdapter))
            next.setOnClickListener(DownloadClickListener(4, this@ContactsAdapter))
            previous.setOnClickListener(TaggedClickListener(6, this@ContactsAdapter))
            playButton.setOnClickListener(ActionClickListener2(6, this@ContactsAdapter))
            speakerButton.setOnClickListener(DispatchingClickListener(6, this@ContactsAdapter))
            // The card listener is per row and carries this contact; its position is found later
            // by indexOf.
            contactViewHolder.card.setOnClickListener(ContactOpenClickListener(this@ContactsAdapter, contact))
        } catch (e: Exception) {
            Log.d("error", e.message!!)
        }

    }

    fun openDetails(position: Int) {
        val contact = contacts[position]
        // LinearLayoutManager puts the row's top 20 pixels below the list's top edge. For position
        // 5, the sixth item lands near the top.
        layoutManager.scrollToPositionWithOffset(position, 20)
        val intent = Intent(context, SecondActivity::class.java)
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
        (context as Activity).startActivityForResult(intent, 200)

    }

    fun openDetailsWithBadge(position: Int, badgeValue: Int) {
        val contact = contacts[position]
        layoutManager.scrollToPositionWithOffset(position, 20)
        val intent = Intent(context, SecondActivity::class.java)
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
        // The only difference from openDetails is this extra.
        intent.putExtra("badgeValue", badgeValue)
        (context as Activity).startActivityForResult(intent, 200)

    }

    override fun getItemCount(): Int {
        // Counts the shared list, so it follows whichever adapter was constructed last.
        return contacts.size
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so binding does no findViewById calls.
         */
        val card: CardView = itemView.findViewById(R.id.layouti)
        val nameText: TextView
        val emailText: TextView
        val descText: TextView
        val image: ImageView

        init {
            nameText = itemView.findViewById(R.id.item_name)
            emailText = itemView.findViewById(R.id.item_email)
            descText = itemView.findViewById(R.id.decii)
            image = itemView.findViewById(R.id.img)


        }
    }

}
