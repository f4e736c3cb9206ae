package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delayed reset of a play control: clears the flag, shows the ImageView again and hides the
 * animation view. classId only picks which screen's constant is read; both branches do the same
 * work.
 */
public final class IconResetRunnable implements Runnable {
    public final int classId;
    public final AtomicBoolean ss;
    public final ImageView wIAMStar;
    public final LottieAnimationView wLottieAnimationView;

    public IconResetRunnable(AtomicBoolean atomicBoolean, ImageView imageView, LottieAnimationView view, int i) {
        this.classId = i;
        this.ss = atomicBoolean;
        this.wIAMStar = imageView;
        this.wLottieAnimationView = view;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                AtomicBoolean isFabButtonClicked = ss;
                ImageView iVPlay = wIAMStar;
                View textView = wLottieAnimationView;
                int i2 = ClassifiedWordsDetailActivity.ZERO;
                Intrinsics.checkNotNullParameter(isFabButtonClicked, "$checked");
                // The flag is cleared before the views change, so a tap that reads it right away
                // sees the control as free again.
                isFabButtonClicked.set(false);
                iVPlay.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the animation view's layout space, so the play icon does not
                // move when it is swapped back.
                textView.setVisibility(View.INVISIBLE);
                return;
            default:
                AtomicBoolean isFabButtonClicked2 = ss;
                ImageView iVPlay2 = wIAMStar;
                View textView2 = wLottieAnimationView;
                int i3 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(isFabButtonClicked2, "$checked");
                isFabButtonClicked2.set(false);
                iVPlay2.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
