/*
 * Shows the leaderboard. On creation it keeps the screen on and initialises the audio helper. It
 * then posts the stored session token and the total, correct and wrong counts, and RankCallback
 * fills the list from the reply.
 */
package com.velraRel.sinhala;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.listeners.PreferencesStore;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.playback.AudioHelper;
import app.playback.BaseActivity;

public final class RankListActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rank_list);
        Window window = this.getWindow();
        // Prevent screen from turning off while this activity is active
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AudioHelper.initialize();
        LottieAnimationView progressBar = this.findViewById(R.id.progressBar);
        RecyclerView rankRecycler = this.findViewById(R.id.rankRv);
        ApiService apiService = new ApiClientHolder().getRetrofit().create(ApiService.class);
        // A vertical list in normal order, so position 0 is the top row that RankCallback falls
        // back to.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // All four values are sent as text built by String.valueOf.
        String token = String.valueOf(PreferencesStore.getToken(this));
        String total = String.valueOf(PreferencesStore.getTotal(this));
        String correct = String.valueOf(PreferencesStore.getCorrectAnswer(this));
        String wrong = String.valueOf(PreferencesStore.getWrongAnswer(this));
        // RankCallback scrolls the attached layout manager to the user's rank.
        rankRecycler.setLayoutManager(layoutManager);
        // The call runs asynchronously, and the progress animation stays visible until
        // RankCallback hides it on either a response or a failure.
        apiService.postGameRequest(token, total, correct, wrong).enqueue(new RankCallback(progressBar, rankRecycler, layoutManager));
    }
}
