/*
 * Builds the main list screen. It loads entries from ContactDao.loadContacts() into a
 * MainContactsAdapter wired to the playback controls and a Retrofit ApiService. The list runs
 * vertically or horizontally depending on orientation, and the scroll position stored under
 * "STATE_KEY" is restored. Listeners from app.listeners handle search, bookmark, repeat and menu
 * taps, and each one is given this activity. A result for request code 200 opens the previous or
 * next entry through the adapter. onPause clears the adapter's isPlaying flag, and onResume
 * reapplies the stored background colour.
 */
package com.velraRel.sinhala

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.BookClickListener
import app.listeners.ButtonClickListener
import app.listeners.ContactDao
import app.listeners.MainContactsAdapter
import app.listeners.MainClickListener
import app.listeners.MainSearchListener
import app.listeners.PreferencesStore
import app.listeners.SearchSubmitListener
import app.playback.AudioHelper
import app.playback.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.airbnb.lottie.LottieAnimationView
import scroll.ScrollHelper
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BaseActivity() {

    /**
     * Bound before the try block, so onResume can always recolour it; its background follows
     * PreferencesStore.getColor on create and again on every resume, so a colour changed on
     * another screen shows when the user returns.
     */
    private lateinit var top: ConstraintLayout
    @JvmField
    var handler = Handler(Looper.getMainLooper())

    /**
     * Assigned inside the try block in onCreate and read only there, while the list is loaded and
     * the adapter is built.
     */
    private lateinit var databaseHelper: ContactDao

    /**
     * Null until the adapter is built, and it stays null if building it throws; onPause checks for
     * null, and onActivityResult catches the exception from the !!.
     */
    var contactsAdapter: MainContactsAdapter? = null
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Created in onCreate before the adapter, which receives it with !!, so that !! never meets
     * null.
     */
    var appUtils: PreferencesStore? = null

    companion object {
        /**
         * Scroll index used when nothing is stored under "STATE_KEY", so a first launch starts at
         * item 0.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Starts empty and is replaced by the result of loadContacts() before the adapter is built
     * from it.
     */
    private var programList = ArrayList<Contacts>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Keeps the keyboard hidden when the screen opens, even though it has a search field, and
        // keeps the display awake while this activity is in front.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        AudioHelper.initialize()

        val nextMain = findViewById<ImageView>(R.id.nextMain)
        val backMain: ImageView = findViewById(R.id.backMain)
        val playMain: ImageView = findViewById(R.id.playMain)
        val speakerMain: ImageView = findViewById(R.id.speakerMain)
        val repeatMain: ImageView = findViewById(R.id.repeatMainMe)
        val favoriteMain: ImageView = findViewById(R.id.favoriteMain)
        val floatingActionButton: ImageView = findViewById(R.id.floatingActionButton)
        val favAnim: LottieAnimationView = findViewById(R.id.favAnim)
        val speakerAnim: LottieAnimationView = findViewById(R.id.speakerAnim)

        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val recyclerView: RecyclerView = findViewById(R.id.categoryDetailRecyclerView)

        top = findViewById(R.id.constraintLayout)

        // initialize ApiClient instance with retrofit built
        val webService = ApiClientHolder().retrofit.create(ApiService::class.java)

        appUtils = PreferencesStore()

        top.setBackgroundColor(PreferencesStore.getColor(this@MainActivity))

        // A failure anywhere here is only printed, so contactsAdapter can stay null and the later
        // lookups must tolerate that.
        try {
            // SplitCompat.install lets this activity use code and resources from on-demand Play
            // feature modules; because it runs first, a failure here also skips the database and
            // adapter setup below.
            SplitCompat.install(this)

            databaseHelper = ContactDao(this)

            // Landscape lays the list out horizontally and any other orientation vertically; the
            // same manager is handed to the adapter and set on the RecyclerView.
            layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            } else {
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }

            programList = databaseHelper.loadContacts()

            try {
                // The adapter receives the list, the RecyclerView, the DAO, the layout manager,
                // every playback control and animation, and the ApiService, so it drives those
                // views itself; this activity reaches it again only through openDetail,
                // openDetailWithBadge and isPlaying.
                contactsAdapter = MainContactsAdapter(
                    this@MainActivity,
                    programList,
                    recyclerView,
                    appUtils!!,
                    databaseHelper,

                    layoutManager,
                    backMain,
                    nextMain,
                    playMain,
                    speakerMain,
                    favoriteMain,
                    repeatMain,
                    favAnim,
                    speakerAnim,
                    webService
                )

                recyclerView.adapter = contactsAdapter
                recyclerView.layoutManager = layoutManager
                ScrollHelper(recyclerView).attach()

                // Reads the index stored under "STATE_KEY" in the private "PREFS_FILE"
                // preferences; this activity only reads that key.
                val sharedPreferences = getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE)
                val savedIndex = sharedPreferences.getInt("STATE_KEY", DEFAULT_VALUE)
                // Places item savedIndex 20 pixels from the list's start edge; for example, a
                // stored 12 shows item 12 with a 20-pixel gap above it in portrait, or to its left
                // in landscape.
                layoutManager.scrollToPositionWithOffset(savedIndex, 20)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Bookmark state shared with BookClickListener; it is created as false every time onCreate
        // runs, so it does not survive recreation.
        val bookmarked = AtomicBoolean(false)

        val searchBar: EditText = findViewById(R.id.editTextSearch)
        val settingsIcon: ImageView = findViewById(R.id.settingsIcon)
        val bookMain: ImageView = findViewById(R.id.bookMain)
        val searchIcon: ImageView = findViewById(R.id.searchIcon)
        val bookAnim: LottieAnimationView = findViewById(R.id.bookAnim)

         // The floating button and the settings icon get the same listener class, and only the
         // integer argument (0 here, 1 below) tells them apart.
         floatingActionButton.setOnClickListener(MainClickListener(this@MainActivity, 0))

        bookMain.setOnClickListener(BookClickListener(this@MainActivity, bookmarked, bookMain, bookAnim))

        repeatMain.setOnClickListener(ButtonClickListener(this@MainActivity, 1, repeatMain))


        // Editor actions on the search field and taps on the search icon go to separate listeners,
        // each given the field, this activity and the InputMethodManager.
        searchBar.setOnEditorActionListener(
            MainSearchListener(
                searchBar,
                this@MainActivity,
                imm
            )
        )

        searchIcon.setOnClickListener(SearchSubmitListener(searchBar, this@MainActivity, imm, 1))

        settingsIcon.setOnClickListener(MainClickListener(this@MainActivity, 1))

    }

    /**
     * Acts only on request code 200 with RESULT_OK and non-null data. Action "back" opens pos - 1;
     * any other action, including none, opens pos + 1 with badgeValue, which defaults to 1. For
     * example, pos 4 with "back" calls openDetail(3), and pos 4 with any other action calls
     * openDetailWithBadge(5, badgeValue). A missing "pos" counts as 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val pos = data.getIntExtra("pos", 0)
            val action = data.getStringExtra("action")
            val badgeValue = data.getIntExtra("badgeValue", 1)
            if (action == "back") {
                try {
                    // Throws if contactsAdapter is null; the exception is only printed, so the
                    // result is then dropped.
                    contactsAdapter!!.openDetail(pos - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    contactsAdapter!!.openDetailWithBadge(pos + 1, badgeValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears queued work before super.onDestroy, so nothing posted to handler runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clears the adapter's playing flag when the screen leaves the foreground; this is skipped
        // if the adapter was never built.
        if (contactsAdapter != null) contactsAdapter!!.isPlaying = false
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the colour on every return, picking up any change made while this screen was
        // paused.
        top.setBackgroundColor(PreferencesStore.getColor(this@MainActivity))


    }

}
