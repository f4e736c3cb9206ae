/*
 * Marks a word as a favourite from SecondActivity. A click hides the icon, plays the Lottie
 * animation and posts ImageVisibilityRunnable to the main looper for 3000 ms later. It then writes
 * fav "1" for the given position to the local ContactDao and sends saveFavorite with the stored
 * token, the word and the position, with SecondActivity.HistorySaveCallback handling the reply.
 * Unlike the toggles in TaggedClickListener, this click always sets the flag and never clears it.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.SecondActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteButtonClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final ContactDao databaseAdapter;
    /**
     * Used both as the row id for updateFavorite and as the id sent to the server.
     */
    public final int position;
    public final ApiService requestSender;
    public final SecondActivity activity;
    public final String word;

    public FavouriteButtonClickListener(ImageView imageView, LottieAnimationView animationView, ContactDao databaseAdapter, int position, ApiService requestSender, SecondActivity activity, String word) {
        this.imageView = imageView;
        this.animationView = animationView;
        this.databaseAdapter = databaseAdapter;
        this.position = position;
        this.requestSender = requestSender;
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = this.imageView;
        LottieAnimationView animationView = this.animationView;
        ContactDao databaseAdapter = this.databaseAdapter;
        int position = this.position;
        ApiService requestSender = this.requestSender;
        SecondActivity activity = this.activity;
        String word = this.word;
        Intrinsics.checkNotNullParameter(databaseAdapter, "$databaseAdapter");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        imageView.setVisibility(View.INVISIBLE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        new Handler(Looper.getMainLooper()).postDelayed(new ImageVisibilityRunnable(imageView, animationView, 2), 3000L);
        databaseAdapter.updateFavorite("1", position);
        Intrinsics.checkNotNull(activity.settings);
        // String.valueOf turns a null token or word into the text "null" rather than throwing.
        requestSender.saveFavorite(String.valueOf(PreferencesStore.getToken(activity)), String.valueOf(word), String.valueOf(position), "com.velraRel.sinhala").enqueue(new SecondActivity.HistorySaveCallback(databaseAdapter, position));
    }
}
