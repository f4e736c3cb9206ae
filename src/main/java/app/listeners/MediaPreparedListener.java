/*
 * Prepared-callback for MediaPlayer that starts playback once preparation completes. The kind
 * field decides how target is read: kinds 0 to 19 treat it as a MediaPlayer and start that player.
 * Any other value treats it as a SecondActivity, starts the activity's player and attaches a
 * PlaybackCompletionListener to it. The caller must pair each kind with the matching target type.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.SecondActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Every value from 0 to 19 behaves the same, while negative values and values of 20 or more,
     * such as 20 or -1, fall to the default branch.
     */
    public final int kind;
    /**
     * Typed Object so one class can carry either a MediaPlayer or a SecondActivity. A target of
     * the wrong type for its kind throws ClassCastException when preparation completes, not at
     * construction.
     */
    public final Object target;

    public MediaPreparedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Kinds 0-19 start the captured player; the last one plays through SecondActivity
        switch (kind) {
            case 0: {
                // start() is only valid on a prepared player, which is why it runs from this
                // callback and not earlier.
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 1: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 2: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 3: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 4: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 5: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 6: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 7: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 8: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 9: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 10: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 11: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 12: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 13: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 14: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 15: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 16: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 17: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 18: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            case 19: {
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                mediaPlayer.start();
                return;
            }
            default: {
                SecondActivity activity = (SecondActivity) this.target;
                // The activity's player field is read when the callback fires, not when the
                // listener was built, so whichever player the activity holds at that moment is the
                // one started.
                MediaPlayer activityPlayer = activity.player;
                activityPlayer.start();
                MediaPlayer completionPlayer = activity.player;
                // The completion listener is attached after start(). Since setOnCompletionListener
                // replaces any earlier listener, repeated prepares leave just one in place and do
                // not stack them.
                completionPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity));
                return;
            }
        }
    }
}
