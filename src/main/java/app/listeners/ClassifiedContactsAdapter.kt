/*
 * Shows a list of Contacts rows in a RecyclerView and opens SecondActivity for one row, passing
 * that row's fields as intent extras with request code 200. The rows live in a companion field, so
 * every instance reads the list that the most recent constructor stored. Each bind fills the row
 * text and image. It then reattaches listeners to the player buttons, which every row shares,
 * passing each listener a number and this adapter; only the card listener also gets the row's
 * Contacts and position.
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
import data.ContactsRepository

/**
 * Buttons, animations and services are public fields, several with JvmField, so any listener
 * handed this adapter can reach them directly.
 */
class ClassifiedContactsAdapter(
    @JvmField
    var context: Context,
    contactsList: List<Contacts>,
    recyclerView: RecyclerView,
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
    var apiService: ApiService

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Playback and repeat flags belong to the adapter, not to a row, and both start false.
     */
    @JvmField
    var isPlaying: Boolean = false
    @JvmField
    var isRepeat: Boolean = false

    init {
        // Building a second instance replaces the list that earlier instances bind and count,
        // since all of them read this one companion field.
        contacts = contactsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.single_item, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val contact = contacts[position]
        viewHolder.nameText.text=contact.name
        viewHolder.emailText.text=contact.translation
        viewHolder.descText.text=contact.description


        // Concatenation turns a null img into the text "null" before Picasso loads it. With a null
        // callback, success and failure of the load are not reported.
        Picasso.get().load("" + contact.img).into(viewHolder.imageView, null)

        // Every bind replaces the button listeners with new ones built from the same numbers. Only
        // the card listener depends on which row is being bound.
        try{
            favoriteButton.setOnClickListener(TaggedClickListener(1, this@ClassifiedContactsAdapter))//fav
            next.setOnClickListener(ActionClickListener2(1, this@ClassifiedContactsAdapter))//next
            previous.setOnClickListener(DispatchingClickListener(1, this@ClassifiedContactsAdapter))//prev
            playButton.setOnClickListener(DispatchClickListener(1, this@ClassifiedContactsAdapter))//play
            speakerButton.setOnClickListener(DownloadClickListener(0, this@ClassifiedContactsAdapter))//speaker
            viewHolder.cardView.setOnClickListener(ContactPlayClickListener(this@ClassifiedContactsAdapter, contact, position))//detail
        }
        catch (e: Exception){
            // A failure here is logged under the tag error, and the row keeps the text and image
            // already set.
            Log.d("error", e.message!!)
        }

    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * Requires i to be a valid index into the shared list and context to be an Activity. The row
     * scrolls to the top with a 20 pixel offset, and the result returns to the Activity's
     * onActivityResult with request code 200.
     */
    fun openDetail(i: Int) {

        val contact = contacts[i]
        layoutManager.scrollToPositionWithOffset(i, 20)
        val mIntent = Intent(context, SecondActivity::class.java)
        mIntent.putExtra("image", contact.img)
        mIntent.putExtra("en", contact.translation)
        // Keys differ from field names: fa carries name, en carries translation and BR_Audio
        // carries ukAudio.
        mIntent.putExtra("fa", contact.name)
        mIntent.putExtra("desc", contact.description)
        mIntent.putExtra("US_Audio", contact.usAudio)
        mIntent.putExtra("AUS_Audio", contact.auAudio)
        mIntent.putExtra("BR_Audio", contact.ukAudio)
        mIntent.putExtra("fav", contact.fav)
        mIntent.putExtra("id", contact.id)
        mIntent.putExtra("pos", i)
        (context as Activity).startActivityForResult(mIntent, 200)

    }

    /**
     * Looks up the row views once per holder so that binds only set values. sideBar is looked up
     * but never set during a bind.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var nameText: TextView = view.findViewById(R.id.item_name)
        internal var emailText: TextView = view.findViewById(R.id.item_email)
        internal var descText: TextView = view.findViewById(R.id.decii)
        internal var imageView: ImageView = view.findViewById(R.id.img)
        internal var cardView: CardView = view.findViewById(R.id.layouti)
        internal var sideBar: View = itemView.findViewById(R.id.view2)
    }

    /**
     * Same launch as openDetail plus a badgeValue extra. Both use request code 200, so the request
     * code alone does not tell the two apart.
     */
    fun openDetailWithBadge(i: Int, badgeValue: Int) {
        val contact = contacts[i]
        layoutManager.scrollToPositionWithOffset(i, 20)
        val mIntent = Intent(context, SecondActivity::class.java)
        mIntent.putExtra("image", contact.img)
        mIntent.putExtra("en", contact.translation)
        mIntent.putExtra("fa", contact.name)
        mIntent.putExtra("desc", contact.description)
        mIntent.putExtra("US_Audio", contact.usAudio)
        mIntent.putExtra("AUS_Audio", contact.auAudio)
        mIntent.putExtra("BR_Audio", contact.ukAudio)
        mIntent.putExtra("fav", contact.fav)
        mIntent.putExtra("id", contact.id)
        mIntent.putExtra("pos", i)
        mIntent.putExtra("badgeValue", badgeValue)
        (context as Activity).startActivityForResult(mIntent, 200)
    }

    /**
     * Static list shared by every ClassifiedContactsAdapter instance. It starts as ContactsRepository.items
     * until a constructor overwrites it.
     */
    companion object {
        @JvmField
        var contacts: List<Contacts> = ContactsRepository.items
    }
}
