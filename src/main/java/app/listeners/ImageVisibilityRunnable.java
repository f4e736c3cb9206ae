/*
 * Runnable that ends an animation phase by showing an ImageView and making a LottieAnimationView
 * invisible.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class ImageVisibilityRunnable implements Runnable {
    public final int kind;
    public final ImageView imageView;
    public final LottieAnimationView animationView;

    /**
     * kind only picks a switch branch, and cases 0, 1 and default do the same thing, so any int,
     * say 7 or -1, gives the same result.
     */
    public ImageVisibilityRunnable(ImageView imageView, LottieAnimationView animationView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.animationView = animationView;
    }

    @Override
    public final void run() {
        // Show the image again and hide the animation
        switch (kind) {
            case 0:
                this.imageView.setVisibility(View.VISIBLE);
                // INVISIBLE instead of GONE keeps the animation view's layout space, so
                // neighbouring views do not move.
                this.animationView.setVisibility(View.INVISIBLE);
                return;
            case 1:
                this.imageView.setVisibility(View.VISIBLE);
                this.animationView.setVisibility(View.INVISIBLE);
                return;
            default:
                this.imageView.setVisibility(View.VISIBLE);
                this.animationView.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
