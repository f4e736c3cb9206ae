/*
 * Starts a MediaPlayer as soon as its asynchronous preparation completes. The player is captured
 * at construction, and every branch of the switch null-checks that stored player and calls start()
 * on it, whatever classId was given. The player passed to onPrepared is not the one started, so
 * the listener must be registered on the same player it holds. classId changes nothing observable
 * in the outcome.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.WriteWordActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StartOnPreparedListener2 implements MediaPlayer.OnPreparedListener {
    /**
     * Any int is accepted: 0 to 20 have their own case, everything else goes to the default, and
     * all of them end the same way.
     */
    public final int classId;
    /**
     * The player started in onPrepared. A null value is only detected when onPrepared runs, where
     * checkNotNullParameter throws an exception naming $player.
     */
    public final MediaPlayer player;

    public StartOnPreparedListener2(MediaPlayer player, int classId) {
        this.classId = classId;
        this.player = player;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.classId) {
            case 0:
                MediaPlayer player2 = this.player;
                int i0 = ClassifiedWordsDetailActivity.ZERO;
                Intrinsics.checkNotNullParameter(player2, "$player");
                // After a fresh prepare the position is at the beginning, so playback starts from
                // the start of the clip.
                player2.start();
                return;
            case 1:
                MediaPlayer player1 = this.player;
                int i1 = ClassifiedWordsDetailActivity.ZERO;
                Intrinsics.checkNotNullParameter(player1, "$player");
                player1.start();
                return;
            case 2:
                MediaPlayer player = this.player;
                List<Contacts> audioContacts = ClassifiedContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player, "$player");
                player.start();
                return;
            case 3:
                MediaPlayer player3 = this.player;
                List<Contacts> audioContacts2 = ClassifiedContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player3, "$player");
                player3.start();
                return;
            case 4:
                MediaPlayer player4 = this.player;
                List<Contacts> gameContacts = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player4, "$player");
                player4.start();
                return;
            case 5:
                MediaPlayer player5 = this.player;
                List<Contacts> gameContacts2 = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player5, "$player");
                player5.start();
                return;
            case 6:
                MediaPlayer player6 = this.player;
                int i = WordDetailDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(player6, "$player");
                player6.start();
                return;
            case 7:
                MediaPlayer player7 = this.player;
                ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player7, "$player");
                player7.start();
                return;
            case 8:
                MediaPlayer player8 = this.player;
                ArrayList<Contacts> contacts2 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player8, "$player");
                player8.start();
                return;
            case 9:
                MediaPlayer player9 = this.player;
                ArrayList<Contacts> contacts3 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player9, "$player");
                player9.start();
                return;
            case 10:
                MediaPlayer player10 = this.player;
                ArrayList<Contacts> contacts4 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player10, "$player");
                player10.start();
                return;
            case 11:
                MediaPlayer player11 = this.player;
                int i2 = GuessTheVoiceActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(player11, "$player");
                player11.start();
                return;
            // Cases 12 and 13 go straight to the null check and start, with the same result as the
            // cases above.
            case 12:
                MediaPlayer mediaPlayer2 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer2, "$player");
                mediaPlayer2.start();
                return;
            case 13:
                MediaPlayer mediaPlayer3 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer3, "$player");
                mediaPlayer3.start();
                return;
            case 14:
                MediaPlayer player12 = this.player;
                ArrayList<Contacts> contacts5 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player12, "$player");
                player12.start();
                return;
            case 15:
                MediaPlayer player13 = this.player;
                ArrayList<Contacts> contacts6 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(player13, "$player");
                player13.start();
                return;
            case 16:
                MediaPlayer player14 = this.player;
                Pattern pattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(player14, "$player");
                player14.start();
                return;
            case 17:
                MediaPlayer player15 = this.player;
                Pattern pattern2 = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(player15, "$player");
                player15.start();
                return;
            case 18:
                MediaPlayer mp = this.player;
                Intrinsics.checkNotNullParameter(mp, "$player");
                // For cases 18 to 20 as for all others, calling start() on an already playing
                // player simply keeps it playing.
                mp.start();
                return;
            case 19:
                MediaPlayer mediaPlayer4 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer4, "$player");
                mediaPlayer4.start();
                return;
            case 20:
                MediaPlayer mp2 = this.player;
                Intrinsics.checkNotNullParameter(mp2, "$player");
                mp2.start();
                return;
            // Out-of-range values such as 21 or -1 arrive here and still start the player.
            default:
                MediaPlayer player16 = this.player;
                int i3 = WriteWordActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(player16, "$player");
                player16.start();
                return;
        }
    }
}
