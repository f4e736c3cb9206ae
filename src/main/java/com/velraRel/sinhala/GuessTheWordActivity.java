/*
 * Runs one round of a picture quiz. It loads entries from passed favorites or from the database by
 * category, takes up to four at random through pickRandomContacts, shows the first one's picture
 * with a prompt and puts all of them on four buttons in random order. The isReverse extra sets the
 * direction: when true the prompt is the name and the buttons show translations, otherwise the
 * prompt is the translation and the buttons show names. A CountDownTimer started in onCreate adds
 * one to a stored time counter on each tick until onDestroy cancels it. That cancel happens
 * alongside the clearing of the main-thread handler that playVoiceClip posts to.
 */
package com.velraRel.sinhala;

import app.listeners.PlaybackPreparedListener;
import app.listeners.PreferencesStore;
import app.listeners.PlayerPreparedListener;
import app.listeners.ReleasePlayerRunnable;
import app.listeners.AudioPlayers;
import app.listeners.AnswerClickListener2;
import app.listeners.AnswerClickListener3;
import app.listeners.RetryClickListener;
import app.listeners.ContactDao;
import app.listeners.AnswerClickListener4;
import app.listeners.AnswerClickListener5;
import app.listeners.AnswerCheckClickListener;
import app.listeners.PreparedPlayerListener;
import app.listeners.PlayerReleaseRunnable;
import app.listeners.TaggedClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.playback.BaseActivity;
import app.playback.AudioHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public final class GuessTheWordActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static int count;
    /**
     * Kept in a field so onDestroy can cancel the timer that onCreate starts.
     */
    public CountDownTimer countDownTimer;
    /**
     * Either the passed favList object itself or a fresh copy of the database result.
     */
    public ArrayList<Contacts> contactsList;
    public PreferencesStore prefs;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_the_word);

        // Prevent screen from turning off while this activity is active
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AudioHelper.initialize();

        // Missing extras fall back to category 1, not from favorites and not reversed; favList is
        // null when absent.
        int categoryId = getIntent().getIntExtra("id", 1);
        boolean fromFavorite = getIntent().getBooleanExtra("fromFavorite", false);
        ArrayList<Contacts> favList = getIntent().getParcelableArrayListExtra("favList");
        boolean isReverse = getIntent().getBooleanExtra("isReverse", false);

        ImageView testPicture = findViewById(R.id.testPic);
        Button buttonOption1 = findViewById(R.id.itemOne);
        Button buttonOption2 = findViewById(R.id.itemTwo);
        Button buttonOption3 = findViewById(R.id.itemThree);
        Button buttonOption4 = findViewById(R.id.itemFour);
        TextView textViewWord = findViewById(R.id.translateWord);
        ImageView imageExitGame = findViewById(R.id.stopGame);
        TextView textCorrectAnswers = findViewById(R.id.correctTxt);
        TextView textIncorrectAnswers = findViewById(R.id.wrongTxt);
        ImageView imageReverse = findViewById(R.id.reverseGame);

        prefs = new PreferencesStore();
        ContactDao dbHelper = new ContactDao(GuessTheWordActivity.this);

        // The passed favorites list is used only when it is non-null; otherwise the list is loaded
        // from the database by categoryId.
        if (fromFavorite) {
            // Coming from favorites without a list still loads by category, so contactsList is
            // never left null.
            if (favList == null) {
                contactsList = new ArrayList<>(dbHelper.loadContactsByCategory(categoryId));
            } else {
                contactsList = favList;
            }
        } else {
            contactsList = new ArrayList<>(dbHelper.loadContactsByCategory(categoryId));
        }


        // Read, add one, write back; this runs on every onCreate, recreation included.
        int openCount = PreferencesStore.getOpenCount(this)+1;
        PreferencesStore.setOpenCount(GuessTheWordActivity.this, openCount);

        Random random = new Random(); // Random number generator

        // 1 * 60 * 3000 is 180000 ms with a 1000 ms interval, so the timer ticks roughly 180 times
        // over three minutes. Since onFinish is empty, counting simply stops after that.
        countDownTimer = new CountDownTimer(1 * 60 * 3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick re-reads TIME_KEY from PREFS_FILE and stores it plus one, so 42
                // becomes 43. apply updates the in-memory values at once, so the next tick reads
                // the new number even if the disk write has not finished.
                int timeSpent = GuessTheWordActivity.this.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("TIME_KEY", 0);
                int addedPoints = 1;


                timeSpent += addedPoints;
                SharedPreferences sharedPreferences = GuessTheWordActivity.this.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("TIME_KEY", timeSpent);
                editor.apply();


            }

            @Override
            public void onFinish() {
            }
        }.start();

        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.vibrate); // Load shake animation

        int correctCount = PreferencesStore.getCorrectAnswerTemporary(this);
        textCorrectAnswers.setText(String.valueOf(correctCount));

        int wrongCount = PreferencesStore.getWrongAnswerTemporary(this);
        textIncorrectAnswers.setText(String.valueOf(wrongCount));

        imageExitGame.setOnClickListener(new TaggedClickListener(4, this));

        // The reverse icon's listener receives the same category, favorites flag, isReverse and
        // favList that this activity was started with.
        imageReverse.setOnClickListener(new RetryClickListener(GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList));

        // Reverse direction: the prompt text is the name of choices.get(0), and the buttons show
        // translations.
        if (isReverse) {
            // Needs at least four entries; with fewer, one of the get calls below throws
            // IndexOutOfBoundsException.
            final List<Contacts> choices = pickRandomContacts(contactsList);

            textViewWord.setText(choices.get(0).getName());
            // Picasso.get returns the shared instance; noFade shows the image without a fade-in,
            // and the null callback means nothing is told about success or failure.
            RequestCreator request = Picasso.get().load(choices.get(0).getImg());
            request.noFade();
            request.into(testPicture, null);

            // The correct entry choices.get(0) goes on a random button and the other three fill the
            // rest.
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
                case 2:
                    // Worked case: a roll of 2 puts the correct translation on button 3, choices 1
                    // on button 2, choices 2 on button 1 and choices 3 on button 4.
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


            // Every button receives the full choices list, but the listener class on each button
            // and the final argument differ from those used in the forward branch below.
            buttonOption1.setOnClickListener(new AnswerClickListener4(buttonOption1, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 0));

            buttonOption2.setOnClickListener(new AnswerClickListener5(buttonOption2, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 0));

            buttonOption3.setOnClickListener(new AnswerCheckClickListener(buttonOption3, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 0));

            buttonOption4.setOnClickListener(new AnswerClickListener2(buttonOption4, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 1));

        } else {
            // Select 4 random cards
            final List<Contacts> choices = pickRandomContacts(contactsList);

            switch (random.nextInt(4)) {
                case 0:
                    // Case 0 leaves the shuffled order as is, with the correct name on button 1.
                    buttonOption1.setText(choices.get(0).getName());
                    buttonOption2.setText(choices.get(1).getName());
                    buttonOption3.setText(choices.get(2).getName());
                    buttonOption4.setText(choices.get(3).getName());
                    break;
                case 1:
                    buttonOption2.setText(choices.get(0).getName());
                    buttonOption1.setText(choices.get(1).getName());
                    buttonOption3.setText(choices.get(2).getName());
                    buttonOption4.setText(choices.get(3).getName());
                    break;
                case 2:
                    buttonOption3.setText(choices.get(0).getName());
                    buttonOption2.setText(choices.get(1).getName());
                    buttonOption1.setText(choices.get(2).getName());
                    buttonOption4.setText(choices.get(3).getName());
                    break;
                case 3:
                    buttonOption4.setText(choices.get(0).getName());
                    buttonOption3.setText(choices.get(1).getName());
                    buttonOption2.setText(choices.get(2).getName());
                    buttonOption1.setText(choices.get(3).getName());
                    break;
            }

            // The prompt and the picture come from choices.get(0), the same entry placed on a button as
            // the right answer.
            textViewWord.setText(choices.get(0).getTranslation());
            // The picture is loaded without a fade and without a callback, just as in the reverse
            // branch.
            RequestCreator request = Picasso.get().load(choices.get(0).getImg());
            request.noFade();
            request.into(testPicture, null);


            // Here the final argument is 1 for all four listeners, whereas the reverse branch
            // passes 0, 0, 0 and 1.
            buttonOption1.setOnClickListener(new AnswerClickListener3(buttonOption1, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 1));

            buttonOption2.setOnClickListener(new AnswerClickListener4(buttonOption2, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 1));

            buttonOption3.setOnClickListener(new AnswerClickListener5(buttonOption3, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 1));

            buttonOption4.setOnClickListener(new AnswerCheckClickListener(buttonOption4, choices, GuessTheWordActivity.this, categoryId, fromFavorite, isReverse, favList, shakeAnimation, 1));

        }

    }

    /**
     * Picks the URL by the stored pronunciation value: 1 gives url1, 2 gives url2, and any other
     * value gives url3. The players are not kept in a field, so only the prepared listener and the
     * posted runnable hold each one.
     */
    public final void playVoiceClip(PreferencesStore prefs, String url1, String url2, String url3) {
        if (PreferencesStore.getPronunciation(this) == 1) {
            // A null URL becomes the text "null" through string concatenation instead of throwing
            // here.
            Uri clipUri = Uri.parse("" + url1);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            try {
                player.setDataSource(this, clipUri);
                // prepareAsync returns at once; the listener set next is called when preparation
                // ends.
                player.prepareAsync();
                player.setOnPreparedListener(new PreparedPlayerListener(player, 9));
                // Posted 3000 ms ahead on the main handler; onDestroy drops it if it is still
                // pending.
                handler.postDelayed(new PlayerReleaseRunnable(player, 3), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        } else if (PreferencesStore.getPronunciation(this) == 2) {
            // Same steps with the second URL and another listener and runnable pair.
            Uri clipUri = Uri.parse("" + url2);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new PlaybackPreparedListener(10, player));
                handler.postDelayed(new ReleasePlayerRunnable(player, 4), 3000);
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        } else {
            // Fallback for any pronunciation value other than 1 or 2.
            Uri clipUri = Uri.parse("" + url3);
            MediaPlayer player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            try {
                player.setDataSource(this, clipUri);
                player.prepareAsync();
                player.setOnPreparedListener(new PlayerPreparedListener(12, player));
                handler.postDelayed(new PlayerReleaseRunnable(player, 6), 3000);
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
        // setResult comes first, because the result is handed back when the activity finishes.
        finish(); // Finish the activity
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so TIME_KEY no longer grows once the screen is gone.
        countDownTimer.cancel(); // Cancel the timer
        // A null token clears every pending runnable, including the delayed ones from
        // playVoiceClip.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Copies the list, shuffles the copy and returns its first min(4, size) entries, so the
     * caller's list keeps its order. With 10 entries it returns 4; with 2 it returns 2; with none
     * it returns an empty list, and onCreate's get(0) then throws.
     */
    public final List<Contacts> pickRandomContacts(List<Contacts> list) {
        List<Contacts> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        // The result is a sub-list view backed by the local copy, so it does not change the list
        // passed in.
        return copy.subList(0, Math.min(4, copy.size()));
    }
}
