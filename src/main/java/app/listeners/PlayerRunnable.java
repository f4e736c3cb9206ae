package app.listeners;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one player step later, for example when posted to a handler.
 */
public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final MediaPlayer player;

    public PlayerRunnable(MediaPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        // Each kind stands for a different caller; all of them run the same step on the player
        switch (kind) {
            case 0:
                // The second argument is the constant "$player" in every branch.
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            default:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
        }
    }
}
