/*
 * Runs one of two jobs for a contacts adapter, chosen by taskId. Tasks 0, 2 and 4 replay one
 * word's recording on the calling thread: each round makes a new MediaPlayer, prepares it
 * asynchronously, sleeps 2 seconds and releases it, ending when the adapter's isPlaying flag is
 * false or after 1000 rounds. Tasks 1, 3 and every other value scroll the adapter's list to one
 * before the index held in the AtomicInteger. ActionClickListener2 starts tasks 2 and 4 on new
 * threads, since they block for seconds at a time.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AudioPlaybackTask implements Runnable
{
    /**
     * 0, 2 and 4 repeat-play and 1 and 3 scroll; any other value scrolls a ContactsAdapter through
     * default.
     */
    public final int taskId;
    /**
     * Cast in each branch to the class it expects: ClassifiedContactsAdapter for 0 and 1,
     * MainContactsAdapter for 2, StarredContactsAdapter for 3, ContactsAdapter for 4 and default.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * A Contacts word for the repeat tasks, an AtomicInteger index for the scroll tasks; a wrong
     * type throws ClassCastException in run.
     */
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run()
    {
        switch (taskId)
        {
            case 0:
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter)this.adapter;
                Contacts contacts = (Contacts)this.argument;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(contacts, "$getItemMain");
                // At most 1000 rounds of at least 2 seconds each, so a repeat that is never
                // stopped ends after about 33 minutes.
                for (int i = 0; i < 1000; i++) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        // isPlaying is checked at the start of each round, so a stop click takes
                        // effect within about 2 seconds.
                        if (!contactsAdapter2.isPlaying) {
                            mediaPlayer.pause();
                            contactsAdapter2.repeatButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.repeat));
                            contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Task 0 plays the AU recording; "" + turns a null link into the text "null"
                    // before parsing.
                    Uri parse = Uri.parse("" + contacts.getAuAudio());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(contactsAdapter2.context, parse);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(2, mediaPlayer));
                        // The 2 s sleep sets the repeat pace; a new player is created every
                        // iteration and let go of once its round is over.
                        Thread.sleep(2000L);
                    } catch (Exception e2) {
                        // A failed setup or an interrupted sleep is logged, and the round still
                        // ends with release, so the loop goes on to the next round.
                        e2.printStackTrace();
                    }
                    // Release stops this round's clip if it is still playing, so a clip longer
                    // than 2 seconds is cut short.
                    mediaPlayer.release();
                }
                return;
            case 1:
                ClassifiedContactsAdapter contactsAdapter22 = (ClassifiedContactsAdapter)this.adapter;
                AtomicInteger atomicInteger = (AtomicInteger)this.argument;
                Intrinsics.checkNotNullParameter(contactsAdapter22, "this$0");
                Intrinsics.checkNotNullParameter(atomicInteger, "$itemIndex");
                // Scrolls so the item one before the index sits 20 px from the top; an index of 5
                // shows item 4.
                contactsAdapter22.layoutManager.scrollToPositionWithOffset(atomicInteger.get() - 1, 20);
                return;
            case 2:
                MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter)this.adapter;
                Contacts contacts2 = (Contacts)this.argument;
                List list = MainContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                Intrinsics.checkNotNullParameter(contacts2, "$getItemMain");
                // Same repeat loop for MainContactsAdapter, using getUsAudio.
                for (int i2 = 0; i2 < 1000; i2++) {
                    MediaPlayer mediaPlayer2 = new MediaPlayer();
                    try {
                        if (!contactsAdapterAlt.isPlaying) {
                            mediaPlayer2.pause();
                            contactsAdapterAlt.repeatButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.repeat));
                            contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    Uri parse2 = Uri.parse("" + contacts2.getUsAudio());
                    mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer2.setDataSource(contactsAdapterAlt.context, parse2);
                        mediaPlayer2.prepareAsync();
                        mediaPlayer2.setOnPreparedListener(new PlaybackPreparedListener(6, mediaPlayer2));
                        Thread.sleep(2000L);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    mediaPlayer2.release();
                }
                return;
            case 3:
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter)this.adapter;
                AtomicInteger atomicInteger2 = (AtomicInteger)this.argument;
                ArrayList arrayList = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(atomicInteger2, "$itemIndex");
                // Same scroll as task 1, for the starred list.
                starredContactsAdapter.layoutManager.scrollToPositionWithOffset(atomicInteger2.get() - 1, 20);
                return;
            case 4:
                ContactsAdapter contactsAdapter3 = (ContactsAdapter)this.adapter;
                Contacts contacts3 = (Contacts)this.argument;
                ArrayList arrayList2 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(contacts3, "$getItemMain");
                // Same repeat loop for ContactsAdapter, using getUkAudio and the isPlaying flag.
                for (int i3 = 0; i3 < 1000; i3++) {
                    MediaPlayer mediaPlayer3 = new MediaPlayer();
                    try {
                        if (!contactsAdapter3.isPlaying) {
                            mediaPlayer3.pause();
                            contactsAdapter3.repeatButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.repeat));
                            contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    Uri parse3 = Uri.parse("" + contacts3.getUkAudio());
                    mediaPlayer3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer3.setDataSource(contactsAdapter3.context, parse3);
                        mediaPlayer3.prepareAsync();
                        mediaPlayer3.setOnPreparedListener(new PlayerPreparedListener(16, mediaPlayer3));
                        Thread.sleep(2000L);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                    mediaPlayer3.release();
                }
                return;
            default:
                // Any taskId other than 0 to 4 reaches here and is treated as a ContactsAdapter
                // scroll.
                ContactsAdapter contactsAdapter4 = (ContactsAdapter)this.adapter;
                AtomicInteger atomicInteger3 = (AtomicInteger)this.argument;
                ArrayList arrayList3 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapter4, "this$0");
                Intrinsics.checkNotNullParameter(atomicInteger3, "$itemIndex");
                contactsAdapter4.layoutManager.scrollToPositionWithOffset(atomicInteger3.get() - 1, 20);
                return;
        }
    }

    /**
     * Argument order differs from field order: adapter, then the word or index, then the task
     * number.
     */
    public AudioPlaybackTask(RecyclerView.Adapter adapter, Object argument, int taskId)
    {
        this.taskId = taskId;
        this.adapter = adapter;
        this.argument = argument;
    }
}
