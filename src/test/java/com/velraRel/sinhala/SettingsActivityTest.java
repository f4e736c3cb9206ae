/*
 * Checks the settings screen against the shared preferences it writes and the screens that read
 * them. The colour dialog previews a background and stores it, and cancel keeps the colour already
 * stored. The pronunciation radios choose which audio folder the word detail plays, and logout
 * empties the preferences. About and Back leave settings, and the info dialog opens from both the
 * word detail and the main list. Detail screens are built from an intent put together from Apple's
 * database row.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.ContactDao;
import app.listeners.InfoDialog;
import app.storage.DatabaseLoader;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preference file the screens use; the tests write and read its keys
     * directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        Host.setUp();
        DatabaseLoader.init(app);
    }

    /** Apple's detail screen, with the extras its word card sends. */
    private Intent apple() {
        // Apple is the first word of category 1, and each field is copied into the extra key the
        // detail reads.
        Contacts apple = new ContactDao(app).loadContactsByCategory(1).get(0);
        return new Intent(app, SecondActivity.class).putExtra("image", apple.getImg()).putExtra("en", apple.getTranslation())
                .putExtra("fa", apple.getName()).putExtra("desc", apple.getDescription()).putExtra("US_Audio", apple.getUsAudio())
                .putExtra("AUS_Audio", apple.getAuAudio()).putExtra("BR_Audio", apple.getUkAudio()).putExtra("fav", apple.getFav())
                .putExtra("id", apple.getId()).putExtra("pos", 0);
    }

    private static int background(Activity activity) {
        // The cast holds only while the root layout's background is a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.constraintLayout).getBackground()).getColor();
    }

    /**
     * Depth-first search that returns the first picker found; for a view that is not a ViewGroup
     * the loop condition fails at once and null is returned.
     */
    private static ColorPickerView pickerIn(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView picker = pickerIn(((ViewGroup) view).getChildAt(i));
            if (picker != null) return picker;
        }
        return null;
    }

    /** Opens the colour dialog of a new settings screen, picks the colour and presses the button. */
    private SettingsActivity chooseColour(int colour, int button) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.colorBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose Color", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        pickerIn(dialog.getWindow().getDecorView()).setColor(colour);
        // Setting the picker colour changes the settings background at once, before any button is
        // pressed.
        assertEquals(colour, background(settings));   // the preview
        dialog.getButton(button).performClick();
        // Idling lets the work the button posted finish before the caller reads preferences or the
        // background.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void colourConfirmedInSettingsBecomesTheBackgroundOfTheScreenBehind() {
        ActivityController<SecondActivity> detail = Robolectric.buildActivity(SecondActivity.class, apple()).setup();
        detail.get().findViewById(R.id.settingsIcon).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
        // The detail is paused and stopped, as when settings covers it, so it can be restarted
        // afterwards.
        detail.pause().stop();

        chooseColour(0xFFFFCC80, DialogInterface.BUTTON_POSITIVE).finish();
        // Restarting and resuming the detail makes it show the colour confirmed in settings.
        detail.restart().resume();
        assertEquals(0xFFFFCC80, background(detail.get()));
    }

    @Test
    public void pronunciationChoiceChangesWhichAudioThePlayerUses() {
        // The three arrays line up by index as radio, stored PRONUNCIATION_KEY value, and played
        // audio folder; for example brRadio stores 3 and leads to br/apple.wav.
        int[] radios = {R.id.ausRadio, R.id.brRadio, R.id.usRadio};
        int[] stored = {2, 3, 1};
        String[] played = {"au", "br", "us"};
        for (int i = 0; i < radios.length; i++) {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            settings.findViewById(radios[i]).performClick();
            assertEquals(stored[i], prefs.getInt("PRONUNCIATION_KEY", 0));
            // Clearing the recorded players means the played check below sees only the new
            // detail's startup audio.
            Host.players.clear();
            Robolectric.buildActivity(SecondActivity.class, apple()).setup();
            assertTrue(Host.played("file:///android_asset/audio/" + played[i] + "/apple.wav"));
        }
    }

    @Test
    public void logoutClearsTheToken() {
        prefs.edit().putString("TOKEN_KEY", "a-token").putBoolean("LOGGED_KEY", true).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.logoutBtn).performClick();
        assertEquals("Logout was successful", ShadowToast.getTextOfLatestToast());
        // Logout leaves no key in the file at all, the login flag included, not only the token.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void cancelKeepsTheColourAboutAndBackLeaveSettingsTheStoredVoiceIsChecked() {
        // Colour 0xFF123456 and voice 3 are stored first, so that cancel is shown to keep the
        // colour and the stored voice is shown to check brRadio.
        prefs.edit().putInt("COLOR_KEY", 0xFF123456).putInt("PRONUNCIATION_KEY", 3).commit();
        SettingsActivity settings = chooseColour(0xFFFF0000, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0xFF123456, prefs.getInt("COLOR_KEY", 0));
        assertTrue(((RadioButton) settings.findViewById(R.id.brRadio)).isChecked());

        settings.findViewById(R.id.aboutBtn).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // About starts AboutActivity and finishes settings; the About screen is then built from
        // that intent to show that it opens.
        assertTrue(settings.isFinishing());
        Robolectric.buildActivity(AboutActivity.class, about).setup();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        again.findViewById(R.id.backBtn).performClick();
        // Back goes to the main list and finishes settings.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void infoDialogFromTheMainListAndTheWordClosesByItsButtonOrBack() {
        SecondActivity detail = Robolectric.buildActivity(SecondActivity.class, apple()).setup().get();
        detail.findViewById(R.id.floatingActionButton).performClick();
        // The dialog fragment is committed on the main looper, so the looper is idled before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The dialog belongs to an InfoDialog fragment, and once it is closed the fragment manager
        // holds no fragments.
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof InfoDialog);
        info.findViewById(R.id.closeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        assertTrue(detail.getSupportFragmentManager().getFragments().isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.floatingActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog mainInfo = ShadowDialog.getLatestDialog();
        assertTrue(mainInfo.isShowing());
        // Pressing back on the dialog also dismisses it and removes its fragment.
        mainInfo.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mainInfo.isShowing());
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
    }
}
