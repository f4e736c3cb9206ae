package app.listeners;

import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements t3.a_2, k0.d_2 {
    public final Object activity;

    public ReviewFlowListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void b(t3.o_2 task) {
        ClassifiedWordsActivity classifiedWordsActivity = (ClassifiedWordsActivity) this.activity;
        int i = ClassifiedWordsActivity.CLASS_INIT;
        r4.f_2.f(classifiedWordsActivity, "this$0");
        r4.f_2.f(task, "task");
        // Launches the review flow only when the request task succeeded; a failed request is
        // ignored silently.
        if (task.b()) {
            classifiedWordsActivity.reviewInfo = (ReviewInfo) task.a();
            classifiedWordsActivity.launchReviewFlow();
        }
    }
}
