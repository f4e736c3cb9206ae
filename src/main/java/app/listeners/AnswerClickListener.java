package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;

import a0.AppResources;
import r4.Intrinsics;
import x4.StringUtils;

/**
 * Button form of the answer check: same counters and clip as the keyboard action, but it fires on
 * any click and relaunches through RestartActivityTask.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final WriteWordActivity activity;
    public final EditText input;
    public final Contacts item;
    public final ArrayList items;
    public final int position;
    public final boolean relaunchFlag;

    @Override
    public final void onClick(View view) {
        EditText input = this.input;
        Contacts item = this.item;
        WriteWordActivity activity = this.activity;
        int position = this.position;
        boolean relaunchFlag = this.relaunchFlag;
        ArrayList items = this.items;
        int defaultMode = WriteWordActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(item, "$randomItem");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Blank input matches neither branch, so a click on an empty field does nothing.
        if (Intrinsics.areEqual(input.getText().toString(), item.getName()) && !StringUtils.isBlank(input.getText().toString())) {
            AudioPrefs audioPrefs = activity.sharedPrefs;
            if (audioPrefs != null) {
                AudioPrefs.setCorrectAnswer(activity, AudioPrefs.getCorrectAnswer(activity) + 1);
                AudioPrefs audioPrefs2 = activity.sharedPrefs;
                if (audioPrefs2 != null) {
                    AudioPrefs.setCorrectAnswerTemporary(activity, AudioPrefs.getCorrectAnswerTemporary(activity) + 1);
                    AudioPrefs audioPrefs3 = activity.sharedPrefs;
                    if (audioPrefs3 != null) {
                        activity.playVoiceClip(audioPrefs3, item.getAuto(), item.getAuto2(), item.getAuto3());
                        // The 2200 ms delay gives the clip time before the relaunch.
                        activity.handler.postDelayed(new RestartActivityTask(activity, position, relaunchFlag, items), 2200);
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
        } else if (!Intrinsics.areEqual(input.getText().toString(), item.getName()) && !StringUtils.isBlank(input.getText().toString())) {
            // Showing the answer means the next click counts as correct.
            input.setText(item.getName());
            input.setTextColor(AppResources.getColor(activity, R.color.red));
            AudioPrefs audioPrefs4 = activity.sharedPrefs;
            if (audioPrefs4 != null) {
                AudioPrefs.setWrongAnswer(activity, AudioPrefs.getWrongAnswer(activity) + 1);
                AudioPrefs audioPrefs5 = activity.sharedPrefs;
                if (audioPrefs5 != null) {
                    AudioPrefs.setWrongAnswerTemporary(activity, AudioPrefs.getWrongAnswerTemporary(activity) + 1);
                    AudioPrefs audioPrefs6 = activity.sharedPrefs;
                    if (audioPrefs6 != null) {
                        activity.playVoiceClip(audioPrefs6, item.getAuto(), item.getAuto2(), item.getAuto3());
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

    public AnswerClickListener(EditText editText, Contacts contacts, WriteWordActivity writeWordActivity, int i, boolean z, ArrayList arrayList) {
        this.input = editText;
        this.item = contacts;
        this.activity = writeWordActivity;
        this.position = i;
        this.relaunchFlag = z;
        this.items = arrayList;
    }
}
