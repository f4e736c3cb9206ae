/*
 * Undoes a toggle animation by clearing the shared checked flag, showing the ImageView again and
 * hiding the Lottie view. classId chooses between two branches that perform the same three steps.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IconResetRunnable implements Runnable {
    public final int classId;
    public final AtomicBoolean checked;
    public final ImageView icon;
    public final LottieAnimationView animation;

    /**
     * The AtomicBoolean is shared with whoever created this runnable, so they see the flag cleared
     * once run() executes.
     */
    public IconResetRunnable(AtomicBoolean atomicBoolean, ImageView imageView, LottieAnimationView view, int classId) {
        this.classId = classId;
        this.checked = atomicBoolean;
        this.icon = imageView;
        this.animation = view;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                int i2 = ClassifiedWordsDetailActivity.ZERO;
                Intrinsics.checkNotNullParameter(checked, "$checked");
                checked.set(false);
                icon.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the animation view's layout space, so
                // surrounding views do not move when it hides.
                animation.setVisibility(View.INVISIBLE);
                return;
            default:
                int i3 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(checked, "$checked");
                checked.set(false);
                icon.setVisibility(View.VISIBLE);
                animation.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
