/*
 * One listener class serving two unrelated screens, with the mode set by whichever constructor was
 * used. Mode 0 reveals the word-detail animation and plays audio. Mode 1 checks a one-time code
 * and sends it for verification. The shared fields have broad types so that both sets of arguments
 * fit, and onClick casts them back according to mode. Because each constructor fixes the mode
 * together with the values it stores, the casts in each branch match what was stored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import com.airbnb.lottie.LottieAnimationView;
import com.chaos.view.PinView;
import com.velraRel.sinhala.OTPActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.VerifyCallback;

import app.dialog.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RevealOrVerifyClickListener implements View.OnClickListener {
    /**
     * Holds the ImageView in mode 0 or the PinView in mode 1.
     */
    public final View view;
    /**
     * Holds the Lottie view in mode 0 or the OTPActivity in mode 1. Views and activities both
     * implement KeyEvent.Callback, so one field can hold either.
     */
    public final KeyEvent.Callback target;
    /**
     * Holds the dialog fragment in mode 0 or the submit button in mode 1.
     */
    public final Object owner;

    public final PreferencesStore prefs;
    /**
     * In mode 1 this field holds the email and text2 holds the image path.
     */
    public final String text1;
    public final String text2;
    /**
     * Holds the third audio string in mode 0 but the ApiService in mode 1, which is why its type
     * is Object.
     */
    public final Object text3;

    public final int mode;

    public RevealOrVerifyClickListener(ImageView image, LottieAnimationView animation, WordDetailDialogFragment owner, PreferencesStore prefs, String text1, String text2, String text3) {

        this.mode = 0;

        this.view = image;
        this.target = animation;
        this.owner = owner;
        this.prefs = prefs;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    public RevealOrVerifyClickListener(PinView pinView, OTPActivity activity, Button button, ApiService api, String email, String imagePath, PreferencesStore preferencesStore) {

        this.mode = 1;

        this.view = pinView;
        this.target = activity;
        this.owner = button;
        this.text3 = api;
        this.text1 = email;
        this.text2 = imagePath;
        this.prefs = preferencesStore;
    }

    @Override
    public void onClick(View view) {

        switch (mode){

            case 0:
                ImageView image = (ImageView) this.view;
                LottieAnimationView animation = (LottieAnimationView) target;
                WordDetailDialogFragment host = (WordDetailDialogFragment) this.owner;
                PreferencesStore prefs = this.prefs;
                String text1 = this.text1;
                String text2 = this.text2;
                String text3 = (String) this.text3;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(prefs, "$sharedPrefs");
                Intrinsics.checkNotNullParameter(text1, "$usB");
                Intrinsics.checkNotNullParameter(text2, "$ausB");
                Intrinsics.checkNotNullParameter(text3, "$brB");
                // Same reveal sequence as RevealAnswerClickListener: hide the image, show and play
                // the animation, switch back after 2400 ms, and request the audio at once.
                image.setVisibility(View.INVISIBLE);
                animation.setVisibility(View.VISIBLE);
                animation.playAnimation();
                new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(image, animation, 0), 2400);
                host.playAudio(prefs, text1, text2, text3);

                break;

            default:
                PinView pinView = ((PinView) this.view);
                OTPActivity activity = (OTPActivity) this.target;
                Button button = (Button) this.owner;
                ApiService api = (ApiService) this.text3;
                String email = this.text1;
                String imagePath = this.text2;
                PreferencesStore preferencesStore = this.prefs;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(preferencesStore, "$sharedPrefs");
                // A blank code is rejected first. After that, any code shorter than 5 characters
                // is rejected: '1234' shows the 'correctly' error, while '12345' is sent.
                if (StringsKt.isBlank(String.valueOf(pinView.getText()))) {
                    DialogUtils.DialogPresenter.show(activity, "Error", "Enter verification code",  2, ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium));
                } else if (String.valueOf(pinView.getText()).length() < 5) {
                    DialogUtils.DialogPresenter.show(activity, "Error", "Enter verification code correctly",  2, ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium));
                } else {
                    // Disabled before the request so repeated taps cannot send duplicate
                    // verifications. VerifyCallback receives the button, the email, the image
                    // path, the api and the prefs.
                    button.setEnabled(false);
                    DialogUtils.DialogPresenter.show(activity, "Wait...", "Please Wait",  1, ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium));
                    // String.valueOf turns a null email into the text 'null' instead of throwing.
                    api.verifyOtp(String.valueOf(email), String.valueOf(pinView.getText())).enqueue(new VerifyCallback(imagePath, api, activity, button, preferencesStore, email));
                }
        }


    }
}
