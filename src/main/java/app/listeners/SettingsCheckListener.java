/*
 * Stores pronunciation setting 3 through PreferencesStore when the switch is turned on; turning it
 * off does nothing. It first throws NullPointerException if the activity's prefs field is still
 * null.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.velraRel.sinhala.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final SettingsActivity activity;

    public SettingsCheckListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Intrinsics.checkNotNull(activity.prefs);
            PreferencesStore.setPronunciation(activity, 3);
        }
    }
}
