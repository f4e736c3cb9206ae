/*
 * Starts a media player once it has finished preparing, for many call sites that share one
 * listener class. The constructor stores a numeric kind and a target, and onPrepared switches on
 * the kind to decide how to read the target. Kinds 0 to 21 treat the target as the player itself
 * and start it. Every other kind treats the target as a SecondActivity: it starts that activity's
 * player field, then attaches a CyclingCompletionListener so the activity reacts when playback
 * ends. The kind and the target must match, or the cast fails when preparation completes.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared prepared-listener: {@code kind} selects the call site, {@code target} holds
 * either the player to start or the {@link SecondActivity} that owns it.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Kinds 0 to 21 need a MediaPlayer target. Any other value, including negative numbers or 22
     * and above, falls to the default branch, which needs a SecondActivity.
     */
    public final int kind;

    /**
     * Typed as Object so one field can hold either shape. The cast in onPrepared is the only
     * check, so a mismatch shows up as a ClassCastException at playback time, not at construction.
     */
    public final Object target;

    /**
     * Stores both values unchecked; pairing a kind with the wrong kind of target is not caught
     * here.
     */
    public PlayerPreparedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The mediaPlayer argument is never read. What gets started is the player reached through
     * target, so it must be the same player this listener was registered on for the prepared
     * instance to play.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Cases 0 to 21 differ only in which static field, if any, they read before starting; the
        // playback step is identical in each.
        switch (this.kind) {
            case 0: {
                MediaPlayer player = (MediaPlayer) this.target;
                // A null target fails here, before start is called on it.
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 1: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 2: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 3: {
                MediaPlayer player = (MediaPlayer) this.target;
                // This static read has no effect on playback. Removing it still touches
                // MainContactsAdapter, so the class-initialisation side effects it may trigger
                // would move.
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 4: {
                MediaPlayer player = (MediaPlayer) this.target;
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 5: {
                MediaPlayer player = (MediaPlayer) this.target;
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 6: {
                MediaPlayer player = (MediaPlayer) this.target;
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 7: {
                MediaPlayer player = (MediaPlayer) this.target;
                List<Contacts> contacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 8: {
                MediaPlayer player = (MediaPlayer) this.target;
                // Follows the same static-read pattern as case 3, but touches
                // StarredContactsAdapter instead of MainContactsAdapter.
                ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 9: {
                MediaPlayer player = (MediaPlayer) this.target;
                ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 10: {
                MediaPlayer player = (MediaPlayer) this.target;
                ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 11: {
                // The read of GuessTheVoiceActivity.count comes before the cast, so that class is
                // touched even if the cast then fails.
                int count = GuessTheVoiceActivity.count;
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 12: {
                int count = GuessTheWordActivity.count;
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 13: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 14: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 15: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 16: {
                MediaPlayer player = (MediaPlayer) this.target;
                ArrayList<Contacts> contacts = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 17: {
                MediaPlayer player = (MediaPlayer) this.target;
                Pattern pattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 18: {
                MediaPlayer player = (MediaPlayer) this.target;
                Pattern pattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 19: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 20: {
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            case 21: {
                int count = WriteWordActivity.count;
                MediaPlayer player = (MediaPlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            }
            // Reached for every kind outside 0 to 21. Here target is the owning activity, and its
            // player field supplies the player.
            default: {
                SecondActivity secondActivity = (SecondActivity) this.target;
                Pattern pattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                // A null field means the activity's player was never assigned. Both null paths
                // below end in an UninitializedPropertyAccessException naming "player".
                MediaPlayer player = secondActivity.player;
                if (player != null) {
                    player.start();
                    // The field is read a second time after start, and the null check is repeated
                    // on that fresh read.
                    MediaPlayer completingPlayer = secondActivity.player;
                    if (completingPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        // Unreachable, because the call above always throws; it only ends the
                        // branch for the compiler.
                        throw null;
                    }
                    // A MediaPlayer keeps a single completion listener, so each prepare on this
                    // path replaces any earlier one with a new instance bound to the same
                    // activity.
                    completingPlayer.setOnCompletionListener(new CyclingCompletionListener(secondActivity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
    }
}
