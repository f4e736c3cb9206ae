/*
 * Handles two main-screen clicks: action 0 shows an InfoDialog through the activity's support
 * FragmentManager, and any other action starts SettingsActivity from the main activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velraRel.sinhala.MainActivity;
import com.velraRel.sinhala.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/** Click handlers of the main screen, picked by action. */
public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    /**
     * The activity comes first and the action second, the reverse of DownloadClickListener's
     * constructor.
     */
    public MainClickListener(MainActivity main, int action) {
        this.action = action;
        this.activity = main;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new InfoDialog().show(this$0.getSupportFragmentManager(), null);
                return;
            }
            default: {
                MainActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Context context = this$02;
                Intent intent = new Intent(context, SettingsActivity.class);
                // The main activity is not finished, so it stays beneath the settings screen,
                // unlike the about transition in DownloadClickListener.
                context.startActivity(intent);
                return;
            }
        }
    }
}
