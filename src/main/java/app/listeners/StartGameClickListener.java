package app.listeners;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import app.dialog.DialogUtils;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SelectGameActivity;

import java.util.ArrayList;

/**
 * Opens the word game.
 *
 * Logic
 * ▸ If the user is logged in             →  navigate straight to the game.
 * ▸ If not logged in AND total > 3       →  show a “please login” popup.
 * ▸ If not logged in AND total ≤ 3       →  navigate as well.
 */
public final class StartGameClickListener implements View.OnClickListener {

    /**
     * A total above 3 blocks players who are not logged in; a total of 0 to 3 passes. So 3 still
     * starts the game and 4 opens the login prompt.
     */
    public final SelectGameActivity activity;
    public final int wordId;
    public final boolean fromFavorite;
    public final ArrayList favList;

    public StartGameClickListener(SelectGameActivity activity,
                                  int wordId,
                                  boolean fromFavorite,
                                  ArrayList favList) {
        this.activity     = activity;
        this.wordId       = wordId;
        this.fromFavorite = fromFavorite;
        this.favList      = favList;
    }

    @Override
    public void onClick(View v) {
        // 1) Not logged in and total above 3 → block & prompt
        if (!PreferencesStore.isLogged(activity) &&
                PreferencesStore.getTotal(activity) > 3) {

            DialogUtils.DialogPresenter presenter = DialogUtils.presenter;
            Typeface typeface = ResourcesCompat.getFont(activity.getApplicationContext(), R.font.inter_medium);
            // Only the reference is touched. show is static, so presenter itself is never used to
            // display the dialog.
            presenter.getClass();
            DialogUtils.DialogPresenter.show(
                    activity,
                    "Login",
                    "Please First Submit Your Email",
                    1,
                    typeface
            );
            return;
        }

        // 2) Allowed → go to the game
        Intent gameIntent = new Intent(activity, GuessTheWordActivity.class);
        // Unlike the answer listener, isReverse is not sent, and favList goes through the plain
        // extra instead of putParcelableArrayListExtra.
        gameIntent.putExtra("id",           wordId);
        gameIntent.putExtra("fromFavorite", fromFavorite);
        gameIntent.putExtra("favList",      favList);
        // The result arrives in SelectGameActivity with request code 200, so the code there must
        // not be the login's 201.
        activity.startActivityForResult(gameIntent, 200);
    }
}
