/*
 * Toggles repeat mode on SearchActivity's search adapter when the bound view is clicked. It flips
 * the adapter's isRepeat flag and swaps the icon to match: repeat_enable when turned on, repeat
 * when turned off.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatToggleListener implements View.OnClickListener {

    public final SearchActivity activity;

    public final ImageView imageView;

    /**
     * The image to update is fixed here, not taken from the clicked view, so the two can be
     * different widgets.
     */
    public RepeatToggleListener(SearchActivity searchActivity, ImageView imageView) {
        this.activity = searchActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        ImageView imageView = this.imageView;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        ContactsAdapter adapter = searchActivity.searchAdapter;
        // searchAdapter must be set before any click; a null adapter fails this check.
        Intrinsics.checkNotNull(adapter);
        // The flag is read and written through the activity field each time, so whichever adapter
        // is current when the click happens is the one toggled.
        if (adapter.isRepeat) {
            ContactsAdapter current = searchActivity.searchAdapter;
            Intrinsics.checkNotNull(current);
            current.isRepeat = false;
            imageView.setImageDrawable(ContextCompat.getDrawable(searchActivity, R.drawable.repeat));
            return;
        }
        ContactsAdapter current = searchActivity.searchAdapter;
        Intrinsics.checkNotNull(current);
        current.isRepeat = true;
        imageView.setImageDrawable(ContextCompat.getDrawable(searchActivity, R.drawable.repeat_enable));
    }
}
