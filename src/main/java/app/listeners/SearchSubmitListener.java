/*
 * Starts SearchActivity with the trimmed text of the search box, then hides the keyboard and
 * empties the box; an empty box makes the tap do nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.playback.BaseActivity;
import kotlin.text.StringsKt;
import com.velraRel.sinhala.SearchActivity;

public final class SearchSubmitListener implements View.OnClickListener {
    // 0: host is a ClassifiedWordsDetailActivity, otherwise a MainActivity
    public final int kind;
    public final EditText searchBox;
    public final InputMethodManager inputMethodManager;
    public final BaseActivity host;

    public SearchSubmitListener(EditText searchEditText, BaseActivity host, InputMethodManager imm, int kind) {
        this.kind = kind;
        this.searchBox = searchEditText;
        this.host = host;
        this.inputMethodManager = imm;
    }

    @Override
    public void onClick(View v) {
        // The length check runs on untrimmed text, so a box holding only spaces still passes and
        // sends an empty "search" extra.
        if (searchBox.getText().toString().length() > 0) {
            Intent intent = new Intent(host, SearchActivity.class);
            intent.putExtra("search", StringsKt.trim(searchBox.getText().toString()).toString());
            host.startActivity(intent);
            // getCurrentFocus() is dereferenced directly, so the host must have a focused view
            // when this runs.
            inputMethodManager.hideSoftInputFromWindow(host.getCurrentFocus().getWindowToken(), 0);
            searchBox.getText().clear();
        }
    }
}
