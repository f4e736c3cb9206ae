/*
 * Repaints the settings screen's constraintLayout background with each color the picker reports,
 * looking the view up again on every change.
 */
package app.listeners;

import com.flask.colorpicker.OnColorChangedListener;

import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SettingsActivity;

public final class ColorSettingsListener implements OnColorChangedListener {
    public final SettingsActivity activity;

    public ColorSettingsListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onColorChanged(int color) {
        activity.findViewById(R.id.constraintLayout).setBackgroundColor(color);
    }
}
