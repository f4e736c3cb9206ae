/*
 * Click handler on the game-selection screen that opens GuessTheVoiceActivity for one game. When
 * the user is not logged in and the open count is already past the limit, it shows a login dialog
 * and starts nothing. The game id, the favorite flag and the favorite list travel as intent
 * extras, and the result returns to SelectGameActivity through startActivityForResult.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import app.dialog.DialogUtils;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SelectGameActivity;

import java.util.ArrayList;

public final class GuessGameClickListener implements View.OnClickListener {
    public final SelectGameActivity activity;

    public final int gameId;

    public final boolean fromFavorite;

    /**
     * A raw ArrayList goes into the intent as a Serializable extra, so its elements must be
     * serializable for the intent to carry them.
     */
    public final ArrayList favList;

    public GuessGameClickListener(SelectGameActivity activity, int gameId, boolean fromFavorite, ArrayList favList) {
        this.activity = activity;
        this.gameId = gameId;
        this.fromFavorite = fromFavorite;
        this.favList = favList;
    }

    @Override
    public final void onClick(View view) {
        // Users who have not submitted an email may only play a few games
        if (!PreferencesStore.isLogged(this.activity)) {
            // The test is strictly greater than 3: a count of 3 still opens the game, while 4
            // shows the dialog. This listener only reads the count and never raises it.
            if (PreferencesStore.getOpenCount(this.activity) > 3) {
                Typeface typeface = ResourcesCompat.getFont(this.activity.getApplicationContext(), R.font.inter_medium);
                DialogUtils.DialogPresenter.show(this.activity, "Login", "Please First Submit Your Email", 1, typeface);
                return;
            }
        }
        Intent intent = new Intent(this.activity, GuessTheVoiceActivity.class);
        intent.putExtra("id", this.gameId);
        intent.putExtra("fromFavorite", this.fromFavorite);
        intent.putExtra("favList", this.favList);
        // Request code 200 keeps the result apart from the login's 201 in the activity's handler.
        this.activity.startActivityForResult(intent, 200);
    }
}
