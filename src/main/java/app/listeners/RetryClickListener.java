package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velraRel.sinhala.GuessTheWordActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Restarts GuessTheWordActivity with the quiz direction flipped, keeping position, favourites flag
 * and list.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final GuessTheWordActivity activity;
    public final int wPosition;
    public final boolean wStarButton;
    public final boolean ss;
    public final ArrayList wIDAllItems;

    public RetryClickListener(GuessTheWordActivity guessTheWordActivity, int i2, boolean z, boolean z2, ArrayList arrayList) {
        this.activity = guessTheWordActivity;
        this.wPosition = i2;
        this.wStarButton = z;
        this.ss = z2;
        this.wIDAllItems = arrayList;
    }

    @Override
    public final void onClick(View it) {
        GuessTheWordActivity guessTheWordActivity = this.activity;
        int i2 = this.wPosition;
        boolean z = this.wStarButton;
        boolean z2 = this.ss;
        ArrayList arrayList = this.wIDAllItems;
        int i3 = GuessTheWordActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(guessTheWordActivity, "this$0");
        // Restarts the quiz with the direction flipped
        Intent intent2 = new Intent(guessTheWordActivity, GuessTheWordActivity.class);
        intent2.putExtra("id", i2);
        intent2.putExtra("fromFavorite", z);
        // Each tap inverts the stored flag, so tapping twice brings back the first direction.
        intent2.putExtra("isReverse", !z2);
        intent2.putParcelableArrayListExtra("favList", arrayList);
        guessTheWordActivity.startActivity(intent2);
        // finish() comes after startActivity so the old quiz does not stay on the back stack.
        guessTheWordActivity.finish();
    }
}
