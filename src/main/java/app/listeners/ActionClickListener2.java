/*
 * Handles clicks for several screens and list adapters through one listener class: the constructor
 * stores an action number and a target object, and onClick picks the behaviour by that number.
 * Screen actions open settings, show the volume dialog, return a result to the previous screen, or
 * clear stored preferences. Adapter actions drive word audio: they read the pronunciation setting
 * (1, 2 or other) to pick a recording, then either play one clip on a MediaPlayer or start a
 * background thread that repeats one word or plays a list. The adapters' isPlaying and isRepeat
 * flags and their play and repeat icons are the state shared with those threads.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.playback.MediaTask;

import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.HistoryActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SearchActivity;
import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionClickListener2 implements View.OnClickListener
{
    /**
     * Selects the onClick branch; values 0 to 8 have behaviour and any other value does nothing.
     */
    public final int actionId;
    /**
     * Object the branch acts on: an activity for 0, 4, 5, 7 and 8, and an adapter for 1, 2, 3 and
     * 6; a mismatched type throws ClassCastException on click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        // Each case casts target to its own type; an unknown actionId falls to default and
        // does nothing.
        switch (actionId)
        {
            case 0:
                ClassifiedWordsActivity classifiedWordsActivity = (ClassifiedWordsActivity)this.target;
                // Throws if the cast target is null, before any screen is started.
                Intrinsics.checkNotNullParameter(classifiedWordsActivity, "this$0");
                // Opens settings with the activity itself as context; the transition override has
                // to follow startActivity to apply to this launch.
                classifiedWordsActivity.startActivity(new Intent(classifiedWordsActivity, SettingsActivity.class));
                classifiedWordsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case 1:
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                try {
                    // Clearing both flags first stops the AudioPlaybackTask repeat loop for this
                    // adapter, which checks isPlaying each round, so the skip plays only one clip.
                    contactsAdapter2.isRepeat = false;
                    contactsAdapter2.isPlaying = false;
                    contactsAdapter2.repeatButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.repeat));
                    contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                    // Skips to the item after the first fully visible one: with item 4 fully
                    // visible, the list scrolls to 5 with a 20 px top offset and word 5 is played.
                    // If nothing is fully visible the position is -1, so item 0 is used.
                    int position = contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition();
                    contactsAdapter2.layoutManager.scrollToPositionWithOffset(position + 1, 20);
                    // On the last item, position + 1 is past the end; get throws, the outer catch
                    // logs it, and no audio plays, though the flags and icons are already reset.
                    Contacts contact = (Contacts)ClassifiedContactsAdapter.contacts.get(position + 1);
                    // getClass() is called only so that a null preferences throws
                    // NullPointerException; its result is unused.
                    contactsAdapter2.preferences.getClass();
                    Context context = contactsAdapter2.context;
                    // kind (1) is the number handed to the delayed runnables in the US and default
                    // branches.
                    int kind = 1;
                    // Pronunciation setting picks the audio source: 1 uses getUsAudio, 2 uses
                    // getAuAudio, anything else getUkAudio.
                    if (PreferencesStore.getPronunciation(context) == 1) {
                        // Unlike the other branches, the US link goes to Uri.parse without the ""
                        // + that elsewhere turns a null link into the text "null".
                        Uri usUri = Uri.parse(contact.getUsAudio());
                        MediaPlayer usPlayer = new MediaPlayer();
                        usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            usPlayer.setDataSource(contactsAdapter2.context, usUri);
                            // prepareAsync returns at once; the clip is ready only when the
                            // prepared listener set next is called, so this method returns before
                            // any sound.
                            usPlayer.prepareAsync();
                            usPlayer.setOnPreparedListener(new StartOnPreparedListener());
                            // Hands the player to a runnable on the main thread 3000 ms later;
                            // this path releases the player itself only when setup throws.
                            new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(usPlayer, kind), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            usPlayer.release();
                            return;
                        }
                    }
                    contactsAdapter2.preferences.getClass();
                    Context context2 = contactsAdapter2.context;
                    // Pronunciation is read again rather than reusing the first value; 2 selects
                    // the AU recording.
                    if (PreferencesStore.getPronunciation(context2) == 2) {
                        Uri ausUri = Uri.parse("" + contact.getAuAudio());
                        MediaPlayer ausPlayer = new MediaPlayer();
                        ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            ausPlayer.setDataSource(contactsAdapter2.context, ausUri);
                            ausPlayer.prepareAsync();
                            ausPlayer.setOnPreparedListener(new PreparedPlayerListener(ausPlayer, 0));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(ausPlayer, 0), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ausPlayer.release();
                            return;
                        }
                    }
                    // Any pronunciation other than 1 or 2, such as 0 or 3, falls through to the UK
                    // recording.
                    Uri brUri = Uri.parse("" + contact.getUkAudio());
                    MediaPlayer brPlayer = new MediaPlayer();
                    brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        brPlayer.setDataSource(contactsAdapter2.context, brUri);
                        brPlayer.prepareAsync();
                        brPlayer.setOnPreparedListener(new PlaybackPreparedListener(2, brPlayer));
                        new Handler(Looper.getMainLooper()).postDelayed(new ReleasePlayerRunnable(brPlayer, kind), 3000L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        brPlayer.release();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                // The play button toggles: a click while playing stops; otherwise it starts either
                // a single-word repeat or a play-from-here run.
                boolean wasPlaying = contactsAdapterAlt.isPlaying;
                int kind = 2;
                if (wasPlaying) {
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.play));
                    // Clearing isPlaying tells a running AudioPlaybackTask repeat loop to stop at
                    // its next round; isRepeat is cleared too, so the next click starts a
                    // play-from-here run.
                    contactsAdapterAlt.isPlaying = false;
                    contactsAdapterAlt.isRepeat = false;
                    return;
                }
                if (contactsAdapterAlt.isRepeat) {
                    contactsAdapterAlt.isPlaying = true;
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.pause));
                    // Repeat mode replays the first fully visible word; with nothing fully visible
                    // the position is -1 and get throws.
                    AtomicInteger position = new AtomicInteger(contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition());
                    Contacts contact = (Contacts)MainContactsAdapter.contacts.get(position.get());
                    contactsAdapterAlt.preferences.getClass();
                    Context context = contactsAdapterAlt.context;
                    // The loop runs on a new thread so its 2-second sleeps do not block the UI
                    // thread. Pronunciation 1 uses AudioPlaybackTask task 2, which repeats
                    // getUsAudio; 2 and other values use MediaTask with 2 and 3.
                    Thread thread = PreferencesStore.getPronunciation(context) == 1 ? new Thread(new AudioPlaybackTask(contactsAdapterAlt, contact, kind)) : PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 2 ? new Thread(new MediaTask(contactsAdapterAlt, 2, contact)) : new Thread(new MediaTask(contactsAdapterAlt, 3, contact));
                    thread.start();
                    return;
                }
                try {
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.pause));
                    int[] positions = {contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition()};
                    // indexOf returns the first element equal to the visible item, so with
                    // duplicates the start can be earlier than the visible position. For 10 words
                    // with word 3 first visible and no duplicates, the index is 3.
                    AtomicInteger position = new AtomicInteger(MainContactsAdapter.contacts.indexOf(MainContactsAdapter.contacts.get(positions[0])));
                    // subList is a view backed by contacts running from the start index to the
                    // end, words 3 to 9 in the example above.
                    List subList = MainContactsAdapter.contacts.subList(position.get(), MainContactsAdapter.contacts.size());
                    contactsAdapterAlt.preferences.getClass();
                    Context context = contactsAdapterAlt.context;
                    // The AtomicInteger goes to the worker thread with the sub-list, so both sides
                    // hold one position object. Pronunciation 1 picks DispatchRunnable 4, 2 picks
                    // PlayAllRunnable 1, and other values DispatchRunnable 5.
                    Thread thread = PreferencesStore.getPronunciation(context) == 1 ? new Thread(new DispatchRunnable(contactsAdapterAlt, subList, position, 4)) : PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 2 ? new Thread(new PlayAllRunnable(contactsAdapterAlt, subList, position, 1)) : new Thread(new DispatchRunnable(contactsAdapterAlt, subList, position, 5));
                    thread.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter)this.target;
                // Static list, so every StarredContactsAdapter reads the same words; the skip
                // takes the next word from it.
                ArrayList arrayList = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                try {
                    // Same order as the ClassifiedContactsAdapter case: stop flags, reset icons, then
                    // scroll to and play the next item.
                    starredContactsAdapter.isRepeat = false;
                    starredContactsAdapter.isPlaying = false;
                    starredContactsAdapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.repeat));
                    starredContactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.play));
                    // Same index rules as case 1: with item 2 first fully visible, item 3 is
                    // played, and on the last item get throws into the outer catch.
                    int position = starredContactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    starredContactsAdapter.layoutManager.scrollToPositionWithOffset(position + 1, 20);
                    Object item = arrayList.get(position + 1);
                    // Throws if the list holds null at that index, which the outer catch logs.
                    Intrinsics.checkNotNullExpressionValue(item, "contactsList.get(item + 1)");
                    Contacts contact = (Contacts)item;
                    starredContactsAdapter.preferences.getClass();
                    Context context = starredContactsAdapter.context;
                    if (PreferencesStore.getPronunciation(context) == 1) {
                        Uri usUri = Uri.parse("" + contact.getUsAudio());
                        MediaPlayer usPlayer = new MediaPlayer();
                        usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            usPlayer.setDataSource(starredContactsAdapter.context, usUri);
                            usPlayer.prepareAsync();
                            usPlayer.setOnPreparedListener(new PlaybackPreparedListener(8, usPlayer));
                            // As in case 1, the player is handed to a runnable on the main looper
                            // after 3000 ms.
                            new Handler(Looper.getMainLooper()).postDelayed(new ReleasePlayerRunnable(usPlayer, 3), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            usPlayer.release();
                            return;
                        }
                    }
                    starredContactsAdapter.preferences.getClass();
                    Context context2 = starredContactsAdapter.context;
                    if (PreferencesStore.getPronunciation(context2) == 2) {
                        Uri ausUri = Uri.parse("" + contact.getAuAudio());
                        MediaPlayer ausPlayer = new MediaPlayer();
                        ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            ausPlayer.setDataSource(starredContactsAdapter.context, ausUri);
                            ausPlayer.prepareAsync();
                            ausPlayer.setOnPreparedListener(new PlayerPreparedListener(8, ausPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(ausPlayer, 4), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ausPlayer.release();
                            return;
                        }
                    }
                    // Pronunciation other than 1 or 2 lands on the UK recording here too.
                    Uri brUri = Uri.parse("" + contact.getUkAudio());
                    MediaPlayer brPlayer = new MediaPlayer();
                    brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        brPlayer.setDataSource(starredContactsAdapter.context, brUri);
                        brPlayer.prepareAsync();
                        brPlayer.setOnPreparedListener(new StartOnPreparedListener2(brPlayer, 8));
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(brPlayer, 4), 3000L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        brPlayer.release();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                HistoryActivity historyActivity = (HistoryActivity)this.target;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                // Shows the dialog fragment on the activity's support fragment manager; search uses
                // the same call.
                new VolumeDialogFragment().show(historyActivity.getSupportFragmentManager(), null);
                return;
            case 5:
                SearchActivity searchActivity = (SearchActivity)this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                new VolumeDialogFragment().show(searchActivity.getSupportFragmentManager(), null);
                return;
            case 6:
                ContactsAdapter contactsAdapter3 = (ContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter3, "this$0");
                // Same toggle as case 2, for ContactsAdapter; isPlaying is read once and reused
                // below.
                boolean isPlaying = contactsAdapter3.isPlaying;
                if (isPlaying) {
                    contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.play));
                    contactsAdapter3.isPlaying = false;
                    // Clearing isPlaying stops the AudioPlaybackTask task 4 loop at its next
                    // check.
                    contactsAdapter3.isRepeat = false;
                    return;
                }
                boolean isRepeat = contactsAdapter3.isRepeat;
                if (isRepeat) {
                    contactsAdapter3.isPlaying = true;
                    contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.pause));
                    AtomicInteger position = new AtomicInteger(contactsAdapter3.layoutManager.findFirstCompletelyVisibleItemPosition());
                    Object item = ContactsAdapter.contacts.get(position.get());
                    // Throws if the visible item is null.
                    Intrinsics.checkNotNullExpressionValue(item, "contactsList[itemMain.get()]");
                    Contacts contact = (Contacts)item;
                    contactsAdapter3.preferences.getClass();
                    Context context = contactsAdapter3.context;
                    // Pronunciation 1 uses TaskRunnable 4, 2 uses MediaTask 7, and other values
                    // AudioPlaybackTask task 4, the UK repeat loop.
                    Thread thread = PreferencesStore.getPronunciation(context) == 1 ? new Thread(new TaskRunnable(contactsAdapter3, 4, contact)) : PreferencesStore.getPronunciation(contactsAdapter3.context) == 2 ? new Thread(new MediaTask(contactsAdapter3, 7, contact)) : new Thread(new AudioPlaybackTask(contactsAdapter3, contact, 4));
                    thread.start();
                    return;
                }
                if (isPlaying || isRepeat) {
                    return;
                }
                try {
                    contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.pause));
                    int[] positions = {contactsAdapter3.layoutManager.findFirstCompletelyVisibleItemPosition()};
                    // As in case 2: with 8 words and word 6 first visible, the worker gets words 6
                    // and 7 and a position starting at 6, given no earlier duplicate.
                    AtomicInteger position = new AtomicInteger(ContactsAdapter.contacts.indexOf(ContactsAdapter.contacts.get(positions[0])));
                    List subList = ContactsAdapter.contacts.subList(position.get(), ContactsAdapter.contacts.size());
                    Intrinsics.checkNotNullExpressionValue(subList, "contactsList.subList(ite…get(), contactsList.size)");
                    contactsAdapter3.preferences.getClass();
                    Context context = contactsAdapter3.context;
                    // Pronunciation 1 uses DispatchRunnable 2, 2 uses TaskRunnable2 3, and other
                    // values DispatchRunnable 7.
                    Thread thread = PreferencesStore.getPronunciation(context) == 1 ? new Thread(new DispatchRunnable(contactsAdapter3, subList, position, 2)) : PreferencesStore.getPronunciation(contactsAdapter3.context) == 2 ? new Thread(new TaskRunnable2(contactsAdapter3, subList, position, 3)) : new Thread(new DispatchRunnable(contactsAdapter3, subList, position, 7));
                    thread.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                SecondActivity secondActivity = (SecondActivity)this.target;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                try {
                    // The result carries the current position, the "next" action and the badge
                    // count for the screen that started this one.
                    Intent intent = new Intent();
                    intent.putExtra("pos", secondActivity.position);
                    intent.putExtra("action", "next");
                    intent.putExtra("badgeValue", secondActivity.badgeCount.get());
                    // setResult must come before finish so the caller receives RESULT_OK with
                    // these extras.
                    secondActivity.setResult(Activity.RESULT_OK, intent);
                    secondActivity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity)this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Throws if userSession is null, before any stored data is removed.
                Intrinsics.checkNotNull(settingsActivity.userSession);
                SharedPreferences.Editor edit = settingsActivity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
                // clear removes every key in PREFS_FILE; apply writes to disk in the background,
                // so the toast can show before the file is written.
                edit.clear();
                edit.apply();
                Toast.makeText(settingsActivity, "Logout was successful", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    /**
     * Stores the pair without checking that target's type fits actionId; a mismatch shows only
     * when onClick casts it.
     */
    public ActionClickListener2(int actionId, Object target)
    {
        this.actionId = actionId;
        this.target = target;
    }
}
