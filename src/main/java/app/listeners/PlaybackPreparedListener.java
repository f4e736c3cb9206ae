/*
 * Starts a MediaPlayer once it has finished preparing. The int kind picks a branch. Kinds 0 to 20
 * all cast target to a MediaPlayer and start it; they differ only in which class's static field a
 * branch reads. Any other kind treats target as a SecondActivity: it starts that activity's player
 * field and then attaches a SecondActivityCompletionListener to it. The target is fixed when the
 * listener is built, and its type must match the branch, or onPrepared throws ClassCastException.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/** Starts playback when media preparation completes. */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Values 0 to 20 start the target player directly. Any other value, negative included, takes
     * the SecondActivity branch.
     */
    public final int kind;
    /**
     * Holds the MediaPlayer for kinds 0 to 20 and the SecondActivity for every other kind.
     */
    public final Object target;

    public PlaybackPreparedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * In every branch the prepared player passed in is ignored, and the player that starts comes
     * from target.
     */
    @Override public final void onPrepared(MediaPlayer player) {
        switch (kind) {
            case 0: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                // checkNotNullParameter throws NullPointerException when the listener was built
                // with a null target, so start is never reached.
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 1: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 2: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 3: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 4: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 5: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                // Reading the static list does not change what happens: the target player starts
                // exactly as in kind 0.
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 6: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 7: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                // Like the other static reads, this value feeds nothing below, so kind 7 only
                // starts the target player.
                int defaultIndex = WordDetailDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 8: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 9: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 10: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                int defaultMode = GuessTheWordActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 11: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 12: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 13: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                ArrayList<Contacts> contacts = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 14: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                ArrayList<Contacts> contacts = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 15: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                ArrayList<Contacts> contacts = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 16: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                // Only the cast and the start affect the player in this branch.
                Pattern wordPattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 17: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 18: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 19: {
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            case 20: {
                // The static read comes before the cast here, but a target of the wrong type still
                // fails at the cast that follows.
                int defaultMode = WriteWordActivity.DEFAULT_MODE;
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                mediaPlayer.start();
                break;
            }
            default: {
                // This branch is reached for kind 21 or above and for any negative kind. A target
                // that is not a SecondActivity throws ClassCastException.
                SecondActivity this$0 = (SecondActivity) target;
                Pattern wordPattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MediaPlayer mediaPlayer = this$0.player;
                // If the activity's player field is still null, this throws
                // UninitializedPropertyAccessException naming "player", and playback never starts.
                if (mediaPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                mediaPlayer.start();
                // The field is read and null-checked again before the listener is attached, so
                // this step is guarded separately from the start call.
                MediaPlayer mediaPlayer2 = this$0.player;
                if (mediaPlayer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // The completion listener is attached only after start, and it gets the activity
                // so it can act when playback ends.
                mediaPlayer2.setOnCompletionListener(new SecondActivityCompletionListener(this$0));
                break;
            }
        }
    }
}
