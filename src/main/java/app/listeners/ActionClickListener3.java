/*
 * Dispatches one click handler on type: 0 toggles the repeat flag of a
 * ClassifiedWordsDetailActivity adapter and swaps the repeat icon, 1 records in private
 * preferences that the intro was shown and moves to ClassifiedWordsActivity, and any other value
 * steps a badge counter kept on SecondActivity. target and view are stored untyped and cast inside
 * onClick, so the caller must pass objects of the kind the chosen type expects, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.IntroActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SecondActivity;

import kotlin.jvm.internal.Intrinsics;
import ru.nikartm.support.ImageBadgeView;

public final class ActionClickListener3 implements View.OnClickListener  {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the badge branch.
     */
    public final int type;
    /**
     * Cast per type: the detail activity for 0, the PreferencesStore for 1, SecondActivity
     * otherwise.
     */
    public final Object target;
    /**
     * Cast per type: the repeat ImageView for 0, the IntroActivity for 1, the ImageBadgeView
     * otherwise.
     */
    public final KeyEvent.Callback view;
    @Override
    public void onClick(View view) {

        switch (type) {
            case 0: {
                final ClassifiedWordsDetailActivity activity = (ClassifiedWordsDetailActivity) this.target;
                final ImageView repeatButton = (ImageView) this.view;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ClassifiedContactsAdapter adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                int drawableId;
                // This toggles the adapter's isRepeat flag and shows the repeat icon that matches
                // the new state: repeat_enable when it is on, repeat when it is off.
                if (adapter.isRepeat) {
                    // The adapter is read again from the activity and null-checked before each
                    // write, so the flag is set on whatever adapter the activity holds at that
                    // moment.
                    ClassifiedContactsAdapter currentAdapter = activity.adapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    currentAdapter.isRepeat = false;
                    drawableId = R.drawable.repeat;
                } else {
                    ClassifiedContactsAdapter currentAdapter = activity.adapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    currentAdapter.isRepeat = true;
                    drawableId = R.drawable.repeat_enable;
                }
                repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, drawableId));
                break;
            }
            case 1: {
                final PreferencesStore sharedPrefs = (PreferencesStore) this.target;
                final IntroActivity activity = (IntroActivity) this.view;
                Intrinsics.checkNotNullParameter(sharedPrefs, "$sharedPrefs");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the flag is in place before the next screen starts.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("INTRO_ACTIVITY_KEY", true);
                    editor.apply();
                    Intent intent = new Intent(activity, ClassifiedWordsActivity.class);
                    activity.startActivity(intent);
                    // Finishing removes the intro from the back stack, so Back does not return to
                    // it.
                    activity.finish();
                } catch (Exception e) {
                    // Any failure while saving or starting is only printed, and the intro stays on
                    // screen.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                final SecondActivity activity = (SecondActivity) this.target;
                final ImageBadgeView badgeView = (ImageBadgeView) this.view;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // getAndIncrement shows the value before it rises: a count of 3 shows 3 and leaves
                // 4, and a count of 11 is reset to 1 with 1 shown.
                if (activity.badgeCount.get() != 11) {
                    badgeView.setBadgeValue(activity.badgeCount.getAndIncrement());
                } else if (activity.badgeCount.get() == 11) {
                    activity.badgeCount.set(1);
                    badgeView.setBadgeValue(1);
                }
                break;
            }
        }
    }
    /**
     * Argument order is target, view, then type.
     */
    public ActionClickListener3(Object target, KeyEvent.Callback view, int type) {
        this.type = type;
        this.target = target;
        this.view = view;
    }
}
