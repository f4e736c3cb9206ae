/*
 * Routes clicks to one of eight behaviors chosen by the action code, casting the target to the
 * type that action expects. Actions 0 and 3 play the contact at the first fully visible list
 * position. Actions 1 and 4 reset repeat and play, scroll one item forward and play that contact.
 * Action 2 starts SelectGameActivity with the favorites, 5 asks for an image permission, 6 opens
 * the rank list, and any other value opens AboutActivity. Audio actions pick getUsAudio,
 * getAuAudio or getUkAudio from the pronunciation setting and prepare a fresh MediaPlayer
 * asynchronously.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.AboutActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.RankListActivity;
import com.velraRel.sinhala.SelectGameActivity;
import com.velraRel.sinhala.SettingsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** Click handlers for playback, favorites and navigation, picked by action. */
public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 ClassifiedContactsAdapter, 1 MainContactsAdapter, 2
     * FavoriteActivity, 3 StarredContactsAdapter, 4 ContactsAdapter, 5 an ActivityResultLauncher,
     * 6 SelectGameActivity, anything else SettingsActivity. The target must match, or the cast
     * throws ClassCastException.
     */
    public final int action;

    /** host activity/listener instance whose state we act on */
    public final Object target;

    /**
     * Takes the action before the target; the target is stored as Object and is only checked by
     * the cast when a click arrives.
     */
    public DownloadClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns directly, so no case falls through into the next.
        switch (this.action) {
            case 0: {
                // The cast and the Kotlin null check run outside the try, so a wrong or null
                // target throws out of onClick instead of being printed.
                ClassifiedContactsAdapter this$0 = (ClassifiedContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // The speaker button is hidden and the speaker animation shown; a runnable posted
                    // 2400 ms later handles the visibility again.
                    ImageView speakerButton = this$0.speakerButton;
                    speakerButton.setVisibility(View.INVISIBLE);
                    LottieAnimationView lottieAnimationView = this$0.speakerAnimation;
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieAnimationView2 = this$0.speakerAnimation;
                    lottieAnimationView2.playAnimation();
                    // VisibilityRunnable is built from the adapter itself with kind 0, unlike
                    // action 3, which hands the button and animation views directly to
                    // ViewToggleRunnable.
                    new Handler(Looper.getMainLooper()).postDelayed(new VisibilityRunnable(this$0, 0), 2400L);
                    LinearLayoutManager linearLayoutManager = this$0.layoutManager;
                    // The contact is read at the first visible position; if that position is
                    // outside the list, get throws and the outer catch only prints the trace.
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // ClassifiedContactsAdapter.contacts is read through the class, so it is one
                    // static list shared by every adapter instance, and the position indexes that
                    // shared list.
                    Contacts contact = ClassifiedContactsAdapter.contacts.get(position);
                    PreferencesStore audioPrefs = this$0.preferences;
                    Context context = this$0.context;
                    // getClass on the preferences object throws NullPointerException when the
                    // field is null, so the static getPronunciation call is only reached with
                    // preferences set; the outer catch prints that failure.
                    audioPrefs.getClass();
                    // This inner try catches failures of the pronunciation lookup and the contact
                    // getters; failures of setDataSource and prepareAsync are handled one level
                    // deeper so the player can be released.
                    try {
                        // The pronunciation setting picks the audio source: 1 uses getUsAudio, 2 uses
                        // getAuAudio, and any other value uses getUkAudio.
                        if (PreferencesStore.getPronunciation(context) == 1) {
                            // Appending "" turns a null getUsAudio result into the text "null"
                            // instead of a null argument.
                            Uri usUri = Uri.parse(contact.getUsAudio() + "");
                            // Nothing here stops or reuses a player from an earlier click, so
                            // repeated taps can overlap several clips.
                            MediaPlayer usPlayer = new MediaPlayer();
                            // STREAM_MUSIC routes playback through the media volume;
                            // setAudioStreamType has to come before preparation to take effect.
                            usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                usPlayer.setDataSource(this$0.context, usUri);
                                // prepareAsync returns at once while preparation continues in the
                                // background; playback can only begin from the prepared callback,
                                // which here goes to PlaybackPreparedListener with kind 0.
                                usPlayer.prepareAsync();
                                usPlayer.setOnPreparedListener(new PlaybackPreparedListener(0, usPlayer));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Releasing frees the native player when setDataSource or
                                // prepareAsync fails, since no prepared callback will follow for
                                // it.
                                usPlayer.release();
                            }
                        } else {
                            PreferencesStore audioPrefs2 = this$0.preferences;
                            Context context2 = this$0.context;
                            audioPrefs2.getClass();
                            // The preference is read a second time here rather than reusing the
                            // first result.
                            if (PreferencesStore.getPronunciation(context2) == 2) {
                                Uri ausUri = Uri.parse(contact.getAuAudio() + "");
                                MediaPlayer ausPlayer = new MediaPlayer();
                                ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    ausPlayer.setDataSource(this$0.context, ausUri);
                                    ausPlayer.prepareAsync();
                                    ausPlayer.setOnPreparedListener(new MediaPreparedListener(1, ausPlayer));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ausPlayer.release();
                                }
                            } else {
                                Uri brUri = Uri.parse(contact.getUkAudio() + "");
                                MediaPlayer brPlayer = new MediaPlayer();
                                brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    brPlayer.setDataSource(this$0.context, brUri);
                                    brPlayer.prepareAsync();
                                    brPlayer.setOnPreparedListener(new PlayerPreparedListener(0, brPlayer));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    brPlayer.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e) {
                        // Failures here are only printed; the speaker animation started above
                        // keeps running, and its posted runnable still fires.
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                // Action 1 works on MainContactsAdapter and, unlike action 0, moves forward one
                // item before playing.
                MainContactsAdapter this$02 = (MainContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                try {
                    // Clearing isRepeat and isPlaying and resetting both icons returns the screen to
                    // its idle state before it moves forward one item.
                    this$02.isRepeat = false;
                    this$02.isPlaying = false;
                    // The icons are reset before the scroll and lookup, so the screen shows the
                    // idle state even if the next lookup fails.
                    ImageView repeatButton = this$02.repeatButton;
                    Context context3 = this$02.context;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.repeat));
                    ImageView imageView3 = this$02.playButton;
                    imageView3.setImageDrawable(ContextCompat.getDrawable(this$02.context, R.drawable.play));
                    LinearLayoutManager linearLayoutManager2 = this$02.layoutManager;
                    // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                    // when no item is fully visible, so position + 1 then becomes 0 and the first
                    // contact plays.
                    int position2 = linearLayoutManager2.findFirstCompletelyVisibleItemPosition();
                    LinearLayoutManager linearLayoutManager3 = this$02.layoutManager;
                    // Example: with first fully visible position 4, item 5 is scrolled to 20 px
                    // from the list start and then contact 5 is played; the scroll is requested
                    // before the lookup below.
                    linearLayoutManager3.scrollToPositionWithOffset(position2 + 1, 20);
                    // When the last item is already fully visible, position + 1 equals the list
                    // size and get throws IndexOutOfBoundsException, which the outer catch prints
                    // after the scroll request has been made.
                    Contacts contact = MainContactsAdapter.contacts.get(position2 + 1);
                    PreferencesStore audioPrefs3 = this$02.preferences;
                    Context context4 = this$02.context;
                    audioPrefs3.getClass();
                    try {
                        if (PreferencesStore.getPronunciation(context4) == 1) {
                            Uri usUri = Uri.parse(contact.getUsAudio() + "");
                            MediaPlayer usPlayer = new MediaPlayer();
                            usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                usPlayer.setDataSource(this$02.context, usUri);
                                usPlayer.prepareAsync();
                                usPlayer.setOnPreparedListener(new PlayerPreparedListener(3, usPlayer));
                                // A PlayerReleaseRunnable holding this player with kind 2 is
                                // posted to run 3000 ms later on the main thread, whether or not
                                // preparation has finished by then.
                                new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(usPlayer, 2), 3000L);
                            } catch (Exception e) {
                                e.printStackTrace();
                                usPlayer.release();
                            }
                        } else {
                            PreferencesStore audioPrefs4 = this$02.preferences;
                            Context context5 = this$02.context;
                            audioPrefs4.getClass();
                            if (PreferencesStore.getPronunciation(context5) == 2) {
                                Uri ausUri = Uri.parse(contact.getAuAudio() + "");
                                MediaPlayer ausPlayer = new MediaPlayer();
                                ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    ausPlayer.setDataSource(this$02.context, ausUri);
                                    ausPlayer.prepareAsync();
                                    // The AU branch uses StartOnPreparedListener2 with kind 4 and
                                    // posts PlayerRunnable, so each pronunciation branch of action
                                    // 1 pairs a different listener class with a different delayed
                                    // runnable.
                                    ausPlayer.setOnPreparedListener(new StartOnPreparedListener2(ausPlayer, 4));
                                    new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(ausPlayer, 2), 3000L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ausPlayer.release();
                                }
                            } else {
                                Uri brUri = Uri.parse(contact.getUkAudio() + "");
                                MediaPlayer brPlayer = new MediaPlayer();
                                brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    brPlayer.setDataSource(this$02.context, brUri);
                                    brPlayer.prepareAsync();
                                    // The UK branch of action 1 attaches MediaPreparedListener
                                    // with kind 3 and posts ReadyPlayerRunnable with kind 2.
                                    brPlayer.setOnPreparedListener(new MediaPreparedListener(3, brPlayer));
                                    new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(brPlayer, 2), 3000L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    brPlayer.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                FavoriteActivity activity = (FavoriteActivity) this.target;
                int i = FavoriteActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 2 needs at least 4 favorites: with 3, the error dialog is shown and
                // nothing starts; with 4 or more, the game screen opens.
                if (activity.favorites.size() < 4) {
                    DialogUtils.DialogPresenter dialogPresenter = DialogUtils.presenter;
                    // The inter_medium font is loaded through ResourcesCompat from the application
                    // context and handed to the dialog.
                    Typeface interMed = ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium);
                    dialogPresenter.getClass();
                    DialogUtils.DialogPresenter.show(activity, "Error", "At least 4 words must be in favorites!", 2, interMed);
                    // Returning right after the dialog keeps the Intent below from being built.
                    return;
                }
                Intent intent = new Intent(activity, SelectGameActivity.class);
                // The extras pass id 1 and mark the list as coming from favorites; the receiver
                // must read the same keys: id, fromFavorite and favList.
                intent.putExtra("id", 1);
                intent.putExtra("fromFavorite", true);
                // A new ArrayList is built because putParcelableArrayListExtra takes an ArrayList;
                // the constructor copies references, so its elements are the same Contacts objects
                // held in favorites.
                ArrayList<Contacts> favorites = new ArrayList<>(activity.favorites);
                intent.putParcelableArrayListExtra("favList", favorites);
                // FavoriteActivity is not finished, so it stays beneath the game screen.
                activity.startActivity(intent);
                return;
            }
            case 3: {
                // Action 3 plays the current item of StarredContactsAdapter. Unlike actions 1 and
                // 4, it scrolls nowhere and posts no delayed runnable for the player.
                StarredContactsAdapter this$04 = (StarredContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                try {
                    this$04.speakerButton.setVisibility(View.INVISIBLE);
                    LottieAnimationView lottieAnimationView3 = this$04.speakerAnimation;
                    lottieAnimationView3.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieAnimationView4 = this$04.speakerAnimation;
                    lottieAnimationView4.playAnimation();
                    // Same pattern as action 0: the speaker button is swapped for the speaker
                    // animation, and a runnable posted 2400 ms later turns it back.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(this$04.speakerButton, this$04.speakerAnimation, 0), 2400L);
                    LinearLayoutManager linearLayoutManager4 = this$04.layoutManager;
                    int position = linearLayoutManager4.findFirstCompletelyVisibleItemPosition();
                    Contacts contacts4 = (Contacts) StarredContactsAdapter.contacts.get(position);
                    // checkNotNullExpressionValue throws when the list holds null at that
                    // position, before any player is built; the outer catch prints it.
                    Intrinsics.checkNotNullExpressionValue(contacts4, "contactsList.get(item)");
                    Contacts contacts5 = contacts4;
                    PreferencesStore audioPrefs5 = this$04.preferences;
                    Context context6 = this$04.context;
                    audioPrefs5.getClass();
                    try {
                        if (PreferencesStore.getPronunciation(context6) == 1) {
                            // Action 3 uses the same pronunciation split as action 0, with
                            // PlayerPreparedListener kind 9 for the US clip.
                            Uri usUri = Uri.parse(contacts5.getUsAudio() + "");
                            MediaPlayer usPlayer = new MediaPlayer();
                            usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                usPlayer.setDataSource(this$04.context, usUri);
                                usPlayer.prepareAsync();
                                usPlayer.setOnPreparedListener(new PlayerPreparedListener(9, usPlayer));
                            } catch (Exception e) {
                                e.printStackTrace();
                                usPlayer.release();
                            }
                        } else {
                            PreferencesStore audioPrefs6 = this$04.preferences;
                            Context context7 = this$04.context;
                            audioPrefs6.getClass();
                            if (PreferencesStore.getPronunciation(context7) == 2) {
                                Uri ausUri = Uri.parse(contacts5.getAuAudio() + "");
                                MediaPlayer ausPlayer = new MediaPlayer();
                                ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    ausPlayer.setDataSource(this$04.context, ausUri);
                                    ausPlayer.prepareAsync();
                                    // PreparedPlayerListener with kind 6 calls start on this
                                    // player once preparation completes.
                                    ausPlayer.setOnPreparedListener(new PreparedPlayerListener(ausPlayer, 6));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ausPlayer.release();
                                }
                            } else {
                                Uri brUri = Uri.parse(contacts5.getUkAudio() + "");
                                MediaPlayer brPlayer = new MediaPlayer();
                                brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    brPlayer.setDataSource(this$04.context, brUri);
                                    brPlayer.prepareAsync();
                                    brPlayer.setOnPreparedListener(new StartOnPreparedListener2(brPlayer, 9));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    brPlayer.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 4: {
                ContactsAdapter this$05 = (ContactsAdapter) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                try {
                    // Mirrors action 1 for ContactsAdapter: repeat and play are reset, then
                    // the list moves to position + 1 and plays it. Out-of-range positions are
                    // caught the same way.
                    this$05.isRepeat = false;
                    this$05.isPlaying = false;
                    ImageView repeatButton = this$05.repeatButton;
                    Context context8 = this$05.context;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context8, R.drawable.repeat));
                    ImageView imageView5 = this$05.playButton;
                    imageView5.setImageDrawable(ContextCompat.getDrawable(this$05.context, R.drawable.play));
                    LinearLayoutManager linearLayoutManager5 = this$05.layoutManager;
                    // Example: with first fully visible position 0, the list scrolls to and plays
                    // contact 1 of ContactsAdapter.contacts.
                    int position4 = linearLayoutManager5.findFirstCompletelyVisibleItemPosition();
                    LinearLayoutManager linearLayoutManager6 = this$05.layoutManager;
                    linearLayoutManager6.scrollToPositionWithOffset(position4 + 1, 20);
                    Contacts contacts6 = ContactsAdapter.contacts.get(position4 + 1);
                    // Null elements are rejected here, as in action 3.
                    Intrinsics.checkNotNullExpressionValue(contacts6, "contactsList[item + 1]");
                    Contacts contacts7 = contacts6;
                    PreferencesStore audioPrefs7 = this$05.preferences;
                    Context context9 = this$05.context;
                    audioPrefs7.getClass();
                    try {
                        if (PreferencesStore.getPronunciation(context9) == 1) {
                            Uri usUri = Uri.parse(contacts7.getUsAudio() + "");
                            MediaPlayer usPlayer = new MediaPlayer();
                            usPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                usPlayer.setDataSource(this$05.context, usUri);
                                usPlayer.prepareAsync();
                                // StartOnPreparedListener2 with kind 15 handles the prepared
                                // callback, and a PlayerRunnable with kind 6 is posted to run 3000
                                // ms later for the same player.
                                usPlayer.setOnPreparedListener(new StartOnPreparedListener2(usPlayer, 15));
                                new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(usPlayer, 6), 3000L);
                            } catch (Exception e) {
                                e.printStackTrace();
                                usPlayer.release();
                            }
                        } else {
                            PreferencesStore audioPrefs8 = this$05.preferences;
                            Context context10 = this$05.context;
                            audioPrefs8.getClass();
                            if (PreferencesStore.getPronunciation(context10) == 2) {
                                Uri ausUri = Uri.parse(contacts7.getAuAudio() + "");
                                MediaPlayer ausPlayer = new MediaPlayer();
                                ausPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    ausPlayer.setDataSource(this$05.context, ausUri);
                                    ausPlayer.prepareAsync();
                                    ausPlayer.setOnPreparedListener(new MediaPreparedListener(14, ausPlayer));
                                    // The AU branch here pairs MediaPreparedListener kind 14 with
                                    // ReadyPlayerRunnable kind 6.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(ausPlayer, 6), 3000L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ausPlayer.release();
                                }
                            } else {
                                Uri brUri = Uri.parse(contacts7.getUkAudio() + "");
                                MediaPlayer brPlayer = new MediaPlayer();
                                brPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    brPlayer.setDataSource(this$05.context, brUri);
                                    brPlayer.prepareAsync();
                                    // PreparedPlayerListener with kind 14 starts this player once
                                    // it is prepared; this UK branch posts PlayerReleaseRunnable
                                    // with kind 5.
                                    brPlayer.setOnPreparedListener(new PreparedPlayerListener(brPlayer, 14));
                                    new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(brPlayer, 5), 3000L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    brPlayer.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                // Action 5 holds an ActivityResultLauncher as its target; the permission result
                // goes to whatever callback that launcher was registered with.
                androidx.activity.result.ActivityResultLauncher permissionLauncher = (androidx.activity.result.ActivityResultLauncher) this.target;
                int i2 = SelectGameActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(permissionLauncher, "$readExternalPermissionProfileEdit");
                // SDK 33 and above ask for READ_MEDIA_IMAGES, and lower versions ask for
                // READ_EXTERNAL_STORAGE; for example, SDK 34 asks for media images and SDK 30 for
                // external storage.
                permissionLauncher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                return;
            }
            case 6: {
                SelectGameActivity activity = (SelectGameActivity) this.target;
                int i3 = SelectGameActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens RankListActivity on top of SelectGameActivity, which is not finished and
                // stays in the back stack.
                activity.startActivity(new Intent(activity, RankListActivity.class));
                return;
            }
            default: {
                // Any action outside 0 to 6, for example 7, treats the target as SettingsActivity.
                SettingsActivity activity = (SettingsActivity) this.target;
                int i4 = SettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, AboutActivity.class));
                // Finishing after startActivity removes the settings screen, so backing out of
                // AboutActivity does not return to it.
                activity.finish();
                return;
            }
        }
    }
}
