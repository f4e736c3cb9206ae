package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Click handlers for playback, favorites and navigation, picked by action. */
public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; each value expects a different type of target.
     */
    public final int action;

    /** host activity/listener instance whose state we act on */
    public final Object target;

    public DownloadClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns, so no case falls through into the next one.
        switch (this.action) {
            case 0: {
                ContactsAdapter2 this$0 = (ContactsAdapter2) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // The next button is hidden and the loading animation shown; a runnable posted
                    // 2400 ms later handles the visibility again.
                    ImageView imageView = this$0.nextButton;
                    imageView.setVisibility(View.INVISIBLE);
                    LottieAnimationView lottieAnimationView = this$0.loadingAnimation;
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieAnimationView2 = this$0.loadingAnimation;
                    lottieAnimationView2.playAnimation();
                    new Handler(Looper.getMainLooper()).postDelayed(new VisibilityRunnable(this$0, 0), 2400L);
                    LinearLayoutManager linearLayoutManager = this$0.layoutManager;
                    // The contact is read at the first visible position; if that position is
                    // outside the list, get throws and the outer catch only prints the trace.
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    Contacts contacts2 = ContactsAdapter2.contacts.get(position);
                    PreferencesStore audioPrefs = this$0.callback;
                    Context context = this$0.context;
                    audioPrefs.getClass();
                    try {
                        // The pronunciation setting picks the audio source: 1 uses getAuto, 2 uses
                        // getAuto2, and any other value uses getAuto3.
                        if (PreferencesStore.getPronunciation(context) == 1) {
                            // Appending "" turns a null getAuto result into the text "null"
                            // instead of a null argument.
                            Uri uri = Uri.parse(contacts2.getAuto() + "");
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            // Stream type 3 is AudioManager.STREAM_MUSIC.
                            mediaPlayer.setAudioStreamType(3);
                            try {
                                mediaPlayer.setDataSource(this$0.context, uri);
                                // prepareAsync returns at once; playback only starts when the
                                // prepared listener runs, so one that is set late still fires
                                // because preparation finishes after this call.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(0, mediaPlayer));
                            } catch (Exception e) {
                                e.printStackTrace();
                                mediaPlayer.release();
                            }
                        } else {
                            PreferencesStore audioPrefs2 = this$0.callback;
                            Context context2 = this$0.context;
                            audioPrefs2.getClass();
                            if (PreferencesStore.getPronunciation(context2) == 2) {
                                Uri uri2 = Uri.parse(contacts2.getAuto2() + "");
                                MediaPlayer mediaPlayer2 = new MediaPlayer();
                                mediaPlayer2.setAudioStreamType(3);
                                try {
                                    mediaPlayer2.setDataSource(this$0.context, uri2);
                                    mediaPlayer2.prepareAsync();
                                    mediaPlayer2.setOnPreparedListener(new MediaPreparedListener(1, mediaPlayer2));
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    mediaPlayer2.release();
                                }
                            } else {
                                Uri uri3 = Uri.parse(contacts2.getAuto3() + "");
                                MediaPlayer mediaPlayer3 = new MediaPlayer();
                                mediaPlayer3.setAudioStreamType(3);
                                try {
                                    mediaPlayer3.setDataSource(this$0.context, uri3);
                                    mediaPlayer3.prepareAsync();
                                    mediaPlayer3.setOnPreparedListener(new PlayerPreparedListener(0, mediaPlayer3));
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    mediaPlayer3.release();
                                }
                            }
                        }
                        // Errors in setDataSource or prepare are caught per player and only
                        // printed, so a bad URI leaves no sound and no message.
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            }
            case 1: {
                ContactsAdapterAlt this$02 = (ContactsAdapterAlt) this.target;
                List<Contacts> list = ContactsAdapterAlt.contacts;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                try {
                    // Clearing loading and playing and resetting both icons returns the screen to
                    // its idle state before it moves forward one item.
                    this$02.loading = false;
                    this$02.playing = false;
                    ImageView imageView2 = this$02.closeButton;
                    Context context3 = this$02.context;
                    imageView2.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.repeat));
                    ImageView imageView3 = this$02.playButton;
                    imageView3.setImageDrawable(ContextCompat.getDrawable(this$02.context, R.drawable.play));
                    LinearLayoutManager linearLayoutManager2 = this$02.layoutManager;
                    int position2 = linearLayoutManager2.findFirstCompletelyVisibleItemPosition();
                    LinearLayoutManager linearLayoutManager3 = this$02.layoutManager;
                    // The list scrolls to the next item with an offset of 20, and that same item's
                    // audio is played. On the last item, position2 + 1 is past the end, get
                    // throws, and the outer catch swallows it.
                    linearLayoutManager3.scrollToPositionWithOffset(position2 + 1, 20);
                    Contacts contacts3 = ContactsAdapterAlt.contacts.get(position2 + 1);
                    PreferencesStore audioPrefs3 = this$02.callback;
                    Context context4 = this$02.context;
                    audioPrefs3.getClass();
                    try {
                        if (PreferencesStore.getPronunciation(context4) == 1) {
                            Uri uri4 = Uri.parse(contacts3.getAuto() + "");
                            MediaPlayer mediaPlayer4 = new MediaPlayer();
                            mediaPlayer4.setAudioStreamType(3);
                            try {
                                mediaPlayer4.setDataSource(this$02.context, uri4);
                                mediaPlayer4.prepareAsync();
                                mediaPlayer4.setOnPreparedListener(new PlayerPreparedListener(3, mediaPlayer4));
                                // Each player has a runnable posted 3000 ms later; the player
                                // itself is not kept in any field.
                                new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer4, 2), 3000L);
                            } catch (Exception e6) {
                                e6.printStackTrace();
                                mediaPlayer4.release();
                            }
                        } else {
                            PreferencesStore audioPrefs4 = this$02.callback;
                            Context context5 = this$02.context;
                            audioPrefs4.getClass();
                            if (PreferencesStore.getPronunciation(context5) == 2) {
                                Uri uri5 = Uri.parse(contacts3.getAuto2() + "");
                                MediaPlayer mediaPlayer5 = new MediaPlayer();
                                mediaPlayer5.setAudioStreamType(3);
                                try {
                                    mediaPlayer5.setDataSource(this$02.context, uri5);
                                    mediaPlayer5.prepareAsync();
                                    mediaPlayer5.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer5, 4));
                                    new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(mediaPlayer5, 2), 3000L);
                                } catch (Exception e7) {
                                    e7.printStackTrace();
                                    mediaPlayer5.release();
                                }
                            } else {
                                Uri uri6 = Uri.parse(contacts3.getAuto3() + "");
                                MediaPlayer mediaPlayer6 = new MediaPlayer();
                                mediaPlayer6.setAudioStreamType(3);
                                try {
                                    mediaPlayer6.setDataSource(this$02.context, uri6);
                                    mediaPlayer6.prepareAsync();
                                    mediaPlayer6.setOnPreparedListener(new MediaPreparedListener(3, mediaPlayer6));
                                    new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(mediaPlayer6, 2), 3000L);
                                } catch (Exception e8) {
                                    e8.printStackTrace();
                                    mediaPlayer6.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e9) {
                        e9.printStackTrace();
                        return;
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            }
            case 2: {
                FavoriteActivity this$03 = (FavoriteActivity) this.target;
                int i = FavoriteActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The game needs at least four favourite words; with fewer, an error dialog is
                // shown and no activity starts.
                if (this$03.favorites.size() < 4) {
                    DialogUtils.DialogPresenter dialogPresenter = DialogUtils.presenter;
                    Typeface interMed = ResourcesCompat.getFont(this$03.getApplicationContext(), R.font.inter_medium);
                    dialogPresenter.getClass();
                    DialogUtils.DialogPresenter.show(this$03, "Error", "At least 4 words must be in favorites!", 2, interMed);
                    return;
                }
                Intent intent = new Intent(this$03, SelectGameActivity.class);
                intent.putExtra("id", 1);
                intent.putExtra("fromFavorite", true);
                // The favourites are copied into an ArrayList because putParcelableArrayListExtra
                // only accepts that type.
                ArrayList<Contacts> arrayList = new ArrayList<>(this$03.favorites);
                intent.putParcelableArrayListExtra("favList", arrayList);
                this$03.startActivity(intent);
                return;
            }
            case 3: {
                StarredContactsAdapter this$04 = (StarredContactsAdapter) this.target;
                ArrayList<Contacts> arrayList2 = StarredContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                try {
                    this$04.stopButton.setVisibility(View.INVISIBLE);
                    LottieAnimationView lottieAnimationView3 = this$04.pauseAnimation;
                    lottieAnimationView3.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieAnimationView4 = this$04.pauseAnimation;
                    lottieAnimationView4.playAnimation();
                    // Same pattern as action 0: the stop button is swapped for the pause
                    // animation, and a runnable posted 2400 ms later turns it back.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(this$04.stopButton, this$04.pauseAnimation, 0), 2400L);
                    LinearLayoutManager linearLayoutManager4 = this$04.layoutManager;
                    int position3 = linearLayoutManager4.findFirstCompletelyVisibleItemPosition();
                    Contacts contacts4 = (Contacts) StarredContactsAdapter.contacts.get(position3);
                    // The null check message names the source list, so a null entry fails with a
                    // clear error inside the outer try.
                    Intrinsics.checkNotNullExpressionValue(contacts4, "contactsList.get(item)");
                    Contacts contacts5 = contacts4;
                    PreferencesStore audioPrefs5 = this$04.repository;
                    Context context6 = this$04.context;
                    audioPrefs5.getClass();
                    try {
                        if (PreferencesStore.getPronunciation(context6) == 1) {
                            Uri uri7 = Uri.parse(contacts5.getAuto() + "");
                            MediaPlayer mediaPlayer7 = new MediaPlayer();
                            mediaPlayer7.setAudioStreamType(3);
                            try {
                                mediaPlayer7.setDataSource(this$04.context, uri7);
                                mediaPlayer7.prepareAsync();
                                mediaPlayer7.setOnPreparedListener(new PlayerPreparedListener(9, mediaPlayer7));
                            } catch (Exception e11) {
                                e11.printStackTrace();
                                mediaPlayer7.release();
                            }
                        } else {
                            PreferencesStore audioPrefs6 = this$04.repository;
                            Context context7 = this$04.context;
                            audioPrefs6.getClass();
                            if (PreferencesStore.getPronunciation(context7) == 2) {
                                Uri uri8 = Uri.parse(contacts5.getAuto2() + "");
                                MediaPlayer mediaPlayer8 = new MediaPlayer();
                                mediaPlayer8.setAudioStreamType(3);
                                try {
                                    mediaPlayer8.setDataSource(this$04.context, uri8);
                                    mediaPlayer8.prepareAsync();
                                    mediaPlayer8.setOnPreparedListener(new PreparedPlayerListener(mediaPlayer8, 6));
                                } catch (Exception e12) {
                                    e12.printStackTrace();
                                    mediaPlayer8.release();
                                }
                            } else {
                                Uri uri9 = Uri.parse(contacts5.getAuto3() + "");
                                MediaPlayer mediaPlayer9 = new MediaPlayer();
                                mediaPlayer9.setAudioStreamType(3);
                                try {
                                    mediaPlayer9.setDataSource(this$04.context, uri9);
                                    mediaPlayer9.prepareAsync();
                                    mediaPlayer9.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer9, 9));
                                } catch (Exception e13) {
                                    e13.printStackTrace();
                                    mediaPlayer9.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e14) {
                        e14.printStackTrace();
                        return;
                    }
                } catch (Exception e15) {
                    e15.printStackTrace();
                    return;
                }
            }
            case 4: {
                ContactsAdapter this$05 = (ContactsAdapter) this.target;
                ArrayList<Contacts> arrayList3 = ContactsAdapter.contacts;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                try {
                    // Mirrors action 1 for ContactsAdapter: repeat and play are reset, then
                    // the list moves to position + 1 and plays it. Out-of-range positions are
                    // caught the same way.
                    this$05.isRepeat = false;
                    this$05.isPlaying = false;
                    ImageView imageView4 = this$05.repeatButton;
                    Context context8 = this$05.context;
                    imageView4.setImageDrawable(ContextCompat.getDrawable(context8, R.drawable.repeat));
                    ImageView imageView5 = this$05.playButton;
                    imageView5.setImageDrawable(ContextCompat.getDrawable(this$05.context, R.drawable.play));
                    LinearLayoutManager linearLayoutManager5 = this$05.layoutManager;
                    int position4 = linearLayoutManager5.findFirstCompletelyVisibleItemPosition();
                    LinearLayoutManager linearLayoutManager6 = this$05.layoutManager;
                    linearLayoutManager6.scrollToPositionWithOffset(position4 + 1, 20);
                    Contacts contacts6 = ContactsAdapter.contacts.get(position4 + 1);
                    Intrinsics.checkNotNullExpressionValue(contacts6, "contactsList[item + 1]");
                    Contacts contacts7 = contacts6;
                    PreferencesStore audioPrefs7 = this$05.repository;
                    Context context9 = this$05.context;
                    audioPrefs7.getClass();
                    try {
                        if (PreferencesStore.getPronunciation(context9) == 1) {
                            Uri uri10 = Uri.parse(contacts7.getAuto() + "");
                            MediaPlayer mediaPlayer10 = new MediaPlayer();
                            mediaPlayer10.setAudioStreamType(3);
                            try {
                                mediaPlayer10.setDataSource(this$05.context, uri10);
                                mediaPlayer10.prepareAsync();
                                mediaPlayer10.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer10, 15));
                                new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(mediaPlayer10, 6), 3000L);
                            } catch (Exception e16) {
                                e16.printStackTrace();
                                mediaPlayer10.release();
                            }
                        } else {
                            PreferencesStore audioPrefs8 = this$05.repository;
                            Context context10 = this$05.context;
                            audioPrefs8.getClass();
                            if (PreferencesStore.getPronunciation(context10) == 2) {
                                Uri uri11 = Uri.parse(contacts7.getAuto2() + "");
                                MediaPlayer mediaPlayer11 = new MediaPlayer();
                                mediaPlayer11.setAudioStreamType(3);
                                try {
                                    mediaPlayer11.setDataSource(this$05.context, uri11);
                                    mediaPlayer11.prepareAsync();
                                    mediaPlayer11.setOnPreparedListener(new MediaPreparedListener(14, mediaPlayer11));
                                    new Handler(Looper.getMainLooper()).postDelayed(new ReadyPlayerRunnable(mediaPlayer11, 6), 3000L);
                                } catch (Exception e17) {
                                    e17.printStackTrace();
                                    mediaPlayer11.release();
                                }
                            } else {
                                Uri uri12 = Uri.parse(contacts7.getAuto3() + "");
                                MediaPlayer mediaPlayer12 = new MediaPlayer();
                                mediaPlayer12.setAudioStreamType(3);
                                try {
                                    mediaPlayer12.setDataSource(this$05.context, uri12);
                                    mediaPlayer12.prepareAsync();
                                    mediaPlayer12.setOnPreparedListener(new PreparedPlayerListener(mediaPlayer12, 14));
                                    new Handler(Looper.getMainLooper()).postDelayed(new PlayerReleaseRunnable(mediaPlayer12, 5), 3000L);
                                } catch (Exception e18) {
                                    e18.printStackTrace();
                                    mediaPlayer12.release();
                                }
                            }
                        }
                        return;
                    } catch (Exception e19) {
                        e19.printStackTrace();
                        return;
                    }
                } catch (Exception e20) {
                    e20.printStackTrace();
                    return;
                }
            }
            case 5: {
                androidx.activity.result.ActivityResultLauncher this_$readExternalPermissionProfileEdit = (androidx.activity.result.ActivityResultLauncher) this.target;
                int i2 = SelectGameActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this_$readExternalPermissionProfileEdit, "$readExternalPermissionProfileEdit");
                // Android 13 (API 33) replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES for
                // image access, so the permission requested depends on the SDK level.
                this_$readExternalPermissionProfileEdit.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                return;
            }
            case 6: {
                SelectGameActivity this$06 = (SelectGameActivity) this.target;
                int i3 = SelectGameActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.startActivity(new Intent(this$06, RankListActivity.class));
                return;
            }
            default: {
                SettingsActivity this$07 = (SettingsActivity) this.target;
                int i4 = SettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.startActivity(new Intent(this$07, AboutActivity.class));
                // finish removes SettingsActivity from the back stack, so Back from AboutActivity
                // does not return to it.
                this$07.finish();
                return;
            }
        }
    }
}
