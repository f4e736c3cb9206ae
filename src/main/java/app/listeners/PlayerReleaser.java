package app.listeners;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

/** Lets go of a word's player once its clip has had time to play. */
public final class PlayerReleaser {

    public static void release(MediaPlayer player, String name) {
        // A null player throws NullPointerException naming name, and release() is not reached.
        Intrinsics.checkNotNullParameter(player, name);
        player.release();
    }
}
