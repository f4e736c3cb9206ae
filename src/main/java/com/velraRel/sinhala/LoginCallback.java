package com.velraRel.sinhala;

import android.content.Intent;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reacts to the email submission by opening the code entry screen.
 */
public final class LoginCallback implements Callback<LoginResponse> {
   public final SelectGameActivity activity;
   public final TextInputEditText emailInput;
   public final Button submitButton;

   @Override
   public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
      LoginResponse result = response.body();
      // Only a "success" answer opens the code screen; on an error status the e-mail can be sent again.
      if (result == null || !"success".equals(result.getStatus())) {
         this.submitButton.setEnabled(true);
         return;
      }
      Intent otpIntent = new Intent(this.activity, OTPActivity.class);
      String email = String.valueOf(this.emailInput.getText());
      otpIntent.putExtra("email", email);
      otpIntent.putExtra("image", this.activity.profileImageUrl);
      // This activity stays open, so it receives the 201 result of a finished login; the games
      // return under 200.
      this.activity.startActivityForResult(otpIntent, 201);
   }

   public LoginCallback(SelectGameActivity activity, TextInputEditText emailInput, Button submitButton) {
      this.activity = activity;
      this.emailInput = emailInput;
      this.submitButton = submitButton;
   }

   @Override
   public final void onFailure(Call<LoginResponse> call, Throwable t) {
      // Re-enables submission after a network failure too.
      this.submitButton.setEnabled(true);
   }
}
