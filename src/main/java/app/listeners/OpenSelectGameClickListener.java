/*
 * Opens the game-selection screen for one word from the classified word detail screen. It passes
 * the word's id, marks that the request did not come from favourites, and applies a
 * slide-from-right transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SelectGameActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenSelectGameClickListener implements View.OnClickListener {

    public final ClassifiedWordsDetailActivity activity;
    public final int wordId;

    public OpenSelectGameClickListener(ClassifiedWordsDetailActivity activity, int wordId) {
        this.activity = activity;
        this.wordId = wordId;
    }

    @Override
    public final void onClick(View view) {
        ClassifiedWordsDetailActivity activity = this.activity;
        int wordId = this.wordId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, SelectGameActivity.class);
        intent.putExtra("id", wordId);
        intent.putExtra("fromFavorite", false);
        activity.startActivity(intent);
        // Called right after startActivity so the animation applies to this transition rather than
        // the default one.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
