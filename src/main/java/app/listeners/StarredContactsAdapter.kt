/*
 * Lists starred items with the same row layout as ContactsAdapter. It also shows each row's star
 * button in landscape orientation only. The items live in a companion-level list that each
 * constructor replaces. ButtonClickListener reaches that list statically when it opens a card.
 * Each bind fills the row, gives the star button a DeleteContactListener for that row, and
 * reattaches new listeners to the screen's shared playback controls. Cards route through
 * ButtonClickListener option 0 to openStarredContact, which launches SecondActivity for result
 * 200, as openDetails and openDetailsWithBadge do after scrolling.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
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

/**
 * recyclerView is taken as an argument but never stored or used.
 */
class StarredContactsAdapter(
    @JvmField
    var context: Context,
    contactsList: ArrayList<Contacts>,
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

    companion object {
        /**
         * Shared by every instance; openStarredContact reads it through indexOf to fill the "pos"
         * extra.
         */
        @JvmField
        var contacts: ArrayList<Contacts> = ArrayList()
    }


    /**
     * Reset to false by openStarredContact before a card opens the details screen.
     */
    @JvmField
    var isPlaying = false
    @JvmField
    var isRepeat = false

    init {
        // Stores the caller's list reference, replacing whatever an earlier instance had set.
        StarredContactsAdapter.contacts = contactsList
    }

    class StarredContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: CardView = itemView.findViewById(R.id.layouti)
        val nameText: TextView
        val emailText: TextView
        val descText: TextView
        val image: ImageView
        /**
         * Its visibility is decided per bind from the current orientation.
         */
        val starButton: ImageView

        init {
            nameText = itemView.findViewById(R.id.item_name)
            emailText = itemView.findViewById(R.id.item_email)
            descText = itemView.findViewById(R.id.decii)
            image = itemView.findViewById(R.id.img)
            // looked up (and required to exist) but not kept
            val sideBar: View = itemView.findViewById(R.id.view2)
            starButton = itemView.findViewById(R.id.starItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.single_item, parent, false)
        // Every view type gets the same holder, so onBindViewHolder's cast always holds.
        return StarredContactViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactViewHolder = holder as StarredContactViewHolder
        val contact = contacts[position]
        contactViewHolder.nameText.text = contact.name
        contactViewHolder.emailText.text = contact.translation
        contactViewHolder.descText.text = contact.description
        // Concatenation yields a String from img whatever its type; Picasso then loads it
        // asynchronously.
        val imageUrl = "" + contact.img
        Picasso.get().load(imageUrl).into(contactViewHolder.image, null)

        // Checked on every bind, so rows rebound after a rotation pick up the new orientation.
        val orientation = context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In portrait the button is GONE and takes no space, so a row can only be removed from
            // the landscape layout.
            contactViewHolder.starButton.visibility = View.VISIBLE
        } else {
            contactViewHolder.starButton.visibility = View.GONE
        }

        try {
            // The listener gets the position at bind time. After a removal, rows not yet rebound
            // keep their old positions.
            contactViewHolder.starButton.setOnClickListener(
                DeleteContactListener(
                    this@StarredContactsAdapter,
                    contact,
                    position
                )
            )
            // The shared controls get new listener objects on every bind, each holding this
            // adapter.
            favoriteButton.setOnClickListener(
                TaggedClickListener(
                    3,
                    this@StarredContactsAdapter
                )
            )
            next.setOnClickListener(ActionClickListener2(3, this@StarredContactsAdapter))
            previous.setOnClickListener(
                DispatchingClickListener(
                    4,
                    this@StarredContactsAdapter
                )
            )
            playButton.setOnClickListener(DispatchClickListener(4, this@StarredContactsAdapter))
            speakerButton.setOnClickListener(DownloadClickListener(3, this@StarredContactsAdapter))
            // Option 0 sends the click to openStarredContact, which casts the host to this
            // adapter.
            contactViewHolder.card.setOnClickListener(
                ButtonClickListener(
                    this@StarredContactsAdapter,
                    0,
                    contact
                )
            )
        } catch (e: Exception) {
            // Wiring failures are logged under the "error" tag instead of breaking the bind.
            Log.d("error", e.message!!)
        }

    }

    fun openDetails(position: Int) {
        val contact = contacts[position]
        // Places the row 20 pixels below the list's top edge; for position 3 the fourth item is
        // brought near the top.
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
        // Here "pos" is the argument itself, while card clicks send indexOf of the contact.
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
        // Beyond the openDetails extras, only this value is added.
        intent.putExtra("badgeValue", badgeValue)
        (context as Activity).startActivityForResult(intent, 200)

    }

    override fun getItemCount(): Int {
        // Reads the shared list, so it reflects the last-constructed instance.
        return contacts.size
    }

}
