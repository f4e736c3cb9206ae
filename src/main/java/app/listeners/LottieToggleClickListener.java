package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Toggles a checked flag; when it turns true, hides the icon, shows and plays the animation, and
 * schedules the revert 3 s later.
 */
public final class LottieToggleClickListener implements View.OnClickListener
{
    public final AtomicBoolean checked;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final SearchActivity activity;

    public LottieToggleClickListener(AtomicBoolean atomicBoolean, ImageView imageView, LottieAnimationView lottieAnimationView, SearchActivity searchActivity)
    {
        this.checked = atomicBoolean;
        this.icon = imageView;
        this.animation = lottieAnimationView;
        this.activity = searchActivity;
    }

    @Override 
    public final void onClick(View view)
    {
        AtomicBoolean atomicBoolean = this.checked;
        ImageView imageView = this.icon;
        LottieAnimationView lottieAnimationView = this.animation;
        SearchActivity searchActivity = this.activity;
        Pattern pattern = SearchActivity.WORD_PATTERN;
        Intrinsics.checkNotNullParameter(atomicBoolean, "$checked");
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        int i = 1;
        try {
            // A second tap while checked only clears the flag; the pending revert still runs.
            if (!atomicBoolean.get()) {
                atomicBoolean.set(true);
                // 4 is View.INVISIBLE and 0 is View.VISIBLE; invisible keeps the icon's layout
                // space.
                imageView.setVisibility(4);
                lottieAnimationView.setVisibility(0);
                lottieAnimationView.playAnimation();
                searchActivity.handler.postDelayed(new DispatchRunnable(atomicBoolean, imageView, lottieAnimationView, i), 3000L);
            }
            else {
                atomicBoolean.set(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
