/*
 * Swaps a search-screen icon for a Lottie animation on click. A first click sets the shared flag,
 * hides the icon, plays the animation and posts a DispatchRunnable holding the same flag, icon and
 * animation to the activity's handler 3 seconds later. A click while the flag is set only clears
 * it and leaves the views as they are.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieToggleClickListener implements View.OnClickListener
{
    /**
     * Shared with the delayed runnable, so both read and set the same state.
     */
    public final AtomicBoolean checked;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final SearchActivity activity;

    public LottieToggleClickListener(AtomicBoolean checked, ImageView icon, LottieAnimationView animation, SearchActivity activity)
    {
        this.checked = checked;
        this.icon = icon;
        this.animation = animation;
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view)
    {
        AtomicBoolean checked = this.checked;
        ImageView icon = this.icon;
        LottieAnimationView animation = this.animation;
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(checked, "$checked");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 1 is the task number given to DispatchRunnable with the flag and views.
        int i = 1;
        try {
            if (!checked.get()) {
                checked.set(true);
                // INVISIBLE, not GONE: invisible keeps the icon's layout
                // space.
                icon.setVisibility(View.INVISIBLE);
                animation.setVisibility(View.VISIBLE);
                animation.playAnimation();
                activity.handler.postDelayed(new DispatchRunnable(checked, icon, animation, i), 3000L);
            }
            else {
                checked.set(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
