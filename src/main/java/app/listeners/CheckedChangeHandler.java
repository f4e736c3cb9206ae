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

    public CheckedChangeHandler(KeyEvent.Callback host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z2) {
        switch (this.kind) {
            case 0: {
                SettingsActivity this$0 = (SettingsActivity) this.host;
                int i = SettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a switch to checked writes pronunciation 1; unchecking writes nothing, so
                // another control must set a different value.
                if (z2) {
                    PreferencesStore audioPrefs = this$0.prefs;
                    Intrinsics.checkNotNull(audioPrefs);
                    PreferencesStore.setPronunciation(this$0, 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
