/*
 * Opens the word-writing game from the game-selection screen, passing the word id, favourite flag
 * and favourite list, and expects a result back under request code 200. A user who is not logged
 * in and whose open count is above 3 is stopped and shown a dialog asking for an email instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import app.dialog.DialogUtils;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SelectGameActivity;
import com.velraRel.sinhala.WriteWordActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WriteWordClickListener implements View.OnClickListener {

    public final SelectGameActivity activity;
    public final int wordId;
    public final boolean fromFavorite;
    public final ArrayList favList;

    public WriteWordClickListener(final SelectGameActivity activity, int wordId, boolean fromFavorite, ArrayList favList) {
        this.activity = activity;
        this.wordId = wordId;
        this.fromFavorite = fromFavorite;
        this.favList = favList;
    }

    @Override
    public final void onClick(View view) {
        SelectGameActivity activity = this.activity;
        int wordId = this.wordId;
        boolean fromFavorite = this.fromFavorite;
        ArrayList favList = this.favList;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // sharedPrefs must be set before the tap. A null reference throws here, even though the
        // login and count checks go through static calls with the activity.
        if (activity.sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        if (!PreferencesStore.isLogged(activity)) {
            if (activity.sharedPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
            // Guests must submit an email once the play count is exceeded
            if (PreferencesStore.getOpenCount(activity) > 3) {
                DialogUtils.DialogPresenter.show(activity, "Login", "Please First Submit Your Email", 1, ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium));
                return;
            }
        }
        Intent intent = new Intent(activity, WriteWordActivity.class);
        intent.putExtra("id", wordId);
        intent.putExtra("fromFavorite", fromFavorite);
        intent.putExtra("favList", favList);
        // Request code 200 lets the selection screen recognise this game's result when it comes
        // back.
        activity.startActivityForResult(intent, 200);
    }
}
