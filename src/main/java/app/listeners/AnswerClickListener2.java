/*
 * Handles a tap on an answer button in two quiz screens, chosen by type: 0 for
 * GuessTheVoiceActivity, any other value for GuessTheWordActivity. Both compare the button text
 * with the translation of the first entry in randomList. A match paints the button green, raises
 * the lifetime and temporary correct counters in PreferencesStore, and starts a fresh instance of
 * the same activity with the same id, fromFavorite, isReverse and favList extras before finishing
 * the current one. A mismatch plays the given animation, paints the button red and raises the two
 * wrong counters; the word screen also plays the correct entry's audio on a match.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.R;

import java.util.ArrayList;
import java.util.List;

import app.playback.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerClickListener2 implements View.OnClickListener {
    public final int type;
    /**
     * The tapped button; its text is the answer that is checked.
     */
    public final Button button;
    /**
     * Element 0 must be the Contacts entry holding the correct answer; an empty list makes onClick
     * throw IndexOutOfBoundsException.
     */
    public final List randomList;
    /**
     * Stored as BaseActivity and cast in onClick, so it must be GuessTheVoiceActivity for type 0
     * and GuessTheWordActivity otherwise.
     */
    public final BaseActivity activity;
    /**
     * Passed unchanged as the "id" extra to the next instance.
     */
    public final int id;
    public final boolean fromFavorite;
    public final boolean isReverse;
    /**
     * Sent with putParcelableArrayListExtra, so its elements must be Parcelable for the extra to
     * be written.
     */
    public final ArrayList favList;
    public final Animation animation;
    public AnswerClickListener2(Button button, List randomList, BaseActivity activity, int id, boolean fromFavorite,
                               boolean isReverse, ArrayList favList, Animation animation, int type) {
        this.type = type;
        this.button = button;
        this.randomList = randomList;
        this.activity = activity;
        this.id = id;
        this.fromFavorite = fromFavorite;
        this.isReverse = isReverse;
        this.favList = favList;
        this.animation = animation;
    }
    @Override
    public void onClick(View view) {
        switch (type) {
        case 0: {
            final Button button = this.button;
            final GuessTheVoiceActivity activity = (GuessTheVoiceActivity) this.activity;
            final List randomList = this.randomList;
            final int id = this.id;
            final boolean fromFavorite = this.fromFavorite;
            final ArrayList favList = this.favList;
            final boolean isReverse = this.isReverse;
            final Animation animation = this.animation;
            Intrinsics.checkNotNullParameter(randomList, "$randomList");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The first element of randomList is the correct entry, and its getTranslation value is
            // compared with the button's label. Any other label counts as a wrong answer.
            if (Intrinsics.areEqual(button.getText().toString(), ((Contacts) randomList.get(0)).getTranslation())) {
                button.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                // This check only confirms that prefs was set and throws an
                // UninitializedPropertyAccessException naming sharedPrefs if not; the counter
                // calls themselves take the activity.
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                // Each counter is read, raised by one and written back: a stored 4 becomes 5.
                PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                // A correct answer restarts the same activity class with identical extras, and
                // finish keeps earlier rounds off the back stack.
                Intent intent = new Intent(activity, GuessTheVoiceActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("fromFavorite", fromFavorite);
                intent.putExtra("isReverse", isReverse);
                intent.putParcelableArrayListExtra("favList", favList);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // A wrong answer leaves the screen in place, so further taps are possible and each
                // wrong tap raises both wrong counters again: two wrong taps add 2.
                button.startAnimation(animation);
                button.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
            }
        break;
        }
        // Any type other than 0 lands here and treats the activity as GuessTheWordActivity.
        default: {
            final Button button = this.button;
            final GuessTheWordActivity activity = (GuessTheWordActivity) this.activity;
            final List randomList = this.randomList;
            final int id = this.id;
            final boolean fromFavorite = this.fromFavorite;
            final ArrayList favList = this.favList;
            final boolean isReverse = this.isReverse;
            final Animation animation = this.animation;
            Intrinsics.checkNotNullParameter(randomList, "$randomList");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (Intrinsics.areEqual(button.getText().toString(), ((Contacts) randomList.get(0)).getTranslation())) {
                button.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                // Unlike the checks above, prefs is kept here because playVoiceClip takes it as
                // its first argument.
                PreferencesStore prefs = activity.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                // Plays the correct entry's audio using its US, AU and UK clips; the request is
                // made just before the new instance starts and this one finishes.
                activity.playVoiceClip(prefs, ((Contacts) randomList.get(0)).getUsAudio(), ((Contacts) randomList.get(0)).getAuAudio(), ((Contacts) randomList.get(0)).getUkAudio());
                Intent intent = new Intent(activity, GuessTheWordActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("fromFavorite", fromFavorite);
                intent.putExtra("isReverse", isReverse);
                intent.putParcelableArrayListExtra("favList", favList);
                activity.startActivity(intent);
                activity.finish();
            } else {
                button.startAnimation(animation);
                button.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                if (activity.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                }
                PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
            }
        break;
        }
        }
    }
}
