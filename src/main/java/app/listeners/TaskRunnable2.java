/*
 * Runnables for the list adapters: kinds 0, 2 and 3 play every contact of a list in order on
 * whatever thread runs them, and kind 1 clears a checked flag and swaps an animation back to its
 * image. Each playback loop sets the adapter's isPlaying to true and checks it before every item,
 * so clearing it elsewhere stops the loop at the next item. For each item it posts a TaskRunnable
 * to the main looper with the shared index, increments the index, then loads the clip and sleeps
 * 3000 ms before releasing the player. Because of that sleep, running a loop on the main thread
 * would freeze the UI for 3000 ms per item.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the branch in run and fixes how the other fields are cast: for 0, 2 and 3 an
     * adapter, a List of Contacts and an AtomicInteger; for 1 an AtomicBoolean, an ImageView and a
     * LottieAnimationView.
     */
    public final int kind;
    public final Object owner;
    public final Object list;
    public final Object counter;

    public TaskRunnable2(Object owner, Object list, Object counter, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.counter = counter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter) this.owner;
                List list = (List) this.list;
                AtomicInteger atomicInteger = (AtomicInteger) this.counter;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(list, "$newList");
                Intrinsics.checkNotNullParameter(atomicInteger, "$itemIndex");
                // Set before the loop so that a stop request, which clears it, is seen at the next
                // item's check.
                contactsAdapter2.isPlaying = true;
                for (Contacts contacts : (List<Contacts>) list) {
                    // A new player is created per item and released after its clip; on stop, pause is
                    // called on this fresh, unprepared player.
                    final MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        if (!contactsAdapter2.isPlaying) {
                            mediaPlayer.pause();
                            contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The main-thread runnable gets the AtomicInteger itself, not a copy of its
                    // value, and the increment follows the post; for example, with the index at 0,
                    // the first item posts and then the index becomes 1.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(contactsAdapter2, 0, atomicInteger));
                    atomicInteger.getAndIncrement();
                    Uri parse = Uri.parse("" + contacts.getUsAudio());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(contactsAdapter2.context, parse);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new PreparedPlayerListener(mediaPlayer, 1));
                        // prepareAsync returns at once, so the sleep is what spaces the clips:
                        // each item gets 3000 ms to load and play whatever its length, and a list
                        // of 3 items takes about 9 seconds.
                        Thread.sleep(3000L);
                    } catch (Exception e2) {
                        // A failed load or an interrupted sleep is only printed, and the loop
                        // moves on to the next item.
                        e2.printStackTrace();
                    }
                    // Runs after the sleep or after a caught failure, so each item's player is
                    // freed before the next item creates a new one.
                    mediaPlayer.release();
                }
                return;
            case 1:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.owner;
                ImageView imageView2 = (ImageView) this.list;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.counter;
                Intrinsics.checkNotNullParameter(atomicBoolean, "$checked");
                // Kind 1 resets a toggle after its delay: the flag goes false, the image reappears
                // and the animation hides.
                atomicBoolean.set(false);
                imageView2.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.INVISIBLE);
                return;
            case 2:
                // Kind 2 mirrors kind 0 for the starred adapter; only the clip chosen and the
                // listener and TaskRunnable kinds differ.
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter) this.owner;
                List list2 = (List) this.list;
                AtomicInteger atomicInteger2 = (AtomicInteger) this.counter;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list2, "$newList");
                Intrinsics.checkNotNullParameter(atomicInteger2, "$itemIndex");
                starredContactsAdapter.isPlaying = true;
                for (Contacts contacts2 : (List<Contacts>) list2) {
                    final MediaPlayer mediaPlayer2 = new MediaPlayer();
                    try {
                        if (!starredContactsAdapter.isPlaying) {
                            mediaPlayer2.pause();
                            starredContactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(starredContactsAdapter, 3, atomicInteger2));
                    atomicInteger2.getAndIncrement();
                    // The starred list always plays getUkAudio, ignoring the pronunciation setting.
                    Uri parse2 = Uri.parse("" + contacts2.getUkAudio());
                    mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer2.setDataSource(starredContactsAdapter.context, parse2);
                        mediaPlayer2.prepareAsync();
                        mediaPlayer2.setOnPreparedListener(new MediaPreparedListener(8, mediaPlayer2));
                        Thread.sleep(3000L);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    mediaPlayer2.release();
                }
                return;
            case 3:
                // Kind 3 mirrors kind 0 for ContactsAdapter, again with its own clip choice and
                // listener and TaskRunnable kinds.
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.owner;
                List list3 = (List) this.list;
                AtomicInteger atomicInteger3 = (AtomicInteger) this.counter;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list3, "$newList");
                Intrinsics.checkNotNullParameter(atomicInteger3, "$itemIndex");
                contactsAdapter.isPlaying = true;
                for (Contacts contacts3 : (List<Contacts>) list3) {
                    final MediaPlayer mediaPlayer3 = new MediaPlayer();
                    try {
                        if (!contactsAdapter.isPlaying) {
                            mediaPlayer3.pause();
                            contactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(contactsAdapter, 5, atomicInteger3));
                    atomicInteger3.getAndIncrement();
                    // This adapter always plays getAuAudio in the loop, ignoring the pronunciation
                    // setting.
                    Uri parse3 = Uri.parse("" + contacts3.getAuAudio());
                    mediaPlayer3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer3.setDataSource(contactsAdapter.context, parse3);
                        mediaPlayer3.prepareAsync();
                        mediaPlayer3.setOnPreparedListener(new PreparedPlayerListener(mediaPlayer3, 16));
                        Thread.sleep(3000L);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                    mediaPlayer3.release();
                }
                return;
            // Any other kind returns without doing anything.
            default:
                break;
        }
    }
}
