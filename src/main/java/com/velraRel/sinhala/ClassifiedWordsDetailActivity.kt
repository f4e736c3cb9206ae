/*
 * Lists the words of one category and plays the category name in the accent chosen in settings.
 * The category id, name and three clip URLs come from intent extras. onCreate loads the words from
 * ContactDao and hands them to ClassifiedContactsAdapter together with the playback and favorite
 * controls. When the saved category name matches this one, onCreate restores the scroll position
 * that onPause writes. onActivityResult moves the adapter to the previous or next word, and
 * onDestroy cancels pending handler tasks and releases the name clip players.
 */
package com.velraRel.sinhala

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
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
import app.listeners.ActionClickListener3
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.AudioPlayers
import app.listeners.ClassifiedWordsSaveStateListener
import app.listeners.ContactDao
import app.listeners.ClassifiedContactsAdapter
import app.listeners.DispatchClickListener
import app.listeners.MediaPreparedListener
import app.listeners.OpenSelectGameClickListener
import app.listeners.PlayerReleaseRunnable
import app.listeners.PreferencesStore
import app.listeners.PlayerRunnable
import app.listeners.ReadyPlayerRunnable
import app.listeners.SearchEditorActionListener3
import app.listeners.SearchSubmitListener
import app.listeners.StartOnPreparedListener2
import app.listeners.TaggedClickListener
import app.playback.AudioHelper
import app.playback.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import scroll.ScrollHelper
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class ClassifiedWordsDetailActivity : BaseActivity() {

    /**
     * Stays null if loading the words throws before it is assigned.
     */
    @JvmField
    var sharedPrefs: PreferencesStore? = null

    /**
     * Remains an empty list when loading throws, so nothing is shown.
     */
    var wordList: ArrayList<Contacts> = arrayListOf()

    @JvmField
    var adapter: ClassifiedContactsAdapter? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * Runs the delayed clip tasks on the main thread; onDestroy removes everything still queued.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /** The category name clips played here; onDestroy lets go of them, as it drops their pending release. */
    val clipPlayers = ArrayList<MediaPlayer>()

    lateinit var top: ConstraintLayout

    /**
     * Set from the "category" extra through toString(), so a missing extra becomes the text "null"
     * rather than an empty name.
     */
    @JvmField
    var category = ""
    var database: ContactDao? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classified_words_detail)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        AudioHelper.initialize()
        // Falls back to category id 1 when the extra is absent.
        val categoryId = intent.getIntExtra("id", 1)


        category = intent.getStringExtra("category").toString()

        // Only the URL for the selected accent is used. A missing extra turns into the text "null"
        // through the string template below.
        val us =intent.getStringExtra("Us")
        val au =intent.getStringExtra("Au")
        val uk =intent.getStringExtra("Uk")

        val next : ImageView = findViewById(R.id.nextMain)
        val backward : ImageView = findViewById(R.id.backMain)
        val playButton : ImageView = findViewById(R.id.playMain)
        val speakerButton : ImageView = findViewById(R.id.speakerMain)
        val repeat : ImageView = findViewById(R.id.repeatMainMe)
        val favoriteButton : ImageView = findViewById(R.id.favoriteMain)

        val floatingActionButton: ImageView = findViewById(R.id.floatingActionButton)

        val favAnim: LottieAnimationView = findViewById(R.id.favAnim)
        val speakerAnim: LottieAnimationView = findViewById(R.id.speakerAnim)

        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        top = findViewById<ConstraintLayout>(R.id.constraintLayout)
        val apiService = ApiClientHolder().getRetrofit().create(ApiService::class.java)
        try {
            database = ContactDao(this)
            wordList = database!!.loadContactsByCategory(categoryId)


                val recyclerView = findViewById<RecyclerView>(R.id.categoryDetailRecyclerView)
                val currentOrientation = resources.configuration.orientation
                // Landscape lists the words horizontally, and any other orientation uses the
                // default vertical list.
                layoutManager = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    LinearLayoutManager(this)
                }

                // sharedPrefs is only assigned inside this try, after the database loads
                // successfully.
                sharedPrefs = PreferencesStore()
                top.setBackgroundColor(PreferencesStore.getColor(this))
                adapter = ClassifiedContactsAdapter(this,wordList, recyclerView, sharedPrefs!!,database!!,layoutManager!!, backward, next, playButton, speakerButton, favoriteButton, repeat, favAnim, speakerAnim, apiService)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = layoutManager

                val scrollHelper = ScrollHelper(recyclerView)
                scrollHelper.attach()

                // The position is restored only when the last category saved by onPause is this
                // one. For example, leaving "Animals" at item 7 and reopening "Animals" scrolls to
                // item 7, 20 pixels from the edge, while opening any other category starts at the
                // top.
                if (getSharedPreferences("PREFS_FILE", MODE_PRIVATE)
                        .getString("CATEGORY_CLASSIFIED_WORD_KEY", "") ==
                    category
                ) {
                    layoutManager!!.scrollToPositionWithOffset(
                        getSharedPreferences(
                            "PREFS_FILE",
                            MODE_PRIVATE
                        ).getInt("STATE_CLASSIFIED_WORD_KEY", 0),
                        20
                    )
                }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A mutable flag shared with the book listener, which keeps it across clicks.
        val bookChecked = AtomicBoolean(false)
        val searchInput: EditText = findViewById(R.id.editTextSearch)

        val menuIcon: ImageView = findViewById(R.id.settingsIcon)
        val gameIcon: ImageView = findViewById(R.id.game)
        val bookIcon: ImageView = findViewById(R.id.bookMain)
        val searchIcon: ImageView = findViewById(R.id.searchIcon)
        val bookAnim: LottieAnimationView = findViewById(R.id.bookAnim)

        // Play the word in the accent chosen in the settings
        if (PreferencesStore.getPronunciation(this) == 1) {
            val audioUri : Uri = Uri.parse("$us")
            val namePlayer = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC)
            // Added before setup is attempted, so a player whose data source throws is still
            // released in onDestroy.
            clipPlayers.add(namePlayer)
            try {
                namePlayer.setDataSource(this, audioUri)
                namePlayer.prepareAsync()
                namePlayer.setOnPreparedListener(StartOnPreparedListener2(namePlayer, 0))
                // Queues a follow-up task on the player three seconds after setup.
                handler.postDelayed(PlayerReleaseRunnable(namePlayer, 0), 3000L)

            }catch (e: Exception){
                e.printStackTrace()
            }
        } else if (PreferencesStore.getPronunciation(this) == 2) {
            val audioUri : Uri = Uri.parse("$au")
            val namePlayer = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC)
            clipPlayers.add(namePlayer)
            try {
                namePlayer.setDataSource(this, audioUri)
                namePlayer.prepareAsync()
                namePlayer.setOnPreparedListener(StartOnPreparedListener2(namePlayer, 1))
                handler.postDelayed(PlayerRunnable(namePlayer, 0), 3000L)

            }catch (e: Exception){
                e.printStackTrace()
            }
        } else {
            val audioUri : Uri = Uri.parse("$uk")
            val namePlayer = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC)
            clipPlayers.add(namePlayer)
            try {
                namePlayer.setDataSource(this, audioUri)
                namePlayer.prepareAsync()
                namePlayer.setOnPreparedListener(MediaPreparedListener(0, namePlayer))
                handler.postDelayed(ReadyPlayerRunnable(namePlayer, 0), 3000L)

            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // The detail view's click listeners are built with this activity and, where given, a fixed
        // code of 0.
        floatingActionButton.setOnClickListener(TaggedClickListener(0, this@ClassifiedWordsDetailActivity))

        bookIcon.setOnClickListener(ClassifiedWordsSaveStateListener(this, bookChecked, bookIcon, bookAnim))

        repeat.setOnClickListener(ActionClickListener3(this, repeat, 0))

        searchInput.setOnEditorActionListener(SearchEditorActionListener3(searchInput, this@ClassifiedWordsDetailActivity, inputMethodManager, 0))
        searchIcon.setOnClickListener(SearchSubmitListener(searchInput,this@ClassifiedWordsDetailActivity, inputMethodManager, 0))
        menuIcon.setOnClickListener(DispatchClickListener(0, this@ClassifiedWordsDetailActivity))

        // Passes the category id so the game screen can work on this category's words.
        gameIcon.setOnClickListener(OpenSelectGameClickListener(this,categoryId))


    }

    override fun onPause() {
        super.onPause()
        // findFirstCompletelyVisibleItemPosition returns -1 for an empty list, and that value is stored
        // as-is. layoutManager!! throws if onCreate failed before the layout manager was created.
        val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()

        // The position and the category name go to the same file so that onCreate can check they
        // belong together before scrolling.
        val sharedPrefs = getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt("STATE_CLASSIFIED_WORD_KEY", position)
        editor.apply()
        val sharedPrefs2 = getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE)
        val editor2 = sharedPrefs2.edit()
        editor2.putString("CATEGORY_CLASSIFIED_WORD_KEY", category)
        editor2.apply()
        // Clears the adapter's playing flag when the screen is left; this throws if the adapter
        // was never created.
        adapter!!.isPlaying = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 200 that returned RESULT_OK with data are handled; all
        // others are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val pos = data.getIntExtra("pos", 0)
            val action = data.getStringExtra("action") // Get the action from data
            val badgeValue = data.getIntExtra("badgeValue", 1) // Get the badge value
            val isBack = action == "back"
            // "back" opens the word before pos, so pos 5 opens 4. Any exception from the adapter
            // call, including a null adapter, is printed and the screen stays as it is.
            if (isBack) {
                try {
                    adapter!!.openDetail(pos - 1)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            } else {
                try {
                    // Any other action opens the next word. The badge value defaults to 1 when
                    // "badgeValue" is absent.
                    adapter!!.openDetailWithBadge(pos + 1, badgeValue)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

        }
    }


    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null) // Clean up handler when activity is destroyed
        // Releases every name clip player created in onCreate, including ones whose setup failed.
        clipPlayers.forEach { it.release() }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Read again here so that a color changed on another screen shows on return.
        top.setBackgroundColor(PreferencesStore.getColor(this))
    }

    companion object {
        const val ZERO_VALUE = 0
        const val ZERO = 0
    }

}
