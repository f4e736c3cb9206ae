package com.velraRel.sinhala;

import app.listeners.AnswerClickListener;
import app.listeners.AnswerEditorListener;
import app.listeners.AudioPlayers;
import app.listeners.ContactDao;
import app.listeners.DispatchingClickListener;
import app.listeners.PlaybackPreparedListener;
import app.listeners.PlayerPreparedListener;
import app.listeners.PlayerReleaseRunnable;
import app.listeners.PreferencesStore;
import app.listeners.ReleasePlayerRunnable;
import app.listeners.StartOnPreparedListener2;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.playback.BaseActivity;
import app.playback.AudioHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Writing game: shows the translation of one word and plays its clip; the user types the word and
 * checks it with the button or the keyboard's Done action.
 */
public final class WriteWordActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static int count;
    public PreferencesStore sharedPrefs;
    /**
     * Main-looper handler, so the release runnables run on the UI thread and onDestroy can drop
     * them all at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set once a wrong answer has put the right word in the field; the next check only goes on. */
    public boolean answerShown;
    /** The word clips played here; onDestroy lets go of them, as it drops their pending release. */
    public final ArrayList<MediaPlayer> clipPlayers = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_word);

        // Prevent screen from turning off while this activity is active
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AudioHelper.initialize();

        // Falls back to 1 when no "id" extra was passed.
        int categoryId = getIntent().getIntExtra("id", 1);
        boolean fromFavorite = getIntent().getBooleanExtra("fromFavorite", false);
        // Null when the extra is absent, which sends the screen to the database branch below.
        ArrayList<Contacts> favList = getIntent().getParcelableArrayListExtra("favList");

        TextView textViewWord = findViewById(R.id.translateWord);
        EditText answerInput = findViewById(R.id.answerInput);
        Button checkButton = findViewById(R.id.checkBtn);
        ImageView imageExitGame = findViewById(R.id.stopGame);
        TextView textCorrectAnswers = findViewById(R.id.correctTxt);
        TextView textIncorrectAnswers = findViewById(R.id.wrongTxt);

        sharedPrefs = new PreferencesStore();

        // The passed favorites list is used only when it is non-null; otherwise the words are
        // loaded from the database by categoryId.
        ArrayList<Contacts> contactsList;
        if (fromFavorite && favList != null) {
            contactsList = favList;
        } else {
            // An empty category, or an empty favList, makes the random pick below throw
            // IllegalArgumentException from nextInt(0).
            contactsList = new ArrayList<>(new ContactDao(this).loadContactsByCategory(categoryId));
        }

        // Counts screen openings, as the other games do.
        int openCount = PreferencesStore.getOpenCount(this) + 1;
        PreferencesStore.setOpenCount(WriteWordActivity.this, openCount);

        // Shows the running totals that earlier rounds stored. This screen does not reset them.
        textCorrectAnswers.setText(String.valueOf(PreferencesStore.getCorrectAnswerTemporary(this)));
        textIncorrectAnswers.setText(String.valueOf(PreferencesStore.getWrongAnswerTemporary(this)));

        imageExitGame.setOnClickListener(new DispatchingClickListener(8, this));

        // One random word: its translation is the prompt and its name the answer.
        Contacts randomItem = contactsList.get(new Random().nextInt(contactsList.size()));
        textViewWord.setText(randomItem.getTranslation());
        playVoiceClip(sharedPrefs, randomItem.getUsAudio(), randomItem.getAuAudio(), randomItem.getUkAudio());

        // The keyboard action and the check button get the same word, category and favourites, so
        // both check the same answer.
        answerInput.setOnEditorActionListener(new AnswerEditorListener(answerInput, randomItem, WriteWordActivity.this, categoryId, fromFavorite, favList));
        checkButton.setOnClickListener(new AnswerClickListener(answerInput, randomItem, WriteWordActivity.this, categoryId, fromFavorite, favList));
    }

    /**
     * The voice type setting picks url1, url2 or url3, the last for any value other than 1 or 2; a
     * null URL becomes the text "null".
     */
    public final void playVoiceClip(PreferencesStore prefs, String url1, String url2, String url3) {
        // The prepared listener is set after prepareAsync. The prepared event comes through the
        // main looper, after this method returns, so it is not missed.
        if (PreferencesStore.getPronunciation(this) == 1) {
            Uri clipUri = Uri.parse("" + url1);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            // Added before any setup, so every player made here is in the list that onDestroy goes
            // through.
            clipPlayers.add(player);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new StartOnPreparedListener2(player, 21));
                // Released 3000 ms after the request, and that time includes preparation. Loading
                // plus playback must fit in 3 s or the clip is cut off.
                handler.postDelayed(new PlayerReleaseRunnable(player, 8), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed setup releases the player at once. No delayed release is posted,
                // because postDelayed comes after the call that failed.
                player.release();
            }
        } else if (PreferencesStore.getPronunciation(this) == 2) {
            Uri clipUri = Uri.parse("" + url2);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            clipPlayers.add(player);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new PlaybackPreparedListener(20, player));
                handler.postDelayed(new ReleasePlayerRunnable(player, 6), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        } else {
            Uri clipUri = Uri.parse("" + url3);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            clipPlayers.add(player);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new PlayerPreparedListener(21, player));
                handler.postDelayed(new PlayerReleaseRunnable(player, 8), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops a pending relaunch or player runnable so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // The list is never cleared, so it holds every player this screen created.
        for (MediaPlayer clipPlayer : clipPlayers) clipPlayer.release();
    }
}
