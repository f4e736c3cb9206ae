/*
 * Handles the keyboard search action on one of two screens, chosen by mode, doing what
 * SearchClickListener does on a click. Only IME_ACTION_SEARCH with a non-empty field opens
 * SearchActivity with the trimmed text as the "search" extra, then hides the soft keyboard and
 * clears the field. Mode 0 expects a FavoriteActivity host, which stays open. Any other mode
 * expects a SecondActivity, which is finished afterwards. The cast runs on every editor action,
 * search or not, so a wrong host type fails with ClassCastException at once.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.SearchActivity;
import com.velraRel.sinhala.SecondActivity;

import app.playback.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final BaseActivity activity;
    public final InputMethodManager inputMethodManager;
    public final int mode;

    public SearchEditorActionListener(EditText editText, BaseActivity activity, InputMethodManager inputMethodManager, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch(this.mode) {
            case 0: {
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.activity;
                // Other action ids leave everything untouched. A field of only spaces passes the
                // length check and sends an empty search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && editText.getText().toString().length() > 0) {
                    Intent intent = new Intent(favoriteActivity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    favoriteActivity.startActivity(intent);
                    View currentFocus = favoriteActivity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                }
                // Both branches return false, so the action is never consumed and the editor's
                // default handling still runs.
                return false;
            }
            default: {
                SecondActivity secondActivity = (SecondActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH && editText.getText().toString().length() > 0) {
                    Intent intent = new Intent(secondActivity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    secondActivity.startActivity(intent);
                    View currentFocus = secondActivity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                    secondActivity.finish();
                }
                return false;
            }
        }
    }
}
