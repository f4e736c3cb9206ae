/*
 * Handles the keyboard search action on three screens chosen by type: 0 for
 * ClassifiedWordsDetailActivity, 1 for HistoryActivity, any other value for SearchActivity. When
 * the action is IME_ACTION_SEARCH and the field is not empty, each branch opens SearchActivity
 * with the trimmed text as the "search" extra, hides the keyboard through the focused view's
 * window token, and clears the field. The SearchActivity branch also finishes itself, so a new
 * search replaces the current results screen. onEditorAction always returns false, so the event is
 * never reported as consumed.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.HistoryActivity;
import com.velraRel.sinhala.SearchActivity;

import app.playback.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
    /**
     * Selects the branch: 0, 1, or any other value for SearchActivity.
     */
    public final int type;
    public final EditText editText;
    /**
     * Cast per type in onEditorAction, so it must be the activity class that type expects.
     */
    public final BaseActivity target;
    public final InputMethodManager inputMethodManager;
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (type) {
        case 0: {
            final EditText editText = this.editText;
            final ClassifiedWordsDetailActivity activity = (ClassifiedWordsDetailActivity) this.target;
            final InputMethodManager inputMethodManager = this.inputMethodManager;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
            // Any other action, such as Done or a plain Enter, is ignored.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                boolean hasText;
                // The length test runs on the untrimmed text, so "   " passes and an empty string
                // is sent after trimming.
                if (editText.getText().toString().length() > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }

                if (hasText) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    // Surrounding spaces are dropped: "  cat " is sent as "cat".
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    activity.startActivity(intent);
                    View currentFocus = activity.getCurrentFocus();
                    // If no view has focus, this throws NullPointerException after SearchActivity
                    // has already been started.
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    // The field is cleared so it is empty when the user returns to this screen.
                    editText.getText().clear();
                }
            }
            break;
        }
        case 1: {
            final EditText editText = this.editText;
            final HistoryActivity activity = (HistoryActivity) this.target;
            final InputMethodManager inputMethodManager = this.inputMethodManager;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                boolean hasText = false;
                if (editText.getText().toString().length() > 0) {
                    hasText = true;
                }

                if (hasText) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    CharSequence query = editText.getText().toString();
                    intent.putExtra("search", StringsKt.trim(query).toString());
                    activity.startActivity(intent);
                    View currentFocus = activity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                }
            }
            break;
        }
        default: {
            final EditText editText = this.editText;
            final SearchActivity activity = (SearchActivity) this.target;
            InputMethodManager inputMethodManager = this.inputMethodManager;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                boolean hasText = false;
                if (editText.getText().toString().length() > 0) {
                    hasText = true;
                }

                if (hasText) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(editText.getText().toString()).toString());
                    activity.startActivity(intent);
                    View currentFocus = activity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    editText.getText().clear();
                    // Finishing leaves only the new SearchActivity, so Back skips the earlier
                    // results.
                    activity.finish();
                }
            }
            break;
        }
        }

        // Returning false lets the text view's default handling run as well.
        return false;
    }

    /**
     * Argument order is editText, target, inputMethodManager, then type.
     */
    public SearchEditorActionListener3(EditText editText, BaseActivity target, InputMethodManager inputMethodManager, int type) {
        this.type = type;
        this.editText = editText;
        this.target = target;
        this.inputMethodManager = inputMethodManager;
    }
}
