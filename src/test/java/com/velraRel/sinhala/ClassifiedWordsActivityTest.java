/*
 * Robolectric tests of the category grid screen. The first taps the fourth tile and follows the
 * started intent into the word list. It checks the category extra, the adapter count, the visible
 * names, the category clip that played and the stored highlight position. The second opens the
 * volume dialog from the floating button and checks that its slider reflects and sets the music
 * stream volume.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.listeners.VolumeDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedWordsActivityTest {

    @Test
    public void categoryTileOpensItsWords() {
        Host.setUp();
        ClassifiedWordsActivity grid = Robolectric.buildActivity(ClassifiedWordsActivity.class).setup().get();
        RecyclerView tiles = grid.findViewById(R.id.classifiedWordRv);
        // The fourth laid-out tile is the Animals one, as the category extra asserted below
        // confirms.
        tiles.getChildAt(3).findViewById(R.id.layouti).performClick();

        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ClassifiedWordsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Animals", open.getStringExtra("category"));
        // The detail screen is built from the very intent the tap started.
        ClassifiedWordsDetailActivity list = Robolectric.buildActivity(ClassifiedWordsDetailActivity.class, open).setup().get();
        // Idling runs work the detail screen posted during setup before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView words = list.findViewById(R.id.categoryDetailRecyclerView);
        List<String> names = new ArrayList<>();
        // getChildCount counts only laid-out rows, so this collects the visible names: three here
        // while the adapter holds five.
        for (int i = 0; i < words.getChildCount(); i++) {
            names.add(((TextView) words.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        // field11 is 5, 10, 15, 20, 25: compared as numbers, so "5" comes first. The screen shows three.
        assertEquals(5, words.getAdapter().getItemCount());
        assertEquals(List.of("Dog", "Cat", "Elephant"), names);
        assertTrue(Host.played("file:///android_asset/audio/us/animals.wav"));
        // The tile tapped last is the highlighted one.
        assertEquals(3, grid.getSharedPreferences("PREFS_FILE", 0).getInt("CATEGORY_POS_KEY", 0));
    }

    @Test
    public void volumeSliderSetsTheMusicVolume() {
        Host.setUp();
        ClassifiedWordsActivity grid = Robolectric.buildActivity(ClassifiedWordsActivity.class).setup().get();
        grid.findViewById(R.id.floatingActionButton).performClick();
        // The dialog fragment is added by a fragment transaction that runs when the looper idles,
        // so the lookup comes after the idle.
        shadowOf(Looper.getMainLooper()).idle();

        // Relies on the volume dialog being the grid's only fragment.
        VolumeDialogFragment dialog = (VolumeDialogFragment) grid.getSupportFragmentManager().getFragments().get(0);
        SeekBar slider = dialog.requireView().findViewById(R.id.volumeSlider);
        AudioManager audio = grid.getSystemService(AudioManager.class);
        // The slider's maximum and start point come from the music stream's maximum and current
        // volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), slider.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), slider.getProgress());
        // A programmatic setProgress also reaches the slider's change listener, so the volume must
        // already be 7 on the next line.
        slider.setProgress(7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
