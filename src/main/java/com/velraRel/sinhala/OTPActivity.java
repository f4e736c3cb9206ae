/*
 * Shows the code-entry screen that LoginCallback opens from SelectGameActivity. It reads the
 * "email" and "image" extras, builds the API service and a preferences store, and wires the submit
 * button to a listener that holds the pin view, the button, the service and both extras. Nothing
 * is sent to the server until that button is clicked.
 */
package com.velraRel.sinhala;

import android.os.Bundle;
import android.widget.Button;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.listeners.PreferencesStore;
import app.listeners.RevealOrVerifyClickListener;

import app.playback.BaseActivity;

import com.chaos.view.PinView;

public final class OTPActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_otp);
        PinView otp_view = this.findViewById(R.id.codeConfirmOtp);
        Button button_submit_code = this.findViewById(R.id.submitCodeBtn);
        String email = this.getIntent().getStringExtra("email");
        String imagePath = this.getIntent().getStringExtra("image");
        PreferencesStore prefs = new PreferencesStore();
        ApiClientHolder clientHolder = new ApiClientHolder();
        ApiService apiService = clientHolder.getRetrofit().create(ApiService.class);
        button_submit_code.setOnClickListener(new RevealOrVerifyClickListener(otp_view, this, button_submit_code, apiService, email, imagePath, prefs));
    }
}
