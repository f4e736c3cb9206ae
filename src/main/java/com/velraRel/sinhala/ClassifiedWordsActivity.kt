/*
 * Shows the category grid: a Favorites entry and a History entry first, then every category from
 * the local database, two per row, scrolled back to a saved position. onCreate also requests a
 * Play in-app review and starts an asynchronous fetch of the user's favorites. The fetch marks
 * those rows as favorite through the database that the same method opens. Search, settings and
 * floating-button clicks go to listener objects that receive this activity, and onResume reapplies
 * the saved background color.
 */
package com.velraRel.sinhala

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.PreferencesStore
import app.listeners.CategoryAdapter
import app.listeners.ContactDao
import app.listeners.DispatchingClickListener
import app.listeners.ReviewFlowListener
import app.listeners.ClassifiedWordsSearchListener
import app.playback.AudioHelper
import app.playback.BaseActivity
import app.storage.DatabaseLoader
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import scroll.ScrollHelper

class ClassifiedWordsActivity : BaseActivity() {

    /**
     * Created in onCreate before the adapter is built, so the adapter always receives an
     * initialised store.
     */
    lateinit var sharedPrefs: PreferencesStore

    /**
     * Null until onCreate opens it, which happens after the favorites request is queued; it stays
     * null if that setup throws.
     */
    var database: ContactDao? = null
    lateinit var top: ConstraintLayout

    var word: ArrayList<Any> = ArrayList<Any>()

    lateinit var reviewManager: ReviewManager

    /**
     * Never assigned in this class; launchReviewFlow acts only once something has set it.
     */
    @JvmField
    var reviewInfo: ReviewInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classified_words)

        // Keeps the keyboard hidden on entry and the screen lit while the activity is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        AudioHelper.initialize()
        val searchInput: EditText = findViewById(R.id.editTextSearch)

        val menuIcon: ImageView = findViewById(R.id.settingsIcon)

        val searchIcon: ImageView = findViewById(R.id.searchIcon)
        val categoryRecyclerView = findViewById<RecyclerView>(R.id.classifiedWordRv)

        top = findViewById<ConstraintLayout>(R.id.constraintLayout)

        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        sharedPrefs = PreferencesStore()

        val floatingActionButton: ImageView = findViewById(R.id.floatingActionButton)


        top.setBackgroundColor(PreferencesStore.getColor(this))
        val apiService = ApiClientHolder().getRetrofit().create(ApiService::class.java)

        //review
        val appContext = this.applicationContext?.applicationContext ?: applicationContext
        reviewManager = ReviewManagerFactory.create(appContext)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(ReviewFlowListener(this@ClassifiedWordsActivity))
        // Runs right after the request is queued, so a review launches here only if reviewInfo is
        // already non-null at this moment.
        launchReviewFlow()
        //end review
        apiService.getFavoriteList(PreferencesStore.getToken(this).toString(), "com.velraRel.sinhala").enqueue(object : Callback<HistoryModelApi> {
            override fun onResponse(call: Call<HistoryModelApi>, response: Response<HistoryModelApi>) {
                val favoriteList = response.body()?.obj_list
                favoriteList?.forEach {
                    database?.updateFavorite("1",it.object_id.toInt())
                }
            }

            override fun onFailure(call: Call<HistoryModelApi>, t: Throwable) {
            }
        })

        try {
            DatabaseLoader.init(this)
            database = ContactDao(this)


            val languages = database?.loadSettings()


            // Position 0 is Favorites, labelled with the secondLanguage of the fifth settings
            // entry. If loadSettings returns null or fewer than five entries, the cast or get
            // throws and the catch below leaves the grid without an adapter.
            val categoryArray = arrayOf(Category(0, "Favorites", ((languages?.get(4)) as Settings).secondLanguage, "https://upload.wikimedia.org/wikipedia/commons/thumb/9/99/Star_icon_stylized.svg/2153px-Star_icon_stylized.svg.png", "", "", ""))
            val categories = ArrayList<Category>(categoryArray.asList())
            // History uses id -1. With 10 database categories the adapter holds 12 items, and the
            // database ones start at position 2.
            categories.add(Category(-1, "H", "History", "https://upload.wikimedia.org/wikipedia/commons/thumb/9/99/Star_icon_stylized.svg/2153px-Star_icon_stylized.svg.png", "", "", ""))
            categories.addAll(database!!.loadCategories())

            // Create the CategoryAdapter and set it to the RecyclerView
            val categoryAdapter = CategoryAdapter(this, categories, sharedPrefs)

            val gridLayoutManager: GridLayoutManager
            gridLayoutManager = GridLayoutManager(this, 2)
            categoryRecyclerView.layoutManager = gridLayoutManager
            categoryRecyclerView.adapter = categoryAdapter
            val scrollHelper = ScrollHelper(categoryRecyclerView)
            scrollHelper.attach()
            // Restores the grid position stored under CATEGORY_POS_KEY, or the top when none was
            // saved.
            gridLayoutManager.scrollToPosition(getSharedPreferences("PREFS_FILE", MODE_PRIVATE).getInt("CATEGORY_POS_KEY", 0))

        } catch (e: Exception) {
            // The search, menu and floating-button listeners below are still attached when loading
            // fails.
            e.printStackTrace()
        }
        searchInput.setOnEditorActionListener(ClassifiedWordsSearchListener(searchInput, this@ClassifiedWordsActivity, inputMethodManager))

        searchIcon.setOnClickListener(ActionClickListener(searchInput, this@ClassifiedWordsActivity, inputMethodManager, 0))
        menuIcon.setOnClickListener(ActionClickListener2(0, this@ClassifiedWordsActivity))

        floatingActionButton.setOnClickListener(DispatchingClickListener(0, this@ClassifiedWordsActivity))


    }
    fun launchReviewFlow() {
        reviewInfo?.let {
            val flow = reviewManager.launchReviewFlow(this, it)
            flow.addOnCompleteListener { }
        }
    }



    override fun onResume() {
        super.onResume()
        // Read again here so that a color changed on another screen shows on return.
        top.setBackgroundColor(PreferencesStore.getColor(this))
    }

}
