package app.listeners;

import android.media.MediaPlayer;

/** The step that the delayed player runnables run: the word's player is let go. */
public final class PlayerActions {

    /**
     * Only forwards the call. name is the label used in the null-check message.
     */
    public static void handle(MediaPlayer player, String name) {
        PlayerReleaser.release(player, name);
    }
}
