/*
 * Click handler shared by three screens, with the behaviour picked by mode. Mode 0 submits a
 * search from the history screen. Mode 1 submits a new search from the search screen and closes
 * that screen. Any other value plays the word's pronunciation on the second screen. The view,
 * target and context fields are cast differently in each mode: edit text, activity and input
 * method manager for the searches; image, Lottie view and activity for playback. The caller must
 * therefore pair the mode with matching arguments, or the casts throw.
 */
package app.listeners;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.HistoryActivity;
import com.velraRel.sinhala.SearchActivity;
import com.velraRel.sinhala.SecondActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class SearchOrPlayClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 and 1 selects playback.
     */
    public final int mode;
    public final View view;
    public final KeyEvent.Callback target;
    /**
     * Holds an InputMethodManager in the two search modes but the SecondActivity in playback mode.
     */
    public final Object context;


    public SearchOrPlayClickListener (View view, KeyEvent.Callback target, Object context, int mode){
        this.mode = mode;
        this.view = view;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0: {
                EditText editText = (EditText)this.view;
                HistoryActivity activity = (HistoryActivity) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) this.context;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
                // The check uses the untrimmed length, so '  ' (length 2) passes and is sent as an
                // empty search term.
                if ( ((EditText) view).getText().toString().length() > 0) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    // The search term is trimmed before it is sent.
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    activity.startActivity(intent);
                    View currentFocus = activity.getCurrentFocus();
                    // Throws if no view has focus at the moment of the tap.
                    Intrinsics.checkNotNull(currentFocus);
                    // The keyboard is hidden after the search screen is launched, and the field is
                    // then cleared, so returning here shows an empty box.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    ((EditText) view).getText().clear();
                }
                break;
            }
            case 1: {
                EditText editText = (EditText) this.view;
                SearchActivity activity = (SearchActivity) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) this.context;
                Pattern pattern = SearchActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
                if (editText.getText().toString().length() > 0) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    activity.startActivity(intent);
                    View currentFocus = activity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                    // Finishes the current search screen so the new search replaces it instead of
                    // stacking another instance.
                    activity.finish();
                }
                break;
            }
            default: {
                ImageView image = (ImageView) this.view;
                LottieAnimationView animation = (LottieAnimationView) this.target;
                SecondActivity activity = (SecondActivity) this.context;
                Pattern pattern = SecondActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                image.setVisibility(View.INVISIBLE);
                animation.setVisibility(View.VISIBLE);
                animation.playAnimation();
                // Mode 1 of the toggle runnable is used here, unlike the 0 used by the dialog
                // listeners.
                new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(image, animation, 1), 2400);
                // Requires the settings object to exist, although the pronunciation is read
                // through a static call on the activity.
                Intrinsics.checkNotNull(activity.settings);
                MediaPlayer player;
                MediaPlayer.OnPreparedListener listener;
                // The selected voice type picks which of the three audio sources is played
                if (PreferencesStore.getPronunciation(activity) == 1) {
                    // A value of 1 plays usAudio, 2 plays ausAudio, and any other value plays
                    // brAudio. Appending to an empty builder turns a null field into the text
                    // 'null' instead of throwing, so the failure shows up in setDataSource.
                    Uri uri = Uri.parse(new StringBuilder("").append(activity.usAudio).toString());
                    player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(activity, uri);
                        // Preparation is asynchronous and playback does not begin here. The
                        // listener created next is the one attached below to handle the prepared
                        // player.
                        player.prepareAsync();
                        listener = new PlayerPreparedListener(16, player);
                    } catch (Exception e) {
                        // Any setup failure releases the player and ends the click. The animation
                        // that has already started still switches back on schedule.
                        e.printStackTrace();
                        player.release();
                        return;
                    }
                } else {
                    Intrinsics.checkNotNull(activity.settings);
                    if (PreferencesStore.getPronunciation(activity) == 2) {
                        Uri uri = Uri.parse(new StringBuilder("").append(activity.ausAudio).toString());
                        player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
                        try {
                            player.setDataSource(activity, uri);
                            player.prepareAsync();
                            listener = new PlayerPreparedListener(17, player);
                        } catch (Exception e) {
                            e.printStackTrace();
                            player.release();
                            return;
                        }
                    } else {
                        Uri uri = Uri.parse(new StringBuilder("").append(activity.brAudio).toString());
                        player = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
                        try {
                            player.setDataSource(activity, uri);
                            player.prepareAsync();
                            listener = new PlayerPreparedListener(18, player);
                        } catch (Exception e) {
                            e.printStackTrace();
                            player.release();
                            return;
                        }
                    }
                }
                // Attaches whichever of the three prepared listeners was chosen above. A failure
                // here is only logged.
                try {
                    player.setOnPreparedListener(listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
