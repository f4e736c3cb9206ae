/*
 * Runs either a repeating audio-preview loop or a one-off list scroll for one of four contact
 * adapters, on whichever thread executes this Runnable. The constructor stores the adapter as
 * target, a Contacts record or an AtomicInteger as argument, and a taskId that picks both the
 * adapter type run() casts to and the audio getter that supplies the clip. Each playback case
 * builds a fresh MediaPlayer on every pass and reads the adapter's isPlaying flag. When the flag
 * reads false, it tries to pause, set the repeat and play buttons back to their idle images, and
 * return. Otherwise it loads the clip, prepares it asynchronously with a PlayerPreparedListener,
 * waits two seconds and releases the player. The caller must pair each taskId with matching target
 * and argument types, or the cast at the start of run() throws ClassCastException.
 */
package app.playback;

import app.listeners.ContactsAdapter;
import app.listeners.ClassifiedContactsAdapter;
import app.listeners.MainContactsAdapter;
import app.listeners.PlayerPreparedListener;
import app.listeners.StarredContactsAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import java.util.concurrent.atomic.AtomicInteger;

// Runs one of several small tasks, selected by taskId.
public final class MediaTask implements Runnable {

    /**
     * Chooses the branch in run(): 0 and 1 for the classified list, 2 and 3 for the main list, 4
     * for a scroll, 7 for the base contacts list, and any other value for the starred list.
     */
    public final int taskId;
    /**
     * target is the adapter whose context, buttons and isPlaying flag run() reads; argument is a
     * Contacts record for playback tasks or an AtomicInteger position for task 4, and both are
     * cast without checks.
     */
    public final Object target, argument;

    public MediaTask(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Playback cases can keep the running thread busy for up to 1000 passes of two seconds
        // each, which is 2000 seconds or about 33 minutes.
        switch (taskId) {
            case 0:
            case 1: {
                ClassifiedContactsAdapter adapter = (ClassifiedContactsAdapter) target;
                Contacts contact = (Contacts) argument;
                // Plays the clip again every two seconds until playback is switched off; taskId 0
                // plays getUsAudio, 1 plays getUkAudio.
                for (int i = 0; i < 1000; i++) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        // The flag is read again at the start of each pass, so switching it off
                        // elsewhere takes effect within about two seconds; any exception from this
                        // block is printed, and the pass then goes on to play the clip.
                        if (!adapter.isPlaying) {
                            player.pause();
                            adapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.repeat));
                            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // String concatenation turns the getter's result into text, so a null value
                    // becomes the string "null" before parsing.
                    Uri uri = Uri.parse("" + (taskId == 0 ? contact.getUsAudio() : contact.getUkAudio()));
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(adapter.context, uri);
                        player.prepareAsync();
                        // The first argument differs per adapter: 0 here, 7 for the main list, 13
                        // for the base list and 10 for the starred list.
                        player.setOnPreparedListener(new PlayerPreparedListener(0, player));
                        // The sleep sets the repeat period; an interrupt is caught and printed
                        // like any other failure, and the loop keeps going.
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Releasing at the end of each pass frees the player before the next pass
                    // builds a new one, so audio still playing from it stops here and a clip
                    // longer than two seconds is cut off.
                    player.release();
                }
                // Reached only after all 1000 passes finish without the flag reading false.
                return;
            }
            // taskId 2 plays getAuAudio, 3 plays getUkAudio.
            case 2:
            case 3: {
                MainContactsAdapter adapter = (MainContactsAdapter) target;
                Contacts contact = (Contacts) argument;
                // Plays the clip again every two seconds until playback is switched off.
                for (int i = 0; i < 1000; i++) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        if (!adapter.isPlaying) {
                            player.pause();
                            adapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.repeat));
                            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.parse("" + (taskId == 2 ? contact.getAuAudio() : contact.getUkAudio()));
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(adapter.context, uri);
                        player.prepareAsync();
                        // Apart from the main list adapter, its clip getters and listener id 7,
                        // this loop matches cases 0 and 1.
                        player.setOnPreparedListener(new PlayerPreparedListener(7, player));
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.release();
                }
                return;
            }
            case 4: {
                MainContactsAdapter adapter = (MainContactsAdapter) target;
                AtomicInteger itemIndex = (AtomicInteger) argument;
                // Scrolls to position itemIndex minus one with an offset of 20; for example,
                // itemIndex 5 scrolls to position 4, and itemIndex 0 asks for position -1.
                adapter.layoutManager.scrollToPositionWithOffset(itemIndex.get() - 1, 20);
                return;
            }
            case 7: {
                ContactsAdapter adapter = (ContactsAdapter) target;
                Contacts contact = (Contacts) argument;
                // Plays the getAuAudio clip again every two seconds until playback is switched off.
                for (int i = 0; i < 1000; i++) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        if (!adapter.isPlaying) {
                            player.pause();
                            adapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.repeat));
                            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.parse("" + contact.getAuAudio());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(adapter.context, uri);
                        player.prepareAsync();
                        // Only getAuAudio is read, so taskId makes no clip choice here; the
                        // listener id is 13.
                        player.setOnPreparedListener(new PlayerPreparedListener(13, player));
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.release();
                }
                return;
            }
            // Any other taskId (5, 6) comes here. It mirrors case 3 for the starred list, with its
            // clip from getUsAudio (getUkAudio for 6) and listener id 10.
            default: {
                // A taskId outside the named cases that arrives with a different adapter type
                // fails at this cast.
                StarredContactsAdapter adapter = (StarredContactsAdapter) target;
                Contacts contact = (Contacts) argument;
                // Plays the clip again every two seconds until playback is switched off.
                for (int i = 0; i < 1000; i++) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        if (!adapter.isPlaying) {
                            player.pause();
                            adapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.repeat));
                            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only 6 picks getUkAudio; 5 and every other unmatched value, such as 8, pick
                    // getUsAudio.
                    Uri uri = Uri.parse("" + (taskId == 6 ? contact.getUkAudio() : contact.getUsAudio()));
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(adapter.context, uri);
                        player.prepareAsync();
                        player.setOnPreparedListener(new PlayerPreparedListener(10, player));
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.release();
                }
                return;
            }
        }
    }
}
