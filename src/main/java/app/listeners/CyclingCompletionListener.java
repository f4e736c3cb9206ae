/*
 * Advances SecondActivity's audio sequence each time its MediaPlayer finishes a clip, using
 * trackIndex[0] as a counter checked against badgeCount. While more items remain the index moves
 * on. If playing is still set, a ReplayOrFinishRunnable with argument 0 is posted 2 seconds later.
 * Otherwise the player is paused, the play icon is restored, the index is reset to 1 and all
 * pending handler work is dropped. At the last item the icon is restored and the index reset to 1,
 * and if still playing, argument 1 is posted after the same delay.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SecondActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * Same flow as SecondActivityCompletionListener; a change to one usually belongs in both.
 */
public final class CyclingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SecondActivity activity;

    public CyclingCompletionListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer it) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        int index = this.activity.trackIndex[0];
        // With badgeCount 4 and trackIndex 2: 2 < 3, so the index becomes 3. On the next
        // completion 3 < 3 fails and the end branch runs.
        if (index < this.activity.badgeCount.get() - 1) {
            this.activity.trackIndex[0]++;
            if (!this.activity.playing.get()) {
                MediaPlayer mediaPlayer = this.activity.player;
                if (mediaPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                mediaPlayer.pause();
                ImageView imageView = this.activity.playButton;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("play");
                    throw null;
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.play));
                this.activity.trackIndex[0] = 1;
                this.activity.playing.set(false);
                // Removing every callback and message on mainHandler cancels any runnable posted
                // by an earlier completion, so none of them runs after the stop.
                this.activity.mainHandler.removeCallbacksAndMessages(null);
            } else {
                this.activity.mainHandler.postDelayed(new ReplayOrFinishRunnable(this.activity, 0), 2000L);
            }
        } else {
            ImageView imageView = this.activity.playButton;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("play");
                throw null;
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.play));
            this.activity.trackIndex[0] = 1;
            if (this.activity.playing.get()) {
                // Only this final post is wrapped; a failure is printed and otherwise ignored.
                try {
                    this.activity.mainHandler.postDelayed(new ReplayOrFinishRunnable(this.activity, 1), 2000L);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
