package com.velraRel.sinhala;

import android.os.Bundle;

import app.playback.AudioHelper;
import app.playback.BaseActivity;

/**
 * Shows what the app is about; opened from the settings screen.
 */
public final class AboutActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Called after the layout is inflated, so it affects only vector drawables loaded later.
        AudioHelper.initialize();
    }
}
