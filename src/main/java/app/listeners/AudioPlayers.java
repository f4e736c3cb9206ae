package app.listeners;

import android.media.MediaPlayer;

/** Makes the players that the screens use for one word. */
public final class AudioPlayers {

    /**
     * Only the stream type is set here. The caller adds the data source and listeners.
     */
    public static MediaPlayer createPlayer(int streamType) {
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(streamType);
        return player;
    }
}
