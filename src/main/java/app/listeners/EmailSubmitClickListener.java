package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SelectGameActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the profile image and email before starting the login request.
 */
public final class EmailSubmitClickListener implements View.OnClickListener {
    public final SelectGameActivity activity;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final Button submitButton;

    public final ApiService api;

    public EmailSubmitClickListener(SelectGameActivity activity, TextInputEditText emailInput,
                                TextInputLayout emailLayout, Button submitButton, ApiService api) {
        this.activity = activity;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.api = api;
    }

    @Override
    public final void onClick(View view) {
        SelectGameActivity activity = this.activity;
        TextInputEditText emailInput = this.emailInput;
        TextInputLayout emailLayout = this.emailLayout;
        Button submitButton = this.submitButton;
        ApiService api = this.api;
        int i = SelectGameActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The checks run in order, and only the first failure is reported: image, then an empty
        // email, then a missing "@".
        if (x4.h_2.L(activity.profileImageUrl)) {
            Typeface toastTypeface = f4.a_2.a;
            f4.a_2.a(activity, "Select your image profile", f.a_2.a(activity, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(activity, R.color.errorColor), ContextCompat.getColor(activity, R.color.defaultTextColor), 0).show();
        } else if (x4.h_2.L(String.valueOf(emailInput.getText()))) {
            emailLayout.setError("Enter your email");
        } else if (!x4.l_2.S(String.valueOf(emailInput.getText()), "@")) {
            emailLayout.setError("Enter your email correctly");
        } else {
            // Clears any earlier error before the request is sent.
            emailLayout.setError(null);
            // Disabling the button stops a second login request while this one is still pending;
            // the callback is given the button so it can deal with it.
            submitButton.setEnabled(false);
            z5.b_2.a_2.a(activity, "Wait...", "Please Wait", 1, ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium));
            api.login(String.valueOf(emailInput.getText())).enqueue(new SelectGameActivity.LoginCallback(activity, emailInput, submitButton));
        }
    }
}
