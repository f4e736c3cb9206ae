/*
 * Handles the keyboard's done action for the same write-the-word check that the click listener
 * performs. An exact match disables the field, scores a correct answer, plays the clip and posts
 * WriteWordRelaunchRunnable 2200 ms later. A non-blank mismatch shows the right word in red and
 * scores a wrong answer. After a mistake, the activity's answerShown flag sends the next done
 * press straight on to the next word. Unlike the click path, a blank field is ignored here even
 * when answerShown is set.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnswerEditorListener implements TextView.OnEditorActionListener {
    public final WriteWordActivity activity;
    public final EditText input;
    public final Contacts item;
    public final ArrayList favList;
    public final int wordId;
    public final boolean fromFavorite;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EditText input = this.input;
        Contacts item = this.item;
        WriteWordActivity activity = this.activity;
        int wordId = this.wordId;
        boolean fromFavorite = this.fromFavorite;
        ArrayList favList = this.favList;
        Intrinsics.checkNotNullParameter(item, "$randomItem");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A disabled field means this word is answered and the next one is on its way.
        if (actionId == EditorInfo.IME_ACTION_DONE && input.isEnabled() && !StringsKt.isBlank(input.getText().toString())) {
            // After a wrong answer the field shows the right word; a press then goes on without a score.
            if (activity.answerShown) {
                // Disabling the field before posting keeps a second done press from posting
                // another relaunch.
                input.setEnabled(false);
                // post queues the relaunch on the handler to run after this callback returns, not
                // inside it.
                activity.handler.post(new WriteWordRelaunchRunnable(activity, wordId, fromFavorite, favList));
                return false;
            }
            // Exact, case-sensitive comparison with the item's name; the blank test repeats the
            // outer condition and holds here.
            if (Intrinsics.areEqual(input.getText().toString(), item.getName()) && !StringsKt.isBlank(input.getText().toString())) {
                input.setEnabled(false);
                PreferencesStore audioPrefs = activity.sharedPrefs;
                // A null sharedPrefs at any of the three checks throws
                // UninitializedPropertyAccessException; the throw null lines are never reached.
                if (audioPrefs != null) {
                    // Both the lifetime and the temporary correct counters are read and stored
                    // back plus one, so 7 becomes 8.
                    PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                    PreferencesStore audioPrefs2 = activity.sharedPrefs;
                    if (audioPrefs2 != null) {
                        PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                        PreferencesStore audioPrefs3 = activity.sharedPrefs;
                        if (audioPrefs3 != null) {
                            activity.playVoiceClip(audioPrefs3, item.getUsAudio(), item.getAuAudio(), item.getUkAudio());
                            // The 2200 ms delay lets the clip begin before the next word replaces
                            // this one, and the disabled field blocks repeat scoring meanwhile.
                            activity.handler.postDelayed(new WriteWordRelaunchRunnable(activity, wordId, fromFavorite, favList), 2200);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
            } else if (!Intrinsics.areEqual(input.getText().toString(), item.getName()) && !StringsKt.isBlank(input.getText().toString())) {
                // Overwriting the input with the answer means a second press of "done" now matches
                // it, so answerShown makes that press go on to the next word instead.
                input.setText(item.getName());
                activity.answerShown = true;
                // The field stays enabled in red, so the next done press reaches the answerShown
                // branch instead of scoring again.
                input.setTextColor(ContextCompat.getColor(activity, R.color.red));
                PreferencesStore audioPrefs4 = activity.sharedPrefs;
                if (audioPrefs4 != null) {
                    PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                    PreferencesStore audioPrefs5 = activity.sharedPrefs;
                    if (audioPrefs5 != null) {
                        PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
                        PreferencesStore audioPrefs6 = activity.sharedPrefs;
                        if (audioPrefs6 != null) {
                            // Plays the clip of the right word; unlike the click listener, this
                            // path falls through to the final return false.
                            activity.playVoiceClip(audioPrefs6, item.getUsAudio(), item.getAuAudio(), item.getUkAudio());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
            }
        }
        return false;
    }

    /**
     * The arguments are kept as given; the null checks run only when an editor action arrives.
     */
    public AnswerEditorListener(EditText editText, Contacts contacts, WriteWordActivity writeWordActivity, int wordId, boolean fromFavorite, ArrayList favList) {
        this.input = editText;
        this.item = contacts;
        this.activity = writeWordActivity;
        this.wordId = wordId;
        this.fromFavorite = fromFavorite;
        this.favList = favList;
    }
}
