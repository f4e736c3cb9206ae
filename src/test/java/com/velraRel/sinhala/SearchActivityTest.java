/*
 * Builds the search screen with its query in the "search" extra and reads the result names from
 * the cards the RecyclerView has laid out. One test opens a word detail from a result card. It
 * feeds back next and back results to see which neighbouring result opens, then starts a new
 * search from the box. The other test checks what English text, Sinhala text, text ending in a
 * digit and text with no match each return.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.storage.DatabaseLoader;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new screen; the word data is initialised first and the looper is idled so
     * the results are bound before the screen is returned.
     */
    private SearchActivity search(String text) {
        DatabaseLoader.init(context);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class).putExtra("search", text)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Reads only the attached child views, so only cards that are laid out on screen count; the
     * 891dp height qualifier in the second test gives the cards more room.
     */
    private static List<String> results(SearchActivity screen) {
        RecyclerView list = screen.findViewById(R.id.searchRecylerview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void resultCardLeadsToItsNeighboursAndSearchingAgainReplacesTheScreen() throws Exception {
        Host.setUp();
        Host.startServer();
        SearchActivity screen = search("an");
        RecyclerView list = screen.findViewById(R.id.searchRecylerview);
        // Child 1 of the "an" results is Mango, so tapping it starts the word detail with "fa" set
        // to Mango.
        list.getChildAt(1).findViewById(R.id.layouti).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("Mango", detail.intent.getStringExtra("fa"));

        // The word detail answers "next" or "back" with the position it was given.
        Intent next = new Intent().putExtra("pos", detail.intent.getIntExtra("pos", -1)).putExtra("action", "next");
        // Sending back Mango's own position with action next makes the screen open the following
        // result, Orange.
        shadowOf(screen).receiveResult(detail.intent, Activity.RESULT_OK, next);
        assertEquals("Orange", shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("fa"));
        // Action back from position 1 opens position 0, Banana.
        Intent back = new Intent().putExtra("pos", 1).putExtra("action", "back");
        shadowOf(screen).receiveResult(detail.intent, Activity.RESULT_OK, back);
        assertEquals("Banana", shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("fa"));

        EditText box = screen.findViewById(R.id.editTextSearch);
        box.setText(" Cow ");
        // Robolectric does not track focus for getCurrentFocus(), so the box is marked as focused
        // by hand.
        shadowOf(screen).setCurrentFocus(box);
        screen.findViewById(R.id.searchIcon).performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        // The spaces around " Cow " are trimmed away, the new search is started as a fresh
        // SearchActivity, and this screen finishes.
        assertEquals("Cow", again.getStringExtra("search"));
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "h891dp")
    public void englishTextSearchesWordsAndOtherTextSearchesTranslations() throws Exception {
        Host.setUp();
        Host.startServer();
        // English text is matched against the word names: Banana, Mango, Orange and Elephant all
        // contain "an".
        assertEquals(List.of("Banana", "Mango", "Orange", "Elephant"), results(search("an")));
        // Sinhala text is looked for in the translations.
        assertEquals(List.of("Mango", "Pineapple", "Elephant"), results(search("අ")));
        // Text that ends in a digit counts as English, so it is not found among the translations.
        assertEquals(List.of(), results(search("අ1")));
        SearchActivity none = search("zzz");
        // With no match the adapter holds zero items, and pressing next on the empty list must not
        // throw.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.searchRecylerview)).getAdapter().getItemCount());
        none.findViewById(R.id.nextMainSearch).performClick();
    }
}
