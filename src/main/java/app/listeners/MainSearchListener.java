/*
 * Handles the keyboard search action in the main search field. When the field has text, it opens
 * SearchActivity with the trimmed text under the "search" extra, then hides the soft keyboard and
 * empties the field.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velraRel.sinhala.MainActivity;
import com.velraRel.sinhala.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainSearchListener implements TextView.OnEditorActionListener {
    public final EditText searchField;
    public final MainActivity activity;
    public final InputMethodManager inputMethodManager;

    public MainSearchListener(EditText editText, MainActivity mainActivity, InputMethodManager inputMethodManager) {
        this.searchField = editText;
        this.activity = mainActivity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // The length check runs before trimming, so a field holding only spaces passes and sends
        // an empty search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchField.getText().toString().length() > 0) {
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("search", StringsKt.trim(searchField.getText().toString()).toString());
            activity.startActivity(intent);
            View currentFocus = activity.getCurrentFocus();
            // Throws NullPointerException when no view holds focus, which leaves the keyboard up
            // and the text in place.
            Intrinsics.checkNotNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            searchField.getText().clear();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
