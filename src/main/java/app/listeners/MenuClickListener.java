/*
 * Handles three menu actions of SecondActivity, chosen by kind: 0 toggles playback, 1 opens
 * SettingsActivity, and any other value shows an InfoDialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final SecondActivity activity;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SecondActivity secondActivity = this.activity;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                // This case only forwards the click; togglePlayback decides between playing and
                // stopping.
                secondActivity.togglePlayback();
                return;
            case 1:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The activity serves as the Intent's context, so the settings screen starts in
                // the activity's own task.
                context.startActivity(new Intent(context, SettingsActivity.class));
                return;
            default:
                // SecondActivity is assigned to a FragmentActivity without a cast, so it must
                // extend one.
                FragmentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is shown through the activity's fragment manager.
                new InfoDialog().show(activity.getSupportFragmentManager(), null);
                return;
        }
    }

    /**
     * kind is fixed per instance, so each button needs its own listener.
     */
    public MenuClickListener(SecondActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
