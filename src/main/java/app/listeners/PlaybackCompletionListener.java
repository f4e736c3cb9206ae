/*
 * Decides after each playback on SecondActivity whether to play again. While trackIndex[0] is
 * below badgeCount minus one, it advances trackIndex[0] and, if playing is set, posts
 * ReplayOrFinishRunnable mode 0 after one second; if playing is clear, it pauses the player,
 * resets the play icon, trackIndex and playing, and drops all pending mainHandler work. Once the
 * count is reached, it resets the icon and trackIndex[0] to 1 and, if still playing, posts mode 1
 * after two seconds.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SecondActivity;


import kotlin.jvm.internal.Intrinsics;

/**
 * Called when one playback ends. trackIndex[0] counts the repeats already played, and badgeCount
 * holds the number of repeats requested.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SecondActivity activity;

    public PlaybackCompletionListener(SecondActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        final SecondActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // With badgeCount 3 and trackIndex[0] at 1, a completion raises it to 2 and schedules a
        // replay; the next completion finds 2 not below 2 and takes the final branch.
        if (activity.trackIndex[0] < activity.badgeCount.get() - 1) {
            activity.trackIndex[0] = activity.trackIndex[0] + 1;
            if (!activity.playing.get()) {
                MediaPlayer player = activity.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                }
                player.pause();
                ImageView playButton = activity.playButton;
                if (playButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("play");
                }
                playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play));
                activity.trackIndex[0] = 1;
                activity.playing.set(false);
                // A null token removes every pending runnable and message on mainHandler,
                // including a replay queued earlier.
                activity.mainHandler.removeCallbacksAndMessages((Object)null);
            } else {
                activity.mainHandler.postDelayed((Runnable)(new ReplayOrFinishRunnable(activity,0)), 1000L);
            }
        } else {
            ImageView playButton = activity.playButton;
            if (playButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("play");
            }

            playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.play));
            // Resetting to 1, not 0, is the starting value the repeat check above counts from.
            activity.trackIndex[0] = 1;
            if (activity.playing.get()) {
                try {
                    activity.mainHandler.postDelayed(new ReplayOrFinishRunnable(activity, 1), 2000L);
                } catch (Exception e) {
                    // A failure while posting is only printed, leaving the icon already reset.
                    e.printStackTrace();
                }
            }
        }

    }

}
