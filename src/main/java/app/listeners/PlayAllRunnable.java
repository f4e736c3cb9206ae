/*
 * Plays the clips of a list of contacts one after another for an adapter, with kind choosing the
 * owner type and which clip is read. Each step checks the adapter's isPlaying flag, posts a
 * row-highlight task to the main looper with the shared AtomicInteger, and increments it. It then
 * prepares a new MediaPlayer, sleeps three seconds and releases the player. The sleeps block the
 * calling thread for about three seconds per contact, so ten contacts take about 30 seconds.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.content.ContextCompat;
import app.playback.MediaTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a "play all" loop for one of two owners chosen by kind: 0 drives a ClassifiedContactsAdapter, any other
 * value a MainContactsAdapter. The owner must match the kind or the cast fails.
 */
public final class PlayAllRunnable implements Runnable {
    public final int kind;
    public final List contacts;
    public final AtomicInteger itemIndex;
    /**
     * Stored as the general Adapter type and cast in run, so kind alone decides which cast
     * applies.
     */
    public final RecyclerView.Adapter owner;

    @Override
    public final void run() {
        AtomicInteger itemIndex2;
        switch (this.kind) {
            case 0:
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter) this.owner;
                List newList = this.contacts;
                itemIndex2 = this.itemIndex;
                // Kotlin's checks throw before any playback if the adapter, the list or the index
                // is null.
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(newList, "$newList");
                Intrinsics.checkNotNullParameter(itemIndex2, "$itemIndex");
                contactsAdapter2.isPlaying = true;
                // Plays each clip in turn, three seconds apart, until playback is stopped.
                for (Contacts contact : (List<Contacts>) newList) {
                    final MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        // Clearing isPlaying elsewhere stops the loop at the next contact: it
                        // pauses the new player, sets the play icon and returns.
                        if (!contactsAdapter2.isPlaying) {
                            mediaPlayer.pause();
                            contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The posted task holds the AtomicInteger, not its current value, and runs
                    // later on the main thread.
                    new Handler(Looper.getMainLooper()).post(new AudioPlaybackTask(contactsAdapter2, itemIndex2, 1));
                    itemIndex2.getAndIncrement();
                    // Kind 0 reads getUkAudio; appending an empty string turns a null clip into
                    // the text null.
                    Uri parse = Uri.parse(contact.getUkAudio() + "");
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(contactsAdapter2.context, parse);
                        // Preparation is asynchronous; PlaybackPreparedListener with 4 is called
                        // once the player is ready.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(4, mediaPlayer));
                        Thread.sleep(3000);
                    } catch (Exception e2) {
                        // Setup errors and an interrupted sleep are printed, and the loop moves on
                        // to release this player and take the next contact.
                        e2.printStackTrace();
                    }
                    mediaPlayer.release();
                }
                return;
            // Same loop as kind 0, but it reads the second clip path and posts MediaTask
            // for the highlight.
            default:
                final MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter) this.owner;
                List newList2 = this.contacts;
                itemIndex2 = this.itemIndex;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                Intrinsics.checkNotNullParameter(newList2, "$newList");
                Intrinsics.checkNotNullParameter(itemIndex2, "$itemIndex");
                contactsAdapterAlt.isPlaying = true;
                for (Contacts contacts2 : (List<Contacts>) newList2) {
                    final MediaPlayer mediaPlayer2 = new MediaPlayer();
                    try {
                        if (!contactsAdapterAlt.isPlaying) {
                            mediaPlayer2.pause();
                            contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new MediaTask(contactsAdapterAlt, 4, itemIndex2));
                    itemIndex2.getAndIncrement();
                    Uri parse2 = Uri.parse(contacts2.getAuAudio() + "");
                    mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer2.setDataSource(contactsAdapterAlt.context, parse2);
                        mediaPlayer2.prepareAsync();
                        // This branch uses MediaPreparedListener, not PlaybackPreparedListener,
                        // for the prepared callback.
                        mediaPlayer2.setOnPreparedListener(new MediaPreparedListener(5, mediaPlayer2));
                        Thread.sleep(3000);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    mediaPlayer2.release();
                }
                return;
        }
    }

    /**
     * The constructor order is adapter, list, index, kind, which differs from the fields; nothing
     * is checked until run.
     */
    public PlayAllRunnable(RecyclerView.Adapter adapter, List contacts, AtomicInteger itemIndex, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.contacts = contacts;
        this.itemIndex = itemIndex;
    }
}
