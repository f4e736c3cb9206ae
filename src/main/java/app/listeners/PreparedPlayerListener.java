/*
 * Starts playback when a MediaPlayer finishes preparing. Every kind, 0 through 17 and the default,
 * ends in the same start call on the player given to the constructor. Some kinds first read a
 * static contacts list or a mode constant into a local, but the outcome is the same start call.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheWordActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Starts the player as soon as it is prepared. */
public final class PreparedPlayerListener implements MediaPlayer.OnPreparedListener {
    /**
     * Only selects a case. Callers in DownloadClickListener pass 6 and 14, and since all cases act
     * alike, any int value, including negatives, behaves the same.
     */
    public final int kind;
    /**
     * The player to start. The callback's own mediaPlayer argument is ignored, so this listener
     * must be attached to the same player it holds, as DownloadClickListener does.
     */
    public final MediaPlayer player;

    /**
     * Takes the player first and the kind second, the reverse of the (kind, player) order used for
     * PlaybackPreparedListener and MediaPreparedListener in DownloadClickListener.
     */
    public PreparedPlayerListener(MediaPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Each case returns after start, so none falls through.
        switch (this.kind) {
            case 0:
                MediaPlayer mediaPlayer2 = this.player;
                // The Kotlin intrinsic throws if the stored player is null, naming it $player;
                // this happens inside the prepared callback, not when the listener is built.
                Intrinsics.checkNotNullParameter(mediaPlayer2, "$player");
                // start is valid here because onPrepared only fires once the player has reached
                // the prepared state.
                mediaPlayer2.start();
                return;
            case 1:
                MediaPlayer mediaPlayer3 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer3, "$player");
                mediaPlayer3.start();
                return;
            case 2:
                MediaPlayer mediaPlayer4 = this.player;
                // Kinds 2 to 4 read MainContactsAdapter.contacts into a local first; the start
                // call is the same as for kind 0.
                List<Contacts> list3 = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer4, "$player");
                mediaPlayer4.start();
                return;
            case 3:
                MediaPlayer mediaPlayer5 = this.player;
                List<Contacts> list4 = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer5, "$player");
                mediaPlayer5.start();
                return;
            case 4:
                MediaPlayer mediaPlayer6 = this.player;
                List<Contacts> list5 = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer6, "$player");
                mediaPlayer6.start();
                return;
            case 5:
                MediaPlayer mediaPlayer7 = this.player;
                // Kinds 5 to 8 read StarredContactsAdapter.contacts the same way before starting.
                ArrayList<Contacts> arrayList = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer7, "$player");
                mediaPlayer7.start();
                return;
            case 6:
                MediaPlayer mediaPlayer8 = this.player;
                ArrayList<Contacts> arrayList2 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer8, "$player");
                mediaPlayer8.start();
                return;
            case 7:
                MediaPlayer mediaPlayer9 = this.player;
                ArrayList<Contacts> arrayList3 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer9, "$player");
                mediaPlayer9.start();
                return;
            case 8:
                MediaPlayer mediaPlayer10 = this.player;
                ArrayList<Contacts> arrayList4 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer10, "$player");
                mediaPlayer10.start();
                return;
            case 9:
                MediaPlayer mediaPlayer11 = this.player;
                // Kind 9 reads GuessTheWordActivity.DEFAULT_MODE before starting; the value does
                // not change what happens.
                int i = GuessTheWordActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mediaPlayer11, "$player");
                mediaPlayer11.start();
                return;
            case 10:
                MediaPlayer mediaPlayer12 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer12, "$player");
                mediaPlayer12.start();
                return;
            case 11:
                MediaPlayer mediaPlayer13 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer13, "$player");
                mediaPlayer13.start();
                return;
            case 12:
                MediaPlayer mediaPlayer14 = this.player;
                // Kinds 12 to 16 read ContactsAdapter.contacts before starting; kind 14 is the one
                // attached in the UK branch of DownloadClickListener action 4.
                ArrayList<Contacts> arrayList5 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer14, "$player");
                mediaPlayer14.start();
                return;
            case 13:
                MediaPlayer mediaPlayer15 = this.player;
                ArrayList<Contacts> arrayList6 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer15, "$player");
                mediaPlayer15.start();
                return;
            case 14:
                MediaPlayer mediaPlayer16 = this.player;
                ArrayList<Contacts> arrayList7 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer16, "$player");
                mediaPlayer16.start();
                return;
            case 15:
                MediaPlayer mediaPlayer17 = this.player;
                ArrayList<Contacts> arrayList8 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer17, "$player");
                mediaPlayer17.start();
                return;
            case 16:
                MediaPlayer mediaPlayer18 = this.player;
                ArrayList<Contacts> arrayList9 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer18, "$player");
                mediaPlayer18.start();
                return;
            case 17:
                MediaPlayer mediaPlayer19 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer19, "$player");
                mediaPlayer19.start();
                return;
            // Any kind outside 0 to 17, for example 18 or -1, lands here and still starts the
            // player.
            default:
                MediaPlayer mediaPlayer20 = this.player;
                Intrinsics.checkNotNullParameter(mediaPlayer20, "$player");
                mediaPlayer20.start();
                return;
        }
    }
}
