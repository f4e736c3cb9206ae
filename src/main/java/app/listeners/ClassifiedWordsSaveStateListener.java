/*
 * Handles the save-position button on ClassifiedWordsDetailActivity as a two-state toggle held in
 * a shared AtomicBoolean. A click while the flag is clear sets it, stores the first fully visible
 * list position and the activity's category in PREFS_FILE, swaps the icon for the Lottie
 * animation, and posts IconResetRunnable on the activity's handler for 3000 ms later. A click
 * while the flag is set only clears it and saves nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.ClassifiedWordsDetailActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ClassifiedWordsSaveStateListener implements View.OnClickListener {
    public final ClassifiedWordsDetailActivity activity;
    /**
     * Shared with the IconResetRunnable posted after a save, which receives this same object.
     */
    public final AtomicBoolean checked;
    public final ImageView imageView;
    public final LottieAnimationView animationView;

    public ClassifiedWordsSaveStateListener(ClassifiedWordsDetailActivity activity, AtomicBoolean checked, ImageView imageView, LottieAnimationView animationView) {
        this.activity = activity;
        this.checked = checked;
        this.imageView = imageView;
        this.animationView = animationView;
    }

    @Override
    public final void onClick(View view) {
        ClassifiedWordsDetailActivity classifiedWordsDetailActivity = activity;
        AtomicBoolean atomicBoolean = checked;
        ImageView imageView = this.imageView;
        LottieAnimationView lottieAnimationView = animationView;
        Intrinsics.checkNotNullParameter(classifiedWordsDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(atomicBoolean, "$checked");
        try {
            LinearLayoutManager linearLayoutManager = classifiedWordsDetailActivity.layoutManager;
            // A null layoutManager throws here, and the catch below ends the click before the flag
            // or any preference changes.
            Intrinsics.checkNotNull(linearLayoutManager);
            // RecyclerView returns NO_POSITION (-1) when no item is fully visible, and that -1 is
            // saved as it is.
            int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (!atomicBoolean.get()) {
                atomicBoolean.set(true);
                // Only checks that sharedPrefs is set; the writes below go through
                // getSharedPreferences directly.
                Intrinsics.checkNotNull(classifiedWordsDetailActivity.sharedPrefs);
                // Both keys go to the same file, so a later read gets the
                // position together with its category.
                SharedPreferences sharedPreferences = classifiedWordsDetailActivity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("STATE_CLASSIFIED_WORD_KEY", position);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                edit.apply();
                Intrinsics.checkNotNull(classifiedWordsDetailActivity.sharedPrefs);
                String category = classifiedWordsDetailActivity.category;
                SharedPreferences sharedPreferences2 = classifiedWordsDetailActivity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("CATEGORY_CLASSIFIED_WORD_KEY", category);
                edit2.apply();
                imageView.setVisibility(View.INVISIBLE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                Handler handler = classifiedWordsDetailActivity.handler;
                handler.postDelayed(new IconResetRunnable(atomicBoolean, imageView, lottieAnimationView, 0), 3000L);
                return;
            }
            // Reached only when the flag was already set, so the next click saves again.
            atomicBoolean.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
