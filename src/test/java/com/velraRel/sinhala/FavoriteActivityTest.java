/*
 * End-to-end tests of the favourites screen against the server Host starts. openFavourites signs
 * in and saves word ids through the API. It then starts the category grid and waits until
 * ContactDao sees that many favourites locally, taps the grid's first tile and builds the activity
 * that tile launched. rows reads the visible list, swipeLeft sends a finger drag, and
 * serverFavourites asks the server directly. Together they let each test compare screen, database
 * and server after one action. openFavourites sets the api and token fields, and serverFavourites
 * needs them.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.listeners.ContactDao;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    /**
     * Package name sent with every favourite save and list request, as the app's own calls pass
     * it.
     */
    private static final String PKG = "com.velraRel.sinhala";
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiService api;
    private String token;

    /** Signs in with favourites on the server; the grid brings them into the database and its first tile opens them. */
    private FavoriteActivity openFavourites(String email, int... wordIds) throws Exception {
        Host.setUp();
        // Host.token also writes the token into the preferences, so the grid and the favourites
        // screen start signed in.
        token = Host.token(email);
        api = new ApiClientHolder().getRetrofit().create(ApiService.class);
        for (int id : wordIds) {
            // execute() is synchronous, so every favourite is on the server before the grid
            // starts.
            api.saveFavorite(token, "word", String.valueOf(id), PKG).execute();
        }
        // Building the grid is what brings the server's favourites into the local database.
        ClassifiedWordsActivity grid = Robolectric.buildActivity(ClassifiedWordsActivity.class).setup().get();
        // waitFor gives up after 10 s without failing, so a sync that never finishes shows up as a
        // failed assertion later.
        Host.waitFor(() -> new ContactDao(context).loadFavorites().size() == wordIds.length);
        ((RecyclerView) grid.findViewById(R.id.classifiedWordRv)).getChildAt(0).findViewById(R.id.layouti).performClick();
        // The intent the tile click recorded is replayed to build the favourites screen, since
        // Robolectric does not start it by itself.
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return favourites;
    }

    private static List<String> rows(FavoriteActivity favourites) {
        RecyclerView list = favourites.findViewById(R.id.categoryDetailRecyclerView);
        List<String> names = new ArrayList<>();
        // Only attached child views are read, so rows scrolled off the screen are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    /** Drags the row from its right edge to the left across most of its width, as a finger does. */
    private static void swipeLeft(FavoriteActivity favourites, int row) {
        RecyclerView list = favourites.findViewById(R.id.categoryDetailRecyclerView);
        View card = list.getChildAt(row);
        // The finger goes down 10 px inside the card's right edge, at its vertical middle.
        float x = card.getRight() - 10, y = card.getTop() + card.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each 9 % of the card's width further left; with a 1000 px card
        // each step is 90 px, ending 900 px left of the start.
        for (int step = 1; step <= 10; step++) {
            // The clock advances between moves so that the gesture has a speed, as a real drag
            // does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x - step * card.getWidth() * 0.09f, y, 0));
        }
        // The finger is lifted at 200 ms, still 90 % of the width to the left, which completes the
        // swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x - card.getWidth() * 0.9f, y, 0));
        // Two seconds let the swipe-away animation and the removal it triggers run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private List<String> serverFavourites() {
        List<String> ids = new ArrayList<>();
        try {
            // Collects object_id of each row; a null body throws inside the try.
            api.getFavoriteList(token, PKG).execute().body().getObj_list().forEach(item -> ids.add(item.getObject_id()));
        } catch (Exception e) {
            // Wrapped unchecked so this method can be called inside the lambdas given to
            // Host.waitFor.
            throw new RuntimeException(e);
        }
        return ids;
    }

    @Test
    public void swipedFavouriteIsGoneFromListDatabaseAndServer() throws Exception {
        // Saved in the order 2, 6, 11; the newest, 11, is the first row.
        FavoriteActivity favourites = openFavourites("swipe@example.org", 2, 6, 11);
        // Newest first.
        assertEquals(List.of("Red", "Dog", "Banana"), rows(favourites));

        // Row 0 is "Red", which the next assertion shows to be word 11.
        swipeLeft(favourites, 0);
        assertEquals(List.of("Dog", "Banana"), rows(favourites));
        assertFalse(new ContactDao(context).loadFavorites().stream().anyMatch(word -> word.getId() == 11));
        // The server delete runs asynchronously, so its list is polled until 11 is gone.
        Host.waitFor(() -> !serverFavourites().contains("11"));
        // The server keeps the remaining favourites in their saving order.
        assertEquals(List.of("2", "6"), serverFavourites());
    }

    @Test
    public void gameNeedsFourFavourites() throws Exception {
        // Exactly four favourites, which is enough for the game button to start a game.
        FavoriteActivity favourites = openFavourites("game@example.org", 1, 2, 3, 4);
        favourites.findViewById(R.id.game).performClick();
        Intent game = shadowOf(favourites).getNextStartedActivity();
        assertEquals(SelectGameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra("fromFavorite", false));
        // The game receives all four favourites as Contacts parcelables.
        assertEquals(4, game.getParcelableArrayListExtra("favList", Contacts.class).size());

        // Removing one leaves three, one fewer than the game needs.
        swipeLeft(favourites, 0);
        favourites.findViewById(R.id.game).performClick();
        // With three favourites no activity is started; an alert is shown instead.
        assertNull(shadowOf(favourites).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("At least 4 words must be in favorites!", message.getText().toString());
    }

    @Test
    public void deleteAllAsksFirst() throws Exception {
        FavoriteActivity favourites = openFavourites("clean@example.org", 7, 8);
        favourites.findViewById(R.id.floatingActionButtonCleanAll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves both favourites in the database.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, new ContactDao(context).loadFavorites().size());

        favourites.findViewById(R.id.floatingActionButtonCleanAll).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete favorites?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing is asynchronous, so the database is polled until it is empty.
        Host.waitFor(() -> new ContactDao(context).loadFavorites().isEmpty());
        assertTrue(new ContactDao(context).loadFavorites().isEmpty());
        assertTrue(serverFavourites().isEmpty());
        // Once emptied, the list view is hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, favourites.findViewById(R.id.categoryDetailRecyclerView).getVisibility());
    }
}
