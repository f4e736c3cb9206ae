/*
 * Handles two clicks for activities built on BaseActivity. Action 0 flips the repeat flag on a
 * FavoriteActivity's StarredContactsAdapter and swaps the repeat icon passed as data. Any other
 * action replays the audio of the first contact in the list passed as data through
 * GuessTheVoiceActivity.playVoiceClip.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.playback.BaseActivity;
import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Click handlers for the repeat toggle and the voice replay, picked by action. */
public final class SessionCallbackBinder implements View.OnClickListener {
    /**
     * Selects the branch and fixes what data must hold: an ImageView for 0 and a List of Contacts
     * otherwise, or the cast throws.
     */
    public final int action;
    public final Object data;
    public final BaseActivity host;

    public SessionCallbackBinder(BaseActivity host, Object data, int action) {
        this.action = action;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FavoriteActivity this$0 = (FavoriteActivity) this.host;
                ImageView repeatButton = (ImageView) this.data;
                int i = FavoriteActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StarredContactsAdapter adapter = this$0.adapter;
                // The adapter must already be set; a null adapter throws here.
                Intrinsics.checkNotNull(adapter);
                // Toggle example: isRepeat true becomes false with the plain repeat icon, and
                // false becomes true with repeat_enable.
                if (adapter.isRepeat) {
                    StarredContactsAdapter currentAdapter = this$0.adapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    currentAdapter.isRepeat = false;
                    Context context = this$0;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.repeat));
                } else {
                    StarredContactsAdapter currentAdapter = this$0.adapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    currentAdapter.isRepeat = true;
                    Context context = this$0;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.repeat_enable));
                }
                return;
            }
            default: {
                GuessTheVoiceActivity activity = (GuessTheVoiceActivity) this.host;
                List randomList = (List) this.data;
                int i2 = GuessTheVoiceActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(randomList, "$randomList");
                PreferencesStore audioPrefs = activity.prefs;
                if (audioPrefs == null) {
                    // A null prefs field throws UninitializedPropertyAccessException naming
                    // sharedPrefs, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
                // Only element 0 is used, so the list must be non-empty or get throws; its US, AU
                // and UK audio values are passed together, and playVoiceClip receives the
                // preferences object.
                activity.playVoiceClip(audioPrefs, ((Contacts) randomList.get(0)).getUsAudio(), ((Contacts) randomList.get(0)).getAuAudio(), ((Contacts) randomList.get(0)).getUkAudio());
                return;
            }
        }
    }
}
