package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.regex.Pattern;

/**
 * Dispatches a click to one of several handlers chosen by actionId; target holds the object that
 * handler acts on and is cast to the type that case expects, so a mismatched pair throws
 * ClassCastException on click.
 */
public final class ActionClickListener2 implements View.OnClickListener
{
    public final int actionId;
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
                int i = ClassifiedWordsActivity.ZERO;
                Intrinsics.checkNotNullParameter(classifiedWordsActivity, "this$0");
                // Opens settings and plays a right-slide transition; overridePendingTransition
                // must follow startActivity to apply to that launch.
                classifiedWordsActivity.startActivity(new Intent(classifiedWordsActivity, SettingsActivity.class));
                classifiedWordsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case 1:
                ContactsAdapter2 contactsAdapter2 = (ContactsAdapter2)this.target;
                List list = ContactsAdapter2.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                try {
                    // Clears both playback flags first so any running repeat or play-all thread
                    // sees them false and stops on its next check.
                    contactsAdapter2.loading = false;
                    contactsAdapter2.playing = false;
                    contactsAdapter2.closeButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.repeat));
                    contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                    // Reads the position from the layout manager, then scrolls to and plays the
                    // following item; on the last item position + 1 is out of range and the outer
                    // catch swallows the IndexOutOfBoundsException.
                    int position = contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition();
                    contactsAdapter2.layoutManager.scrollToPositionWithOffset(position + 1, 20);
                    Contacts contacts2 = (Contacts)ContactsAdapter2.contacts.get(position + 1);
                    contactsAdapter2.callback.getClass();
                    Context context = contactsAdapter2.context;
                    int i2 = 1;
                    // Pronunciation setting picks the audio source: 1 uses getAuto, 2 uses
                    // getAuto2, anything else getAuto3.
                    if (PreferencesStore.getPronunciation(context) == 1) {
                        Uri parse = Uri.parse(contacts2.getAuto());
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        // Stream type 3 is AudioManager.STREAM_MUSIC.
                        mediaPlayer.setAudioStreamType(3);
                        try {
                            mediaPlayer.setDataSource(contactsAdapter2.context, parse);
                            // prepareAsync returns at once; the prepared listener is attached
                            // afterwards and the delayed runnable runs 3000 ms later on the main
                            // thread whether or not preparation has finished.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new StartOnPreparedListener());
                            // Each branch returns after scheduling, so at most one player is
                            // created per click.
                            new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(mediaPlayer, i2), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            mediaPlayer.release();
                            return;
                        }
                    }
                    contactsAdapter2.callback.getClass();
                    Context context2 = contactsAdapter2.context;
                    if (PreferencesStore.getPronunciation(context2) == 2) {
                        Uri parse2 = Uri.parse("" + contacts2.getAuto2());
                        MediaPlayer mediaPlayer2 = new MediaPlayer();
                        mediaPlayer2.setAudioStreamType(3);
                        try {
                            mediaPlayer2.setDataSource(contactsAdapter2.context, parse2);
                            mediaPlayer2.prepareAsync();
                            mediaPlayer2.setOnPreparedListener(new PreparedPlayerListener(mediaPlayer2, 0));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer2, 0), 3000L);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            mediaPlayer2.release();
                            return;
                        }
                    }
                    Uri parse3 = Uri.parse("" + contacts2.getAuto3());
                    MediaPlayer mediaPlayer3 = new MediaPlayer();
                    mediaPlayer3.setAudioStreamType(3);
                    try {
                        mediaPlayer3.setDataSource(contactsAdapter2.context, parse3);
                        mediaPlayer3.prepareAsync();
                        mediaPlayer3.setOnPreparedListener(new PlaybackPreparedListener(2, mediaPlayer3));
                        new Handler(Looper.getMainLooper()).postDelayed(new ReleasePlayerRunnable(mediaPlayer3, i2), 3000L);
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        mediaPlayer3.release();
                        return;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 2:
                ContactsAdapterAlt contactsAdapterAlt = (ContactsAdapterAlt)this.target;
                List list2 = ContactsAdapterAlt.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                // Three states: playing means the tap pauses; loading (repeat mode) means the tap
                // repeats the current word; neither means the tap plays from the current word to
                // the end of the list.
                boolean wasPlaying = contactsAdapterAlt.playing;
                int i3 = 2;
                if (wasPlaying) {
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.play));
                    // Clearing playing is what stops the worker thread; it checks this flag at the
                    // top of each iteration.
                    contactsAdapterAlt.playing = false;
                    contactsAdapterAlt.loading = false;
                    return;
                }
                if (contactsAdapterAlt.loading) {
                    contactsAdapterAlt.playing = true;
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.pause));
                    // Held in an AtomicInteger because the worker thread reads the index and may
                    // advance it.
                    AtomicInteger atomicInteger = new AtomicInteger(contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition());
                    Contacts contacts3 = (Contacts)ContactsAdapterAlt.contacts.get(atomicInteger.get());
                    contactsAdapterAlt.callback.getClass();
                    Context context3 = contactsAdapterAlt.context;
                    // Playback runs on a new background thread so the sleeping loop never blocks
                    // the UI thread.
                    Thread thread = PreferencesStore.getPronunciation(context3) == 1 ? new Thread(new AudioPlaybackTask(contactsAdapterAlt, contacts3, i3)) : PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 2 ? new Thread(new MediaTask(contactsAdapterAlt, 2, contacts3)) : new Thread(new MediaTask(contactsAdapterAlt, 3, contacts3));
                    thread.start();
                    return;
                }
                try {
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.pause));
                    int[] iArr = {contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition()};
                    // indexOf of the element at that position returns the first equal element, so
                    // with duplicate entries the start index can be earlier than the visible item.
                    AtomicInteger atomicInteger2 = new AtomicInteger(ContactsAdapterAlt.contacts.indexOf(ContactsAdapterAlt.contacts.get(iArr[0])));
                    // subList is a view of the shared static list; changing the list's size while
                    // the thread iterates can raise ConcurrentModificationException in that
                    // thread.
                    List subList = ContactsAdapterAlt.contacts.subList(atomicInteger2.get(), ContactsAdapterAlt.contacts.size());
                    contactsAdapterAlt.callback.getClass();
                    Context context4 = contactsAdapterAlt.context;
                    Thread thread2 = PreferencesStore.getPronunciation(context4) == 1 ? new Thread(new DispatchRunnable(contactsAdapterAlt, subList, atomicInteger2, 4)) : PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 2 ? new Thread(new PlayAllRunnable(contactsAdapterAlt, subList, atomicInteger2, 1)) : new Thread(new DispatchRunnable(contactsAdapterAlt, subList, atomicInteger2, 5));
                    thread2.start();
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 3:
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter)this.target;
                ArrayList arrayList = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                try {
                    // Same order as the ContactsAdapter2 case: stop flags, reset icons, then
                    // scroll to and play the next item.
                    starredContactsAdapter.isRepeat = false;
                    starredContactsAdapter.isPlaying = false;
                    starredContactsAdapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.repeat));
                    starredContactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.play));
                    int position2 = starredContactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    starredContactsAdapter.layoutManager.scrollToPositionWithOffset(position2 + 1, 20);
                    // Throws IndexOutOfBoundsException on the last item; the outer catch absorbs
                    // it and nothing plays.
                    Object obj = arrayList.get(position2 + 1);
                    Intrinsics.checkNotNullExpressionValue(obj, "contactsList.get(item + 1)");
                    Contacts contacts4 = (Contacts)obj;
                    starredContactsAdapter.repository.getClass();
                    Context context5 = starredContactsAdapter.context;
                    if (PreferencesStore.getPronunciation(context5) == 1) {
                        Uri parse4 = Uri.parse("" + contacts4.getAuto());
                        MediaPlayer mediaPlayer4 = new MediaPlayer();
                        mediaPlayer4.setAudioStreamType(3);
                        try {
                            mediaPlayer4.setDataSource(starredContactsAdapter.context, parse4);
                            mediaPlayer4.prepareAsync();
                            mediaPlayer4.setOnPreparedListener(new PlaybackPreparedListener(8, mediaPlayer4));
                            new Handler(Looper.getMainLooper()).postDelayed(new ReleasePlayerRunnable(mediaPlayer4, 3), 3000L);
                            return;
                        } catch (Exception e6) {
                            e6.printStackTrace();
                            mediaPlayer4.release();
                            return;
                        }
                    }
                    starredContactsAdapter.repository.getClass();
                    Context context6 = starredContactsAdapter.context;
                    if (PreferencesStore.getPronunciation(context6) == 2) {
                        Uri parse5 = Uri.parse("" + contacts4.getAuto2());
                        MediaPlayer mediaPlayer5 = new MediaPlayer();
                        mediaPlayer5.setAudioStreamType(3);
                        try {
                            mediaPlayer5.setDataSource(starredContactsAdapter.context, parse5);
                            mediaPlayer5.prepareAsync();
                            mediaPlayer5.setOnPreparedListener(new PlayerPreparedListener(8, mediaPlayer5));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer5, 4), 3000L);
                            return;
                        } catch (Exception e7) {
                            e7.printStackTrace();
                            mediaPlayer5.release();
                            return;
                        }
                    }
                    Uri parse6 = Uri.parse("" + contacts4.getAuto3());
                    MediaPlayer mediaPlayer6 = new MediaPlayer();
                    mediaPlayer6.setAudioStreamType(3);
                    try {
                        mediaPlayer6.setDataSource(starredContactsAdapter.context, parse6);
                        mediaPlayer6.prepareAsync();
                        mediaPlayer6.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer6, 8));
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(mediaPlayer6, 4), 3000L);
                        return;
                    } catch (Exception e8) {
                        e8.printStackTrace();
                        mediaPlayer6.release();
                        return;
                    }
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
            case 4:
                HistoryActivity historyActivity = (HistoryActivity)this.target;
                int i5 = HistoryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                // Shows the dialog fragment on the activity's support fragment manager; search uses
                // the same call.
                new VolumeDialogFragment().show(historyActivity.getSupportFragmentManager(), null);
                return;
            case 5:
                SearchActivity searchActivity = (SearchActivity)this.target;
                Pattern pattern = SearchActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                new VolumeDialogFragment().show(searchActivity.getSupportFragmentManager(), null);
                return;
            case 6:
                ContactsAdapter contactsAdapter3 = (ContactsAdapter)this.target;
                ArrayList arrayList2 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapter3, "this$0");
                boolean isPlaying = contactsAdapter3.isPlaying;
                if (isPlaying) {
                    contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.play));
                    contactsAdapter3.isPlaying = false;
                    contactsAdapter3.isRepeat = false;
                    return;
                }
                boolean isRepeat = contactsAdapter3.isRepeat;
                if (isRepeat) {
                    contactsAdapter3.isPlaying = true;
                    contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.pause));
                    AtomicInteger atomicInteger3 = new AtomicInteger(contactsAdapter3.layoutManager.findFirstCompletelyVisibleItemPosition());
                    Object obj2 = ContactsAdapter.contacts.get(atomicInteger3.get());
                    Intrinsics.checkNotNullExpressionValue(obj2, "contactsList[itemMain.get()]");
                    Contacts contacts5 = (Contacts)obj2;
                    contactsAdapter3.repository.getClass();
                    Context context7 = contactsAdapter3.context;
                    Thread thread3 = PreferencesStore.getPronunciation(context7) == 1 ? new Thread(new TaskRunnable(contactsAdapter3, 4, contacts5)) : PreferencesStore.getPronunciation(contactsAdapter3.context) == 2 ? new Thread(new MediaTask(contactsAdapter3, 7, contacts5)) : new Thread(new AudioPlaybackTask(contactsAdapter3, contacts5, 4));
                    thread3.start();
                    return;
                }
                // Both flags were already handled by the returns above, so this never returns
                // here; it only guards the play-all path below.
                if (isPlaying || isRepeat) {
                    return;
                }
                try {
                    contactsAdapter3.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter3.context, R.drawable.pause));
                    // A single-element array holds the position read from the layout manager.
                    int[] iArr2 = {contactsAdapter3.layoutManager.findFirstCompletelyVisibleItemPosition()};
                    AtomicInteger atomicInteger4 = new AtomicInteger(ContactsAdapter.contacts.indexOf(ContactsAdapter.contacts.get(iArr2[0])));
                    List subList2 = ContactsAdapter.contacts.subList(atomicInteger4.get(), ContactsAdapter.contacts.size());
                    Intrinsics.checkNotNullExpressionValue(subList2, "contactsList.subList(ite…get(), contactsList.size)");
                    contactsAdapter3.repository.getClass();
                    Context context8 = contactsAdapter3.context;
                    Thread thread4 = PreferencesStore.getPronunciation(context8) == 1 ? new Thread(new DispatchRunnable(contactsAdapter3, subList2, atomicInteger4, 2)) : PreferencesStore.getPronunciation(contactsAdapter3.context) == 2 ? new Thread(new TaskRunnable2(contactsAdapter3, subList2, atomicInteger4, 3)) : new Thread(new DispatchRunnable(contactsAdapter3, subList2, atomicInteger4, 7));
                    thread4.start();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 7:
                SecondActivity secondActivity = (SecondActivity)this.target;
                Pattern pattern2 = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                try {
                    Intent intent = new Intent();
                    // Returns the position, a "next" action and the badge value to the caller; -1
                    // is RESULT_OK.
                    intent.putExtra("pos", secondActivity.position);
                    intent.putExtra("action", "next");
                    intent.putExtra("badgeValue", secondActivity.badgeCount.get());
                    // setResult must precede finish for the caller to receive this intent.
                    secondActivity.setResult(-1, intent);
                    secondActivity.finish();
                    return;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return;
                }
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity)this.target;
                int i6 = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNull(settingsActivity.userSession);
                // Clears every key in PREFS_FILE, which ends the session stored there; apply
                // writes asynchronously, so the toast can show before the write lands.
                SharedPreferences.Editor edit = settingsActivity.getSharedPreferences("PREFS_FILE", 0).edit();
                edit.clear();
                edit.apply();
                Toast.makeText(settingsActivity, "Logout was successful", 0).show();
                return;
            default:
                return;
        }
    }

    public ActionClickListener2(int i, Object obj)
    {
        this.actionId = i;
        this.target = obj;
    }
}
