/*
 * Shows the intro layout and hooks its start button to an action listener that receives a new
 * preferences store and this activity.
 */
package com.velraRel.sinhala;

import app.listeners.PreferencesStore;
import app.listeners.ActionClickListener3;

import android.os.Bundle;
import android.widget.Button;

import app.playback.BaseActivity;
import app.playback.AudioHelper;

public final class IntroActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        AudioHelper.initialize();

        // The start button is the layout view with id buyBtn; findViewById returns null if the
        // layout lacks it.
        Button startBtn = findViewById(R.id.buyBtn);

        PreferencesStore prefs = new PreferencesStore();
        // The start button's action gets a new PreferencesStore and this activity.
        startBtn.setOnClickListener(new ActionClickListener3(prefs, this, 1));
    }
}
