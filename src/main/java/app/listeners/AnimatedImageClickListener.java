/*
 * Shows a Lottie animation in place of an icon and starts audio on a tap. The icon is hidden, the
 * animation view is shown and started, a TaskRunnable holding both views is queued on the main
 * thread, and the controller's playAudio gets the stored preferences and the three texts.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedImageClickListener implements View.OnClickListener {
    public final ImageView icon;
    public final LottieAnimationView animationView;
    public final WordDetailDialogFragment controller;
    public final PreferencesStore prefs;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public AnimatedImageClickListener(ImageView icon, LottieAnimationView animationView, WordDetailDialogFragment controller, PreferencesStore prefs, String firstText, String secondText, String thirdText) {
        this.icon = icon;
        this.animationView = animationView;
        this.controller = controller;
        this.prefs = prefs;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }



    @Override
    public void onClick(View v) {
        icon.setVisibility(View.INVISIBLE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();

        // The Handler is bound to the main looper, so the runnable runs on the UI thread 2400 ms
        // after the tap, while the audio below starts at once.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new TaskRunnable(icon, 1, animationView), 2400);

        controller.playAudio(prefs, firstText, secondText, thirdText);
    }

}
