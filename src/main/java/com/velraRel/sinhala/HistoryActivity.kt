/*
 * Shows a history list fetched from ApiService with the stored token, and plays a saved
 * pronunciation when a row is tapped. onCreate wires up the views and listeners and enqueues
 * getHistoryList. HistoryLoadCallback then fills the activity's arrayList and historyAdapter
 * fields and binds the adapter to the RecyclerView. A row delete sends deleteHistory and drops the
 * row locally at once, and SaveHistoryCallback refreshes the adapter when the server answers. A
 * row tap looks up object_id in ContactDao, shows the match in a toast and streams the audio URL
 * chosen by the pronunciation preference.
 */
package com.velraRel.sinhala

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener2
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.PreferencesStore
import app.listeners.ContactDao
import app.listeners.DeleteAllClickListener
import app.listeners.DispatchingClickListener
import app.listeners.HistoryAdapter
import app.listeners.MediaPreparedListener
import app.listeners.PlaybackPreparedListener
import app.listeners.PlayerPreparedListener
import app.listeners.PreparedPlayerListener
import app.listeners.SearchEditorActionListener3
import app.listeners.SearchOrPlayClickListener
import app.listeners.StartOnPreparedListener2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.playback.AudioHelper
import app.playback.BaseActivity
import java.util.regex.Matcher
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Its two lateinit fields are shared state: HistoryLoadCallback writes them, and the row lambdas
 * and SaveHistoryCallback read them.
 */
class HistoryActivity: BaseActivity() {
    /**
     * Set by HistoryLoadCallback to the response's obj_list or to an empty list, then handed to
     * HistoryAdapter. The delete lambda removes rows from it and SaveHistoryCallback reads its
     * size.
     */
    lateinit var arrayList: ArrayList<HistoryListModelApi>
    /**
     * Assigned only in HistoryLoadCallback.onResponse, so after a failed load it stays unset and
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: HistoryAdapter
    /**
     * Used only to choose between name and translation lookups for a tapped item.
     */
    val idPattern = Pattern.compile("[a-zA-Z_0-9]+$")

    /**
     * Creates one ContactDao, one PreferencesStore and one ApiService and hands the same instances
     * to HistoryLoadCallback and DeleteAllClickListener. Nothing here reads arrayList or
     * historyAdapter, which are still unset at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Keeps the soft keyboard closed on entry even though the layout has a search EditText.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Keeps the screen on for as long as this window is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AudioHelper.initialize()
        val subCategoryRv =
            findViewById<RecyclerView>(R.id.subCategoryRv)
        val contactDao = ContactDao(this)
        // getColor and getToken are called on the PreferencesStore class, not on this audioPrefs
        // instance, which is only passed on to the callbacks.
        val audioPrefs = PreferencesStore()
        // A new ApiClientHolder is built here, and the service it yields is shared by the load,
        // per-row delete and delete-all requests.
        val apiService = ApiClientHolder().retrofit.create(ApiService::class.java)
        val progress = findViewById<LottieAnimationView>(R.id.progressBar)
        val settingsIcon = findViewById<ImageView>(R.id.settingsIcon)
        val floatingActionButton =
            findViewById<ImageView>(R.id.floatingActionButton)
        val searchBox = findViewById<EditText>(R.id.editTextSearch)
        val searchIcon = findViewById<ImageView>(R.id.searchIcon)
        val deleteFloatingActionButton =
            findViewById<FloatingActionButton>(R.id.floatingActionButtonCleanAll)
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val constraint = findViewById<ConstraintLayout>(R.id.constraintLayout)
        // The background color is read from preferences once, when the activity is created.
        val myColor: Int = PreferencesStore.getColor(this)
        constraint.setBackgroundColor(myColor)

        // Each of these listeners gets the activity, and the search pair also gets searchBox and
        // imm. The integer arguments are passed through to those classes unchanged.
        floatingActionButton.setOnClickListener(ActionClickListener2(4, this))
        settingsIcon.setOnClickListener(DispatchingClickListener(5, this))
        searchBox.setOnEditorActionListener(SearchEditorActionListener3(searchBox, this, imm, 1))
        searchIcon.setOnClickListener(SearchOrPlayClickListener(searchBox, this, imm, 0))
        // The call is asynchronous, so onCreate finishes first. Until HistoryLoadCallback runs,
        // only the progress animation reflects the load and the list has no adapter.
        apiService.getHistoryList(PreferencesStore.getToken(this).toString(), "com.velraRel.sinhala")
            .enqueue(HistoryLoadCallback(progress,
                this,
                        deleteFloatingActionButton,
                subCategoryRv,
                apiService,
                        audioPrefs,
                        contactDao))
        // The listener is attached now, but only HistoryLoadCallback.onResponse makes this button
        // visible; onFailure leaves its visibility as it was.
        deleteFloatingActionButton.setOnClickListener(
            DeleteAllClickListener(
                this,
                apiService,
                audioPrefs,
                subCategoryRv
            )
        )
    }

    /**
     * Retrofit callback for the history list. It gets every view and helper through its
     * constructor and writes its results onto historyActivity instead of returning them.
     */
    class HistoryLoadCallback(
        private val progress: LottieAnimationView,
        private val historyActivity: HistoryActivity,
        private val deleteFloatingActionButton: FloatingActionButton,
        private val subCategoryRv: RecyclerView,
        private val apiService: ApiService,
        private val audioPrefs: PreferencesStore,
        private val contactDao: ContactDao
    ) : Callback<HistoryModelApi> {
        /**
         * Order matters here: arrayList must be set before the adapter is built from it, and the
         * adapter must exist before the RecyclerView is given it.
         */
        override fun onResponse(
            call: Call<HistoryModelApi>,
            response: Response<HistoryModelApi>
        ) {
            progress.visibility = View.GONE
            // Retrofit gives a null body for error statuses. That case, or a null obj_list, falls
            // back to an empty list, so the adapter always gets a list.
            historyActivity.arrayList = response.body()?.obj_list?: ArrayList()
            // Delete-all is shown even when the loaded list is empty.
            deleteFloatingActionButton.visibility = View.VISIBLE
            // Each row's delete sends its object_id and takes the row out of the list; with -1
            // SaveHistoryCallback hides the list once it is empty.
            historyActivity.historyAdapter = HistoryAdapter(historyActivity.arrayList, { item, index ->
                apiService.deleteHistory(PreferencesStore.getToken(historyActivity).toString(), item.object_id, "com.velraRel.sinhala").enqueue(SaveHistoryCallback(historyActivity, -1, subCategoryRv))
                // The row is removed as soon as the request is queued, before any answer arrives,
                // so when SaveHistoryCallback runs the list is already one shorter. Deleting the
                // only row leaves size 0, and -1 == 0 - 1 hides the list.
                historyActivity.arrayList.removeAt(index)
                // A full refresh is used because every row after index shifts down one position.
                historyActivity.historyAdapter.notifyDataSetChanged()

            }, { model ->
                val input = model.object_id
                val matcher: Matcher = historyActivity.idPattern.matcher(input)
                // The try covers every lookup and MediaPlayer call, so an empty search result or a
                // failing setDataSource is only printed and the rest of the tap is skipped.
                try {
                    if (matcher.find()) {
                        // Example: object_id "apple" matches the pattern. If a row is named
                        // exactly "apple", its translation is toasted; otherwise
                        // searchByName("apple") supplies the first result.
                        val matches = contactDao.findByExactName(input)
                        if (matches.isNotEmpty()) {
                            // A null translation becomes an empty toast rather than an exception.
                            val toastText = matches[0].translation ?: ""
                            // Each branch toasts at the top of the screen and reads the
                            // pronunciation preference before choosing which audio field to play.
                            val toast = Toast.makeText(historyActivity, toastText, Toast.LENGTH_LONG)
                            // The preference is read on each tap, so a change takes effect on the
                            // next tap without reloading the screen.
                            val pref:Int = PreferencesStore.getPronunciation(historyActivity)
                            toast.setGravity(Gravity.TOP, 0, 0)
                            toast.show()
                            // 1 selects usAudio, 2 selects auAudio and any other value selects ukAudio,
                            // the same mapping in all four lookup branches.
                            when (pref) {
                                1 -> {
                                    // Only matches[0] is used; any later rows from the same lookup
                                    // are ignored.
                                    val audioUrl = matches[0].usAudio
                                    // A new MediaPlayer is made on every tap, and this handler
                                    // keeps no reference to it once the prepared listener is set.
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    // The listener is attached after prepareAsync. MediaPlayer
                                    // posts its prepared event to the looper of the thread that
                                    // created it, here the main thread, so the event cannot fire
                                    // before this handler returns.
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        MediaPreparedListener(
                                            10,
                                            mediaPlayer
                                        )
                                    )

                                }
                                2 -> {
                                    val audioUrl = matches[0].auAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        StartOnPreparedListener2(
                                            mediaPlayer,
                                            12
                                        )
                                    )
                                }
                                else -> {
                                    // Any value other than 1 or 2, for example 0 or 3, lands here.
                                    val audioUrl = matches[0].ukAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PlaybackPreparedListener(11 , mediaPlayer)
                                    )
                                }
                            }
                        }
                        else {
                            // Fallback when no exact name match exists; matches[0] throws on an empty
                            // result, and the catch below only logs it, so the tap then plays
                            // nothing.
                            val matches = contactDao.searchByName(input)
                            val toastText = matches[0].translation ?: ""
                            val toast = Toast.makeText(historyActivity, toastText, Toast.LENGTH_LONG)
                            val pref = PreferencesStore.getPronunciation(historyActivity)
                            toast.setGravity(Gravity.TOP, 0, 0)
                            toast.show()
                            // Same preference mapping as above; only the listener classes and
                            // their integer arguments differ, and those are passed through
                            // unchanged.
                            when (pref) {
                                1 -> {
                                    val audioUrl = matches[0].usAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        MediaPreparedListener(
                                            11,
                                            mediaPlayer
                                        )
                                    )

                                }
                                2 -> {
                                    val audioUrl = matches[0].auAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PlayerPreparedListener(
                                            14,
                                            mediaPlayer
                                        )
                                    )
                                }
                                else -> {
                                    val audioUrl = matches[0].ukAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PreparedPlayerListener(mediaPlayer, 11)
                                    )
                                }
                            }
                        }
                    } else {
                        // The translation branch shows the row's name as the toast, the mirror of the
                        // name branch which shows its email.
                        val matches = contactDao.findByTranslation(input)
                        // Reached for object_id values that fail idPattern, such as "apple!". An
                        // exact translation match wins over searchByTranslation.
                        if (matches.isNotEmpty()) {
                            val toastText = matches[0].name
                            val toast = Toast.makeText(historyActivity, toastText, Toast.LENGTH_LONG)
                            val pref = PreferencesStore.getPronunciation(historyActivity)
                            toast.setGravity(Gravity.TOP, 0, 0)
                            toast.show()
                            when (pref) {
                                1 -> {
                                    val audioUrl = matches[0].usAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        StartOnPreparedListener2(
                                            mediaPlayer,
                                            13
                                        )
                                    )

                                }
                                2 -> {
                                    val audioUrl = matches[0].auAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PlaybackPreparedListener(12, mediaPlayer)
                                    )
                                }
                                else -> {
                                    val audioUrl = matches[0].ukAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        MediaPreparedListener(
                                            12,
                                            mediaPlayer
                                        )
                                    )
                                }
                            }
                        } else {
                            // matches[0] throws if this search is also empty, which ends the tap in the
                            // catch block with no toast or sound.
                            val matches = contactDao.searchByTranslation(input)
                            val toastText = matches[0].name
                            val toast = Toast.makeText(historyActivity, toastText, Toast.LENGTH_LONG)
                            val pref = PreferencesStore.getPronunciation(historyActivity)
                            toast.setGravity(Gravity.TOP, 0, 0)
                            toast.show()
                            // The same preference mapping again, this time for the broadest of the
                            // four lookups.
                            when (pref) {
                                1 -> {
                                    val audioUrl = matches[0].usAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PlayerPreparedListener(
                                            15,
                                            mediaPlayer
                                        )
                                    )

                                }
                                2 -> {
                                    val audioUrl = matches[0].auAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PlayerPreparedListener(
                                            13,
                                            mediaPlayer
                                        )
                                    )
                                }
                                else -> {
                                    val audioUrl = matches[0].ukAudio
                                    val mediaPlayer = MediaPlayer()
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    mediaPlayer.setDataSource(
                                        historyActivity, Uri.parse(
                                            audioUrl.toString() + ""
                                        )
                                    )
                                    mediaPlayer.prepareAsync()
                                    mediaPlayer.setOnPreparedListener(
                                        PreparedPlayerListener(mediaPlayer, 10)
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            // Bound only after both lambdas exist, so the first draw already has working delete
            // and tap handlers.
            subCategoryRv.adapter = historyActivity.historyAdapter
        }

        /**
         * A failure hides the progress animation and starts arrayList empty; otherwise touching
         * either later throws.
         */
        override fun onFailure(call: Call<HistoryModelApi>, t: Throwable) {
            progress.visibility = View.GONE
            // historyAdapter is not assigned on this path, unlike arrayList.
            historyActivity.arrayList = ArrayList()
        }

    }

    /**
     * Handles the answer to one row delete by comparing position with the last index of arrayList.
     * With -1 and two rows left, -1 != 1 and the list stays shown; once arrayList is empty it
     * hides.
     */
    class SaveHistoryCallback(private val historyActivity: HistoryActivity, private val position: Int, private val subCategoryRv: RecyclerView):
        Callback<SaveHistoryModel> {
        override fun onResponse(
            call: Call<SaveHistoryModel>,
            response: Response<SaveHistoryModel>
        ) {
            // Runs for any HTTP answer, error statuses included, because Retrofit calls onResponse
            // for all of them and onFailure only for network or conversion errors.
            historyActivity.historyAdapter.notifyDataSetChanged()
            if (position == historyActivity.arrayList.size-1) {
                // INVISIBLE keeps the list's layout space, unlike GONE.
                subCategoryRv.visibility = View.INVISIBLE
            }
        }

        /**
         * A failed delete changes nothing more, since the row was already removed locally before
         * the call.
         */
        override fun onFailure(call: Call<SaveHistoryModel>, t: Throwable) {
        }

    }

}
