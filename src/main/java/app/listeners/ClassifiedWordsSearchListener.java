/*
 * Starts the same search as ActionClickListener kind 0, but from the keyboard's search action
 * instead of a button. When the text is not empty, it sends the trimmed text to SearchActivity
 * under "search", hides the keyboard using the focused view's window token, and clears the field.
 * It always returns false, whether or not it started a search.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.velraRel.sinhala.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Opens a search screen from the classified words search field. */
public final class ClassifiedWordsSearchListener implements TextView.OnEditorActionListener {
    public final EditText searchInput;
    public final ClassifiedWordsActivity activity;
    public final InputMethodManager inputMethodManager;

    public ClassifiedWordsSearchListener(EditText searchInput, ClassifiedWordsActivity activity, InputMethodManager inputMethodManager) {
        this.searchInput = searchInput;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        EditText searchInput = this.searchInput;
        ClassifiedWordsActivity this$0 = activity;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
        // Other editor actions, such as done or next, fall through with no effect. The length test
        // runs on the untrimmed text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchInput.getText().toString().length() > 0) {
            Intent intent = new Intent(this$0, SearchActivity.class);
            intent.putExtra("search", StringsKt.trim(searchInput.getText().toString()).toString());
            this$0.startActivity(intent);
            View currentFocus = this$0.getCurrentFocus();
            // This throws if no view has focus at this point, after the search screen has already
            // been started.
            Intrinsics.checkNotNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            searchInput.getText().clear();
        }
        // Returning false reports the action as not consumed, so the framework's default handling
        // for the action still runs.
        return false;
    }
}
