/*
 * Runs when SecondActivity's MediaPlayer completes a clip and decides whether the sequence
 * continues. trackIndex[0] is compared with badgeCount minus one. Below that bound the index is
 * incremented, and the playing flag chooses between a delayed ReplayOrFinishRunnable(0) and a full
 * stop that pauses, restores the play icon, resets the index to 1 and clears mainHandler. At or
 * past the bound the icon and index are reset, and ReplayOrFinishRunnable(1) is posted only while
 * playing is set.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SecondActivity;
import kotlin.jvm.internal.Intrinsics;


public final class SecondActivityCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SecondActivity activity;

    public SecondActivityCompletionListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer it) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        int index = activity.trackIndex[0];
        // Example: with badgeCount 3 and trackIndex 1, 1 < 2 so the index becomes 2. The next
        // completion finds 2 < 2 false and takes the end branch.
        if (index < activity.badgeCount.get() - 1) {
            activity.trackIndex[0]++;
            if (!activity.playing.get()) {
                MediaPlayer mediaPlayer = activity.player;
                if (mediaPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                mediaPlayer.pause();
                ImageView imageView = activity.playButton;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("play");
                    throw null;
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play));
                // Resets to 1, not 0, both here and in the end branch.
                activity.trackIndex[0] = 1;
                activity.playing.set(false);
                activity.mainHandler.removeCallbacksAndMessages(null);
            } else {
                // The 2000 ms delay runs on mainHandler, so the runnable can still be cancelled by
                // the removeCallbacksAndMessages call in the stop branch.
                activity.mainHandler.postDelayed(new ReplayOrFinishRunnable(activity, 0), 2000L);
            }
        } else {
            ImageView imageView = activity.playButton;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("play");
                throw null;
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play));
            activity.trackIndex[0] = 1;
            if (activity.playing.get()) {
                try {
                    // An exception here is printed and otherwise ignored, after the icon and index
                    // have already been reset.
                    activity.mainHandler.postDelayed(new ReplayOrFinishRunnable(activity, 1), 2000L);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
