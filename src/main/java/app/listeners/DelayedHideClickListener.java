/*
 * Runs when the favorite icon on SecondActivity is tapped. It hides the icon, shows and plays the
 * Lottie animation, and posts an ImageVisibilityRunnable with mode 1 to the main looper after 3000
 * ms. It then sets the favorite flag for this id to "0" in the local ContactDao and sends token,
 * word, id and package name through ApiService.saveFavorite, with
 * SecondActivity.HistorySaveRetryCallback given the same ContactDao and id to handle the reply.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.SecondActivity;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedHideClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final ContactDao databaseAdapter;
    public final int id;
    public final ApiService service;
    public final SecondActivity activity;
    public final String word;
    public DelayedHideClickListener(ImageView imageView, LottieAnimationView animationView, ContactDao databaseAdapter,
                                    int id, ApiService service, SecondActivity activity, String word) {
        this.imageView = imageView;
        this.animationView = animationView;
        this.databaseAdapter = databaseAdapter;
        this.id = id;
        this.service = service;
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        final ImageView imageView = this.imageView;
        final LottieAnimationView animationView = this.animationView;
        final ContactDao databaseAdapter = this.databaseAdapter;
        final int id = this.id;
        final ApiService service = this.service;
        final SecondActivity activity = this.activity;
        final String word = this.word;
        Pattern pattern = SecondActivity.WORD_PATTERN;
        Intrinsics.checkNotNullParameter(databaseAdapter, "$databaseAdapter");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        imageView.setVisibility(View.INVISIBLE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        // Both views go to the runnable, which runs on the main thread after three seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new ImageVisibilityRunnable(imageView, animationView, 1), 3000L);
        // The local update comes before the request is queued, so local state changes whether or
        // not the request later succeeds.
        databaseAdapter.updateFavorite("0", id);
        // Throws NullPointerException if the activity's settings field is null, although the token
        // is read through the activity itself.
        Intrinsics.checkNotNull(activity.settings);
        // String.valueOf turns a null token or word into the text "null" rather than failing.
        String token = String.valueOf(PreferencesStore.getToken(activity));
        String wordValue = String.valueOf(word);
        String idValue = String.valueOf(id);
        // The package name is sent as a fixed literal, not read from the context.
        String packageName = "com.velraRel.sinhala";
        service.saveFavorite(token, wordValue, idValue, packageName)
                .enqueue(new SecondActivity.HistorySaveRetryCallback(databaseAdapter, id));
    }



}
