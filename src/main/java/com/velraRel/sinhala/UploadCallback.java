/*
 * Completes a login once the avatar upload call returns. It stores the logged-in flag, the e-mail
 * and the token from the earlier verification response in "PREFS_FILE", then returns RESULT_OK to
 * SelectGameActivity and closes the OTP screen. The upload's own response body is never read, so
 * any returned response stores the session. A failed upload call only re-enables the button so the
 * code can be submitted again.
 */
package com.velraRel.sinhala;

import app.listeners.PreferencesStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadCallback implements Callback<AvatarUploadResponseModel> {
   public final PreferencesStore prefs;
   public final OTPActivity activity;
   public final String email;
   /**
    * The verification response, kept so that its token can be stored after the upload finishes.
    */
   public final Response<OTPResponse> response;
   public final Button button;

   @Override
   public final void onResponse(Call<AvatarUploadResponseModel> call, Response<AvatarUploadResponseModel> responseUpload) {
      // store the session: logged-in flag, email and token from the verification response
      Context context = this.activity;
      // Each value is written through its own editor and apply call, so each write is queued
      // separately.
      SharedPreferences.Editor loggedEditor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
      loggedEditor.putBoolean("LOGGED_KEY", true);
      loggedEditor.apply();
      String userEmail = this.email;
      SharedPreferences.Editor emailEditor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
      emailEditor.putString("EAMIL_KEY", userEmail);
      emailEditor.apply();
      OTPResponse otpResult = this.response.body();
      // With an empty verification body the token is null, and putString with null removes
      // "TOKEN_KEY" instead of storing a value.
      String token = otpResult != null ? otpResult.getToken() : null;
      SharedPreferences.Editor tokenEditor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
      tokenEditor.putString("TOKEN_KEY", token);
      tokenEditor.apply();
      Intent resultIntent = new Intent();
      // The caller checks for RESULT_OK before switching to the points view.
      this.activity.setResult(Activity.RESULT_OK, resultIntent);
      this.activity.finish();
   }

   public UploadCallback(PreferencesStore prefs, OTPActivity activity, String email, Response<OTPResponse> response, Button button) {
      this.prefs = prefs;
      this.activity = activity;
      this.email = email;
      this.response = response;
      this.button = button;
   }

   @Override
   public final void onFailure(Call<AvatarUploadResponseModel> call, Throwable t) {
      this.button.setEnabled(true);
   }
}
