/*
 * Tests the history screen against the server Host starts. searchThenOpenHistory signs in and
 * types each word into the grid's search box. It sends the search action and builds the
 * SearchActivity that action started, waiting until the server's history has one entry per word.
 * It then opens the grid's second tile and waits for the history list's adapter. rows reads the
 * visible entries and serverHistory reads the server's, so tests compare both after a delete. Two
 * tests skip sign-in to check the empty and the failing cases.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Package name sent with every history list request.
     */
    private static final String PKG = "com.velraRel.sinhala";
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiService api;
    private String token;

    /** Signs in, searches each word from the grid's search box, then opens the grid's History tile. */
    private HistoryActivity searchThenOpenHistory(String email, String... words) throws Exception {
        Host.setUp();
        token = Host.token(email);
        api = new ApiClientHolder().getRetrofit().create(ApiService.class);
        // The grid is built after the token is stored, so its searches are made as the signed-in
        // user.
        ClassifiedWordsActivity grid = Robolectric.buildActivity(ClassifiedWordsActivity.class).setup().get();
        EditText box = grid.findViewById(R.id.editTextSearch);
        // Focus is put on the box as a tap would, before the search key is sent.
        shadowOf(grid).setCurrentFocus(box);
        for (String word : words) {
            box.setText(word);
            // Action id 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key.
            box.onEditorAction(3);
            // Only building the SearchActivity the grid started runs the search, and with it the
            // history entry for the word; the activity itself is not kept.
            Robolectric.buildActivity(SearchActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        }
        // Entries reach the server asynchronously, so the count is polled until it equals the
        // number of words.
        Host.waitFor(() -> serverHistory().size() == words.length);
        ((RecyclerView) grid.findViewById(R.id.classifiedWordRv)).getChildAt(1).findViewById(R.id.layouti).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.subCategoryRv);
        // The adapter is only set once the history reply has arrived on the main looper.
        Host.waitFor(() -> list.getAdapter() != null);
        // One more idle lets the RecyclerView lay out its rows, so rows() sees them.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    private static List<String> rows(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.subCategoryRv);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.historyTv)).getText().toString());
        }
        return words;
    }

    private List<String> serverHistory() {
        List<String> words = new ArrayList<>();
        try {
            // Each history row's object_id holds the searched text itself.
            api.getHistoryList(token, PKG).execute().body().getObj_list().forEach(item -> words.add(item.getObject_id()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return words;
    }

    @Test
    public void searchedWordIsListedAndDeleteRemovesIt() throws Exception {
        // One English and one Sinhala search, listed in the order they were made.
        HistoryActivity history = searchThenOpenHistory("history@example.org", "Cat", "අඹ");
        assertEquals(View.GONE, history.findViewById(R.id.progressBar).getVisibility());
        assertEquals(List.of("Cat", "අඹ"), rows(history));

        RecyclerView list = history.findViewById(R.id.subCategoryRv);
        // Tapping the Sinhala entry shows its English translation as a toast and plays that word's
        // clip.
        list.getChildAt(1).performClick();
        assertEquals("Mango", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.played("file:///android_asset/audio/us/mango.wav"));

        // Row 0 is "Cat"; its delete control removes it from the list at once.
        list.getChildAt(0).findViewById(R.id.deleteHistoryTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("අඹ"), rows(history));
        // The server delete is asynchronous, so its list is polled until one entry is left.
        Host.waitFor(() -> serverHistory().size() == 1);
        assertEquals(List.of("අඹ"), serverHistory());
    }

    @Test
    public void withoutTokenTheListIsEmpty() throws Exception {
        Host.setUp();
        // The server runs but no sign-in is done here, so the screen has no session to ask with.
        Host.startServer();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.subCategoryRv);
        Host.waitFor(() -> list.getAdapter() != null);
        // Without a session the list is set, but with no items.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aFailedRequestHidesTheSpinnerAndDeleteAllStillAnswers() throws Exception {
        Host.setUp();
        // Every request now fails to connect.
        Host.unreachable();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View progress = history.findViewById(R.id.progressBar);
        // The spinner is hidden by the failure handling, which arrives asynchronously.
        Host.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
        history.findViewById(R.id.floatingActionButtonCleanAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming delete-all still empties the screen's list, even though no server call can
        // succeed.
        assertTrue(history.arrayList.isEmpty());
    }

    @Test
    public void deleteAllAsksFirst() throws Exception {
        HistoryActivity history = searchThenOpenHistory("cleanhistory@example.org", "Dog", "Red");
        history.findViewById(R.id.floatingActionButtonCleanAll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The same kind of confirmation as on the favourites screen, with the history wording.
        assertEquals("Do you want to delete history?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server clear and the hiding of the list are asynchronous, so the two are
        // awaited together.
        Host.waitFor(() -> serverHistory().isEmpty() && history.findViewById(R.id.subCategoryRv).getVisibility() == View.INVISIBLE);
        assertTrue(serverHistory().isEmpty());
        assertEquals(View.INVISIBLE, history.findViewById(R.id.subCategoryRv).getVisibility());
    }
}
