/*
 * Reopens GuessTheWordActivity with the same word id, favourite flag and favourites list but the
 * opposite isReverse value, then finishes the current screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velraRel.sinhala.GuessTheWordActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RetryClickListener implements View.OnClickListener {
    public final GuessTheWordActivity activity;
    public final int wordId;
    public final boolean fromFavorite;
    public final boolean isReverse;
    /**
     * Sent with putParcelableArrayListExtra, so its elements must be Parcelable.
     */
    public final ArrayList favList;

    public RetryClickListener(GuessTheWordActivity guessTheWordActivity, int i2, boolean z, boolean z2, ArrayList arrayList) {
        this.activity = guessTheWordActivity;
        this.wordId = i2;
        this.fromFavorite = z;
        this.isReverse = z2;
        this.favList = arrayList;
    }

    @Override
    public final void onClick(View it) {
        GuessTheWordActivity guessTheWordActivity = this.activity;
        int wordId = this.wordId;
        boolean fromFavorite = this.fromFavorite;
        boolean isReverse = this.isReverse;
        ArrayList favList = this.favList;
        Intrinsics.checkNotNullParameter(guessTheWordActivity, "this$0");
        // Restarts the quiz with the direction flipped
        Intent intent = new Intent(guessTheWordActivity, GuessTheWordActivity.class);
        intent.putExtra("id", wordId);
        intent.putExtra("fromFavorite", fromFavorite);
        // true becomes false and false becomes true, so two retries in a row return to the
        // starting direction.
        intent.putExtra("isReverse", !isReverse);
        intent.putParcelableArrayListExtra("favList", favList);
        guessTheWordActivity.startActivity(intent);
        // Finishing after startActivity leaves one quiz screen open instead of two.
        guessTheWordActivity.finish();
    }
}
