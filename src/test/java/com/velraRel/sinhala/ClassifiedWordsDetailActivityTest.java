/*
 * Robolectric tests of the per-category word list and of ContactDao on the copied database.
 * openFruitsScreen copies the database, starts the screen with the Fruits extras and idles the
 * main looper. The tests then tap next and bookmark, vary the stored pronunciation, move one word
 * by its order value, run several loads on one DAO, and flip favourites while checking the server.
 * The favourite test queries the server through ApiService and polls with Host.waitFor until the
 * server list and the local rows agree.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.listeners.ContactDao;
import app.storage.DatabaseLoader;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedWordsDetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the Fruits list with the extras the grid's tile sends; the grid has put the database in place. */
    private ActivityController<ClassifiedWordsDetailActivity> openFruitsScreen() {
        // Safe to repeat: init returns at once when mydb.db already exists.
        DatabaseLoader.init(context);
        // The three audio extras are the category name's clip per accent; the pronunciation test
        // checks which of them plays.
        Intent intent = new Intent(context, ClassifiedWordsDetailActivity.class).putExtra("id", 1).putExtra("category", "Fruits")
                .putExtra("Us", "file:///android_asset/audio/us/fruits.wav")
                .putExtra("Au", "file:///android_asset/audio/au/fruits.wav")
                .putExtra("Uk", "file:///android_asset/audio/br/fruits.wav");
        ActivityController<ClassifiedWordsDetailActivity> screen = Robolectric.buildActivity(ClassifiedWordsDetailActivity.class, intent).setup();
        // Idling lets work posted during setup run before a test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private ClassifiedWordsDetailActivity openFruits() {
        return openFruitsScreen().get();
    }

    @Test
    public void nextPlaysTheFollowingWordAndTheBookmarkComesBackThere() {
        Host.setUp();
        ActivityController<ClassifiedWordsDetailActivity> screen = openFruitsScreen();
        ClassifiedWordsDetailActivity list = screen.get();

        // From Apple, the first visible word, next brings Banana up and plays its US clip.
        list.findViewById(R.id.nextMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.played("file:///android_asset/audio/us/banana.wav"));
        // A second tap goes on from the word the first one brought to the top.
        list.findViewById(R.id.nextMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.played("file:///android_asset/audio/us/mango.wav"));
        // After two taps Mango is the first fully visible item, at position 2.
        assertEquals(2, list.layoutManager.findFirstCompletelyVisibleItemPosition());

        list.findViewById(R.id.bookMain).performClick();
        // The screen is destroyed before a new one opens, so position 2 can only come back from
        // stored state.
        screen.pause().stop().destroy();
        assertEquals(2, openFruits().layoutManager.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void categoryNameIsSpokenInTheChosenPronunciation() {
        // Indexed by choice minus 1: choices 1, 2 and 3 give us, au and br, and choice 4, outside
        // the named values, also plays br.
        String[] accents = {"us", "au", "br", "br"};
        for (int choice = 1; choice <= 4; choice++) {
            Host.setUp();
            // commit writes synchronously, so the screen built next reads this choice.
            context.getSharedPreferences("PREFS_FILE", 0).edit().putInt("PRONUNCIATION_KEY", choice).commit();
            openFruits();
            for (String accent : new String[] {"us", "au", "br"}) {
                // Exactly one accent's clip plays; for choice 2 that is au, while us and br stay
                // false.
                assertEquals(accent.equals(accents[choice - 1]), Host.played("file:///android_asset/audio/" + accent + "/fruits.wav"));
            }
        }
    }

    @Test
    public void wordsFollowTheirOrderNumber() {
        DatabaseLoader.init(context);
        // Flag 0 opens the file read-write, so the test can change the copied data directly.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mydb.db").getPath(), null, 0);
        ContentValues last = new ContentValues();
        // field11 is the order value; giving Apple (field1 "1") 30 makes it sort after the other
        // Fruits, moving it from first to fifth.
        last.put("field11", "30");
        db.update("Sinhala", last, "field1 = ?", new String[] {"1"});
        db.close();

        Host.setUp();
        RecyclerView words = openFruits().findViewById(R.id.categoryDetailRecyclerView);
        assertEquals("Banana", ((TextView) words.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        // The fifth row starts off screen, so the test scrolls and idles before
        // findViewHolderForAdapterPosition can return it.
        words.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Apple", ((TextView) words.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void eachLoadOnOneDaoGivesJustItsOwnRows() {
        DatabaseLoader.init(context);
        ContactDao dao = new ContactDao(context);
        // Sets Cat, word id 7, as the only favourite.
        dao.updateFavorite("1", 7);
        // 15 words: five in each of the three categories.
        assertEquals(15, dao.loadContacts().size());
        List<Contacts> favourites = dao.loadFavorites();
        assertEquals(1, favourites.size());
        assertEquals("Cat", favourites.get(0).getName());
        // The calls whose results are discarded run between the asserted ones, so a load that kept
        // rows from an earlier load on the same DAO would fail the size checks.
        dao.loadContactsByCategory(1);
        List<Contacts> colours = dao.loadContactsByCategory(3);
        assertEquals(5, colours.size());
        assertEquals("Red", colours.get(0).getName());
        dao.loadCategories();
        assertEquals(3, dao.loadCategories().size());
        dao.loadSettings();
        assertEquals(5, dao.loadSettings().size());
    }

    @Test
    public void favouriteFlipsBothWaysAndTheGridsNextStartKeepsThat() throws Exception {
        Host.setUp();
        // The direct getFavoriteList calls below authenticate with this token.
        String token = Host.token("fruits@example.org");
        ClassifiedWordsDetailActivity list = openFruits();
        // A separate connection to the same file reads field9, the favourite flag, after the app
        // writes it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mydb.db").getPath(), null, 0);
        // The client comes from the app's own Retrofit holder, so the test queries the same server
        // the app calls.
        ApiService api = new ApiClientHolder().getRetrofit().create(ApiService.class);

        // Apple (id 1) on, then off: each tap sends save_favorite, which flips the word on the server, and the reply keeps the tap's value.
        for (String fav : new String[] {"1", "0"}) {
            list.findViewById(R.id.favoriteMain).performClick();
            // Turning Apple on should leave just "1" on the server, and turning it off an empty
            // list.
            waitForServer(api, token, fav.equals("1") ? List.of("1") : List.of());
            assertEquals(fav, favourite(db, "1"));
            // Moves the main looper three seconds ahead so delayed work the tap posted runs before
            // the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        // Banana (id 2), hearted once.
        list.findViewById(R.id.nextMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.favoriteMain).performClick();
        waitForServer(api, token, List.of("2"));

        // The grid's next start marks the server's favourites: Banana again, Apple not.
        db.execSQL("update Sinhala set field9 = ? where field1 = ?", new String[] {"0", "2"});
        Robolectric.buildActivity(ClassifiedWordsActivity.class).setup();
        // The flag is set asynchronously, so the test polls until it changes.
        Host.waitFor(() -> favourite(db, "2").equals("1"));
        assertEquals("1", favourite(db, "2"));
        // Apple, turned off on the server, stays "0".
        assertEquals("0", favourite(db, "1"));
        db.close();
    }

    private static String favourite(SQLiteDatabase db, String id) {
        // stringForQuery returns the first column of the first row and throws if no row has that
        // id.
        return DatabaseUtils.stringForQuery(db, "select field9 from Sinhala where field1 = ?", new String[] {id});
    }

    /** Waits until the server holds just these favourite ids and the app has handled the reply. */
    private static void waitForServer(ApiService api, String token, List<String> ids) throws InterruptedException {
        // Polls until the server's favourite ids equal the expected list; a call that fails counts
        // as not ready yet.
        Host.waitFor(() -> {
            try {
                return Host.objectIds(api.getFavoriteList(token, "com.velraRel.sinhala")).equals(ids);
            } catch (Exception e) {
                return false;
            }
        });
        // OkHttp names its thread after the URL while a call runs, until the reply is posted to the main looper.
        Host.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // Runs the reply that was posted to the main looper, so its database write is visible to
        // the caller's assert.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
