/*
 * Shows results for the "search" string passed in the launching intent. Text ending in ASCII
 * letters, digits or underscores is looked up by name, and anything else by translation. The
 * matches fill a ContactsAdapter tied to the playback buttons and the ApiService. Each search is
 * also sent to saveHistory with the stored token and package name, and the reply is ignored.
 * Listeners handle repeat, bookmark, new searches and menu taps, and request-code-200 results move
 * the adapter to the previous or next entry. The background colour is applied in portrait only.
 */
package com.velraRel.sinhala

import android.app.Activity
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener2
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.ContactDao
import app.listeners.ContactsAdapter
import app.listeners.LottieToggleClickListener
import app.listeners.PreferencesStore
import app.listeners.RepeatToggleListener
import app.listeners.SearchEditorActionListener3
import app.listeners.SearchOrPlayClickListener
import app.listeners.TaggedClickListener
import app.listeners.ViewModelFactory
import app.playback.AudioHelper
import app.playback.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import scroll.ScrollHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class SearchActivity : BaseActivity() {

    /**
     * Bound only in portrait; onCreate and onResume both check orientation before touching it,
     * because reading it unbound throws UninitializedPropertyAccessException.
     */
    private lateinit var top: ConstraintLayout
    /**
     * Main-thread Handler exposed as a plain field; onDestroy removes all its pending callbacks
     * and messages.
     */
    @JvmField
    var handler = Handler(Looper.getMainLooper())

    private lateinit var databaseHelper: ContactDao
    @JvmField
    var searchAdapter: ContactsAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    var appUtils: PreferencesStore? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Obtained through ViewModelProvider with a ViewModelFactory for the application, so the
        // same SearchViewModel instance comes back after a configuration change.
        val searchViewModel = ViewModelProvider(this, ViewModelFactory(application)).get(
            SearchViewModel::class.java)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        AudioHelper.initialize()

        val nextMain: ImageView = findViewById(R.id.nextMainSearch)
        val backMain: ImageView = findViewById(R.id.backMainSearch)
        val playMain: ImageView = findViewById(R.id.playMainSearch)
        val speakerMain: ImageView = findViewById(R.id.speakerMainSearch)
        val repeatMain: ImageView = findViewById(R.id.repeatMainSearch)
        val favoriteMain: ImageView = findViewById(R.id.favoriteMainSearch)
        val floatingActionButton: ImageView = findViewById(R.id.floatingActionButton)
        val favAnim: LottieAnimationView = findViewById(R.id.favAnim)
        val speakerAnim: LottieAnimationView = findViewById(R.id.speakerAnim)


        // initialize ApiClient instance with retrofit built
        val webService = ApiClientHolder().retrofit.create(ApiService::class.java)

        // The launching intent must carry extras, because extras!! throws if it has none; the
        // "search" string drives both the lookup and the history upload.
        val extras = intent.extras
        val searchData = extras!!.getString("search")

        databaseHelper = ContactDao(this)

        appUtils = PreferencesStore()


        // Colours the background only in portrait, which is also the only case where top is
        // assigned.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            top = findViewById(R.id.constraintLayout)
            top.setBackgroundColor(PreferencesStore.getColor(this@SearchActivity))
        }

        val recyclerView: RecyclerView = findViewById(R.id.searchRecylerview)

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        val contacts: ArrayList<Contacts>

        // Landscape gives a horizontal list, and other orientations a vertical one.
        layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        } else {
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        // With the trailing $, find() succeeds when the text ends in one or more ASCII letters,
        // digits or underscores. So "red car" and "car2" go to searchByName, while "car!" goes to
        // searchByTranslation. An empty string matches nothing and is searched by translation.
        if (WORD_PATTERN.matcher(searchData).find()) {
            // Prefixing "" turns the nullable extra into a non-null String for the DAO.
            contacts = databaseHelper.searchByName("" + searchData)
        } else {
            contacts = databaseHelper.searchByTranslation("" + searchData)
        }

        // Sends the stored token as a string, the search text and the package name to saveHistory;
        // Retrofit queues it asynchronously, and the local lookup above has already run.
        val saveHistoryCall = webService.saveHistory(PreferencesStore.getToken(this).toString(),
            java.lang.String.valueOf(searchData),
            "com.velraRel.sinhala"
           )
        saveHistoryCall.enqueue(SaveHistoryCallback())


        // The adapter receives the matches, the DAO, the layout manager, the playback controls and
        // animations, and the ApiService; it is assigned before any listener below can reach this
        // activity.
        searchAdapter = ContactsAdapter(this@SearchActivity, contacts, appUtils!!, databaseHelper,
            layoutManager, backMain, nextMain,playMain, speakerMain, favoriteMain, repeatMain,
            favAnim, speakerAnim, webService)
        recyclerView.adapter = searchAdapter
        recyclerView.layoutManager = layoutManager
        ScrollHelper(recyclerView).attach()


        val bookMain: ImageView = findViewById(R.id.bookMainSearch)
        // Bookmark state shared with LottieToggleClickListener; it is reset to false each time
        // onCreate runs.
        val bookmarked = AtomicBoolean(false)

        val settingsIcon: ImageView = findViewById(R.id.settingsIcon)
        val searchBar: EditText = findViewById(R.id.editTextSearch)
        val searchIcon: ImageView = findViewById(R.id.searchIcon)
        val bookAnim: LottieAnimationView = findViewById(R.id.bookAnim)


        // The repeat button flips the adapter's repeat flag and shows the new state in its own icon.
        repeatMain.setOnClickListener(RepeatToggleListener(this@SearchActivity, repeatMain))

        bookMain.setOnClickListener(LottieToggleClickListener(bookmarked, bookMain, bookAnim, this@SearchActivity))

        // The editor-action listener and the search-icon listener each get the field, this
        // activity, the InputMethodManager and their own integer argument.
        searchBar.setOnEditorActionListener(SearchEditorActionListener3(searchBar, this@SearchActivity, imm, 2)
        )

        searchIcon.setOnClickListener(SearchOrPlayClickListener(searchBar, this@SearchActivity, imm, 1))

        // The settings icon and the floating button both pass 5 to their listeners.
        settingsIcon.setOnClickListener(TaggedClickListener(5, this@SearchActivity))


         floatingActionButton.setOnClickListener(ActionClickListener2(5, this@SearchActivity))

    }

    /**
     * Acts only on request code 200 with RESULT_OK and data. Action "back" opens pos - 1 through
     * openDetails, and anything else opens pos + 1 through openDetailsWithBadge with badgeValue,
     * which defaults to 1. For example, pos 7 gives 6 or 8. Any exception is only printed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val pos = data.getIntExtra("pos", 0)
            val action = data.getStringExtra("action")
            val badgeValue = data.getIntExtra("badgeValue", 1)
            if (action == "back") {
                try {
                    searchAdapter!!.openDetails(pos - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    searchAdapter!!.openDetailsWithBadge(pos + 1, badgeValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears queued work before super.onDestroy, so nothing posted to handler runs after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // The adapter is built in onCreate without a try, so it is taken as non-null here; this
        // clears its playing flag while the screen is paused.
        searchAdapter!!.isPlaying = false
    }

    override fun onResume() {
        super.onResume()
        // Same portrait check as onCreate, because top is unbound in other orientations.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            top.setBackgroundColor(PreferencesStore.getColor(this@SearchActivity))
        }
    }

    companion object {
        @JvmField
        val WORD_PATTERN: Pattern = Pattern.compile("[a-zA-Z_0-9]+$")
    }


    /**
     * Callback for the saveHistory upload; both methods are empty, so the server's reply and any
     * network failure have no effect on the screen.
     */
    class SaveHistoryCallback : Callback<SaveHistoryModel> {
        override fun onResponse(
            call: Call<SaveHistoryModel>,
            response: Response<SaveHistoryModel>
        ) {

        }

        override fun onFailure(call: Call<SaveHistoryModel>, t: Throwable) {

        }

    }

}
