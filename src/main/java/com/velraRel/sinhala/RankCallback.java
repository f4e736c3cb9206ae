/*
 * Fills the leaderboard once the game-result request returns. It hides the progress animation,
 * binds the returned rank entries to the RecyclerView through a RankAdapter, attaches a
 * ScrollHelper and scrolls to the user's own rank. The layout manager passed in must be the one
 * set on that RecyclerView, or the scroll moves nothing visible.
 */
package com.velraRel.sinhala;

import app.listeners.RankAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollHelper;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RankCallback implements Callback<GameRequestModel> {
   public final LottieAnimationView progressBar;
   public final RecyclerView rankRecycler;
   public final LinearLayoutManager layoutManager;

   @Override
   public final void onResponse(Call<GameRequestModel> call, Response<GameRequestModel> response) {
      // The progress animation is hidden before the body is examined, so it also
      // clears for an empty body.
      this.progressBar.setVisibility(View.GONE);
      GameRequestModel result = response.body();
      ArrayList<GameRankModel> list;
      // Both a null body and a null rank list become an empty list, so the adapter never receives
      // null.
      if (result == null || (list = result.getRank_list()) == null) {
         list = new ArrayList<>();
      }

      RankAdapter adapter = new RankAdapter(list);
      RecyclerView recycler = this.rankRecycler;
      recycler.setAdapter(adapter);
      recycler = this.rankRecycler;
      (new ScrollHelper(recycler)).attach();
      // The body is read again for the rank. With a null body, position 0 (the top of the list) is
      // used. The offset of 20 pixels leaves a small gap above the user's row.
      GameRequestModel rankResult = response.body();
      // bring the user's own rank into view
      this.layoutManager.scrollToPositionWithOffset(rankResult != null ? rankResult.getYour_rank() : 0, 20);
   }

   public RankCallback(LottieAnimationView progressBar, RecyclerView rankRecycler, LinearLayoutManager layoutManager) {
      this.progressBar = progressBar;
      this.rankRecycler = rankRecycler;
      this.layoutManager = layoutManager;
   }

   @Override
   public final void onFailure(Call<GameRequestModel> call, Throwable t) {
      // The progress animation is hidden on a failed submission too.
      this.progressBar.setVisibility(View.GONE);
   }
}
