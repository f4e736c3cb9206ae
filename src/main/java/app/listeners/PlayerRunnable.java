/*
 * Runnable that, when run, calls PlayerActions.handle with its captured MediaPlayer and the string
 * "$player".
 */
package app.listeners;

import android.media.MediaPlayer;

public final class PlayerRunnable implements Runnable {
    /**
     * Values 0 to 8 have their own case and every other int, such as 9 or -1, reaches default. No
     * value is rejected and none changes the call made.
     */
    public final int kind;
    public final MediaPlayer player;

    /**
     * The parameter order is player then kind. The player is held by reference, so run() acts on
     * that same object whenever the runnable is executed, even if the creator later moves on to
     * another player.
     */
    public PlayerRunnable(MediaPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        // Each kind stands for a different caller; all of them run the same step on the player
        switch (kind) {
            case 0:
                PlayerActions.handle(this.player, "$player");
                return;
            case 1:
                PlayerActions.handle(this.player, "$player");
                return;
            case 2:
                PlayerActions.handle(this.player, "$player");
                return;
            case 3:
                PlayerActions.handle(this.player, "$player");
                return;
            case 4:
                PlayerActions.handle(this.player, "$player");
                return;
            case 5:
                PlayerActions.handle(this.player, "$player");
                return;
            case 6:
                PlayerActions.handle(this.player, "$player");
                return;
            case 7:
                PlayerActions.handle(this.player, "$player");
                return;
            case 8:
                PlayerActions.handle(this.player, "$player");
                return;
            default:
                PlayerActions.handle(this.player, "$player");
                return;
        }
    }
}
