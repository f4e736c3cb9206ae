/*
 * Runs one of two actions against a SecondActivity, with mode fixed when the runnable is built.
 * Mode 0 replays the activity's media player from the start; any other mode hands a result back to
 * the caller and closes the activity. The activity is held for the runnable's lifetime and read
 * only when run executes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.velraRel.sinhala.SecondActivity;


import kotlin.jvm.internal.Intrinsics;

public final class ReplayOrFinishRunnable implements Runnable {
    public final SecondActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SecondActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaPlayer player = activity.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Seeking to 0 before start makes the clip replay from its beginning whether it
                // had finished or was part way through; an unset player ends in an exception
                // instead.
                player.seekTo(0);
                MediaPlayer player1 = activity.player;
                if (player1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }

                player1.start();
                break;
            default:

                SecondActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // Any mode other than 0 returns the position, the action "next" and the current
                // badge count to the caller with Activity.RESULT_OK, and
                // then closes the activity.
                Intent intent = new Intent();
                intent.putExtra("pos", activity1.position);
                intent.putExtra("action", "next");
                intent.putExtra("badgeValue", activity1.badgeCount.get());
                activity1.setResult(Activity.RESULT_OK, intent);
                activity1.finish();

        }

    }

    public ReplayOrFinishRunnable(SecondActivity activity, int mode) {
        this.mode=mode;
        this.activity = activity;
    }
}
