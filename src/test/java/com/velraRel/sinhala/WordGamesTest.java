package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.listeners.ContactDao;
import app.storage.DatabaseLoader;

/** The three games as the hub's cards open them (category 2, Animals), and the guest limit. */
@RunWith(RobolectricTestRunner.class)
public class WordGamesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private List<Contacts> animals;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        Host.startServer();
        DatabaseLoader.init(app);
        // Category 2 words, used to map the question on screen back to its answer.
        animals = new ContactDao(app).loadContactsByCategory(2);
    }

    @Test
    public void guessTheWordCountsAWrongAndARightAnswer() {
        GuessTheWordActivity game = open(hub(), R.id.guessTheWordItem, GuessTheWordActivity.class);
        // The question shows a translation, and the four buttons show names.
        Contacts word = find(animals, c -> c.getTranslation().equals(text(game, R.id.translateWord)));
        Button wrong = button(game, b -> !b.getText().toString().equals(word.getName()));
        wrong.performClick();
        // A wrong answer starts an animation on that button and keeps the game open.
        assertNotNull(wrong.getAnimation());   // the shake
        assertFalse(game.isFinishing());
        button(game, b -> b.getText().toString().equals(word.getName())).performClick();
        // A right answer finishes the screen and starts the next round with the counts carried
        // over.
        assertTrue(game.isFinishing());

        GuessTheWordActivity next = Robolectric.buildActivity(GuessTheWordActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("1", text(next, R.id.correctTxt));
        assertEquals("1", text(next, R.id.wrongTxt));
        next.findViewById(R.id.stopGame).performClick();
        // Stop hands RESULT_OK back to the hub.
        assertEquals(Activity.RESULT_OK, shadowOf(next).getResultCode());
        assertTrue(next.isFinishing());
    }

    @Test
    public void reverseModeSwapsQuestionAndAnswers() {
        GuessTheWordActivity game = open(hub(), R.id.guessTheWordItem, GuessTheWordActivity.class);
        game.findViewById(R.id.reverseGame).performClick();
        Intent reverse = shadowOf(game).getNextStartedActivity();
        // Reverse restarts the game with names as questions and translations as answers.
        assertTrue(reverse.getBooleanExtra("isReverse", false));
        assertTrue(game.isFinishing());

        GuessTheWordActivity reversed = Robolectric.buildActivity(GuessTheWordActivity.class, reverse).setup().get();
        Contacts word = find(animals, c -> c.getName().equals(text(reversed, R.id.translateWord)));
        button(reversed, b -> b.getText().toString().equals(word.getTranslation())).performClick();
        assertTrue(reversed.isFinishing());
        assertTrue(shadowOf(reversed).getNextStartedActivity().getBooleanExtra("isReverse", false));
        reversed.findViewById(R.id.reverseGame).performClick();
        // Reverse from a reversed game switches back.
        assertFalse(shadowOf(reversed).getNextStartedActivity().getBooleanExtra("isReverse", true));
    }

    @Test
    public void guessTheVoicePlaysAWordAndCountsAnswers() {
        List<DataSource> played = new ArrayList<>();
        // Records every source given to a MediaPlayer and reports each clip as 1000 ms long, so
        // the test can tell which word was played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        GuessTheVoiceActivity game = open(hub(), R.id.listenWordItem, GuessTheVoiceActivity.class);
        // the US pronunciation, the default setting
        Contacts word = find(animals, c -> DataSource.toDataSource(app, Uri.parse(c.getUsAudio())).equals(played.get(0)));
        // testPic replays the same clip.
        game.findViewById(R.id.testPic).performClick();
        assertEquals(played.get(0), played.get(1));
        button(game, b -> !b.getText().toString().equals(word.getTranslation())).performClick();
        assertFalse(game.isFinishing());
        button(game, b -> b.getText().toString().equals(word.getTranslation())).performClick();
        assertTrue(game.isFinishing());

        GuessTheVoiceActivity next = Robolectric.buildActivity(GuessTheVoiceActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("1", text(next, R.id.correctTxt));
        assertEquals("1", text(next, R.id.wrongTxt));
        next.findViewById(R.id.stopGame).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(next).getResultCode());
    }

    @Test
    public void writeTheWordCountsTypedAnswers() {
        WriteWordActivity game = open(hub(), R.id.writeWordItem, WriteWordActivity.class);
        Contacts word = find(animals, c -> c.getTranslation().equals(text(game, R.id.translateWord)));
        EditText input = game.findViewById(R.id.answerInput);
        Button check = game.findViewById(R.id.checkBtn);
        check.performClick();   // an empty field counts as neither
        input.setText(word.getName());
        // Done on the keyboard checks the answer like the button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // more presses while the right answer waits for the next word count nothing
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        check.performClick();
        assertFalse(game.isFinishing());
        // The next word follows about two seconds after a right answer, and 2200 ms covers that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(game.isFinishing());

        WriteWordActivity next = Robolectric.buildActivity(WriteWordActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("1", text(next, R.id.correctTxt));
        assertEquals("0", text(next, R.id.wrongTxt));
        Contacts nextWord = find(animals, c -> c.getTranslation().equals(text(next, R.id.translateWord)));
        EditText nextInput = next.findViewById(R.id.answerInput);
        nextInput.setText("Horse");
        next.findViewById(R.id.checkBtn).performClick();
        // A wrong answer replaces the input with the right word in red.
        assertEquals(nextWord.getName(), nextInput.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.red), nextInput.getCurrentTextColor());
        // the word shown after a wrong answer goes on to the next one without a score
        nextInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isFinishing());

        WriteWordActivity third = Robolectric.buildActivity(WriteWordActivity.class, shadowOf(next).getNextStartedActivity()).setup().get();
        assertEquals("1", text(third, R.id.correctTxt));
        assertEquals("1", text(third, R.id.wrongTxt));
        third.findViewById(R.id.stopGame).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(third).getResultCode());
    }

    @Test
    public void leavingAGameAtOnceLetsGoOfItsWordClip() {
        // Each game must release its first player (state END) when destroyed straight after setup.
        for (Class<? extends Activity> game : List.of(GuessTheVoiceActivity.class, WriteWordActivity.class)) {
            Host.players.clear();
            Robolectric.buildActivity(game, new Intent(app, game).putExtra("id", 2)).setup().pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, Host.players.get(0).getState());
        }
    }

    @Test
    public void guestsGetTheLoginNoticeAfterThreeGames() {
        SelectGameActivity hub = hub();
        // After four guest games, the voice and writing cards start nothing and show the login
        // toast.
        for (int i = 0; i < 4; i++) open(hub, R.id.listenWordItem, GuessTheVoiceActivity.class).finish();
        for (int card : new int[]{R.id.listenWordItem, R.id.writeWordItem}) {
            hub.findViewById(card).performClick();
            assertNull(shadowOf(hub).getNextStartedActivityForResult());
            assertEquals("Login\nPlease First Submit Your Email", ShadowToast.getTextOfLatestToast());
        }
        // the word card's listener counts the total instead
        hub.findViewById(R.id.guessTheWordItem).performClick();
        assertNotNull(shadowOf(hub).getNextStartedActivityForResult());
        // Setting TOTAL_KEY to 4 puts the word card over the same limit.
        app.getSharedPreferences("PREFS_FILE", 0).edit().putInt("TOTAL_KEY", 4).commit();
        // Clears earlier toasts so the next check sees only the new one.
        ShadowToast.reset();
        hub.findViewById(R.id.guessTheWordItem).performClick();
        assertNull(shadowOf(hub).getNextStartedActivityForResult());
        assertEquals("Login\nPlease First Submit Your Email", ShadowToast.getTextOfLatestToast());
        // logged in, the cards open the games
        app.getSharedPreferences("PREFS_FILE", 0).edit().putBoolean("LOGGED_KEY", true).commit();
        hub.findViewById(R.id.writeWordItem).performClick();
        assertEquals(WriteWordActivity.class.getName(), shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private SelectGameActivity hub() {
        Intent intent = new Intent(app, SelectGameActivity.class).putExtra("id", 2).putExtra("fromFavorite", false);
        return Robolectric.buildActivity(SelectGameActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T open(SelectGameActivity hub, int card, Class<T> type) {
        hub.findViewById(card).performClick();
        // Cards start games for a result, so the game's intent comes from that request.
        return Robolectric.buildActivity(type, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
    }

    private static Button button(Activity game, Predicate<Button> which) {
        // Answers are always on these four buttons. Failing to find one is a test failure.
        for (int id : new int[]{R.id.itemOne, R.id.itemTwo, R.id.itemThree, R.id.itemFour}) {
            Button button = game.findViewById(id);
            if (which.test(button)) return button;
        }
        throw new AssertionError("no such answer");
    }

    private static Contacts find(List<Contacts> words, Predicate<Contacts> which) {
        // Fails the test when no word matches.
        return words.stream().filter(which).findFirst().orElseThrow();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
