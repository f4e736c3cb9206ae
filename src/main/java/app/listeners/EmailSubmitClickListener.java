/*
 * Validates the email sign-up form on the game-selection screen and, if it passes, sends a login
 * request. The checks run in order and stop at the first failure: a profile image must have been
 * chosen, the email field must not be blank, and it must contain '@'. On success the field error
 * is cleared, the submit button is disabled, a wait dialog is shown, and the request is queued
 * asynchronously. A LoginCallback holding the activity, the field and the button receives the
 * response.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import app.dialog.DialogUtils;
import com.velraRel.sinhala.LoginCallback;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SelectGameActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The image check comes first, so with no image chosen only a toast appears and an empty
        // email field gets no error.
        if (StringsKt.isBlank(activity.profileImageUrl)) {
            Toasty.error(activity, "Select your image profile", Toast.LENGTH_SHORT, true).show();
        } else if (StringsKt.isBlank(String.valueOf(emailInput.getText()))) {
            emailLayout.setError("Enter your email");
        } else if (!StringsKt.contains(String.valueOf(emailInput.getText()), "@", false)) {
            emailLayout.setError("Enter your email correctly");
        } else {
            emailLayout.setError(null);
            // Disabled so repeated taps cannot queue duplicate logins. Nothing in this method
            // enables it again; the callback receives the button.
            submitButton.setEnabled(false);
            DialogUtils.DialogPresenter.show(activity, "Wait...", "Please Wait", 1, ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium));
            api.login(String.valueOf(emailInput.getText())).enqueue(new LoginCallback(activity, emailInput, submitButton));
        }
    }
}
