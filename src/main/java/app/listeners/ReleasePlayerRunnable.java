/*
 * Checks that the captured MediaPlayer is not null and returns. kind selects one of seven cases,
 * and none of them starts, stops or releases the player. Several cases first read a static value
 * from an adapter or activity into a local before the check.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one player and one kind, both fixed at construction.
 */
public final class ReleasePlayerRunnable implements Runnable {
    public final int kind;
    public final MediaPlayer player;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Throws if the player captured at construction was null; every kind, the default
                // included, makes this check.
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.player, "$player");
                return;
            case 2:
                MediaPlayer mediaPlayer = this.player;
                List<Contacts> list = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                return;
            case 3:
                MediaPlayer mediaPlayer2 = this.player;
                ArrayList<Contacts> list2 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer2, "$player");
                return;
            case 4:
                MediaPlayer mediaPlayer3 = this.player;
                int i = GuessTheWordActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mediaPlayer3, "$player");
                return;
            case 5:
                MediaPlayer mediaPlayer4 = this.player;
                ArrayList<Contacts> list3 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(mediaPlayer4, "$player");
                return;
            default:
                MediaPlayer mediaPlayer5 = this.player;
                int i2 = WriteWordActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mediaPlayer5, "$player");
                return;
        }
    }

    /**
     * kind is not range-checked: any value outside 0 to 5 takes the default case.
     */
    public ReleasePlayerRunnable(MediaPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }
}
