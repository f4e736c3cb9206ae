/*
 * Handles a tap on one answer button in the voice or word guessing quiz. The button's label is
 * compared with the first entry of randomList. The button then turns green or red, and a lifetime
 * counter and a temporary counter for right or wrong answers each go up by one through
 * PreferencesStore. On a right answer the same quiz activity is reopened with the same id,
 * favourite flag, direction and favourites list, and the current screen is finished. On a wrong
 * answer the screen stays open for another try.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.playback.BaseActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AnswerClickListener3 implements View.OnClickListener {
    /**
     * 0 selects the GuessTheVoiceActivity branch and any other value selects the
     * GuessTheWordActivity branch. It must match the activity's real type, or the cast in onClick
     * throws ClassCastException.
     */
    public final int classId;
    public final Button button;
    /**
     * Entry 0 holds the right answer. The list must not be empty, because onClick reads get(0),
     * which would throw IndexOutOfBoundsException.
     */
    public final List randomList;
    public final BaseActivity activity;
    /**
     * Holds the constructor's position argument, forwarded unchanged as the id extra of the
     * restarted quiz.
     */
    public final int wordId;
    public final boolean fromFavorite;
    /**
     * Forwarded as is on a right answer, whereas the retry button inverts it.
     */
    public final boolean isReverse;
    /**
     * Sent with putParcelableArrayListExtra, so its elements must be Parcelable.
     */
    public final ArrayList favList;
    /**
     * Played on the tapped button only when the answer is wrong.
     */
    public final Animation shakeAnimation;

    public AnswerClickListener3(Button button, List list, BaseActivity activity, int position, boolean z, boolean z2, ArrayList arrayList, Animation animation, int classId) {
        this.classId = classId;
        this.button = button;
        this.randomList = list;
        this.activity = activity;
        this.wordId = position;
        this.fromFavorite = z;
        this.isReverse = z2;
        this.favList = arrayList;
        this.shakeAnimation = animation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0: voice quiz (answer is compared with the e-mail field), otherwise word quiz
        switch (this.classId) {
            case 0:
                Button button = this.button;
                List randomList = this.randomList;
                GuessTheVoiceActivity voiceActivity = (GuessTheVoiceActivity) this.activity;
                int wordId = this.wordId;
                boolean fromFavorite = this.fromFavorite;
                boolean isReverse = this.isReverse;
                ArrayList favList = this.favList;
                Animation shakeAnimation = this.shakeAnimation;
                Intrinsics.checkNotNullParameter(randomList, "$randomList");
                Intrinsics.checkNotNullParameter(voiceActivity, "this$0");
                // Voice quiz uses exact, case-sensitive String equality between the label and
                // getTranslation() of entry 0. A label that differs only by a trailing space
                // counts as wrong.
                if (Intrinsics.areEqual(button.getText().toString(), ((Contacts) randomList.get(0)).getTranslation())) {
                    button.setBackgroundColor(ContextCompat.getColor(voiceActivity, R.color.green));
                    // The prefs checks only guard the branch; the counters are read and written
                    // through PreferencesStore's static methods with the activity as context. A
                    // null prefs throws UninitializedPropertyAccessException naming sharedPrefs
                    // after the button is already green but before any counter changes.
                    if (voiceActivity.prefs != null) {
                        // Read-then-write increment: a stored total of 4 becomes 5.
                        PreferencesStore.setCorrectAnswer(voiceActivity, PreferencesStore.getCorrectAnswer(voiceActivity) + 1);
                        if (voiceActivity.prefs != null) {
                            PreferencesStore.setCorrectAnswerTemporary(voiceActivity, PreferencesStore.getCorrectAnswerTemporary(voiceActivity) + 1);
                            // The restart carries the same four extras the quiz was given, so the
                            // next question keeps the id, favourite mode, direction and list.
                            Intent intent = new Intent(voiceActivity, GuessTheVoiceActivity.class);
                            intent.putExtra("id", wordId);
                            intent.putExtra("fromFavorite", fromFavorite);
                            intent.putExtra("isReverse", isReverse);
                            intent.putParcelableArrayListExtra("favList", favList);
                            voiceActivity.startActivity(intent);
                            // Finishing right after startActivity replaces the current quiz screen
                            // instead of leaving it under the new one.
                            voiceActivity.finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
                // On a wrong answer the shake plays and the button stays red, and there is no
                // navigation, so another option can still be tapped.
                button.startAnimation(shakeAnimation);
                button.setBackgroundColor(ContextCompat.getColor(voiceActivity, R.color.red));
                if (voiceActivity.prefs != null) {
                    PreferencesStore.setWrongAnswer(voiceActivity, PreferencesStore.getWrongAnswer(voiceActivity) + 1);
                    if (voiceActivity.prefs != null) {
                        PreferencesStore.setWrongAnswerTemporary(voiceActivity, PreferencesStore.getWrongAnswerTemporary(voiceActivity) + 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            // Any classId other than 0 lands here, negatives included.
            default:
                Button button2 = this.button;
                List randomList2 = this.randomList;
                GuessTheWordActivity wordActivity = (GuessTheWordActivity) this.activity;
                int wordId2 = this.wordId;
                boolean fromFavorite2 = this.fromFavorite;
                boolean isReverse2 = this.isReverse;
                ArrayList favList2 = this.favList;
                Animation shakeAnimation2 = this.shakeAnimation;
                Intrinsics.checkNotNullParameter(randomList2, "$randomList");
                Intrinsics.checkNotNullParameter(wordActivity, "this$0");
                // The word quiz compares the label with getName() of entry 0 rather than its
                // translation.
                if (Intrinsics.areEqual(button2.getText().toString(), ((Contacts) randomList2.get(0)).getName())) {
                    button2.setBackgroundColor(ContextCompat.getColor(wordActivity, R.color.green));
                    if (wordActivity.prefs != null) {
                        PreferencesStore.setCorrectAnswer(wordActivity, PreferencesStore.getCorrectAnswer(wordActivity) + 1);
                        if (wordActivity.prefs != null) {
                            PreferencesStore.setCorrectAnswerTemporary(wordActivity, PreferencesStore.getCorrectAnswerTemporary(wordActivity) + 1);
                            PreferencesStore preferencesStore = wordActivity.prefs;
                            if (preferencesStore != null) {
                                // Passes the right word's getUsAudio, getAuAudio and getUkAudio
                                // values and the preferences store to the activity before
                                // restarting; which clip plays is decided by playVoiceClip.
                                wordActivity.playVoiceClip(preferencesStore, ((Contacts) randomList2.get(0)).getUsAudio(), ((Contacts) randomList2.get(0)).getAuAudio(), ((Contacts) randomList2.get(0)).getUkAudio());
                                Intent intent = new Intent(wordActivity, GuessTheWordActivity.class);
                                intent.putExtra("id", wordId2);
                                intent.putExtra("fromFavorite", fromFavorite2);
                                intent.putExtra("isReverse", isReverse2);
                                intent.putParcelableArrayListExtra("favList", favList2);
                                wordActivity.startActivity(intent);
                                wordActivity.finish();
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
                // A wrong answer in the word quiz gets the same shake, red colour and wrong-answer
                // counters as the voice branch, with no clip played.
                button2.startAnimation(shakeAnimation2);
                button2.setBackgroundColor(ContextCompat.getColor(wordActivity, R.color.red));
                if (wordActivity.prefs != null) {
                    PreferencesStore.setWrongAnswer(wordActivity, PreferencesStore.getWrongAnswer(wordActivity) + 1);
                    if (wordActivity.prefs != null) {
                        PreferencesStore.setWrongAnswerTemporary(wordActivity, PreferencesStore.getWrongAnswerTemporary(wordActivity) + 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
        }
    }
}
