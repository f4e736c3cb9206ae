/*
 * Handles the server's answer to a verification code. On a "success" status it uploads the image
 * file at imagePath as a multipart part, authorised with the token from this same response. It
 * then hands that response to UploadCallback, which stores the session. Any other status, or an
 * empty body, shows an error dialog and re-enables the button. A network failure only re-enables
 * it.
 */
package com.velraRel.sinhala;

import app.listeners.ApiService;
import app.listeners.PreferencesStore;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import app.dialog.DialogUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyCallback implements Callback<OTPResponse> {
   public final String imagePath;
   public final ApiService api;
   public final OTPActivity activity;
   public final Button button;
   public final PreferencesStore prefs;
   public final String email;

   @Override
   public final void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
      OTPResponse result = response.body();
      String status;
      if (result != null) {
         status = result.getStatus();
      } else {
         status = null;
      }

      if ("success".equals(status)) {
         // String.valueOf turns a null path into the file name "null".
         File file = new File(String.valueOf(this.imagePath));
         MediaType mediaType = null;
         try {
            // MediaType.get throws IllegalArgumentException only for a malformed type string; this
            // literal parses.
            mediaType = MediaType.get("multipart/form-data");
         } catch (IllegalArgumentException e) {
            // an unparsable type leaves the body without a media type
         }
         RequestBody requestBody = RequestBody.create(file, mediaType);
         // The file name serves as both the form field name and the filename; for example,
         // "photo.jpg" yields a part named "photo.jpg".
         MultipartBody.Part part = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestBody);
         ApiService service = this.api;
         result = response.body();
         String token;
         if (result != null) {
            token = result.getToken();
         } else {
            token = null;
         }

         // A null token is sent as the text "null". The same verification response goes to
         // UploadCallback so that it can store the token once the upload returns.
         service.uploadAvatar(String.valueOf(token), part).enqueue(new UploadCallback(this.prefs, this.activity, this.email, response, this.button));
      } else {
         OTPActivity otpActivity = this.activity;
         Context appContext = otpActivity.getApplicationContext();
         Typeface typeface = ResourcesCompat.getFont(appContext, R.font.inter_medium);
         // The dialog uses the Inter Medium font, loaded through the application context.
         DialogUtils.DialogPresenter.show(otpActivity, "Error", "Verification code is wrong...", 2, typeface);
         this.button.setEnabled(true);
      }

   }

   public VerifyCallback(String imagePath, ApiService api, OTPActivity activity, Button button, PreferencesStore prefs, String email) {
      this.imagePath = imagePath;
      this.api = api;
      this.activity = activity;
      this.button = button;
      this.prefs = prefs;
      this.email = email;
   }

   @Override
   public final void onFailure(Call<OTPResponse> call, Throwable t) {
      this.button.setEnabled(true);
   }
}
