/*
 * Routes clicks from several screens through one listener class: kind picks the branch and target
 * holds the object that branch casts and acts on, so each kind must be built with the matching
 * target type or the cast throws ClassCastException. Kinds 1 and 4 stop a running sequential
 * playback on a list adapter, scroll to the item before the first fully visible one and play that
 * item's clip; kinds 2 and 6 play the first fully visible item itself while a speaker animation
 * runs. Each audio branch reads the pronunciation setting from PreferencesStore at click time to
 * choose among three clips. The remaining kinds show the volume dialog, open the settings screen,
 * request an image-read permission, or close the writing screen with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.HistoryActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SettingsActivity;
import com.velraRel.sinhala.WriteWordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 7 name fixed actions and every other value falls to the
     * default branch, which expects a WriteWordActivity.
     */
    public final int kind;
    /**
     * Held as Object because its real type depends on kind: an activity, one of the list adapters,
     * or an ActivityResultLauncher.
     */
    public final Object target;

    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Declared outside the switch so that kinds 2 and 6 can pick a player and its prepared
        // listener inside an if/else and attach the listener once after it.
        MediaPlayer player;
        MediaPlayer.OnPreparedListener listener;
        switch (this.kind) {
            case 0:
                ClassifiedWordsActivity classifiedWordsActivity = (ClassifiedWordsActivity) this.target;
                Intrinsics.checkNotNullParameter(classifiedWordsActivity, "this$0");
                // Shows the volume dialog through the activity's support fragment manager.
                new VolumeDialogFragment().show(classifiedWordsActivity.getSupportFragmentManager(), null);
                return;
            case 1:
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                // The outer try covers every step after the cast, including list lookups and view
                // updates, and only prints a failure, so a bad click leaves the screen as it was
                // at that point.
                try {
                    // Clearing isRepeat and isPlaying stops a running sequential playback loop, which
                    // checks the isPlaying flag before each item.
                    contactsAdapter2.isRepeat = false;
                    contactsAdapter2.isPlaying = false;
                    // Both buttons go back to their idle icons so the screen shows playback and
                    // repeat as off before the previous clip plays.
                    ImageView repeatButton = contactsAdapter2.repeatButton;
                    Context context2 = contactsAdapter2.context;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.repeat));
                    contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                    // The previous item is the one before the first visible position; if
                    // that position is 0, get(-1) throws and the outer catch swallows it after the
                    // scroll call.
                    int position = contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The scroll happens before the lookup, offset 20 px from the top; for
                    // example, with item 5 first fully visible, the list scrolls to 4 and contact
                    // 4 is the one played.
                    contactsAdapter2.layoutManager.scrollToPositionWithOffset(position - 1, 20);
                    Contacts contacts = ClassifiedContactsAdapter.contacts.get(position - 1);
                    PreferencesStore preferencesStore = contactsAdapter2.preferences;
                    Context context3 = contactsAdapter2.context;
                    // getClass() only throws NullPointerException when the store is null;
                    // getPronunciation is static and reads the setting through the context passed
                    // in.
                    preferencesStore.getClass();
                    // Pronunciation setting 1 plays the getUsAudio audio, 2 plays getAuAudio, and any
                    // other value falls through to getUkAudio.
                    if (PreferencesStore.getPronunciation(context3) == 1) {
                        // Concatenating with "" turns a null audio value into the string "null"
                        // rather than passing null to Uri.parse.
                        Uri usUri = Uri.parse("" + contacts.getUsAudio());
                        MediaPlayer usPlayer = new MediaPlayer();
                        // The same stream that
                        // VolumeSeekListener adjusts.
                        usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            usPlayer.setDataSource(contactsAdapter2.context, usUri);
                            // prepareAsync returns at once; the player starts loading in the
                            // background and the prepared listener attached next receives it when
                            // ready.
                            usPlayer.prepareAsync();
                            usPlayer.setOnPreparedListener(new PlaybackPreparedListener(1, usPlayer));
                            // A runnable holding the player is posted to the main looper 3000 ms
                            // ahead, giving the clip that long to load and play before the
                            // runnable runs.
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(usPlayer, 0), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            usPlayer.release();
                            return;
                        }
                    }
                    PreferencesStore preferencesStore2 = contactsAdapter2.preferences;
                    Context context4 = contactsAdapter2.context;
                    preferencesStore2.getClass();
                    if (PreferencesStore.getPronunciation(context4) == 2) {
                        Uri ausUri = Uri.parse("" + contacts.getAuAudio());
                        MediaPlayer ausPlayer = new MediaPlayer();
                        ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            ausPlayer.setDataSource(contactsAdapter2.context, ausUri);
                            ausPlayer.prepareAsync();
                            // Each pronunciation branch attaches a different prepared-listener
                            // class and kind, so changing one clip's handling means finding the
                            // matching branch here.
                            ausPlayer.setOnPreparedListener(new PlayerPreparedListener(1, ausPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(ausPlayer, 1), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ausPlayer.release();
                            return;
                        }
                    }
                    Uri brUri = Uri.parse("" + contacts.getUkAudio());
                    MediaPlayer brPlayer = new MediaPlayer();
                    brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        brPlayer.setDataSource(contactsAdapter2.context, brUri);
                        brPlayer.prepareAsync();
                        // The UK branch pairs StartOnPreparedListener2 with PlayerRunnable, unlike
                        // the US and AU branches above, which post PlayerReleaseRunnable.
                        brPlayer.setOnPreparedListener(new StartOnPreparedListener2(brPlayer, 2));
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(brPlayer, 1), 3000L);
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
                // Kind 2 neither touches the playback flags nor scrolls; it only plays the word
                // currently at the top of the list.
                MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                try {
                    // While audio loads, the speaker button is hidden and
                    // the speaker animation shown in its place.
                    contactsAdapterAlt.speakerButton.setVisibility(View.INVISIBLE);
                    contactsAdapterAlt.speakerAnimation.setVisibility(View.VISIBLE);
                    contactsAdapterAlt.speakerAnimation.playAnimation();
                    // The end of the button swap is timed rather than tied to the player: a
                    // runnable given both views is posted for 2400 ms later whether or not the
                    // clip has finished.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(contactsAdapterAlt.speakerButton, contactsAdapterAlt.speakerAnimation, 0), 2400L);
                    // Unlike the previous-item branches, this plays the word at the first visible
                    // position itself, with no offset.
                    Contacts contact = MainContactsAdapter.contacts.get(contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition());
                    // No delayed runnable is posted with the player in this kind; the prepared
                    // listener attached after the if/else is the only object given it.
                    if (PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 1) {
                        Uri usUri = Uri.parse("" + contact.getUsAudio());
                        player = new MediaPlayer();
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            player.setDataSource(contactsAdapterAlt.context, usUri);
                            player.prepareAsync();
                            listener = new MediaPreparedListener(4, player);
                        } catch (Exception e) {
                            e.printStackTrace();
                            player.release();
                            return;
                        }
                    } else {
                        if (PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 2) {
                            Uri ausUri = Uri.parse("" + contact.getAuAudio());
                            player = new MediaPlayer();
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                player.setDataSource(contactsAdapterAlt.context, ausUri);
                                player.prepareAsync();
                                listener = new PlayerPreparedListener(5, player);
                            } catch (Exception e) {
                                e.printStackTrace();
                                player.release();
                                return;
                            }
                        } else {
                            Uri brUri = Uri.parse("" + contact.getUkAudio());
                            player = new MediaPlayer();
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                player.setDataSource(contactsAdapterAlt.context, brUri);
                                player.prepareAsync();
                                listener = new PreparedPlayerListener(player, 3);
                            } catch (Exception e) {
                                e.printStackTrace();
                                player.release();
                                return;
                            }
                        }
                    }
                    // Reached only when one of the three inner try blocks succeeded, so both
                    // player and listener are assigned by this point.
                    player.setOnPreparedListener(listener);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.target;
                Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
                // Kinds 3 and 5 do the same thing, opening SettingsActivity, from the favorites
                // and history screens.
                favoriteActivity.startActivity(new Intent(favoriteActivity, SettingsActivity.class));
                return;
            case 4:
                // Kind 4 follows kind 1 step for step on the starred adapter; only the listener
                // and runnable kinds used per pronunciation differ.
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                try {
                    starredContactsAdapter.isRepeat = false;
                    starredContactsAdapter.isPlaying = false;
                    ImageView repeatButton = starredContactsAdapter.repeatButton;
                    Context context5 = starredContactsAdapter.context;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context5, R.drawable.repeat));
                    starredContactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.play));
                    int position = starredContactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    starredContactsAdapter.layoutManager.scrollToPositionWithOffset(position - 1, 20);
                    Contacts contact = StarredContactsAdapter.contacts.get(position - 1);
                    // A null element fetched from the list makes this Kotlin check throw, and the
                    // outer catch handles it before any player is made.
                    Intrinsics.checkNotNullExpressionValue(contact, "contactsList.get(item - 1)");
                    PreferencesStore preferencesStore3 = starredContactsAdapter.preferences;
                    Context context6 = starredContactsAdapter.context;
                    preferencesStore3.getClass();
                    if (PreferencesStore.getPronunciation(context6) == 1) {
                        Uri usUri = Uri.parse("" + contact.getUsAudio());
                        MediaPlayer usPlayer = new MediaPlayer();
                        usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            usPlayer.setDataSource(starredContactsAdapter.context, usUri);
                            usPlayer.prepareAsync();
                            // In this adapter, US clips use StartOnPreparedListener2 with
                            // PlayerRunnable, AU clips MediaPreparedListener with
                            // ReadyPlayerRunnable, and UK clips PreparedPlayerListener with
                            // PlayerReleaseRunnable.
                            usPlayer.setOnPreparedListener(new StartOnPreparedListener2(usPlayer, 7));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(usPlayer, 3), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            usPlayer.release();
                            return;
                        }
                    }
                    PreferencesStore preferencesStore4 = starredContactsAdapter.preferences;
                    Context context7 = starredContactsAdapter.context;
                    preferencesStore4.getClass();
                    if (PreferencesStore.getPronunciation(context7) == 2) {
                        Uri ausUri = Uri.parse("" + contact.getAuAudio());
                        MediaPlayer ausPlayer = new MediaPlayer();
                        ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            ausPlayer.setDataSource(starredContactsAdapter.context, ausUri);
                            ausPlayer.prepareAsync();
                            ausPlayer.setOnPreparedListener(new MediaPreparedListener(7, ausPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(ausPlayer, 3), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ausPlayer.release();
                            return;
                        }
                    }
                    Uri brUri = Uri.parse("" + contact.getUkAudio());
                    MediaPlayer brPlayer = new MediaPlayer();
                    brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        brPlayer.setDataSource(starredContactsAdapter.context, brUri);
                        brPlayer.prepareAsync();
                        brPlayer.setOnPreparedListener(new PreparedPlayerListener(brPlayer, 5));
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(brPlayer, 2), 3000L);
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
            case 5:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                historyActivity.startActivity(new Intent(historyActivity, SettingsActivity.class));
                return;
            case 6:
                // Kind 6 follows kind 2 for ContactsAdapter: it plays the first fully visible item
                // without scrolling and without changing isPlaying or isRepeat.
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                try {
                    // Hides the speaker button and starts the speaker animation; the runnable posted
                    // for 2400 ms later runs against the adapter.
                    contactsAdapter.speakerButton.setVisibility(View.INVISIBLE);
                    contactsAdapter.speakerAnimation.setVisibility(View.VISIBLE);
                    contactsAdapter.speakerAnimation.playAnimation();
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(contactsAdapter.speakerButton, contactsAdapter.speakerAnimation, 0), 2400L);
                    Contacts contact = ContactsAdapter.contacts.get(contactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition());
                    // Checks the contact at the visible index before the pronunciation is read; a
                    // null element ends the click in the outer catch.
                    Intrinsics.checkNotNullExpressionValue(contact, "contactsList[item]");
                    PreferencesStore preferencesStore5 = contactsAdapter.preferences;
                    Context context8 = contactsAdapter.context;
                    preferencesStore5.getClass();
                    if (PreferencesStore.getPronunciation(context8) == 1) {
                        Uri usUri = Uri.parse("" + contact.getUsAudio());
                        player = new MediaPlayer();
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            player.setDataSource(contactsAdapter.context, usUri);
                            player.prepareAsync();
                            listener = new PreparedPlayerListener(player, 12);
                        } catch (Exception e) {
                            e.printStackTrace();
                            player.release();
                            return;
                        }
                    } else {
                        PreferencesStore preferencesStore6 = contactsAdapter.preferences;
                        Context context9 = contactsAdapter.context;
                        preferencesStore6.getClass();
                        if (PreferencesStore.getPronunciation(context9) == 2) {
                            Uri ausUri = Uri.parse("" + contact.getAuAudio());
                            player = new MediaPlayer();
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                player.setDataSource(contactsAdapter.context, ausUri);
                                player.prepareAsync();
                                listener = new StartOnPreparedListener2(player, 14);
                            } catch (Exception e) {
                                e.printStackTrace();
                                player.release();
                                return;
                            }
                        } else {
                            Uri brUri = Uri.parse("" + contact.getUkAudio());
                            player = new MediaPlayer();
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                player.setDataSource(contactsAdapter.context, brUri);
                                player.prepareAsync();
                                listener = new PlaybackPreparedListener(13, player);
                            } catch (Exception e) {
                                e.printStackTrace();
                                player.release();
                                return;
                            }
                        }
                    }
                    // Runs only after one inner try block succeeded; every failure path above
                    // returns first, so the listener is never attached to a released player.
                    player.setOnPreparedListener(listener);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                androidx.activity.result.ActivityResultLauncher permissionLauncher = (androidx.activity.result.ActivityResultLauncher) this.target;
                Intrinsics.checkNotNullParameter(permissionLauncher, "$readExternalPermissionProfile");
                // API 33 and later replaced broad storage reads with per-media permissions, so
                // READ_MEDIA_IMAGES is requested there and READ_EXTERNAL_STORAGE on older
                // versions; the grant result goes to the launcher's callback.
                permissionLauncher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                return;
            default:
                // Every kind outside 0 to 7 lands here, so any such listener must be built with a
                // WriteWordActivity as target.
                WriteWordActivity writeWordActivity = (WriteWordActivity) this.target;
                Intrinsics.checkNotNullParameter(writeWordActivity, "this$0");
                // RESULT_OK goes back with an empty Intent before the screen closes.
                writeWordActivity.setResult(Activity.RESULT_OK, new Intent());
                // finish() comes after setResult so the calling screen receives RESULT_OK when
                // this one closes.
                writeWordActivity.finish();
                return;
        }
    }
}
