/*
 * Serves two unrelated callbacks from one object whose activity field is cast per callback. As a
 * Play review-info completion listener it stores the ReviewInfo on a ClassifiedWordsActivity and
 * starts the review flow. As a colour-picker confirm listener it saves the chosen colour in the
 * SettingsActivity's private preferences. The constructor argument must match the callback that
 * will fire, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.velraRel.sinhala.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo>, ColorPickerClickListener {
    /**
     * Typed as Object because it is a ClassifiedWordsActivity or a SettingsActivity, depending on
     * which callback this instance is registered for.
     */
    public final Object activity;

    public ReviewFlowListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ClassifiedWordsActivity classifiedWordsActivity = (ClassifiedWordsActivity) this.activity;
        Intrinsics.checkNotNullParameter(classifiedWordsActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed review-info request is dropped without retry; on success reviewInfo is assigned
        // before launchReviewFlow runs, so it is in place for that call.
        if (task.isSuccessful()) {
            classifiedWordsActivity.reviewInfo = task.getResult();
            classifiedWordsActivity.launchReviewFlow();
        }
    }

    /** Confirm button of the settings colour picker: stores the colour every screen uses as its background. */
    @Override
    public final void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        SettingsActivity settingsActivity = (SettingsActivity) this.activity;
        // The colour is saved under "COLOR_KEY" in the "PREFS_FILE" file, so readers must use that
        // same file name and key.
        SharedPreferences.Editor edit = settingsActivity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        edit.putInt("COLOR_KEY", lastSelectedColor);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the new colour can be read straight away in this process.
        edit.apply();
    }
}
