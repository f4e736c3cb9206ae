/*
 * Exercises the word detail screen as the Fruits list opens it: a card click yields the intent,
 * the detail is built from that intent, and its result is handed back to the list to see which
 * word the list opens next. The tests cover what the screen shows and plays, the bookmark,
 * favourite and history syncing with the test server, and translating selected text. They also
 * cover the repeat badge and the play loop it drives, back and next navigation, searching from the
 * detail, and an unfavourite that stays after the server replies.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.listeners.ContactDao;
import app.storage.DatabaseLoader;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.setUp();
        DatabaseLoader.init(app);
    }

    /** The Fruits word list, as the category grid opens it. */
    private ClassifiedWordsDetailActivity fruits() {
        Intent intent = new Intent(app, ClassifiedWordsDetailActivity.class).putExtra("id", 1).putExtra("category", "Fruits");
        ClassifiedWordsDetailActivity list = Robolectric.buildActivity(ClassifiedWordsDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Taps the card at this position and returns the word detail screen it asks for. */
    private Intent openCard(ClassifiedWordsDetailActivity list, int position) {
        RecyclerView cards = list.findViewById(R.id.categoryDetailRecyclerView);
        // findViewHolderForAdapterPosition returns null for a card that is not laid out, so only
        // cards shown once fruits() has idled can be opened.
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layouti).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // starts made after the last one.
        return shadowOf(list).getNextStartedActivity();
    }

    private static SecondActivity start(Intent intent) {
        SecondActivity detail = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** Hands the detail screen's result back to the list and returns what the list opens next. */
    private static Intent returnTo(ClassifiedWordsDetailActivity list, Intent opened, Activity detail) {
        // Replays the detail's recorded result code and intent into the list for the request that
        // opened that detail.
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void wordDetailOpenedFromTheListShowsPlaysSavesTranslatesAndGoesOn() throws Exception {
        Host.startServer();
        String token = Host.token("detail@example.com");
        // A separate Retrofit client reads the server state directly, so the checks below do not
        // depend on the screen.
        ApiService server = new ApiClientHolder().getRetrofit().create(ApiService.class);
        ClassifiedWordsDetailActivity list = fruits();
        Intent banana = openCard(list, 1);
        SecondActivity detail = start(banana);

        assertEquals("Banana", ((TextView) detail.findViewById(R.id.item_name)).getText().toString());
        assertEquals("කෙසෙල්", ((TextView) detail.findViewById(R.id.item_email)).getText().toString());
        TextView description = detail.findViewById(R.id.decii);
        Spanned text = (Spanned) description.getText();
        // The first colour span covers exactly the highlighted sentence of the description,
        // including its leading space.
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(" Its skin turns yellow when it is ripe", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
        // Opening the detail plays the word's US audio straight away.
        assertTrue(Host.played("file:///android_asset/audio/us/banana.wav"));
        ImageView picture = detail.findViewById(R.id.img);
        // The picture arrives asynchronously, so the test waits until a drawable is set.
        Host.waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        // Counting the players before the tap shows that the speaker button makes exactly one new
        // player.
        int played = Host.players.size();
        detail.findViewById(R.id.speakerMainSecond).performClick();
        assertEquals(played + 1, Host.players.size());
        detail.findViewById(R.id.bookMainSecond).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bookAnim).getVisibility());
        // The bookmark stores the detail's position, 1 for Banana, under STATE_KEY.
        assertEquals(1, app.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("STATE_KEY", -1));

        detail.findViewById(R.id.favoriteMainSecond).performClick();
        // The favourite is sent to the server in the background, so the test polls the server list
        // and treats a failed call as "not yet" until the id 2 shows up.
        Host.waitFor(() -> {
            try {
                return Host.objectIds(server.getFavoriteList(token, "com.velraRel.sinhala")).contains("2");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(List.of("2"), Host.objectIds(server.getFavoriteList(token, "com.velraRel.sinhala")));
        // The local database also lists Banana as a favourite.
        assertEquals("Banana", new ContactDao(app).loadFavorites().get(0).getName());

        // Select "yellow" in the description and choose Translate.
        description.requestFocus();
        int at = text.toString().indexOf("yellow");
        // Selects the six letters of "yellow" inside the spanned description text.
        Selection.setSelection((Spannable) description.getText(), at, at + 6);
        // Starting a floating action mode with the view's own custom callback builds its menu, in
        // which item id 1 is Translate.
        ActionMode mode = description.startActionMode(description.getCustomSelectionActionModeCallback(), ActionMode.TYPE_FLOATING);
        assertEquals("Translate", mode.getMenu().findItem(1).getTitle().toString());
        // Choosing Translate copies the selection to the clipboard, shows its translation in a
        // toast, plays its US audio and records it in the server history, and the history write is
        // waited for in the same way.
        description.getCustomSelectionActionModeCallback().onActionItemClicked(mode, mode.getMenu().findItem(1));
        assertEquals("yellow", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("කහ", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.played("file:///android_asset/audio/us/yellow.wav"));
        Host.waitFor(() -> {
            try {
                return Host.objectIds(server.getHistoryList(token, "com.velraRel.sinhala")).contains("yellow");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(List.of("yellow"), Host.objectIds(server.getHistoryList(token, "com.velraRel.sinhala")));

        // Next finishes the detail, and the list then opens position 2, Mango, after Banana at 1.
        detail.findViewById(R.id.nextSecond).performClick();
        assertTrue(detail.isFinishing());
        Intent mango = returnTo(list, banana, detail);
        assertEquals("Mango", mango.getStringExtra("fa"));
        assertEquals(2, mango.getIntExtra("pos", -1));
    }

    @Test
    public void badgeCountsToTenThenWrapsAndPlayRepeatsThatOftenThenReturnsNext() {
        SecondActivity detail = start(openCard(fruits(), 1));
        List<Integer> counts = new ArrayList<>();
        // Twelve taps on a fresh detail record badgeCount after each one; the count starts at 1,
        // so the first tap gives 2.
        for (int tap = 0; tap < 12; tap++) {
            detail.findViewById(R.id.repeatMainSecond).performClick();
            counts.add(detail.badgeCount.get());
        }
        // The badge shows one less than the count: 1..10, then 1 again.
        assertEquals(List.of(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 1, 2), counts);
        // A thirteenth tap leaves badgeCount at 3, which is meant to make play run the word twice.
        detail.findViewById(R.id.repeatMainSecond).performClick();   // shows 2

        detail.findViewById(R.id.playMainSecond).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player is read after play so that the completion listener the screen set on it can
        // be wrapped.
        MediaPlayer player = detail.player;
        MediaPlayer.OnCompletionListener next = shadowOf(player).getOnCompletionListener();
        AtomicInteger plays = new AtomicInteger();
        // The wrapper counts each finished play and then hands on to the screen's own listener, so
        // the screen behaves as before.
        player.setOnCompletionListener(mp -> {
            plays.incrementAndGet();
            next.onCompletion(mp);
        });
        // Each step moves the main looper clock on by 500 ms, for at most 20 steps or ten
        // simulated seconds, and stops early once the screen finishes.
        for (int step = 0; step < 20 && !detail.isFinishing(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // A badgeCount of 3 shows 2 and gives two plays; the screen then finishes with action
        // next, its own position 1, and badgeValue 3.
        assertEquals(2, plays.get());
        assertTrue(detail.isFinishing());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("next", result.getStringExtra("action"));
        assertEquals(1, result.getIntExtra("pos", -1));
        assertEquals(3, result.getIntExtra("badgeValue", -1));
    }

    @Test
    public void backOpensThePreviousWordAndNextTheFollowingOneWithTheBadge() {
        ClassifiedWordsDetailActivity list = fruits();
        Intent banana = openCard(list, 1);
        SecondActivity detail = start(banana);
        // Back from Banana at position 1 makes the list open position 0, Apple.
        detail.findViewById(R.id.backSecond).performClick();
        Intent apple = returnTo(list, banana, detail);
        assertEquals("Apple", apple.getStringExtra("fa"));

        SecondActivity appleDetail = start(apple);
        // Two taps raise the fresh count from 1 to 3.
        appleDetail.findViewById(R.id.repeatMainSecond).performClick();
        appleDetail.findViewById(R.id.repeatMainSecond).performClick();
        appleDetail.findViewById(R.id.nextSecond).performClick();
        Intent again = returnTo(list, apple, appleDetail);
        // Next from Apple opens Banana and carries badgeValue 3 with it.
        assertEquals("Banana", again.getStringExtra("fa"));
        assertEquals(3, again.getIntExtra("badgeValue", -1));
        // Opened with a badge, the next word starts repeating at once.
        assertTrue(start(again).playing.get());
    }

    @Test
    public void searchFromTheWordOpensSearchAndClosesItButEmptyTextDoesNothing() {
        SecondActivity detail = start(openCard(fruits(), 1));
        EditText box = detail.findViewById(R.id.editTextSearch);
        // With the box empty the search icon starts nothing and the detail stays open.
        detail.findViewById(R.id.searchIcon).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());

        box.requestFocus();
        shadowOf(detail).setCurrentFocus(box);   // Robolectric does not follow focus for getCurrentFocus()
        box.setText(" cat ");
        detail.findViewById(R.id.searchIcon).performClick();
        // " cat " is trimmed to "cat", passed to a new SearchActivity, and the detail finishes.
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("cat", search.getStringExtra("search"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unfavouriteStaysAfterTheServerReplies() throws Exception {
        Host.startServer();
        Host.token("unfavourite@example.com");
        // Row 3 is marked as a favourite first, so the card at position 2 reports fav "1" and the
        // tap below clears it.
        new ContactDao(app).updateFavorite("1", 3);
        Intent mango = openCard(fruits(), 2);
        assertEquals("1", mango.getStringExtra("fav"));
        SecondActivity detail = start(mango);
        detail.findViewById(R.id.favoriteMainSecond).performClick();
        // The tap clears the flag locally at once, before any server reply.
        assertEquals("0", mangoFavourite());
        // A marker that only the reply's handler (on the main looper, idled below) overwrites.
        new ContactDao(app).updateFavorite("reply pending", 3);
        // Writing a marker and waiting until it changes shows that the reply handler ran; it must
        // write "0" again and not bring back "1".
        Host.waitFor(() -> !mangoFavourite().equals("reply pending"));
        assertEquals("0", mangoFavourite());
    }

    private String mangoFavourite() {
        // Mango is the third word, at index 2, of category 1.
        return new ContactDao(app).loadContactsByCategory(1).get(2).getFav();
    }
}
