package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.velraRel.sinhala.SettingsActivity;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

/** Checked-change handlers, picked by kind. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Host type depends on kind: 0 expects a SettingsActivity, any other value expects a Chip.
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
                    AudioPrefs audioPrefs = this$0.prefs;
                    Intrinsics.checkNotNull(audioPrefs);
                    AudioPrefs.setPronunciation(this$0, 1);
                }
                return;
            }
            default:
                Chip this$02 = (Chip) this.host;
                this$02.getClass();
                // Forwards the event to the listener stored on the Chip in j, if there is one;
                // when it is null the change is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this$02.j;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, z2);
                    return;
                }
                return;
        }
    }
}
