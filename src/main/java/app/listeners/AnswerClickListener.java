/*
 * Checks the word typed into a field against one Contacts item when the user clicks, inside
 * WriteWordActivity. An exact match disables the field, raises the correct-answer counters, plays
 * the word's voice clip and schedules RestartActivityTask 2200 ms later. A non-blank mismatch
 * writes the right word into the field in red, raises the wrong-answer counters and plays the
 * clip. The activity's answerShown flag links two clicks: the click after a mistake skips scoring
 * and restarts at once.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Every field is final and set once, so one listener serves exactly one word and one set of
 * restart arguments.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final WriteWordActivity activity;
    public final EditText input;
    public final Contacts item;
    public final ArrayList favList;
    public final int wordId;
    public final boolean fromFavorite;

    @Override
    public final void onClick(View view) {
        EditText input = this.input;
        Contacts item = this.item;
        WriteWordActivity activity = this.activity;
        int wordId = this.wordId;
        boolean fromFavorite = this.fromFavorite;
        ArrayList favList = this.favList;
        // Kotlin's check throws if item or activity is null, before the field or the prefs are
        // touched.
        Intrinsics.checkNotNullParameter(item, "$randomItem");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A disabled field means this word is answered and the next one is on its way.
        if (!input.isEnabled()) return;
        // After a wrong answer the field shows the right word; a click then goes on without a score.
        if (activity.answerShown) {
            // Disabling first makes any later click stop at the enabled check, so only one restart
            // is posted.
            input.setEnabled(false);
            activity.handler.post(new RestartActivityTask(activity, wordId, fromFavorite, favList));
            return;
        }
        // The match is exact and case-sensitive with no trimming: for the word "cat", typing "Cat"
        // or "cat " takes the wrong-answer branch. A blank field fits neither branch, so the click
        // does nothing.
        if (Intrinsics.areEqual(input.getText().toString(), item.getName()) && !StringsKt.isBlank(input.getText().toString())) {
            input.setEnabled(false);
            PreferencesStore audioPrefs = activity.sharedPrefs;
            // A null sharedPrefs at any of the three checks throws
            // UninitializedPropertyAccessException; the throw null after it is never reached.
            if (audioPrefs != null) {
                // Each counter is read and stored back plus one, so a count of 4 becomes 5; the
                // temporary counter below rises the same way.
                PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                PreferencesStore audioPrefs2 = activity.sharedPrefs;
                if (audioPrefs2 != null) {
                    PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                    PreferencesStore audioPrefs3 = activity.sharedPrefs;
                    if (audioPrefs3 != null) {
                        activity.playVoiceClip(audioPrefs3, item.getUsAudio(), item.getAuAudio(), item.getUkAudio());
                        // The restart waits 2200 ms so the clip can start before the next word
                        // loads, while the disabled field blocks repeat scoring.
                        activity.handler.postDelayed(new RestartActivityTask(activity, wordId, fromFavorite, favList), 2200);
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
            // Showing the answer sets answerShown, so the next click goes on to the next word.
            input.setText(item.getName());
            activity.answerShown = true;
            // The field stays enabled in red, so the next click reaches the answerShown branch
            // instead of scoring again.
            input.setTextColor(ContextCompat.getColor(activity, R.color.red));
            PreferencesStore audioPrefs4 = activity.sharedPrefs;
            if (audioPrefs4 != null) {
                PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                PreferencesStore audioPrefs5 = activity.sharedPrefs;
                if (audioPrefs5 != null) {
                    PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
                    PreferencesStore audioPrefs6 = activity.sharedPrefs;
                    if (audioPrefs6 != null) {
                        // The clip of the right word plays here too, but no restart is posted; the
                        // word stays until the next click.
                        activity.playVoiceClip(audioPrefs6, item.getUsAudio(), item.getAuAudio(), item.getUkAudio());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
    }

    /**
     * The arguments are stored as given; nothing is checked until the first click.
     */
    public AnswerClickListener(EditText editText, Contacts contacts, WriteWordActivity writeWordActivity, int wordId, boolean fromFavorite, ArrayList favList) {
        this.input = editText;
        this.item = contacts;
        this.activity = writeWordActivity;
        this.wordId = wordId;
        this.fromFavorite = fromFavorite;
        this.favList = favList;
    }
}
