/*
 * Runs one of several UI or playback tasks, chosen by kind, and casts target and argument to the
 * types that kind expects, so a mismatch throws ClassCastException when run. Kinds 0 and 3, and
 * any unlisted value, scroll an adapter's layout manager. Kind 1 swaps a Lottie animation for a
 * still image. Kinds 2 and 4 replay an item's audio in two-second passes while the adapter's
 * isRepeat flag stays set. The playback kinds sleep, so they block whichever thread runs them.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable implements Runnable{
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaskRunnable(Object target,int kind, Object argument ) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public  void run() {
        switch(this.kind) {
            case 0: {
                ClassifiedContactsAdapter adapter = (ClassifiedContactsAdapter) this.target;
                AtomicInteger itemIndex = (AtomicInteger) this.argument;
                // The index is read when the task runs, not when it was made, and shifted down by
                // one: an index of 5 scrolls to position 4, placed 20 pixels from the top edge.
                adapter.layoutManager.scrollToPositionWithOffset(itemIndex.get() - 1, 20);
                break;
            }
            case 1: {
                ImageView image = (ImageView) this.target;
                View animation = (LottieAnimationView) this.argument;
                // INVISIBLE hides the animation but keeps its layout space, so the image takes its
                // place without the layout shifting.
                image.setVisibility(View.VISIBLE);
                animation.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                StarredContactsAdapter adapter = (StarredContactsAdapter) this.target;
                Contacts item = (Contacts) this.argument;
                // Replays the audio every two seconds until repeating is switched off
                for (int i = 0; i < 1000; i++) {
                    // A new player is made on every pass and released once its pass is over.
                    MediaPlayer player = new MediaPlayer();
                    try {
                        // isRepeat is checked at the start of each pass, so switching it off stops
                        // playback within about two seconds and restores the repeat and play
                        // icons.
                        if (!adapter.isRepeat) {
                            player.pause();
                            adapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.repeat));
                            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Concatenating with "" turns a null audio value into the text "null".
                    Uri uri = Uri.parse("" + item.getAuAudio());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(adapter.context, uri);
                        player.prepareAsync();
                        player.setOnPreparedListener(new PreparedPlayerListener(player, 10));
                        // The two-second sleep fixes each pass's length whether or not the clip
                        // has finished. With at most 1000 passes, the loop ends on its own after
                        // about 2000 seconds.
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The release call sits outside both try blocks, so the player is freed even
                    // when setting the source or sleeping throws.
                    player.release();
                }
                break;
            }
            case 3: {
                StarredContactsAdapter adapter = (StarredContactsAdapter) this.target;
                AtomicInteger itemIndex = (AtomicInteger) this.argument;
                adapter.layoutManager.scrollToPositionWithOffset(itemIndex.get() - 1, 20);
                break;
            }
            case 4: {
                ContactsAdapter adapter = (ContactsAdapter) this.target;
                Contacts item = (Contacts) this.argument;
                // Replays the audio every two seconds until repeating is switched off
                for (int i = 0; i < 1000; i++) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        if (!adapter.isRepeat) {
                            player.pause();
                            adapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.repeat));
                            adapter.playButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same as kind 2, but on a ContactsAdapter playing the getUsAudio audio.
                    Uri uri = Uri.parse("" + item.getUsAudio());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(adapter.context, uri);
                        player.prepareAsync();
                        player.setOnPreparedListener(new PlaybackPreparedListener(16, player));
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.release();
                }
                break;
            }
            default: {
                ContactsAdapter adapter = (ContactsAdapter) this.target;
                AtomicInteger itemIndex = (AtomicInteger) this.argument;
                // Reached for kind 5 and for any other value not listed above, including negative
                // values.
                adapter.layoutManager.scrollToPositionWithOffset(itemIndex.get() - 1, 20);
                break;
            }
        }
    }
}
