/*
 * Checks a tapped answer button against the first contact in the list and records the result. A
 * match turns the button green, adds one to both the lasting and the temporary correct-answer
 * counters, and reopens the same game activity with the same id, favorite flag, reverse flag and
 * favorite list, finishing the current one so each right answer starts a fresh round. A miss
 * shakes the button, turns it red and adds one to both wrong-answer counters, leaving the round
 * open for another try.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnswerClickListener5 implements View.OnClickListener {
    // 0 and 1: word game (checked against translation / name), otherwise voice game
    public final int kind;
    public final Button answerButton;
    /**
     * Only element 0 is read, as the correct entry; an empty list makes get(0) throw
     * IndexOutOfBoundsException on the first tap.
     */
    public final List contacts;
    public final BaseActivity host;              // GuessTheWordActivity / GuessTheVoiceActivity
    /**
     * Not used to judge the answer; it is only forwarded as the "id" extra of the next round.
     */
    public final int wordId;
    public final boolean fromFavorite;
    public final boolean isReverse;
    /**
     * Passed on unchanged to the next round as the "favList" extra.
     */
    public final ArrayList favList;
    public final Animation shakeAnimation;

    public AnswerClickListener5(Button answerButton, List contacts, BaseActivity host, int wordId, boolean fromFavorite, boolean isReverse, ArrayList favList, Animation shakeAnimation, int kind) {
        this.kind = kind;
        this.answerButton = answerButton;
        this.contacts = contacts;
        this.host = host;
        this.wordId = wordId;
        this.fromFavorite = fromFavorite;
        this.isReverse = isReverse;
        this.favList = favList;
        this.shakeAnimation = shakeAnimation;
    }



    @Override
    public void onClick(View v) {
        // kind picks both the class the host is cast to and the field compared; a host of the
        // wrong class makes the cast throw ClassCastException.
        switch (kind) {
            // Word game, where the button text must equal the translation of the first contact.
            case 0: {
                GuessTheWordActivity activity = (GuessTheWordActivity) host;
                // The button text is never null after toString, so with Objects.equals a null
                // translation simply counts as a miss; the match is exact, case and spaces
                // included.
                if (Objects.equals(answerButton.getText().toString(), ((Contacts) contacts.get(0)).getTranslation())) {
                    answerButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                    // Each counter is read, raised by one and written back in separate calls, so a
                    // stored 7 becomes 8; the temporary counter moves in step with the lasting
                    // one.
                    PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                    PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                    PreferencesStore preferencesStore = activity.prefs;
                    // The clip starts before the next round is launched, using the matched
                    // contact's three audio values and the activity's preferences.
                    activity.playVoiceClip(preferencesStore, ((Contacts) contacts.get(0)).getUsAudio(), ((Contacts) contacts.get(0)).getAuAudio(), ((Contacts) contacts.get(0)).getUkAudio());
                    // Starting the same activity class with unchanged extras and then finishing
                    // this one means Back does not return to the answered round.
                    Intent intent = new Intent(activity, GuessTheWordActivity.class);
                    intent.putExtra("id", wordId);
                    intent.putExtra("fromFavorite", fromFavorite);
                    intent.putExtra("isReverse", isReverse);
                    intent.putParcelableArrayListExtra("favList", favList);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // A wrong answer leaves the activity open, and a second tap on the same wrong
                // button is counted again.
                answerButton.startAnimation(shakeAnimation);
                answerButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
                return;
            }
            case 1: {
                GuessTheWordActivity activity = (GuessTheWordActivity) host;
                // Same flow as case 0, but the text is matched against the contact's name instead
                // of its translation.
                if (Objects.equals(answerButton.getText().toString(), ((Contacts) contacts.get(0)).getName())) {
                    answerButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                    PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                    PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                    PreferencesStore preferencesStore = activity.prefs;
                    activity.playVoiceClip(preferencesStore, ((Contacts) contacts.get(0)).getUsAudio(), ((Contacts) contacts.get(0)).getAuAudio(), ((Contacts) contacts.get(0)).getUkAudio());
                    Intent intent = new Intent(activity, GuessTheWordActivity.class);
                    intent.putExtra("id", wordId);
                    intent.putExtra("fromFavorite", fromFavorite);
                    intent.putExtra("isReverse", isReverse);
                    intent.putParcelableArrayListExtra("favList", favList);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                answerButton.startAnimation(shakeAnimation);
                answerButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
                return;
            }
            default: {
                GuessTheVoiceActivity activity = (GuessTheVoiceActivity) host;
                // The voice game compares against the translation like case 0, but plays no clip
                // on success and restarts GuessTheVoiceActivity instead.
                if (Objects.equals(answerButton.getText().toString(), ((Contacts) contacts.get(0)).getTranslation())) {
                    answerButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                    PreferencesStore.setCorrectAnswer(activity, PreferencesStore.getCorrectAnswer(activity) + 1);
                    PreferencesStore.setCorrectAnswerTemporary(activity, PreferencesStore.getCorrectAnswerTemporary(activity) + 1);
                    Intent intent = new Intent(activity, GuessTheVoiceActivity.class);
                    intent.putExtra("id", wordId);
                    intent.putExtra("fromFavorite", fromFavorite);
                    intent.putExtra("isReverse", isReverse);
                    intent.putParcelableArrayListExtra("favList", favList);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                answerButton.startAnimation(shakeAnimation);
                answerButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                PreferencesStore.setWrongAnswer(activity, PreferencesStore.getWrongAnswer(activity) + 1);
                PreferencesStore.setWrongAnswerTemporary(activity, PreferencesStore.getWrongAnswerTemporary(activity) + 1);
                return;
            }
        }
    }

}
