/*
 * Shows one dictionary entry that arrives in the launching intent: an image, two text extras, a
 * description split into alternately coloured sentences, and three pronunciation audio URLs.
 * onCreate reads the extras and either schedules a one-off pronunciation or starts playback
 * through togglePlayback. togglePlayback, onPause and the delayed runnables share the player
 * field, the playing flag and mainHandler. A custom text-selection menu adds a Translate item.
 * Translate copies the selection, posts it as history, looks it up in ContactDao, then shows the
 * matching row in a toast and plays that row's audio.
 */
package com.velraRel.sinhala

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ApiClientHolder
import app.listeners.ApiService
import app.listeners.BookClickListener
import app.listeners.ContactDao
import app.listeners.DelayedHideClickListener
import app.listeners.FavouriteButtonClickListener
import app.listeners.MediaPreparedListener
import app.listeners.MenuClickListener
import app.listeners.PlaybackPreparedListener
import app.listeners.PlayerPreparedListener
import app.listeners.PlayerReleaseRunnable
import app.listeners.PlayerRunnable
import app.listeners.PreferencesStore
import app.listeners.PreparedPlayerListener
import app.listeners.SearchClickListener
import app.listeners.SearchEditorActionListener
import app.listeners.SearchOrPlayClickListener
import app.listeners.StartOnPreparedListener2
import app.listeners.TaggedClickListener
import app.playback.AudioHelper
import app.playback.BaseActivity
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Picasso
import ru.nikartm.support.ImageBadgeView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

/**
 * Every pronunciation choice reads PreferencesStore.getPronunciation: 1 picks the US URL, 2 picks
 * the AUS URL, and any other value picks the BR or UK one.
 */
class SecondActivity : BaseActivity() {
    @JvmField
    val trackIndex = intArrayOf(1)
    /**
     * Copied from the "pos" extra, and 0 when the extra is absent.
     */
    @JvmField
    var position: Int = 0
    /**
     * The playing flag is true from the moment togglePlayback starts a player until the next
     * toggle or onPause clears it; the play button icon follows the same changes.
     */
    @JvmField
    val playing = AtomicBoolean(false)
    /**
     * Starts at 1 and is overwritten from the "badgeValue" extra only when that extra is not 1.
     */
    @JvmField
    val badgeCount: AtomicInteger = AtomicInteger(1)
    lateinit var descriptionText: TextView
    lateinit var settings:PreferencesStore
    /**
     * Only togglePlayback assigns this field, and onPause releases it. The players built in
     * onCreate and in the Translate handler are locals that shadow or sit beside it, so onPause
     * never reaches them.
     */
    lateinit var player: MediaPlayer
    lateinit var playButton:ImageView
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var usAudio:String?=null
    @JvmField
    var  ausAudio:String?=null
    @JvmField
    var brAudio:String?=null
    /**
     * Painted with the stored colour in onCreate and painted again in onResume.
     */
    lateinit var top: ConstraintLayout
    companion object {
        /**
         * The Translate handler uses find(), so only the end of the selection matters. For example
         * "hello", "ab cd" and "x_9" match, while "hello." and "word " do not, because the pattern
         * is anchored with $ right after the last character.
         */
        @JvmField
        val WORD_PATTERN = Pattern.compile("[a-zA-Z_0-9]+$")
    }
    /**
     * Order matters here: the layout is inflated before any findViewById, and the audio URL fields
     * are set before togglePlayback can read them in the badgeValue branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second) // use XML layout
        // Keeps the keyboard from opening for the search EditText when the screen appears, and
        // keeps the display awake while audio plays.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AudioHelper.initialize()
        // Captured by the selection callback below, which writes the selected text to the
        // clipboard.
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        playButton = findViewById(R.id.playMainSecond)
        val mainNextButtonOnSecond = findViewById<ImageView>(R.id.nextSecond)
        val mainBackButtonOnSecond = findViewById<ImageView>(R.id.backSecond)
        val mainSpeakerImageOnSecond = findViewById<ImageView>(R.id.speakerMainSecond)
        val mainPlayCountImageOnSecond = findViewById<ImageBadgeView>(R.id.repeatMainSecond)
        val mainFavoriteImageOnSecond = findViewById<ImageView>(R.id.favoriteMainSecond)
        val imageView = findViewById<ImageView>(R.id.img)
        val searchIconOnSecond = findViewById<ImageView>(R.id.searchIcon)
        val nameTextViewOnSecond = findViewById<TextView>(R.id.item_name)
        val emailTextViewOnSecond = findViewById<TextView>(R.id.item_email)
        descriptionText = findViewById(R.id.decii)
        val favLottieViewOnSecond = findViewById<LottieAnimationView>(R.id.favAnim)
        val speakerLottieViewOnSecond = findViewById<LottieAnimationView>(R.id.speakerAnim)
        val bookLottieViewOnSecond = findViewById<LottieAnimationView>(R.id.bookAnim)
        val scrollViewOnSecond = findViewById<ScrollView>(R.id.scrollViewSecond)
        // id defaults to 0 and goes only to the favourite listeners; the string extras stay null
        // when they are absent.
        val id = intent.getIntExtra("id", 0)
        val imageUrl = intent.getStringExtra("image")
        val translation = intent.getStringExtra("en")
        val word = intent.getStringExtra("fa")
        val description = intent.getStringExtra("desc")
        usAudio=(intent.getStringExtra("US_Audio"))
        ausAudio=(intent.getStringExtra("AUS_Audio"))
        brAudio=(intent.getStringExtra("BR_Audio"))
        val fav = intent.getStringExtra("fav")
        // Read after the audio extras but before any listener is built, so every listener that
        // reads position sees the intent value.
        position = intent.getIntExtra("pos", 0)
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        settings = PreferencesStore()
        val contactDao = ContactDao(this)
        val bookButtonOnSecond = findViewById<ImageView>(R.id.bookMainSecond)
        val floatingActionButtonOnSecond = findViewById<ImageView>(R.id.floatingActionButton)
        val menuIcon = findViewById<ImageView>(R.id.settingsIcon)
        val editText = findViewById<EditText>(R.id.editTextSearch)
        top = findViewById(R.id.constraintLayout)
        top.setBackgroundColor(PreferencesStore.getColor(this))
        // One Retrofit service instance serves both the Translate history call and the favourite
        // listeners.
        val retrofit = ApiClientHolder().getRetrofit()
        val apiInterface = retrofit.create(ApiService::class.java)
        // This flag is local, so only the BookClickListener built below ever sees it; it starts
        // false on each onCreate.
        val isBookMarkClicked = AtomicBoolean(false)
        val imageLoader = Picasso.get()
        val request = imageLoader.load(imageUrl)
        request.noFade()
        // Loaded without a fade and with no callback, so a failed load is not reported here.
        request.into(imageView, null)
        nameTextViewOnSecond.text = word
        emailTextViewOnSecond.text = translation
        // Without selectable text, the custom selection callback set further down would never be
        // shown.
        descriptionText.setTextIsSelectable(true)
        // With the default of 1, the pronunciation is played once and the badge is left alone. Any
        // other value, for example 3, stores 3 in badgeCount, shows 2 on the badge (value minus
        // one) and starts playback through togglePlayback.
        val badgeValue = intent.getIntExtra("badgeValue", 1)
        if (badgeValue == 1) {
            try {
                if (PreferencesStore.getPronunciation(this) == 1) {
                    // Inside apply, this is the MediaPlayer, so the prepared listener receives the
                    // player rather than the activity. Three seconds after scheduling, mainHandler
                    // runs the runnable built on the same player.
                    val audioUri ="$usAudio".toUri()
                    val player = MediaPlayer().apply {
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                        setDataSource(this@SecondActivity, audioUri)
                        prepareAsync()
                        setOnPreparedListener(StartOnPreparedListener2(this,16))
                    }
                    // If onPause clears the handler before three seconds pass, this runnable never
                    // runs.
                    mainHandler.postDelayed(PlayerRunnable(player,7),3000)
                } else if (PreferencesStore.getPronunciation(this) == 2) {
                    val audioUri = "$ausAudio".toUri()
                    val player = MediaPlayer().apply {
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                        setDataSource(this@SecondActivity, audioUri)
                        prepareAsync()
                        setOnPreparedListener(PlayerPreparedListener(17,this))
                    }
                    mainHandler.postDelayed(PlayerReleaseRunnable(player,7),3000)
                } else {
                    // The var here behaves like the val in the other two branches; the player is
                    // still a local, separate from the field.
                    var audioUri = "$brAudio".toUri()
                    var player = MediaPlayer().apply {
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                        setDataSource(
                            this@SecondActivity,
                            audioUri
                        )
                        prepareAsync()
                        setOnPreparedListener(StartOnPreparedListener2(this,17))
                    }
                    mainHandler.postDelayed(PlayerRunnable(player,8),3000)
                }
            }catch(e:Exception){
                e.printStackTrace()
            }
        }
        else{
            badgeCount.set(badgeValue)
            // The badge shows one less than the stored count.
            mainPlayCountImageOnSecond.setBadgeValue(badgeValue-1)
            // Runs before any click listener is attached, but after playButton and the audio
            // fields are set, which togglePlayback needs.
            togglePlayback()
        }
        //----floating action button
        floatingActionButtonOnSecond.setOnClickListener(MenuClickListener(this,2))
        //----- bookmark
        bookButtonOnSecond.setOnClickListener(BookClickListener(
        isBookMarkClicked
        ,this
        ,bookButtonOnSecond
        ,bookLottieViewOnSecond))
        //----back button----------
        mainBackButtonOnSecond.setOnClickListener(TaggedClickListener(7,this))

        //---next button---------------------------------
        mainNextButtonOnSecond.setOnClickListener(ActionClickListener2(7,this))
        //----------------repeat and badge view
        mainPlayCountImageOnSecond.setOnClickListener(ActionClickListener3(this,mainPlayCountImageOnSecond,2))

        //play button
        playButton.setOnClickListener(MenuClickListener(this,0))
        // Only the exact text "0" selects FavouriteButtonClickListener. Any other value, including
        // a missing fav extra, selects DelayedHideClickListener. Both get the same views, DAO, id,
        // API and translation.
        val favClickListener = if(fav == "0"){
             FavouriteButtonClickListener(mainFavoriteImageOnSecond
                ,favLottieViewOnSecond,contactDao,id,apiInterface,this,translation)
        }else{
            DelayedHideClickListener(mainFavoriteImageOnSecond
                ,favLottieViewOnSecond,contactDao,id,apiInterface,this,translation)
        }

        mainFavoriteImageOnSecond.setOnClickListener(favClickListener)
        //=============set text
        val sentences = description!!.split(".")
        for (i in sentences.indices) {
            if (i % 2 != 0){
                // The dot that split removed is put back on every piece, so the rebuilt text has
                // one dot per piece.
                val sb = SpannableString("${sentences[i]}.")
                // The span ends at the piece's own length, so the dot added after it keeps the
                // default colour.
                sb.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this,
                        R.color.red)
                    ), // Defining the color
                    0,
                    sentences[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Appending adds to the text already in the view instead of replacing it. The
                // scroll is posted, not called directly, so it runs after the new text has been
                // laid out.
                descriptionText.append(sb)
                    scrollViewOnSecond.post {
                        scrollViewOnSecond.fullScroll(View.FOCUS_DOWN)
                    }
                }
                else{
                    descriptionText.append("${sentences[i]}.")
                    scrollViewOnSecond.post {
                        scrollViewOnSecond.fullScroll(View.FOCUS_DOWN)
                    }
                }
        }//for end
        //============scroll for to show set text
            scrollViewOnSecond.post {
                scrollViewOnSecond.fullScroll(View.FOCUS_DOWN)
            }
            // Replaces the default selection menu handling. onCreateActionMode shapes the menu,
            // and onActionItemClicked handles only the added Translate item.
            descriptionText.customSelectionActionModeCallback=object:ActionMode.Callback{
                // Returning true with no changes keeps the menu that onCreateActionMode built.
                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return true
                }

                // Only item id 1, the Translate entry added in onCreateActionMode, is handled
                // here. Other ids return false, which leaves them to the TextView's own handling.
                // After Translate, the mode is finished and false is still returned.
                override fun onActionItemClicked(mode: ActionMode,
                                                 item: MenuItem
                ): Boolean {
                    try {
                        when (item.itemId) {
                            1 -> {
                                var min = 0
                                // Without focus the whole text is used, from 0 to its length.
                                var max: Int = descriptionText.text.length
                                if (descriptionText.isFocused) {
                                    val selStart: Int = descriptionText.selectionStart
                                    val selEnd: Int = descriptionText.selectionEnd
                                    // The selection ends can come in either order and may be
                                    // negative; min and max put them in order and clamp them at 0.
                                    // For example start 12 and end 5 give the range 5 to 12.
                                    min = Math.max(0, Math.min(selStart, selEnd))
                                    max = Math.max(0, Math.max(selStart, selEnd))
                                }
                                // subSequence throws if max is past the text length. The outer
                                // catch then logs it and returns false, so the mode is not
                                // finished.
                                val seq:CharSequence = descriptionText.text.subSequence(min, max)
                                val clip: ClipData = ClipData.newPlainText("label",seq)
                                // The selection is copied to the clipboard before any lookup, so
                                // it is copied even when no row is found.
                                clipboard.setPrimaryClip(clip)
                                val saveCallback = HistoryNoopCallback()
                                // The history call is enqueued and its result is ignored, so the
                                // lookup below never waits for the network.
                                apiInterface.saveHistory("${PreferencesStore.getToken(this@SecondActivity)}",
                                    seq.toString(),
                                    "com.velraRel.sinhala")
                                    .enqueue(saveCallback)
                                // The matcher is built from the selected text itself, so the same
                                // selection string feeds the pattern test and every DAO query
                                // below.
                                val matcher = WORD_PATTERN.matcher("$seq")
                                try {
                                    // text ending in Latin letters or digits is looked up by name, other text by translation
                                    if(matcher.find()){
                                        // The first row of an exact name match wins. Its
                                        // translation is shown, or empty text when the translation
                                        // is null.
                                        val exactNameMatches: ArrayList<Contacts> = contactDao.findByExactName("$seq")
                                        if (exactNameMatches.isNotEmpty()) {
                                            val email = exactNameMatches[0].translation
                                            val emailData =  email ?:""
                                            val auto = exactNameMatches[0].usAudio
                                            val auto2 = exactNameMatches[0].auAudio
                                            val auto3 = exactNameMatches[0].ukAudio
                                            val toast = Toast.makeText(this@SecondActivity,emailData,Toast.LENGTH_LONG)
                                            // Placed at the top of the screen so the toast does
                                            // not cover the selection menu.
                                            toast.setGravity(Gravity.TOP,0,0)
                                            toast.show()

                                            // The row's usAudio, auAudio or ukAudio URL is chosen
                                            // by the same pronunciation preference used for the
                                            // intent audio. A null URL again becomes the text null
                                            // through the template.
                                            if (PreferencesStore.getPronunciation(this@SecondActivity)==1) {
                                                val audioUri = "$auto".toUri()
                                                // This player is a local that nothing else keeps, so
                                                // onPause does not release it, and in apply the
                                                // listener receives the player itself.
                                                val player = MediaPlayer().apply {
                                                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                    setDataSource(
                                                        this@SecondActivity,
                                                        audioUri
                                                    )
                                                    prepareAsync()
                                                    setOnPreparedListener(StartOnPreparedListener2(this,18))
                                                }
                                            } else if (PreferencesStore.getPronunciation(this@SecondActivity)==2){
                                                val audioUri = "$auto2".toUri()
                                                val player = MediaPlayer().apply {
                                                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                    setDataSource(
                                                        this@SecondActivity,
                                                        audioUri
                                                    )
                                                    prepareAsync()
                                                    setOnPreparedListener(PlayerPreparedListener(19, this))
                                                }
                                            }else{
                                                val audioUri = "$auto3".toUri()
                                                val player = MediaPlayer().apply {
                                                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                    setDataSource(this@SecondActivity, audioUri)
                                                    prepareAsync()
                                                    setOnPreparedListener(PreparedPlayerListener(this,17))
                                                }
                                            }
                                        } else {
                                            // The fallback search assumes at least one row. With
                                            // none, nameMatches[0] throws, the inner catch logs it, and
                                            // no toast or sound follows.
                                            val nameMatches: ArrayList<Contacts> = contactDao.searchByName("$seq")
                                            val email =  nameMatches[0].translation
                                            val emailData =  email ?:""
                                            val auto = nameMatches[0].usAudio
                                            val auto2 = nameMatches[0].auAudio
                                            val auto3 = nameMatches[0].ukAudio
                                            val toast = Toast.makeText(this@SecondActivity,emailData,Toast.LENGTH_LONG)
                                            toast.setGravity(Gravity.TOP,0,0)
                                            toast.show()
                                            if (PreferencesStore.getPronunciation(this@SecondActivity)==1) {
                                                val audioUri = "$auto".toUri()
                                                val player = MediaPlayer().apply {
                                                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                    setDataSource(this@SecondActivity, audioUri)
                                                    prepareAsync()
                                                    setOnPreparedListener(StartOnPreparedListener2(this,19))
                                                }
                                            } else if (PreferencesStore.getPronunciation(this@SecondActivity)==2){
                                                val audioUri = "$auto2".toUri()
                                                val player = MediaPlayer().apply {
                                                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                    setDataSource(this@SecondActivity, audioUri)
                                                    prepareAsync()
                                                    setOnPreparedListener(PlaybackPreparedListener(18,this))
                                                }
                                            }else{
                                                val audioUri = "$auto3".toUri()
                                                val player = MediaPlayer().apply {
                                                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                    setDataSource(this@SecondActivity, audioUri)
                                                    prepareAsync()
                                                    setOnPreparedListener(MediaPreparedListener(19,this))
                                                }
                                            }
                                        }
                                    }
                                    else{
                                        // Other text is looked up by the translation column, exact match
                                        // first, and shows the row's name.
                                        val exactTranslationMatches: ArrayList<Contacts> = contactDao.findByTranslation("$seq")
                                        if (exactTranslationMatches.isNotEmpty()) {
                                            val name =  exactTranslationMatches[0].name
                                            val auto = exactTranslationMatches[0].usAudio
                                            val auto2 = exactTranslationMatches[0].auAudio
                                            val auto3 = exactTranslationMatches[0].ukAudio
                                            // The name goes straight into the toast without the
                                            // empty-text fallback used in the name branch.
                                            val toast = Toast.makeText(this@SecondActivity,name,Toast.LENGTH_LONG)
                                            toast.setGravity(Gravity.TOP,0,0)
                                                toast.show()
                                                if (PreferencesStore.getPronunciation(this@SecondActivity)==1) {
                                                    val audioUri = "$auto".toUri()
                                                    val player = MediaPlayer().apply {
                                                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                        setDataSource(
                                                            this@SecondActivity,
                                                            audioUri
                                                        )
                                                        prepareAsync()
                                                        setOnPreparedListener(PlayerPreparedListener(
                                                            20,this))
                                                    }
                                                } else if (PreferencesStore.getPronunciation(this@SecondActivity)==2){
                                                    val audioUri = "$auto2".toUri()
                                                    val player = MediaPlayer().apply {
                                                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                        setDataSource(this@SecondActivity, audioUri)
                                                        prepareAsync()
                                                        setOnPreparedListener(PreparedPlayerListener(this,18))
                                                    }
                                                }else{
                                                    val audioUri = "$auto3".toUri()
                                                    val player = MediaPlayer().apply {
                                                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                        setDataSource(this@SecondActivity, audioUri)
                                                        prepareAsync()
                                                        setOnPreparedListener(StartOnPreparedListener2(
                                                            this,
                                                            20
                                                        )
                                                        )
                                                    }
                                                }
                                        }
                                        else{
                                            // As with the name fallback, an empty translationMatches throws at
                                            // index 0. The inner catch absorbs it.
                                            val translationMatches: ArrayList<Contacts> = contactDao.searchByTranslation("$seq")
                                            val name =  translationMatches[0].name
                                            val auto = translationMatches[0].usAudio
                                            val auto2 = translationMatches[0].auAudio
                                            val auto3 = translationMatches[0].ukAudio
                                            val toast = Toast.makeText(this@SecondActivity,name,Toast.LENGTH_LONG)
                                            toast.setGravity(Gravity.TOP,0,0)
                                                toast.show()
                                                // Same three-way choice between the row's URLs as in
                                                // the other branches; only the prepared listener
                                                // classes and their integer arguments differ.
                                                if (PreferencesStore.getPronunciation(this@SecondActivity)==1) {
                                                    val audioUri = "$auto".toUri()
                                                    val player = MediaPlayer().apply {
                                                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                        setDataSource(this@SecondActivity, audioUri)
                                                        prepareAsync()
                                                        setOnPreparedListener(PlaybackPreparedListener(
                                                            19,this))
                                                    }
                                                } else if (PreferencesStore.getPronunciation(this@SecondActivity)==2){
                                                    val audioUri = "$auto2".toUri()
                                                    val player = MediaPlayer().apply {
                                                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                        setDataSource(this@SecondActivity, audioUri)
                                                        prepareAsync()
                                                        setOnPreparedListener(PlaybackPreparedListener(17,this))
                                                    }
                                                }else{
                                                    val audioUri = "$auto3".toUri()
                                                    val player = MediaPlayer().apply {
                                                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                                                        setDataSource(this@SecondActivity, audioUri)
                                                        prepareAsync()
                                                        setOnPreparedListener(MediaPreparedListener(
                                                            18,
                                                            this)
                                                        )
                                                    }
                                                }
                                        }
                                    }

                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                            else -> return false
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        return false
                    }
                    try {
                        // Closes the selection menu after Translate, whether or not a row was
                        // found.
                        mode.finish()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    return false
                }

                // Nothing has to be cleaned up when the mode ends, because every player and call
                // started from the menu runs on its own.
                override fun onDestroyActionMode(mode: ActionMode) {
                }
                // The added item uses id 1, which is the id onActionItemClicked checks. Select
                // all, cut and share are removed; any other default items are kept.
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    menu.add(Menu.NONE, 1, Menu.NONE, "Translate")
                    menu.removeItem(android.R.id.selectAll)
                    menu.removeItem(android.R.id.cut)
                    menu.removeItem(android.R.id.shareText)
                    return true
                }
            }
        // The speaker button and the search paths each get this activity and an integer argument,
        // like the other listeners.
        mainSpeakerImageOnSecond.setOnClickListener(SearchOrPlayClickListener(mainSpeakerImageOnSecond,
            speakerLottieViewOnSecond
        ,this
        ,2))
        // The editor action on the search field and a tap on the search icon share the same
        // EditText and InputMethodManager.
        editText.setOnEditorActionListener(SearchEditorActionListener(editText
        ,this
        ,inputMethodManager
        ,1))
        searchIconOnSecond.setOnClickListener(SearchClickListener(editText
        ,this
        ,inputMethodManager
        ,1))
        menuIcon.setOnClickListener(MenuClickListener(this,1))
    }
    /**
     * If togglePlayback never ran, player is still uninitialized, so reading it throws. The catch
     * then logs it, and the flag reset, the handler clearing and the icon change after it are
     * skipped for that call.
     */
    override fun onPause() {
        super.onPause()
        try {
            player.release()
            playing.set(false)
            // A null token removes every pending callback and message, including the three-second
            // runnables posted in onCreate.
            mainHandler.removeCallbacksAndMessages(null)

            // Resets the icon to play so it matches the cleared flag when the user returns.
            playButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.play))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

        /**
         * When playing, this changes only the icon and the flag; the player itself is not touched.
         * When idle, the flag and the pause icon are set first, any earlier field player is
         * released, and a new one is built from the preferred URL. The activity is passed to its
         * prepared listener.
         */
        fun togglePlayback() {
            if (playing.get()) {
                playButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.play))
                playing.set(false)
            } else {
                playing.set(true)
                playButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.pause))
                // The previous start's player is let go of before a new one takes the field.
                if (::player.isInitialized) player.release()
             try {
                if (PreferencesStore.getPronunciation(this) == 1) {
                    val audioUri = "$usAudio".toUri()
                     // The field is assigned before prepareAsync, so onPause can release a player
                     // that is still preparing.
                     player=MediaPlayer()
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    player.setDataSource(this, audioUri)
                     player.prepareAsync()
                    player.setOnPreparedListener(PlaybackPreparedListener(21,this))
                } else if (PreferencesStore.getPronunciation(this) == 2) {
                    val audioUri = "$ausAudio".toUri()
                     player=MediaPlayer()
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    player.setDataSource(this, audioUri)
                     player.prepareAsync()
                    player.setOnPreparedListener(MediaPreparedListener(20,this))
                } else {
                    val audioUri = "$brAudio".toUri()
                     player = MediaPlayer()
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    player.setDataSource(this, audioUri)
                     player.prepareAsync()
                    player.setOnPreparedListener(PlayerPreparedListener(22, this))

                }
            } catch (e: Exception) {
                e.printStackTrace()
                }
            }
        }
    /**
     * Paints the background again so a colour stored while the activity was in the background
     * shows on return.
     */
    override fun onResume() {
        super.onResume()
        top.setBackgroundColor(PreferencesStore.getColor(this@SecondActivity))
    }

    /**
     * Used by Translate, where the history post needs no follow-up: both callbacks return Unit.
     */
    class HistoryNoopCallback : Callback<SaveHistoryModel> {
        override fun onFailure(call: Call<SaveHistoryModel>, t: Throwable) = Unit
        override fun onResponse(call: Call<SaveHistoryModel>, response: Response<SaveHistoryModel>)
            = Unit
    }

    /**
     * Retrofit calls onResponse for any HTTP reply, error codes included, so the row at position
     * is marked "1" whenever the server answers at all. A network failure changes nothing.
     */
    class HistorySaveCallback(
        private val contactDao: ContactDao,
        private val position: Int
    ) : Callback<SaveHistoryModel> {
        override fun onFailure(call: Call<SaveHistoryModel>, t: Throwable) = Unit
        override fun onResponse(call: Call<SaveHistoryModel>, response: Response<SaveHistoryModel>) {
            contactDao.updateFavorite("1", position)
        }
    }

    /**
     * Unlike HistorySaveCallback, on a response it sets favorite "0" at position, and
     * on failure it does nothing.
     */
    class HistorySaveRetryCallback(
        private val contactDao: ContactDao,
        private val position: Int
    ) : Callback<SaveHistoryModel> {
        override fun onFailure(call: Call<SaveHistoryModel>, t: Throwable) = Unit
        /**
         * As with HistorySaveCallback, an HTTP error reply still counts as a response here.
         */
        override fun onResponse(call: Call<SaveHistoryModel>, response: Response<SaveHistoryModel>) {
            contactDao.updateFavorite("0", position)
        }
    }

}
