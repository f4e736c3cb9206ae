/*
 * Handles a click on one quiz answer button. It compares the button's text with a field of the
 * first element of options, colours the button green or red, and raises two counters through
 * PreferencesStore: the Temporary one and the plain one, for right or for wrong answers. On a
 * right answer, modes 0 and 1 also play the first element's three audio clips through the
 * activity. Every right answer then reopens the same activity class with this listener's position,
 * flags and favourite list and finishes the current one. A wrong answer shakes the button and
 * leaves the activity open for another try.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import app.playback.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener for each answer button; mode 0 checks the answer against getTranslation, mode 1 against
 * getName, and any other value handles the voice quiz and also compares with getTranslation.
 */
public final class AnswerClickListener4 implements View.OnClickListener {
    /**
     * Compared, recoloured and shaken, so each answer button needs its own listener instance.
     */
    public final Button button;
    /**
     * Only element 0 is read and cast to Contacts, so it must hold the right answer; an empty list
     * makes every click throw IndexOutOfBoundsException.
     */
    public final List options;
    /**
     * Passed on unchanged as the id extra of the next activity; this class never alters it.
     */
    public final int position;
    public final boolean fromFavorite;
    public final boolean isReverse;
    /**
     * Sent with putParcelableArrayListExtra, so its elements have to be Parcelable for the intent
     * to carry them.
     */
    public final ArrayList favList;
    /**
     * Started only on a wrong answer.
     */
    public final Animation shakeAnimation;
    /**
     * Values 0 and 1 need activity to be a GuessTheWordActivity and any other value a
     * GuessTheVoiceActivity; a mismatch throws ClassCastException on the first click, not at
     * construction.
     */
    public final int mode;
    public final BaseActivity activity;

    /**
     * Each branch copies the fields into locals and reads the button text once. It then decides
     * with Intrinsics.areEqual, a null-aware equals. The button text is never null after toString,
     * so a null translation or name never matches and is scored as wrong.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Button button = this.button;
                List options = this.options;
                GuessTheWordActivity wordActivity = (GuessTheWordActivity) this.activity;
                int position = this.position;
                boolean fromFavorite = this.fromFavorite;
                boolean isReverse = this.isReverse;
                ArrayList favList = this.favList;
                Animation shakeAnimation = this.shakeAnimation;

                Intent intent;
                // These checks throw if options or the cast activity is null, which happens before
                // any colour or counter changes.
                Intrinsics.checkNotNullParameter(options, "$randomList");
                Intrinsics.checkNotNullParameter(wordActivity, "this$0");
                String s = button.getText().toString();

                // Example: if options.get(0) has translation "cat", a button showing "cat" takes
                // this branch, while one showing "Cat" does not, since the comparison is
                // case-sensitive.
                if (Intrinsics.areEqual(s, ((Contacts) options.get(0)).getTranslation())) {
                    button.setBackgroundColor(ContextCompat.getColor(wordActivity, R.color.green));

                    // Each prefs check throws if the activity's prefs is still null, so a click
                    // before it is set ends in an exception after the colour change but before any
                    // counter is written.
                    if (wordActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    // Read, add one, write back: a stored 4 becomes 5, and the plain counter below
                    // gets the same treatment, so one right click raises both by exactly one.
                    PreferencesStore.setCorrectAnswerTemporary(wordActivity, PreferencesStore.getCorrectAnswerTemporary(wordActivity) + 1);

                    if (wordActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setCorrectAnswer(wordActivity, PreferencesStore.getCorrectAnswer(wordActivity) + 1);

                    PreferencesStore prefs = wordActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    // prefs and the three audio references of the right answer go to the activity,
                    // and playVoiceClip makes the choice among them.
                    wordActivity.playVoiceClip(prefs, ((Contacts) options.get(0)).getUsAudio(),
                            ((Contacts) options.get(0)).getAuAudio(),
                            ((Contacts) options.get(0)).getUkAudio());

                    // The extras carry position, fromFavorite, isReverse and favList exactly as
                    // given to this listener, and finish then takes the current instance off the
                    // back stack, so the next question is shown by a fresh activity.
                    intent = new Intent(wordActivity, GuessTheWordActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("fromFavorite", fromFavorite);
                    intent.putExtra("isReverse", isReverse);
                    intent.putParcelableArrayListExtra("favList", favList);
                    wordActivity.startActivity(intent);
                    wordActivity.finish();

                } else {
                    // The activity stays open after a miss, so the user can press other buttons;
                    // three misses before a hit raise both wrong counters by 3.
                    button.startAnimation(shakeAnimation);
                    button.setBackgroundColor(ContextCompat.getColor(wordActivity, R.color.red));

                    if (wordActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setWrongAnswerTemporary(wordActivity, PreferencesStore.getWrongAnswerTemporary(wordActivity) + 1);

                    if (wordActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setWrongAnswer(wordActivity, PreferencesStore.getWrongAnswer(wordActivity) + 1);
                }
                return;
            // Same flow as mode 0 except that the text is matched against getName, so any change
            // to scoring or to the next-question intent has to be made in all three branches.
            case 1:
                Button button1 = this.button;
                List options1 = this.options;
                GuessTheWordActivity wordActivity1 = (GuessTheWordActivity) this.activity;
                int position1 = this.position;
                boolean fromFavorite1 = this.fromFavorite;
                boolean isReverse1 = this.isReverse;
                ArrayList favList1 = this.favList;
                Animation shakeAnimation1 = this.shakeAnimation;

                Intent intent1;
                Intrinsics.checkNotNullParameter(options1, "$randomList");
                Intrinsics.checkNotNullParameter(wordActivity1, "this$0");
                String s1 = button1.getText().toString();

                // Example: with a name of "dog" only a button reading exactly "dog" counts as
                // right here, even if another button shows its translation.
                if (Intrinsics.areEqual(s1, ((Contacts) options1.get(0)).getName())) {
                    button1.setBackgroundColor(ContextCompat.getColor(wordActivity1, R.color.green));

                    if (wordActivity1.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setCorrectAnswerTemporary(wordActivity1, PreferencesStore.getCorrectAnswerTemporary(wordActivity1) + 1);

                    if (wordActivity1.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setCorrectAnswer(wordActivity1, PreferencesStore.getCorrectAnswer(wordActivity1) + 1);

                    PreferencesStore prefs1 = wordActivity1.prefs;
                    if (prefs1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    wordActivity1.playVoiceClip(prefs1, ((Contacts) options1.get(0)).getUsAudio(),
                            ((Contacts) options1.get(0)).getAuAudio(),
                            ((Contacts) options1.get(0)).getUkAudio());

                    intent1 = new Intent(wordActivity1, GuessTheWordActivity.class);
                    intent1.putExtra("id", position1);
                    intent1.putExtra("fromFavorite", fromFavorite1);
                    intent1.putExtra("isReverse", isReverse1);
                    intent1.putParcelableArrayListExtra("favList", favList1);
                    wordActivity1.startActivity(intent1);
                    wordActivity1.finish();

                } else {
                    button1.startAnimation(shakeAnimation1);
                    button1.setBackgroundColor(ContextCompat.getColor(wordActivity1, R.color.red));

                    if (wordActivity1.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setWrongAnswerTemporary(wordActivity1, PreferencesStore.getWrongAnswerTemporary(wordActivity1) + 1);

                    if (wordActivity1.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setWrongAnswer(wordActivity1, PreferencesStore.getWrongAnswer(wordActivity1) + 1);
                }
                return;
            // Differs from modes 0 and 1 in two ways: the activity is a GuessTheVoiceActivity and
            // is restarted as that class, and no clip is played on a right answer.
            default:
                Button button2 = this.button;
                List options2 = this.options;
                GuessTheVoiceActivity voiceActivity = (GuessTheVoiceActivity) this.activity;
                int position2 = this.position;
                boolean fromFavorite2 = this.fromFavorite;
                boolean isReverse2 = this.isReverse;
                ArrayList favList2 = this.favList;
                Animation shakeAnimation2 = this.shakeAnimation;

                Intent intent2;
                Intrinsics.checkNotNullParameter(options2, "$randomList");
                Intrinsics.checkNotNullParameter(voiceActivity, "this$0");
                String s2 = button2.getText().toString();

                if (Intrinsics.areEqual(s2, ((Contacts) options2.get(0)).getTranslation())) {
                    button2.setBackgroundColor(ContextCompat.getColor(voiceActivity, R.color.green));

                    if (voiceActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setCorrectAnswerTemporary(voiceActivity, PreferencesStore.getCorrectAnswerTemporary(voiceActivity) + 1);

                    if (voiceActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setCorrectAnswer(voiceActivity, PreferencesStore.getCorrectAnswer(voiceActivity) + 1);

                    // The restart uses GuessTheVoiceActivity but the same four extras and keys as
                    // the other branches, so the voice quiz has to read "id", "fromFavorite",
                    // "isReverse" and "favList" too.
                    intent2 = new Intent(voiceActivity, GuessTheVoiceActivity.class);
                    intent2.putExtra("id", position2);
                    intent2.putExtra("fromFavorite", fromFavorite2);
                    intent2.putExtra("isReverse", isReverse2);
                    intent2.putParcelableArrayListExtra("favList", favList2);
                    voiceActivity.startActivity(intent2);
                    voiceActivity.finish();

                } else {
                    button2.startAnimation(shakeAnimation2);
                    button2.setBackgroundColor(ContextCompat.getColor(voiceActivity, R.color.red));

                    if (voiceActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setWrongAnswerTemporary(voiceActivity, PreferencesStore.getWrongAnswerTemporary(voiceActivity) + 1);

                    if (voiceActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    PreferencesStore.setWrongAnswer(voiceActivity, PreferencesStore.getWrongAnswer(voiceActivity) + 1);
                }

        }

    }

    /**
     * Only stores the arguments and checks nothing, so a wrong activity type or an empty options
     * list surfaces on the first click.
     */
    public AnswerClickListener4(Button button, List options, BaseActivity activity, int position, boolean fromFavorite, boolean isReverse, ArrayList favList, Animation shakeAnimation, int mode) {
        this.mode = mode;
        this.button = button;
        this.options = options;
        this.activity = activity;
        this.position = position;
        this.fromFavorite = fromFavorite;
        this.isReverse = isReverse;
        this.favList = favList;
        this.shakeAnimation = shakeAnimation;
    }
}
