/*
 * Checks that the main word list reopens at the position saved under STATE_KEY in PREFS_FILE. It
 * also checks that the next button plays the following word's US audio and that the bookmark
 * button then saves the new position.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.DatabaseLoader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void reopensAtTheBookmarkAndPlaysOnFromThere() {
        Host.setUp();
        Context context = RuntimeEnvironment.getApplication();
        DatabaseLoader.init(context);
        // Position 6 is written with commit, which is synchronous, before the activity is built,
        // so the screen finds it while starting up.
        context.getSharedPreferences("PREFS_FILE", 0).edit().putInt("STATE_KEY", 6).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper so the adapter and the scroll position have
        // settled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView words = main.findViewById(R.id.categoryDetailRecyclerView);
        assertEquals(15, words.getAdapter().getItemCount());
        assertEquals(6, main.layoutManager.findFirstCompletelyVisibleItemPosition());

        main.findViewById(R.id.nextMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.played("file:///android_asset/audio/us/elephant.wav"));
        main.findViewById(R.id.bookMain).performClick();
        // One next step from the restored position 6 moves to 7, so the bookmark now stores 7.
        assertEquals(7, context.getSharedPreferences("PREFS_FILE", 0).getInt("STATE_KEY", 0));
    }
}
