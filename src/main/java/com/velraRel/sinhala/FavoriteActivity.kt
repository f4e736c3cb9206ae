/*
 * Lists the words marked as favorites, newest first, and wires the playback, favorite, search,
 * settings and clear controls to listener objects. onCreate loads favorites through ContactDao,
 * builds a StarredContactsAdapter from the control views and an ApiService, and attaches swipe
 * handling. The adapter is the state that onActivityResult and onPause later change. Results for
 * request 200 move the adapter to a neighbouring entry, and SaveHistoryCallback clears a favorite
 * locally once the server answers.
 */
package com.velraRel.sinhala

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import scroll.ScrollHelper
import app.listeners.ActionClickListener
import app.listeners.SessionCallbackBinder
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.PreferencesStore
import app.listeners.ContactDao
import app.listeners.DispatchClickListener
import app.listeners.DispatchingClickListener
import app.listeners.FavoriteSwipeCallback
import app.listeners.FavoriteToggleListener
import app.listeners.DownloadClickListener
import app.listeners.SearchClickListener
import app.listeners.SearchEditorActionListener
import app.listeners.StarredContactsAdapter
import app.playback.AudioHelper
import app.playback.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var prefs: PreferencesStore? = null
    @JvmField
    var dbHelper: ContactDao? = null
    /**
     * Favorites stay in the order loadFavorites returns; the adapter gets a reversed copy, so
     * indices here and in the adapter run in opposite directions.
     */
    @JvmField
    var favorites = ArrayList<Contacts>()
    /**
     * Main-thread handler; onDestroy removes all of its pending callbacks.
     */
    @JvmField
    var handler = Handler(Looper.getMainLooper())
    @JvmField
    var adapter: StarredContactsAdapter? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * Assigned before the try block, so onResume can recolor it even if setup fails.
     */
    lateinit var topLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        // Keeps the soft keyboard hidden on entry and the screen on while this activity is shown.
        this@FavoriteActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AudioHelper.initialize()
        val nextBtn = findViewById<ImageView>(R.id.nextMain)
        val previousBtn = findViewById<ImageView>(R.id.backMain)
        val playBtn = findViewById<ImageView>(R.id.playMain)
        val speakerBtn = findViewById<ImageView>(R.id.speakerMain)
        val repeateBtn = findViewById<ImageView>(R.id.repeatMainMe)
        val heartBtn = findViewById<ImageView>(R.id.favoriteMain)
        val lottieHeart = findViewById<LottieAnimationView>(R.id.favAnim)
        val lottiePlay = findViewById<LottieAnimationView>(R.id.speakerAnim)
        val lottieBook = findViewById<LottieAnimationView>(R.id.bookAnim)
        val volumeBtn = findViewById<ImageView>(R.id.floatingActionButton)
        val gameBtn = findViewById<ImageView>(R.id.game)
        val clearBtn = findViewById<FloatingActionButton>(R.id.floatingActionButtonCleanAll)
        val searchImg = findViewById<ImageView>(R.id.searchIcon)
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val mRecyclerView = findViewById<RecyclerView>(R.id.categoryDetailRecyclerView)
        // One Retrofit ApiService is shared by the adapter, the swipe callback and the clear
        // button.
        val apiService = ApiClientHolder().retrofit.create(ApiService::class.java)
        topLayout = findViewById(R.id.constraintLayout)
        // A failure anywhere in this block is only logged, which leaves adapter, prefs or
        // dbHelper null and makes the later !! accesses in onPause and onActivityResult
        // throw.
        try {
            SplitCompat.install(this)
            dbHelper = ContactDao(this)
            favorites = dbHelper!!.loadFavorites()
            // Landscape scrolls the list horizontally; any other orientation uses a vertical list.
            layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            } else {
                LinearLayoutManager(this)
            }

            prefs = PreferencesStore()
            topLayout.setBackgroundColor(PreferencesStore.getColor(this))
            // The copy is reversed so the last loaded favorite shows first, while favorites keeps
            // its loaded order.
            val reversed = ArrayList<Contacts>(favorites).apply { reverse() }
            adapter = StarredContactsAdapter(
                this,
                reversed,
                mRecyclerView,
                prefs!!,
                dbHelper!!,
                layoutManager!!,
                previousBtn,
                nextBtn,
                playBtn,
                speakerBtn,
                heartBtn,
                repeateBtn,
                lottieHeart,
                lottiePlay,
                apiService
            )
            mRecyclerView.adapter = adapter
            mRecyclerView.layoutManager = layoutManager
            ScrollHelper(mRecyclerView).attach()

        } catch (exception: Exception) {
            exception.printStackTrace()
        }


        val bookChecked = AtomicBoolean(false)
        val searchInput = findViewById<EditText>(R.id.editTextSearch)
        val settings = findViewById<ImageView>(R.id.settingsIcon)
        val bookBtn = findViewById<ImageView>(R.id.bookMain)
        // Swipe gestures on list rows go to FavoriteSwipeCallback, which also gets the ApiService.
        val swipeCallback = FavoriteSwipeCallback(this, apiService)
        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(mRecyclerView)


        // bookChecked starts false; because it is an AtomicBoolean, the listener that receives it
        // can change the flag.
        bookBtn.setOnClickListener(FavoriteToggleListener(this, bookChecked, bookBtn, lottieBook))

        repeateBtn.setOnClickListener(SessionCallbackBinder(this, repeateBtn, 0))

        searchInput.setOnEditorActionListener(SearchEditorActionListener(searchInput,this,imm, 0))
        searchImg.setOnClickListener(SearchClickListener(searchInput,this,imm, 0))

        settings.setOnClickListener(DispatchingClickListener(3, this))
        volumeBtn.setOnClickListener(DispatchClickListener(3, this))
        gameBtn.setOnClickListener(DownloadClickListener(2,this))
        clearBtn.setOnClickListener(ActionClickListener(this,apiService,mRecyclerView, 2))
    }


    /**
     * Acts only on request code 200 with RESULT_OK and non-null data. An action of "back" opens
     * the entry before pos. Any other action, including a missing one, opens the entry after pos
     * with badgeValue, which defaults to 1. Example: pos 5 with "back" calls openDetails(4);
     * otherwise it calls openDetailsWithBadge(6, badgeValue).
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if(data != null){
                    val pos = data.getIntExtra("pos", 0)
                    val action = data.getStringExtra("action")
                    val badgeValue = data.getIntExtra("badgeValue", 1)
                    val forward = "back" != action

                    try {

                        // Any exception from these adapter calls, including one from a null
                        // adapter, is only logged.
                        if (!forward)
                            adapter!!.openDetails(pos - 1)
                        else{
                            adapter!!.openDetailsWithBadge(pos+1,badgeValue)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // Drops every pending callback and message on handler, so none of them runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // Marks the adapter as not playing whenever the activity pauses.
        adapter!!.isPlaying = false
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the saved color, so a change made on another screen shows on return.
        topLayout.setBackgroundColor(
            PreferencesStore.getColor(this)
        )
    }
    /**
     * Retrofit callback for a save-history request about one favorite at position. On any HTTP
     * response, whether a success or an error status, it sets that contact's favorite flag to "0"
     * in the database and hides the list.
     */
    class SaveHistoryCallback(private val activity: FavoriteActivity, private val contacts: Contacts, private val recyclerView: RecyclerView, private val position: Int) :
        Callback<SaveHistoryModel> {
        override fun onResponse(call: Call<SaveHistoryModel>, response: Response<SaveHistoryModel>) {
            activity.dbHelper?.updateFavorite("0", contacts.id)
            recyclerView.setVisibility(View.INVISIBLE)
            // position is compared against the last index of favorites, not of the adapter's
            // reversed list.
            if (position == activity.favorites.size - 1) {
                recyclerView.setVisibility(View.INVISIBLE)
            }
        }

        /**
         * A network failure leaves the database and the list unchanged.
         */
        override fun onFailure(call: Call<SaveHistoryModel>, t: Throwable) {
        }
    }
}
