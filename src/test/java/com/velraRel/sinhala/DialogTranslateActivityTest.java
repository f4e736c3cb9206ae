/*
 * Robolectric tests for the translate dialog that another app opens on selected text. Each test
 * starts DialogTranslateActivity with an ACTION_PROCESS_TEXT intent and treats the first fragment
 * in its fragment manager as the dialog. The tests then check the looked-up translation, the
 * coloured part of the description, the media players Host recorded, and how the screen closes.
 * setUp must run before any activity starts, so that Host's player listener and the word database
 * are in place.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.DatabaseLoader;

@RunWith(RobolectricTestRunner.class)
public class DialogTranslateActivityTest {

    @Before
    public void setUp() {
        // Clears the recorded players and installs the create listener, so Host.players counts
        // only the players this test's screens make.
        Host.setUp();
        // The word database is loaded into the application before any screen is started, because
        // each lookup below reads from it.
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the screen as another app's "Translate" on selected text does. */
    private static DialogTranslateActivity translate(String selected) {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT)
                .setClass(RuntimeEnvironment.getApplication(), DialogTranslateActivity.class)
                .setType("text/plain");
        // With null the extra is left out, which is the case the last test uses to see the screen
        // finish at once.
        if (selected != null) intent.putExtra(Intent.EXTRA_PROCESS_TEXT, selected);
        // setup() takes the activity through create, start and resume, so the dialog fragment has
        // been asked to show by the time it returns.
        DialogTranslateActivity activity = Robolectric.buildActivity(DialogTranslateActivity.class, intent).setup().get();
        // Fragment transactions and other posted work only run when the main looper is idled, so
        // without this the fragment list can still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DialogFragment dialogOf(DialogTranslateActivity activity) {
        // Index 0 throws if the activity added no fragment, for example when it finished because
        // no text was given.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String translationOf(String selected) {
        // Each call builds a fresh activity, so every lookup in a test starts from a new screen
        // and a new dialog.
        return ((TextView) dialogOf(translate(selected)).requireView().findViewById(R.id.translatedTxt)).getText().toString();
    }

    @Test
    public void selectedWordShowsItsTranslationAtTheTopPlaysAndBackCloses() {
        DialogTranslateActivity activity = translate("mango");
        DialogFragment dialog = dialogOf(activity);
        View view = dialog.requireView();
        // The dialog's window is placed at the top of the screen, not at the default centre.
        assertEquals(Gravity.TOP, dialog.requireDialog().getWindow().getAttributes().gravity);
        assertEquals("mango", ((TextView) view.findViewById(R.id.copiedTxt)).getText().toString());
        assertEquals("අඹ", ((TextView) view.findViewById(R.id.translatedTxt)).getText().toString());
        Spanned description = (Spanned) ((TextView) view.findViewById(R.id.descriptionTxt)).getText();
        // Only the first ForegroundColorSpan is checked; its range is expected to start with the
        // space before the sentence.
        ForegroundColorSpan red = description.getSpans(0, description.length(), ForegroundColorSpan.class)[0];
        assertEquals(" It has one big seed", description.subSequence(description.getSpanStart(red), description.getSpanEnd(red)).toString());
        // Opening the dialog alone made exactly one player, the one for the word's clip.
        assertEquals(1, Host.players.size());
        assertTrue(Host.played("file:///android_asset/audio/us/mango.wav"));

        view.findViewById(R.id.speakerMain).performClick();
        // A tap on the speaker makes a second player rather than reusing the first one.
        assertEquals(2, Host.players.size());

        dialog.requireDialog().onBackPressed();
        // The dismissal and the activity's finish are posted, so the looper is idled before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lookupTriesTheExactWordThenALikeMatchInTheOtherLanguage() {
        // English (text ending in a-z, 0-9 or _): exact match ignoring case, else a part of the word.
        assertEquals("අලියා", translationOf("ELEPHANT"));
        // "pine" has no exact entry, so the part-of-word match finds "Pineapple" and shows its
        // Sinhala form.
        assertEquals("අන්නාසි", translationOf("pine"));
        // Other text is Sinhala: exact, else a part of it.
        assertEquals("Elephant", translationOf("අලියා"));
        // The Sinhala text is only the start of the word for pineapple, so the part match in the
        // Sinhala column answers "Pineapple".
        assertEquals("Pineapple", translationOf("අන්නා"));
        // No match leaves the translation empty and plays nothing.
        Host.players.clear();
        // "zebra" matches neither exactly nor in part, so the translation view stays at its empty
        // text.
        assertEquals("", translationOf("zebra"));
        assertTrue(Host.players.isEmpty());
        // Started without text, the screen closes at once.
        assertTrue(translate(null).isFinishing());
    }
}
