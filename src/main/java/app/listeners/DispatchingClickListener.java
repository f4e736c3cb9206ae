package app.listeners;

import android.content.Context;
import android.content.Intent;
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
import com.velraRel.sinhala.SelectGameActivity;
import com.velraRel.sinhala.SettingsActivity;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several screens; kind selects which branch runs and target must be
 * an instance of the class that branch casts it to, or onClick throws ClassCastException.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaPlayer player;
        MediaPlayer.OnPreparedListener startOnPreparedListener;
        // Any kind other than 0 through 7 falls to the default branch, so an unexpected value is
        // treated as the WriteWordActivity case.
        switch (this.kind) {
            case 0:
                ClassifiedWordsActivity classifiedWordsActivity = (ClassifiedWordsActivity) this.target;
                int i = ClassifiedWordsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(classifiedWordsActivity, "this$0");
                // Shows the volume dialog through the activity's support fragment manager.
                new VolumeDialogFragment().show(classifiedWordsActivity.getSupportFragmentManager(), null);
                return;
            case 1:
                ContactsAdapter2 contactsAdapter2 = (ContactsAdapter2) this.target;
                List<Contacts> list = ContactsAdapter2.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                try {
                    // Clearing loading and playing stops a running sequential playback loop, which
                    // checks the playing flag before each item.
                    contactsAdapter2.loading = false;
                    contactsAdapter2.playing = false;
                    ImageView imageView = contactsAdapter2.closeButton;
                    Context context2 = contactsAdapter2.context;
                    imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.repeat));
                    contactsAdapter2.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter2.context, R.drawable.play));
                    // The previous item is the one before the first visible position; if
                    // that position is 0, get(-1) throws and the outer catch swallows it after the
                    // scroll call.
                    int position = contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Scrolls so the previous word sits at offset 20 pixels from the top before
                    // its audio is played.
                    contactsAdapter2.layoutManager.scrollToPositionWithOffset(position - 1, 20);
                    Contacts contacts = ContactsAdapter2.contacts.get(position - 1);
                    PreferencesStore preferencesStore = contactsAdapter2.callback;
                    Context context3 = contactsAdapter2.context;
                    preferencesStore.getClass();
                    // Pronunciation setting 1 plays the getAuto audio, 2 plays getAuto2, and any
                    // other value falls through to getAuto3.
                    if (PreferencesStore.getPronunciation(context3) == 1) {
                        // Concatenating with an empty string turns a null value into the text
                        // "null" rather than passing null to Uri.parse.
                        Uri parse = Uri.parse("" + contacts.getAuto());
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        // Stream type 3 is AudioManager.STREAM_MUSIC, the same stream
                        // VolumeSeekListener adjusts.
                        mediaPlayer.setAudioStreamType(3);
                        try {
                            mediaPlayer.setDataSource(contactsAdapter2.context, parse);
                            // prepareAsync returns at once; the listener set just after still
                            // catches the prepared callback because it fires later on the handler
                            // thread.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(1, mediaPlayer));
                            // A second action is posted 3000 ms later on the main thread against
                            // the same player; each click creates a new player and none is reused.
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer, 0), 3000L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            mediaPlayer.release();
                            return;
                        }
                    }
                    PreferencesStore preferencesStore2 = contactsAdapter2.callback;
                    Context context4 = contactsAdapter2.context;
                    preferencesStore2.getClass();
                    if (PreferencesStore.getPronunciation(context4) == 2) {
                        Uri parse2 = Uri.parse("" + contacts.getAuto2());
                        MediaPlayer mediaPlayer2 = new MediaPlayer();
                        mediaPlayer2.setAudioStreamType(3);
                        try {
                            mediaPlayer2.setDataSource(contactsAdapter2.context, parse2);
                            mediaPlayer2.prepareAsync();
                            mediaPlayer2.setOnPreparedListener(new PlayerPreparedListener(1, mediaPlayer2));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer2, 1), 3000L);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            mediaPlayer2.release();
                            return;
                        }
                    }
                    Uri parse3 = Uri.parse("" + contacts.getAuto3());
                    MediaPlayer mediaPlayer3 = new MediaPlayer();
                    mediaPlayer3.setAudioStreamType(3);
                    try {
                        mediaPlayer3.setDataSource(contactsAdapter2.context, parse3);
                        mediaPlayer3.prepareAsync();
                        mediaPlayer3.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer3, 2));
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(mediaPlayer3, 1), 3000L);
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
                ContactsAdapterAlt contactsAdapterAlt = (ContactsAdapterAlt) this.target;
                List<Contacts> list2 = ContactsAdapterAlt.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                try {
                    // Visibility 4 is INVISIBLE and 0 is VISIBLE: the next button is hidden and
                    // the loading animation shown while audio loads.
                    contactsAdapterAlt.nextButton.setVisibility(4);
                    contactsAdapterAlt.loadingAnimation.setVisibility(0);
                    contactsAdapterAlt.loadingAnimation.playAnimation();
                    // After 2400 ms the posted runnable runs against the adapter, before the 3000
                    // ms used elsewhere for playback follow-up.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(contactsAdapterAlt.nextButton, contactsAdapterAlt.loadingAnimation, 0), 2400L);
                    // Unlike the previous-item branches, this plays the word at the first visible
                    // position itself, with no offset.
                    Contacts contacts2 = ContactsAdapterAlt.contacts.get(contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition());
                    if (PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 1) {
                        Uri parse4 = Uri.parse("" + contacts2.getAuto());
                        player = new MediaPlayer();
                        player.setAudioStreamType(3);
                        try {
                            player.setDataSource(contactsAdapterAlt.context, parse4);
                            player.prepareAsync();
                            // Only the listener is chosen inside each branch; it is attached once
                            // after the branches, so a failed setDataSource returns before any
                            // listener is set.
                            startOnPreparedListener = new MediaPreparedListener(4, player);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            player.release();
                            return;
                        }
                    } else {
                        if (PreferencesStore.getPronunciation(contactsAdapterAlt.context) == 2) {
                            Uri parse5 = Uri.parse("" + contacts2.getAuto2());
                            player = new MediaPlayer();
                            player.setAudioStreamType(3);
                            try {
                                player.setDataSource(contactsAdapterAlt.context, parse5);
                                player.prepareAsync();
                                startOnPreparedListener = new PlayerPreparedListener(5, player);
                            } catch (Exception e6) {
                                e6.printStackTrace();
                                player.release();
                                return;
                            }
                        } else {
                            Uri parse6 = Uri.parse("" + contacts2.getAuto3());
                            player = new MediaPlayer();
                            player.setAudioStreamType(3);
                            try {
                                player.setDataSource(contactsAdapterAlt.context, parse6);
                                player.prepareAsync();
                                startOnPreparedListener = new PreparedPlayerListener(player, 3);
                            } catch (Exception e7) {
                                e7.printStackTrace();
                                player.release();
                                return;
                            }
                        }
                    }
                    // Attached after prepareAsync; this works because preparation completes
                    // asynchronously.
                    player.setOnPreparedListener(startOnPreparedListener);
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            case 3:
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.target;
                int i2 = FavoriteActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
                // Favorites and history screens both open SettingsActivity from this button.
                favoriteActivity.startActivity(new Intent(favoriteActivity, SettingsActivity.class));
                return;
            case 4:
                StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter) this.target;
                ArrayList<Contacts> arrayList = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                try {
                    // Resets repeat and playing state and restores the repeat and play icons so
                    // the manual step is not mixed with an active loop.
                    starredContactsAdapter.isRepeat = false;
                    starredContactsAdapter.isPlaying = false;
                    ImageView imageView2 = starredContactsAdapter.repeatButton;
                    Context context5 = starredContactsAdapter.context;
                    imageView2.setImageDrawable(ContextCompat.getDrawable(context5, R.drawable.repeat));
                    starredContactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(starredContactsAdapter.context, R.drawable.play));
                    // Same previous-item rule as kind 1: position 0 leads to get(-1) and the
                    // exception is caught and printed.
                    int position2 = starredContactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    starredContactsAdapter.layoutManager.scrollToPositionWithOffset(position2 - 1, 20);
                    Contacts contacts3 = StarredContactsAdapter.contacts.get(position2 - 1);
                    Intrinsics.checkNotNullExpressionValue(contacts3, "contactsList.get(item - 1)");
                    Contacts contacts4 = contacts3;
                    PreferencesStore preferencesStore3 = starredContactsAdapter.repository;
                    Context context6 = starredContactsAdapter.context;
                    preferencesStore3.getClass();
                    if (PreferencesStore.getPronunciation(context6) == 1) {
                        Uri parse7 = Uri.parse("" + contacts4.getAuto());
                        MediaPlayer mediaPlayer7 = new MediaPlayer();
                        mediaPlayer7.setAudioStreamType(3);
                        try {
                            mediaPlayer7.setDataSource(starredContactsAdapter.context, parse7);
                            mediaPlayer7.prepareAsync();
                            mediaPlayer7.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer7, 7));
                            new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(mediaPlayer7, 3), 3000L);
                            return;
                        } catch (Exception e9) {
                            e9.printStackTrace();
                            mediaPlayer7.release();
                            return;
                        }
                    }
                    PreferencesStore preferencesStore4 = starredContactsAdapter.repository;
                    Context context7 = starredContactsAdapter.context;
                    preferencesStore4.getClass();
                    if (PreferencesStore.getPronunciation(context7) == 2) {
                        Uri parse8 = Uri.parse("" + contacts4.getAuto2());
                        MediaPlayer mediaPlayer8 = new MediaPlayer();
                        mediaPlayer8.setAudioStreamType(3);
                        try {
                            mediaPlayer8.setDataSource(starredContactsAdapter.context, parse8);
                            mediaPlayer8.prepareAsync();
                            mediaPlayer8.setOnPreparedListener(new MediaPreparedListener(7, mediaPlayer8));
                            new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(mediaPlayer8, 3), 3000L);
                            return;
                        } catch (Exception e10) {
                            e10.printStackTrace();
                            mediaPlayer8.release();
                            return;
                        }
                    }
                    Uri parse9 = Uri.parse("" + contacts4.getAuto3());
                    MediaPlayer mediaPlayer9 = new MediaPlayer();
                    mediaPlayer9.setAudioStreamType(3);
                    try {
                        mediaPlayer9.setDataSource(starredContactsAdapter.context, parse9);
                        mediaPlayer9.prepareAsync();
                        mediaPlayer9.setOnPreparedListener(new PreparedPlayerListener(mediaPlayer9, 5));
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer9, 2), 3000L);
                        return;
                    } catch (Exception e11) {
                        e11.printStackTrace();
                        mediaPlayer9.release();
                        return;
                    }
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return;
                }
            case 5:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                int i3 = HistoryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                historyActivity.startActivity(new Intent(historyActivity, SettingsActivity.class));
                return;
            case 6:
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.target;
                ArrayList<Contacts> arrayList2 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                try {
                    // Hides the next button and starts the pause animation; the runnable posted
                    // for 2400 ms later runs against the adapter.
                    contactsAdapter.nextButton.setVisibility(4);
                    contactsAdapter.pauseAnimation.setVisibility(0);
                    contactsAdapter.pauseAnimation.playAnimation();
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(contactsAdapter.nextButton, contactsAdapter.pauseAnimation, 0), 2400L);
                    Contacts contacts5 = ContactsAdapter.contacts.get(contactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition());
                    Intrinsics.checkNotNullExpressionValue(contacts5, "contactsList[item]");
                    Contacts contacts6 = contacts5;
                    PreferencesStore preferencesStore5 = contactsAdapter.repository;
                    Context context8 = contactsAdapter.context;
                    preferencesStore5.getClass();
                    if (PreferencesStore.getPronunciation(context8) == 1) {
                        Uri parse10 = Uri.parse("" + contacts6.getAuto());
                        player = new MediaPlayer();
                        player.setAudioStreamType(3);
                        try {
                            player.setDataSource(contactsAdapter.context, parse10);
                            player.prepareAsync();
                            startOnPreparedListener = new PreparedPlayerListener(player, 12);
                        } catch (Exception e13) {
                            e13.printStackTrace();
                            player.release();
                            return;
                        }
                    } else {
                        PreferencesStore preferencesStore6 = contactsAdapter.repository;
                        Context context9 = contactsAdapter.context;
                        preferencesStore6.getClass();
                        if (PreferencesStore.getPronunciation(context9) == 2) {
                            Uri parse11 = Uri.parse("" + contacts6.getAuto2());
                            player = new MediaPlayer();
                            player.setAudioStreamType(3);
                            try {
                                player.setDataSource(contactsAdapter.context, parse11);
                                player.prepareAsync();
                                startOnPreparedListener = new StartOnPreparedListener2(player, 14);
                            } catch (Exception e14) {
                                e14.printStackTrace();
                                player.release();
                                return;
                            }
                        } else {
                            Uri parse12 = Uri.parse("" + contacts6.getAuto3());
                            player = new MediaPlayer();
                            player.setAudioStreamType(3);
                            try {
                                player.setDataSource(contactsAdapter.context, parse12);
                                player.prepareAsync();
                                startOnPreparedListener = new PlaybackPreparedListener(13, player);
                            } catch (Exception e15) {
                                e15.printStackTrace();
                                player.release();
                                return;
                            }
                        }
                    }
                    player.setOnPreparedListener(startOnPreparedListener);
                    return;
                } catch (Exception e16) {
                    e16.printStackTrace();
                    return;
                }
            case 7:
                androidx.activity.result.ActivityResultLauncher c_2 = (androidx.activity.result.ActivityResultLauncher) this.target;
                int i4 = SelectGameActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(c_2, "$readExternalPermissionProfile");
                // API 33 and newer split storage access, so image reading needs READ_MEDIA_IMAGES
                // there and READ_EXTERNAL_STORAGE below it.
                c_2.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                return;
            default:
                WriteWordActivity writeWordActivity = (WriteWordActivity) this.target;
                int i5 = WriteWordActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(writeWordActivity, "this$0");
                // Result code -1 is Activity.RESULT_OK, returned with an empty Intent before
                // closing the screen.
                writeWordActivity.setResult(-1, new Intent());
                writeWordActivity.finish();
                return;
        }
    }
}
