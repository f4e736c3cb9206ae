/*
 * Handles a search button click on one of two screens, chosen by mode. With text in the field, it
 * opens SearchActivity carrying the trimmed text as the "search" extra, hides the soft keyboard
 * and clears the field. Mode 0 needs a FavoriteActivity host, which stays open. Any other mode
 * needs a SecondActivity, which is also finished. A host of the wrong type throws
 * ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.SearchActivity;
import com.velraRel.sinhala.SecondActivity;

import app.playback.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchClickListener implements View.OnClickListener {
    public final EditText editText;
    public final BaseActivity activity;
    public final InputMethodManager inputMethodManager;
    public final int mode;

    public SearchClickListener(EditText editText, BaseActivity activity, InputMethodManager inputMethodManager, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        switch(this.mode) {
            case 0: {
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.activity;
                // Emptiness is checked before trimming, so a field of spaces still opens
                // SearchActivity with an empty search.
                if (editText.getText().toString().length() > 0) {
                    Intent intent = new Intent(favoriteActivity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    favoriteActivity.startActivity(intent);
                    View currentFocus = favoriteActivity.getCurrentFocus();
                    // Throws NullPointerException if nothing has focus, which leaves the keyboard
                    // up and the text in place.
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                }
                break;
            }
            default: {
                SecondActivity secondActivity = (SecondActivity) this.activity;
                if (editText.getText().toString().length() > 0) {
                    Intent intent = new Intent(secondActivity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    secondActivity.startActivity(intent);
                    View currentFocus = secondActivity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                    // Finishing after startActivity removes this screen from the back stack, so
                    // pressing back from the results skips it.
                    secondActivity.finish();
                }
                break;
            }
        }
    }
}
