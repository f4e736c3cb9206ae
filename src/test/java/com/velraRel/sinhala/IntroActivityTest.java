/*
 * Checks that the intro's start button records that the intro was seen, finishes the intro and
 * opens the category grid, which shows two fixed tiles followed by the database's categories.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void startButtonOpensTheCategoryGrid() {
        Host.setUp();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The start button's id is buyBtn.
        intro.findViewById(R.id.buyBtn).performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ClassifiedWordsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // The intro stores this flag in PREFS_FILE when it is left.
        assertTrue(intro.getSharedPreferences("PREFS_FILE", 0).getBoolean("INTRO_ACTIVITY_KEY", false));

        ClassifiedWordsActivity grid = Robolectric.buildActivity(ClassifiedWordsActivity.class, next).setup().get();
        // Idling lets the grid's adapter fill and lay out its tiles before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = grid.findViewById(R.id.classifiedWordRv);
        // Favorites, History, then the three categories of the shipped database.
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertEquals("Favorites", ((TextView) tiles.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        // Index 2 is the first category, after the Favorites and History tiles.
        assertEquals("Fruits", ((TextView) tiles.getChildAt(2).findViewById(R.id.item_name)).getText().toString());
    }
}
