/*
 * Releases a MediaPlayer through PlayerReleaser when posted and run. Every case, including the
 * default one, takes the same stored player and makes the same release call. The only difference
 * between modes is which static field of a screen or adapter class is read first, so the release
 * itself does not depend on mode.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;


public final class PlayerReleaseRunnable implements Runnable {

    /**
     * Values outside 0 to 7 use the default branch, which releases the player in the same way.
     */
    public final int mode;
    /**
     * Captured at construction. Once run, this player has been released and its owner must not use
     * it again, as a released MediaPlayer cannot be reused.
     */
    public final MediaPlayer player;

    public PlayerReleaseRunnable (final MediaPlayer player, int mode){
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void run() {
        // For example, mode 3 and mode 42 both end in the same PlayerReleaser.release call on this
        // player.
        switch (mode){
            case 0:
                MediaPlayer it = this.player;
                int i = ClassifiedWordsDetailActivity.ZERO_VALUE;
                PlayerReleaser.release(it, "$player");
                break;

            case 1:
                it = this.player;
                List<Contacts> list = ClassifiedContactsAdapter.contacts;
                PlayerReleaser.release(it, "$player");
                break;

            case 2:
                it = this.player;
                List<Contacts> list2 = MainContactsAdapter.contacts;
                PlayerReleaser.release(it, "$player");
                break;

            case 3:
                it = this.player;
                List<Contacts> list3 = MainContactsAdapter.contacts;
                PlayerReleaser.release(it, "$player");
                break;

            case 4:
                it = this.player;
                ArrayList<Contacts> starred = StarredContactsAdapter.contacts;
                PlayerReleaser.release(it, "$player");
                break;

            case 5:
                it = this.player;
                int voiceMode = GuessTheVoiceActivity.DEFAULT_MODE;
                PlayerReleaser.release(it, "$player");
                break;

            case 6:
                it = this.player;
                int wordMode = GuessTheWordActivity.DEFAULT_MODE;
                PlayerReleaser.release(it, "$player");
                break;

            case 7:
                it = this.player;
                Pattern pattern = SecondActivity.WORD_PATTERN;
                PlayerReleaser.release(it, "$player");
                break;

            default:
                int writeMode = WriteWordActivity.DEFAULT_MODE;
                it = this.player;
                PlayerReleaser.release(it, "$player");
                break;

        }



    }
}
