/*
 * Runs one of several jobs chosen by kind. Each play-all kind walks a contact list. For each
 * contact it stops if the owning adapter's isPlaying flag has been cleared, posts a row-highlight
 * task to the main looper, advances the shared AtomicInteger index, then creates a MediaPlayer for
 * one audio URI, waits three seconds and releases the player. Because every step sleeps, these
 * loops block whatever thread runs them. Kind 1 instead makes three quick view and flag changes
 * and returns.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.content.ContextCompat;

import app.playback.MediaTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable shared by several tasks; kind decides how owner, target and payload are cast, so
 * callers must pass the matching types. Kinds 0 and 2 to 7 are play-all loops, 1 resets a check
 * animation, any other value does nothing.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * kind picks the case; owner, target and payload are untyped and cast per case, so their
     * meaning shifts with kind.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        AtomicInteger itemIndex;
        switch (this.kind) {
            // Kind 0 plays the second clip path, kind 6 the first.
            case 0:
            case 6:
                // The casts follow the kind: owner must be a StarredContactsAdapter, target a list
                // of Contacts and payload an AtomicInteger, or a ClassCastException is thrown
                // here.
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter) this.owner;
                List newList = (List) this.target;
                itemIndex = (AtomicInteger) this.payload;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(newList, "$newList");
                Intrinsics.checkNotNullParameter(itemIndex, "$itemIndex");
                // Code that clears isPlaying ends the loop at the next contact, never in the
                // middle of a clip.
                starredContactsAdapter.isPlaying = true;
                Iterator it = newList.iterator();
                while (it.hasNext()) {
                    Contacts contact = (Contacts) it.next();
                    // A new MediaPlayer is made for each contact and released at the end of its
                    // step.
                    final MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        if (!starredContactsAdapter.isPlaying) {
                            mediaPlayer.pause();
                            // On stop, the play button is set back to the play drawable, loaded
                            // through the adapter's context.
                            starredContactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The task receives the AtomicInteger itself, not its current value, and runs
                    // on the main thread while this loop goes on to increment it.
                    new Handler(Looper.getMainLooper()).post(new AudioPlaybackTask(starredContactsAdapter, itemIndex, 3));
                    itemIndex.getAndIncrement();
                    // Appending an empty string makes a null clip into the text null before
                    // parsing.
                    Uri parse = Uri.parse((this.kind == 6 ? contact.getUsAudio() : contact.getAuAudio()) + "");
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(starredContactsAdapter.context, parse);
                        // prepareAsync returns at once and the listener set next is called when
                        // preparation finishes; the three-second sleep is the clip's whole time
                        // before release.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(9, mediaPlayer));
                        Thread.sleep(3000);
                    } catch (Exception e2) {
                        // An error in setup or an interrupted sleep is printed and the loop goes
                        // on, still releasing this player.
                        e2.printStackTrace();
                    }
                    mediaPlayer.release();
                }
                return;
            case 1:
                // Kind 1 needs an AtomicBoolean, an ImageView and a LottieAnimationView in that
                // order; only the flag is null-checked.
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.owner;
                ImageView imageView = (ImageView) this.target;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.payload;
                Intrinsics.checkNotNullParameter(atomicBoolean, "$checked");
                // Clears the checked flag and swaps the animation back for the static icon;
                // INVISIBLE keeps the animation's layout space.
                atomicBoolean.set(false);
                // A null ImageView or animation view throws at its setVisibility call.
                imageView.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.INVISIBLE);
                return;
            // Same loop as kind 0 for the contacts list, but plays the first clip path (kind 7 the
            // third).
            case 2:
            case 7:
                // Mirrors kind 0 but casts owner to ContactsAdapter, posts AudioPlaybackTask with
                // 5 and uses PlaybackPreparedListener with 15.
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.owner;
                List newList2 = (List) this.target;
                itemIndex = (AtomicInteger) this.payload;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(newList2, "$newList");
                Intrinsics.checkNotNullParameter(itemIndex, "$itemIndex");
                // Marks the ContactsAdapter as playing before the first contact; the per-contact
                // check sees the flag cleared only if other code resets it.
                contactsAdapter.isPlaying = true;
                Iterator it2 = newList2.iterator();
                while (it2.hasNext()) {
                    Contacts contact2 = (Contacts) it2.next();
                    final MediaPlayer mediaPlayer2 = new MediaPlayer();
                    try {
                        if (!contactsAdapter.isPlaying) {
                            mediaPlayer2.pause();
                            contactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new AudioPlaybackTask(contactsAdapter, itemIndex, 5));
                    itemIndex.getAndIncrement();
                    Uri parse2 = Uri.parse((this.kind == 7 ? contact2.getUkAudio() : contact2.getUsAudio()) + "");
                    mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer2.setDataSource(contactsAdapter.context, parse2);
                        mediaPlayer2.prepareAsync();
                        mediaPlayer2.setOnPreparedListener(new PlaybackPreparedListener(15, mediaPlayer2));
                        Thread.sleep(3000);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    mediaPlayer2.release();
                }
                return;
            // Same loop for ClassifiedContactsAdapter with the second clip path.
            case 3: {
                // Kinds 3, 4 and 5 skip the Kotlin null checks, so a null owner fails at the
                // isPlaying write instead.
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter) this.owner;
                List newList3 = (List) this.target;
                itemIndex = (AtomicInteger) this.payload;
                contactsAdapter2.isPlaying = true;
                for (Contacts contact3 : (List<Contacts>) newList3) {
                    final MediaPlayer mediaPlayer3 = new MediaPlayer();
                    try {
                        if (!contactsAdapter2.isPlaying) {
                            mediaPlayer3.pause();
                            contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new AudioPlaybackTask(contactsAdapter2, itemIndex, 1));
                    itemIndex.getAndIncrement();
                    Uri parse3 = Uri.parse(contact3.getAuAudio() + "");
                    mediaPlayer3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer3.setDataSource(contactsAdapter2.context, parse3);
                        mediaPlayer3.prepareAsync();
                        mediaPlayer3.setOnPreparedListener(new PlaybackPreparedListener(4, mediaPlayer3));
                        // Kind 3 uses PlaybackPreparedListener with 4 and posts AudioPlaybackTask
                        // with 1.
                        Thread.sleep(3000);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                    mediaPlayer3.release();
                }
                return;
            }
            // Same loop for MainContactsAdapter: kind 4 plays the first clip path, kind 5 the third.
            case 4:
            case 5: {
                // Kinds 4 and 5 post MediaTask from app.playback with 4 and the shared index
                // instead of AudioPlaybackTask.
                MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter) this.owner;
                List newList4 = (List) this.target;
                itemIndex = (AtomicInteger) this.payload;
                contactsAdapterAlt.isPlaying = true;
                for (Contacts contact4 : (List<Contacts>) newList4) {
                    final MediaPlayer mediaPlayer4 = new MediaPlayer();
                    try {
                        if (!contactsAdapterAlt.isPlaying) {
                            mediaPlayer4.pause();
                            contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new MediaTask(contactsAdapterAlt, 4, itemIndex));
                    itemIndex.getAndIncrement();
                    Uri parse4 = Uri.parse((this.kind == 4 ? contact4.getUsAudio() : contact4.getUkAudio()) + "");
                    mediaPlayer4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer4.setDataSource(contactsAdapterAlt.context, parse4);
                        mediaPlayer4.prepareAsync();
                        mediaPlayer4.setOnPreparedListener(new PlaybackPreparedListener(5, mediaPlayer4));
                        // Each contact takes three seconds plus setup, so a list of 20 keeps this
                        // thread busy for at least a minute.
                        Thread.sleep(3000);
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                    mediaPlayer4.release();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * The argument order is owner, target, payload, then kind, which differs from the field
     * layout; no value is checked here.
     */
    public DispatchRunnable(Object owner, Object target, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }
}
