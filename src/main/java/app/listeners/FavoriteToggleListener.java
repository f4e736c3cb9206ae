package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.FavoriteActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/** Click handler that toggles the stored position and plays the animation. */
public final class FavoriteToggleListener implements View.OnClickListener {

    public final FavoriteActivity activity;
    /**
     * Shared with the TaskRunnable2 posted below, which also receives this flag, so both see
     * the same toggle state.
     */
    public final AtomicBoolean checked;
    public final ImageView icon;
    public final LottieAnimationView animation;

    public FavoriteToggleListener(FavoriteActivity activity,
                                  AtomicBoolean checked,
                                  ImageView icon,
                                  LottieAnimationView animation) {
        this.activity = activity;
        this.checked = checked;
        this.icon = icon;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        FavoriteActivity this$0 = this.activity;
        AtomicBoolean checked = this.checked;
        ImageView icon = this.icon;
        LottieAnimationView animation = this.animation;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(checked, "$checked");
        try {
            LinearLayoutManager layoutManager = this$0.layoutManager;
            Intrinsics.checkNotNull(layoutManager);
            // The first item position fully in view is what gets saved as the state on the first
            // click.
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            // Off to on saves the position and plays the animation. On to off saves 0, so position
            // 0 cannot be told apart from "off".
            if (!checked.get()) {
                checked.set(true);
                PreferencesStore prefs = this$0.prefs;
                Intrinsics.checkNotNull(prefs);
                PreferencesStore.setState(this$0, position);
                icon.setVisibility(View.INVISIBLE);
                animation.setVisibility(View.VISIBLE);
                animation.playAnimation();
                // After 3000 ms, TaskRunnable2 receives the flag, icon and animation together
                // with kind 1.
                this$0.handler.postDelayed(new TaskRunnable2(checked, icon, animation, 1), 3000);
            } else {
                checked.set(false);
                PreferencesStore prefs = this$0.prefs;
                Intrinsics.checkNotNull(prefs);
                PreferencesStore.setState(this$0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
