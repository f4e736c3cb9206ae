/*
 * On a tap, replaces a word image with a Lottie animation and plays it. It also schedules a
 * ViewToggleRunnable on the main thread to run after 2400 ms. It then asks the word detail dialog
 * fragment to play audio with the preference store and the three stored strings. The audio request
 * is made at once, while the animation runs, not after the delay.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

public final class RevealAnswerClickListener implements View.OnClickListener {
    public final ImageView image;
    public final LottieAnimationView animation;
    public final WordDetailDialogFragment host;
    public final PreferencesStore prefs;
    public final String text1;
    public final String text2;
    public final String text3;

    public RevealAnswerClickListener(
            ImageView image,
            LottieAnimationView animation,
            WordDetailDialogFragment host,
            PreferencesStore prefs,
            String text1,
            String text2,
            String text3) {
        this.image = image;
        this.animation = animation;
        this.host = host;
        this.prefs = prefs;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.image;
        LottieAnimationView lottieAnimationView = this.animation;
        WordDetailDialogFragment wordDetailDialogFragment = this.host;
        PreferencesStore preferencesStore = this.prefs;
        String text1 = this.text1;
        String text2 = this.text2;
        String text3 = this.text3;
        // Null checks on the host, the prefs and each of the three strings. Any null throws before
        // either view changes.
        Intrinsics.checkNotNullParameter(wordDetailDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(preferencesStore, "$sharedPrefs");
        Intrinsics.checkNotNullParameter(text1, "$usB");
        Intrinsics.checkNotNullParameter(text2, "$ausB");
        Intrinsics.checkNotNullParameter(text3, "$brB");
        // INVISIBLE, not GONE, so the image keeps its layout space while the animation covers it.
        imageView.setVisibility(View.INVISIBLE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
        // A main-looper handler runs the toggle on the UI thread. The fixed 2400 ms delay is not
        // tied to when the animation actually ends.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(imageView, lottieAnimationView, 0), 2400);
        // Called in the same tap, right after the toggle is scheduled.
        wordDetailDialogFragment.playAudio(preferencesStore, text1, text2, text3);
    }
}
