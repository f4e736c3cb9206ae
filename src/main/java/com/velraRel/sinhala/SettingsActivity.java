/*
 * Settings screen that shows the stored pronunciation as one of three radio buttons, lets the user
 * change it, and repaints its background from the stored colour on each resume. onCreate first
 * checks the radio button for the stored value and only then attaches the listeners. The AUS
 * button's inline listener stores 2 when it becomes checked; the other radio buttons and the
 * colour, logout, About and back buttons use listener classes built with this activity and a
 * number.
 */
package com.velraRel.sinhala;

import app.listeners.ActionClickListener2;
import app.listeners.CheckedChangeHandler;
import app.listeners.DispatchClickListener;
import app.listeners.DownloadClickListener;
import app.listeners.PreferencesStore;
import app.listeners.SettingsCheckListener;
import app.listeners.TaggedClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.playback.AudioHelper;
import app.playback.BaseActivity;

/**
 * Settings screen: background colour, pronunciation (US 1, AUS 2, BR 3), logout, About and back.
 */
public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PreferencesStore prefs;
    public PreferencesStore userSession;
    public ConstraintLayout constraintLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AudioHelper.initialize();

        prefs = new PreferencesStore();
        // Both fields refer to the same PreferencesStore instance.
        userSession = prefs;
        constraintLayout = findViewById(R.id.constraintLayout);

        Button colorBtn = findViewById(R.id.colorBtn);
        RadioButton usRadio = findViewById(R.id.usRadio);
        RadioButton ausRadio = findViewById(R.id.ausRadio);
        RadioButton brRadio = findViewById(R.id.brRadio);
        Button logoutBtn = findViewById(R.id.logoutBtn);
        Button aboutBtn = findViewById(R.id.aboutBtn);
        Button backBtn = findViewById(R.id.backBtn);

        // The stored pronunciation is shown before the listeners are set, so showing it writes nothing.
        int pronunciation = PreferencesStore.getPronunciation(this);
        // Any stored value other than 2 or 3 checks US, so a stored 1 or 0 both show US.
        if (pronunciation == 2) {
            ausRadio.setChecked(true);
        } else if (pronunciation == 3) {
            brRadio.setChecked(true);
        } else {
            usRadio.setChecked(true);
        }

        // Clicks on the colour, logout, About and back buttons go to listener classes built with
        // this activity and the number passed.
        colorBtn.setOnClickListener(new TaggedClickListener(8, this));
        usRadio.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        ausRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking also fires this listener, with isChecked false; that call writes
                // nothing here.
                if (isChecked) {
                    PreferencesStore.setPronunciation(SettingsActivity.this, 2);
                }
            }
        });
        brRadio.setOnCheckedChangeListener(new SettingsCheckListener(this));
        logoutBtn.setOnClickListener(new ActionClickListener2(8, this));
        aboutBtn.setOnClickListener(new DownloadClickListener(7, this));
        backBtn.setOnClickListener(new DispatchClickListener(8, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored background colour is applied here, so a colour confirmed in the picker shows
        // whenever the screen comes back.
        constraintLayout.setBackgroundColor(PreferencesStore.getColor(this));
    }
}
