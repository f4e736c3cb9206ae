/*
 * Runs 24 repeat and play-all loops at once on their own threads, six for each of the four
 * word-list adapters. All lists are stopped while the first round is playing. The test then checks
 * that the players made after startup that have a data source number exactly as many as the loops,
 * and that each of them is in Robolectric's END state. That state is the one a shadow media player
 * enters after release.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.listeners.AudioPlaybackTask;
import app.listeners.ContactDao;
import app.listeners.ContactsAdapter;
import app.listeners.ClassifiedContactsAdapter;
import app.listeners.MainContactsAdapter;
import app.listeners.DispatchRunnable;
import app.listeners.PlayAllRunnable;
import app.listeners.StarredContactsAdapter;
import app.listeners.TaskRunnable;
import app.listeners.TaskRunnable2;
import app.playback.MediaTask;
import app.storage.DatabaseLoader;

/** The repeat and play-all loops of the four word lists, each as its player bar starts it per pronunciation. */
@RunWith(RobolectricTestRunner.class)
public class PlayerBarLoopsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyRepeatAndPlayAllLoopLetsGoOfEachRoundsPlayer() throws Exception {
        Host.setUp();
        DatabaseLoader.init(context);
        // Each adapter is taken from a fully built activity so that it is wired as the screen
        // wires it; the category screen gets the Fruits extras with id 1.
        ClassifiedContactsAdapter category = Robolectric.buildActivity(ClassifiedWordsDetailActivity.class,
                new Intent(context, ClassifiedWordsDetailActivity.class).putExtra("id", 1).putExtra("category", "Fruits")).setup().get().adapter;
        MainContactsAdapter main = Robolectric.buildActivity(MainActivity.class).setup().get().getContactsAdapter();
        ContactsAdapter search = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class).putExtra("search", "an")).setup().get().searchAdapter;
        StarredContactsAdapter favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get().adapter;
        shadowOf(Looper.getMainLooper()).idle();
        // Every list loop is given the same category 1 word list, and the single-word tasks all
        // use its first word.
        List<Contacts> words = new ContactDao(context).loadContactsByCategory(1);
        Contacts word = words.get(0);
        // Players made by the screens' own startup playback come before this index and are left
        // out of the count further down.
        int before = Host.players.size();

        // The adapters are marked playing before any thread starts, and search and favourites are
        // also marked repeating, so each loop starts out in a running state.
        category.isPlaying = main.isPlaying = search.isPlaying = favourites.isPlaying = true;
        search.isRepeat = favourites.isRepeat = true;
        // Eight rows of three give 24 loops, six per adapter; the integer arguments are passed as
        // they stand.
        Runnable[] loops = {
                new MediaTask(category, 0, word), new AudioPlaybackTask(category, word, 0), new MediaTask(category, 1, word),
                new TaskRunnable2(category, words, new AtomicInteger(), 0), new DispatchRunnable(category, words, new AtomicInteger(), 3), new PlayAllRunnable(category, words, new AtomicInteger(), 0),
                new AudioPlaybackTask(main, word, 2), new MediaTask(main, 2, word), new MediaTask(main, 3, word),
                new DispatchRunnable(main, words, new AtomicInteger(), 4), new PlayAllRunnable(main, words, new AtomicInteger(), 1), new DispatchRunnable(main, words, new AtomicInteger(), 5),
                new TaskRunnable(search, 4, word), new MediaTask(search, 7, word), new AudioPlaybackTask(search, word, 4),
                new DispatchRunnable(search, words, new AtomicInteger(), 2), new TaskRunnable2(search, words, new AtomicInteger(), 3), new DispatchRunnable(search, words, new AtomicInteger(), 7),
                new MediaTask(favourites, 5, word), new TaskRunnable(favourites, 2, word), new MediaTask(favourites, 6, word),
                new DispatchRunnable(favourites, words, new AtomicInteger(), 6), new DispatchRunnable(favourites, words, new AtomicInteger(), 0), new TaskRunnable2(favourites, words, new AtomicInteger(), 2)};
        List<Thread> threads = new ArrayList<>();
        for (Runnable loop : loops) threads.add(new Thread(loop));
        threads.forEach(Thread::start);
        // Half a second gives each thread time to reach its first round and make its player before
        // the flags are cleared.
        Thread.sleep(500);
        // The user stops each list during its first round.
        category.isPlaying = main.isPlaying = search.isPlaying = favourites.isPlaying = false;
        search.isRepeat = favourites.isRepeat = false;
        // A join with a timeout returns quietly after ten seconds, so a loop that never stops
        // cannot hang the test.
        for (Thread thread : threads) thread.join(10_000);

        List<ShadowMediaPlayer> rounds = new ArrayList<>();
        // Only players that were given a data source count as rounds, so with 24 loops each
        // stopped in its first round exactly 24 are expected.
        for (ShadowMediaPlayer player : Host.players.subList(before, Host.players.size())) {
            if (player.getDataSource() != null) rounds.add(player);
        }
        assertEquals(loops.length, rounds.size());
        // Every round's player must have been released, because END is reached only through
        // release.
        for (ShadowMediaPlayer round : rounds) assertEquals(ShadowMediaPlayer.State.END, round.getState());
    }
}
