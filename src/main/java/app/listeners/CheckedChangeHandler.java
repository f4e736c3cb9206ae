/*
 * Handles a compound button's checked change by kind. For kind 0 the host is cast to
 * SettingsActivity, and when the button becomes checked, pronunciation 1 is written through
 * PreferencesStore; unchecking writes nothing.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.velraRel.sinhala.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/** Checked-change handlers, picked by kind. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Kind 0 expects a SettingsActivity; any other kind does nothing.
     */
    public final KeyEvent.Callback host;

    public CheckedChangeHandler(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException when a kind 0 handler holds a host of another
                // type.
                SettingsActivity activity = (SettingsActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    PreferencesStore audioPrefs = activity.prefs;
                    // A null prefs field throws here, so setPronunciation is not reached.
                    Intrinsics.checkNotNull(audioPrefs);
                    PreferencesStore.setPronunciation(activity, 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
