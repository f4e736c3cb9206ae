/*
 * Runs one round of a listening quiz. It loads entries either from the favorites list passed in
 * the intent or from the database by category, then shuffles a copy and takes up to four of them.
 * It plays the voice clip of the first entry and puts the translations of all of them on four
 * buttons in a random order. playVoiceClip picks the clip's accent from the stored pronunciation
 * setting, keeps each player it creates in clipPlayers, and posts a runnable three seconds later
 * on the main-thread handler. onDestroy empties that handler's queue before releasing the players.
 */
package com.velraRel.sinhala;

import app.listeners.AudioPlayers;
import app.listeners.PreferencesStore;
import app.listeners.AnswerClickListener2;
import app.listeners.AnswerClickListener3;
import app.listeners.ContactDao;
import app.listeners.AnswerClickListener4;
import app.listeners.AnswerClickListener5;
import app.listeners.DispatchClickListener;
import app.listeners.PlayerReleaseRunnable;
import app.listeners.PlayerRunnable;
import app.listeners.MediaPreparedListener;
import app.listeners.ReadyPlayerRunnable;
import app.listeners.SessionCallbackBinder;
import app.listeners.PlayerPreparedListener;
import app.listeners.StartOnPreparedListener2;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.playback.BaseActivity;
import app.playback.AudioHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class GuessTheVoiceActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Being static, count is shared by every instance of this activity rather than held per
     * screen.
     */
    public static int count;
    public PreferencesStore prefs;
    /**
     * Holds either the very favList object passed in the intent or a fresh copy of the database
     * result, depending on the branch taken in onCreate.
     */
    public ArrayList<Contacts> contactsList;
    /**
     * Bound to the main looper, so runnables that playVoiceClip posts run on the UI thread;
     * onDestroy empties its queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The word clips played here; onDestroy lets go of them, as it drops their pending release. */
    public final ArrayList<MediaPlayer> clipPlayers = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_the_voice);

        // Prevent screen from turning off while this activity is active
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AudioHelper.initialize();

        // If an extra is missing, the defaults apply: category 1, not from favorites, not
        // reversed; favList is null when no list was put in the intent.
        int categoryId = getIntent().getIntExtra("id", 1);
        boolean fromFavorite = getIntent().getBooleanExtra("fromFavorite", false);
        ArrayList<Contacts> favList = getIntent().getParcelableArrayListExtra("favList");
        boolean isReverse = getIntent().getBooleanExtra("isReverse", false);

        ImageView testPicture = findViewById(R.id.testPic);
        Button buttonOption1 = findViewById(R.id.itemOne);
        Button buttonOption2 = findViewById(R.id.itemTwo);
        Button buttonOption3 = findViewById(R.id.itemThree);
        Button buttonOption4 = findViewById(R.id.itemFour);
        ImageView imageExitGame = findViewById(R.id.stopGame);
        TextView textCorrectAnswers = findViewById(R.id.correctTxt);
        TextView textIncorrectAnswers = findViewById(R.id.wrongTxt);

        prefs = new PreferencesStore();
        ContactDao dbHelper = new ContactDao(this);

        // The passed list is used only when coming from favorites and it is non-null; otherwise
        // the list is loaded from the database by categoryId.
        if (fromFavorite) {
            // Coming from favorites without a list falls back to the database load, so
            // fromFavorite alone never leaves contactsList null.
            if (favList == null) {
                contactsList = new ArrayList<>(dbHelper.loadContactsByCategory(categoryId));
            } else {
                contactsList = favList;
            }
        } else {
            contactsList = new ArrayList<>(dbHelper.loadContactsByCategory(categoryId));
        }

        // Read, add one, write back: a stored 4 becomes 5. This runs on every onCreate, so a
        // recreated activity counts as another open.
        int openCount = PreferencesStore.getOpenCount(this)+1;
        PreferencesStore.setOpenCount(GuessTheVoiceActivity.this, openCount);

        Random random = new Random(); // Random number generator

        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.vibrate); // Load shake animation

        // Both scores come from the store as saved by earlier rounds; this screen only shows them
        // and never computes them.
        int correctCount = PreferencesStore.getCorrectAnswerTemporary(this);
        textCorrectAnswers.setText(String.valueOf(correctCount));

        int wrongCount = PreferencesStore.getWrongAnswerTemporary(this);
        textIncorrectAnswers.setText(String.valueOf(wrongCount));

        imageExitGame.setOnClickListener(new DispatchClickListener(5, this));

        // Select 4 random cards
        List<Contacts> selectedCards = new ArrayList<>(contactsList);
        // Only the copy is shuffled, so the order of contactsList itself is left untouched.
        Collections.shuffle(selectedCards);
        // The sub-list is a view onto selectedCards with at most four entries. With 10 entries it
        // holds 4; with 3 it holds 3, and then choices.get(3) in the switch below throws
        // IndexOutOfBoundsException, so a round needs at least four entries.
        final List<Contacts> choices = selectedCards.subList(0, Math.min(4, selectedCards.size()));

        // choices.get(0) is the correct answer, since its clip is the one played; an empty list fails
        // here first.
        playVoiceClip(prefs, choices.get(0).getUsAudio(), choices.get(0).getAuAudio(), choices.get(0).getUkAudio());

        // The picture's tap listener gets the same choices list, whose first entry is the one
        // whose clip just started.
        testPicture.setOnClickListener(new SessionCallbackBinder(GuessTheVoiceActivity.this, choices, 1));

        // Puts the correct entry choices.get(0) on button 1 to 4 at random while the other three fill
        // the remaining buttons, so each button shows a distinct contact.
        switch (random.nextInt(4)) {
            case 0:
                buttonOption1.setText(choices.get(0).getTranslation());
                buttonOption2.setText(choices.get(1).getTranslation());
                buttonOption3.setText(choices.get(2).getTranslation());
                buttonOption4.setText(choices.get(3).getTranslation());
                break;
            case 1:
                buttonOption2.setText(choices.get(0).getTranslation());
                buttonOption1.setText(choices.get(1).getTranslation());
                buttonOption3.setText(choices.get(2).getTranslation());
                buttonOption4.setText(choices.get(3).getTranslation());
                break;
            // Worked case: nextInt(4) returns 0 to 3 with equal odds. A roll of 2 puts the correct
            // entry on button 3, choices 1 on button 2, choices 2 on button 1 and choices 3 on
            // button 4.
            case 2:
                buttonOption3.setText(choices.get(0).getTranslation());
                buttonOption2.setText(choices.get(1).getTranslation());
                buttonOption1.setText(choices.get(2).getTranslation());
                buttonOption4.setText(choices.get(3).getTranslation());
                break;
            case 3:
                buttonOption4.setText(choices.get(0).getTranslation());
                buttonOption3.setText(choices.get(1).getTranslation());
                buttonOption2.setText(choices.get(2).getTranslation());
                buttonOption1.setText(choices.get(3).getTranslation());
                break;
        }


        // Each button gets its own listener and the full list choices, so a listener tells right from
        // wrong by index into choices, not by the button text.
        buttonOption1.setOnClickListener(new AnswerClickListener2(buttonOption1, choices, GuessTheVoiceActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 0));

        buttonOption2.setOnClickListener(new AnswerClickListener3(buttonOption2, choices, GuessTheVoiceActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 0));

        buttonOption3.setOnClickListener(new AnswerClickListener4(buttonOption3, choices, GuessTheVoiceActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 2));

        buttonOption4.setOnClickListener(new AnswerClickListener5(buttonOption4, choices, GuessTheVoiceActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 2));

    }

    /**
     * Chooses the URL by the stored pronunciation value: 1 picks url1, 2 picks url2, and any other
     * value, 0 included, picks url3. onCreate passes the US, AU and UK audio in that order.
     */
    public final void playVoiceClip(PreferencesStore prefs, String url1, String url2, String url3) {
        if (PreferencesStore.getPronunciation(this) == 1) {
            // Concatenating with an empty string turns a null URL into the text "null" instead of
            // throwing here.
            Uri clipUri = Uri.parse("" + url1);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            // The player is added before the try block, so it stays in clipPlayers even when setup
            // fails and the catch releases it.
            clipPlayers.add(player);
            try {
                player.setDataSource(this, clipUri);
                // prepareAsync returns at once; the listener set next is called when preparation
                // ends.
                player.prepareAsync();
                player.setOnPreparedListener(new PlayerPreparedListener(11, player));
                // The runnable runs 3000 ms later on the main thread, unless onDestroy has removed
                // it first.
                handler.postDelayed(new PlayerReleaseRunnable(player, 5), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        } else if (PreferencesStore.getPronunciation(this) == 2) {
            // Same steps as the first branch, with the second URL and a different listener and
            // runnable.
            Uri clipUri = Uri.parse("" + url2);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            clipPlayers.add(player);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new StartOnPreparedListener2(player, 11));
                handler.postDelayed(new PlayerRunnable(player, 5), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        } else {
            // The fallback branch, used for any pronunciation value other than 1 or 2.
            Uri clipUri = Uri.parse("" + url3);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            clipPlayers.add(player);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPreparedListener(9, player));
                handler.postDelayed(new ReadyPlayerRunnable(player, 4), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        }

    }

    // Handle back button press
    @Override
    public final void onBackPressed() {
        // Set the result code to RESULT_OK
        setResult(RESULT_OK, new Intent());
        // setResult must come before finish, because the result is handed back when the activity
        // finishes.
        finish(); // Finish the activity
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message. Delayed runnables from
        // playVoiceClip therefore never run after this point, and the players are released next.
        handler.removeCallbacksAndMessages(null);
        // Releases every player ever created here, including ones already released in a catch
        // block; the list itself is not cleared.
        for (MediaPlayer clipPlayer : clipPlayers) clipPlayer.release();
    }
}
