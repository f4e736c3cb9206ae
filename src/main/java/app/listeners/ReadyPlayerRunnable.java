/*
 * Runnable bound to a single MediaPlayer that, when run, calls PlayerActions.handle with that
 * player and the string "$player".
 */
package app.listeners;

import android.media.MediaPlayer;

public final class ReadyPlayerRunnable implements Runnable {
    /**
     * Values 0 to 5 are matched one by one and every other int, say 6 or -1, reaches default, so
     * no kind is rejected and none changes the call.
     */
    public final int kind;
    public final MediaPlayer player;

    public ReadyPlayerRunnable(MediaPlayer player, int kind) {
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
            default:
                PlayerActions.handle(this.player, "$player");
                return;
        }
    }
}
