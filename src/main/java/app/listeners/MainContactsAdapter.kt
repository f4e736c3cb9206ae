/*
 * Shows Contacts rows in a RecyclerView, where a card tap goes through PlayClickListener and
 * openDetail methods start SecondActivity with the row's fields and request code 200. The rows are
 * kept in a companion list, so every instance binds and counts whatever the latest constructor
 * stored. Each bind sets the row text and image. It then gives the shared player buttons fresh
 * listeners that carry only a number and this adapter. PlayClickListener reads playButton,
 * isPlaying and context from this adapter, so those fields must stay reachable from it.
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

/** @noinspection ALL*/
class MainContactsAdapter(
    @JvmField
    var context: Context,
    itemsList: List<Contacts>,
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
     * Shared by all rows. PlayClickListener sets isPlaying to false and shows the play icon before
     * it opens a detail screen.
     */
    @JvmField
    var isPlaying: Boolean = false
    @JvmField
    var isRepeat: Boolean = false

    /**
     * Overwrites the companion list shared by every MainContactsAdapter instance.
     */
    init {
        // As a result, an instance built earlier binds and counts the list passed to the newest
        // one.
        contacts = itemsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.single_item, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder creates only ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val item = contacts[position]

        viewHolder.nameText.text = item.name
        viewHolder.emailText.text = item.translation
        viewHolder.descText.text = item.description

        // The template turns a null img into the text "null". With a null callback, load success
        // and failure are ignored here.
        Picasso.get().load("${item.img}").into(viewHolder.imageView, null)

        // The buttons are global to the adapter, so each bind replaces their listeners. The type
        // values 1 and 2 passed here differ from those in ClassifiedContactsAdapter for the same buttons.
        // The card listener is the only one tied to this row's item and position.
        try {
            favoriteButton.setOnClickListener(DispatchClickListener(2, this@MainContactsAdapter))
            next.setOnClickListener(DownloadClickListener(1, this@MainContactsAdapter))
            previous.setOnClickListener(TaggedClickListener(2, this@MainContactsAdapter))
            playButton.setOnClickListener(ActionClickListener2(2, this@MainContactsAdapter))
            speakerButton.setOnClickListener(DispatchingClickListener(2, this@MainContactsAdapter))
            // Named arguments match PlayClickListener's constructor. Fixing item and position at
            // bind time means a tap opens this row, not the row bound last.
            viewHolder.cardView.setOnClickListener(PlayClickListener(adapter = this@MainContactsAdapter, contact = item, position = position))
        } catch (e: Exception) {
            // The error is only logged, so the row keeps the text and image set above.
            Log.d("error", e.message!!)
        }
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * Opens details for an item at a given index.
     */
    fun openDetail(index: Int) {
        val item = contacts[index]
        // Places row index at the top with a 20 pixel offset before launching, so the list sits on
        // that row when the user returns.
        layoutManager.scrollToPositionWithOffset(index, 20)

        // Keys differ from field names: fa carries name, en carries translation and BR_Audio
        // carries ukAudio. The result comes back to the Activity's onActivityResult with request
        // code 200.
        val intent = Intent(this@MainContactsAdapter.context, SecondActivity::class.java).apply {
            putExtra("image", item.img)
            putExtra("en", item.translation)
            putExtra("fa", item.name)
            putExtra("desc", item.description)
            putExtra("US_Audio", item.usAudio)
            putExtra("AUS_Audio", item.auAudio)
            putExtra("BR_Audio", item.ukAudio)
            putExtra("fav", item.fav)
            putExtra("id", item.id)
            putExtra("pos", index)
        }
        (this@MainContactsAdapter.context as Activity).startActivityForResult(intent, 200)
    }

    /**
     * Opens details for an item with an additional badge value.
     */
    fun openDetailWithBadge(position: Int, badgeValue: Int) {
        // Requires a valid index position and an Activity context, like openDetail. It adds only the
        // "badgeValue" extra.
        val item = contacts[position]
        // Scrolls just as openDetail does before launching.
        layoutManager.scrollToPositionWithOffset(position, 20)

        val intent = Intent(this@MainContactsAdapter.context, SecondActivity::class.java).apply {
            putExtra("image", item.img)
            putExtra("en", item.translation)
            putExtra("fa", item.name)
            putExtra("desc", item.description)
            putExtra("US_Audio", item.usAudio)
            putExtra("AUS_Audio", item.auAudio)
            putExtra("BR_Audio", item.ukAudio)
            putExtra("fav", item.fav)
            putExtra("id", item.id)
            putExtra("pos", position)
            // Both methods use request code 200, so the result handler cannot use the code alone
            // to tell which method started the activity.
            putExtra("badgeValue", badgeValue)
        }
        (this@MainContactsAdapter.context as Activity).startActivityForResult(intent, 200)
    }

    /**
     * ViewHolder class for item layout
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder so that binds only assign values. sideBar is never
         * set during a bind.
         */
        val nameText: TextView = view.findViewById(R.id.item_name)
        val emailText: TextView = view.findViewById(R.id.item_email)
        val descText: TextView = view.findViewById(R.id.decii)
        val imageView: ImageView = view.findViewById(R.id.img)
        val cardView: CardView = view.findViewById(R.id.layouti)
        val sideBar: View = itemView.findViewById(R.id.view2)
    }

    companion object {
        /**
         * The list is static, so it outlives any one adapter or Activity that created it.
         */
        @JvmField
        var contacts: List<Contacts> = ContactsRepository.items
    }
}
