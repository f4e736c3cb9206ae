/*
 * Handles a tap on one answer button of a word quiz by comparing the button's label with the first
 * entry of the candidate list. A match turns the button green and adds one to both the lifetime
 * and the temporary correct counters in the preference store. It then plays the word's voice clip
 * through the hosting activity and relaunches the same quiz screen, carrying over the word id,
 * favourite flag, reverse flag and favourite list, before finishing the current instance. A
 * mismatch plays the wrong-answer animation, turns the button red and adds one to both wrong
 * counters, leaving the screen open for another try.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a multiple-choice answer; mode 0 compares the button text with the first word's translation
 * field, any other mode with its name field.
 */
public final class AnswerCheckClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 falls into the default branch, so, for example, 1 and 7 behave the
     * same.
     */
    public final int mode;
    public final Button button;
    /**
     * A raw list whose element 0 must be a Contacts. That element is the expected answer and also
     * the source of the three audio fields, so an empty list makes get(0) throw on the first tap.
     */
    public final List randomList;
    /**
     * The hosting quiz screen. Its prefs field must be set before any tap, or the click throws an
     * uninitialized-property exception naming sharedPrefs.
     */
    public final GuessTheWordActivity activity;

    /**
     * This field and the next three are never used for checking. They are only copied into the
     * intent that relaunches the quiz after a correct answer.
     */
    public final int wordId;
    public final boolean fromFavorite;
    public final boolean isReverse;
    public final ArrayList favList;

    /**
     * Started on the button only when the answer is wrong.
     */
    public final Animation wrongAnimation;

    public AnswerCheckClickListener(Button button, List randomList, GuessTheWordActivity activity, int wordId,
                               boolean fromFavorite, boolean isReverse, ArrayList favList, Animation wrongAnimation, int mode) {
        this.mode = mode;
        this.button = button;
        this.randomList = randomList;
        this.activity = activity;
        this.wordId = wordId;
        this.fromFavorite = fromFavorite;
        this.isReverse = isReverse;
        this.favList = favList;
        this.wrongAnimation = wrongAnimation;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0: {
                // Null checks: a null list or activity throws here, before any colour or counter
                // changes.
                Intrinsics.checkNotNullParameter(this.randomList, "$randomList");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Exact, case-sensitive equality of the label and the translation, so a label that
                // differs only by case or surrounding spaces counts as wrong.
                if (Intrinsics.areEqual(this.button.getText().toString(), ((Contacts) this.randomList.get(0)).getTranslation())) {
                    this.button.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                    // The prefs reference is checked before each counter update, even though the
                    // counters are read and written through static calls that take the activity.
                    // If it is null, the exception comes after the button has already turned
                    // green.
                    if (this.activity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    } else {
                        // Read, add one, write back: a stored lifetime total of 7 becomes 8. The
                        // temporary counter is updated the same way on the next step.
                        PreferencesStore.setCorrectAnswer(this.activity, PreferencesStore.getCorrectAnswer(this.activity) + 1);
                        if (this.activity.prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        } else {
                            PreferencesStore.setCorrectAnswerTemporary(this.activity, PreferencesStore.getCorrectAnswerTemporary(this.activity) + 1);
                            PreferencesStore prefs = this.activity.prefs;
                            if (prefs != null) {
                                // The clip starts before the relaunch. The three arguments are the
                                // US, AU and UK audio fields of the answered entry.
                                this.activity.playVoiceClip(prefs,
                                        ((Contacts) this.randomList.get(0)).getUsAudio(),
                                        ((Contacts) this.randomList.get(0)).getAuAudio(),
                                        ((Contacts) this.randomList.get(0)).getUkAudio());
                                // Launches a fresh instance of the same screen for the next round.
                                // finish() then removes the current one, so the back stack does
                                // not grow by one screen per correct answer.
                                Intent intent = new Intent(this.activity, GuessTheWordActivity.class);
                                intent.putExtra("id", this.wordId);
                                intent.putExtra("fromFavorite", this.fromFavorite);
                                intent.putExtra("isReverse", this.isReverse);
                                intent.putParcelableArrayListExtra("favList", this.favList);
                                this.activity.startActivity(intent);
                                this.activity.finish();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                                throw null;
                            }
                        }
                    }
                } else {
                    // Wrong answers keep the current screen, so the user can tap another button.
                    // Each wrong tap adds one again, so three wrong taps add 3 to both wrong
                    // counters.
                    this.button.startAnimation(this.wrongAnimation);
                    this.button.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                    if (this.activity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    } else {
                        // Same read-add-write pattern as the correct path, applied to the lifetime
                        // wrong total and then the temporary one.
                        PreferencesStore.setWrongAnswer(this.activity, PreferencesStore.getWrongAnswer(this.activity) + 1);
                        if (this.activity.prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        } else {
                            PreferencesStore.setWrongAnswerTemporary(this.activity, PreferencesStore.getWrongAnswerTemporary(this.activity) + 1);
                        }
                    }
                }
                break;
            }

                // Repeats case 0 step for step. The only difference is that the expected answer is
                // the entry's name field.
                default: {
                    Intrinsics.checkNotNullParameter(this.randomList, "$randomList");
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    // Same exact, case-sensitive comparison as case 0, with the same empty-list
                    // and null-prefs failures.
                    if (Intrinsics.areEqual(this.button.getText().toString(), ((Contacts) this.randomList.get(0)).getName())) {
                        this.button.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                        if (this.activity.prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        } else {
                            PreferencesStore.setCorrectAnswer(this.activity, PreferencesStore.getCorrectAnswer(this.activity) + 1);
                            if (this.activity.prefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                                throw null;
                            } else {
                                PreferencesStore.setCorrectAnswerTemporary(this.activity, PreferencesStore.getCorrectAnswerTemporary(this.activity) + 1);
                                PreferencesStore prefs = this.activity.prefs;
                                if (prefs != null) {
                                    this.activity.playVoiceClip(prefs,
                                            ((Contacts) this.randomList.get(0)).getUsAudio(),
                                            ((Contacts) this.randomList.get(0)).getAuAudio(),
                                            ((Contacts) this.randomList.get(0)).getUkAudio());
                                    Intent intent = new Intent(this.activity, GuessTheWordActivity.class);
                                    intent.putExtra("id", this.wordId);
                                    intent.putExtra("fromFavorite", this.fromFavorite);
                                    intent.putExtra("isReverse", this.isReverse);
                                    intent.putParcelableArrayListExtra("favList", this.favList);
                                    this.activity.startActivity(intent);
                                    this.activity.finish();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        this.button.startAnimation(this.wrongAnimation);
                        this.button.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                        if (this.activity.prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        } else {
                            PreferencesStore.setWrongAnswer(this.activity, PreferencesStore.getWrongAnswer(this.activity) + 1);
                            if (this.activity.prefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                                throw null;
                            } else {
                                PreferencesStore.setWrongAnswerTemporary(this.activity, PreferencesStore.getWrongAnswerTemporary(this.activity) + 1);
                            }
                        }
                    }
                    break;
                }
        }


    }
}
