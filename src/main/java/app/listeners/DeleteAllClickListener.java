/*
 * Click handler that asks the user to confirm deleting the whole history before any request is
 * sent. On Yes, the four references it holds are passed unchanged to a DeleteConfirmListener,
 * which does the deletion. On No, a DismissClickListener built with 1 handles the button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.HistoryActivity;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public final ApiService api;

    public final PreferencesStore sharedPrefs;

    public final RecyclerView recyclerView;

    public DeleteAllClickListener(HistoryActivity activity, ApiService api, PreferencesStore sharedPrefs, RecyclerView recyclerView) {
        this.activity = activity;
        this.api = api;
        this.sharedPrefs = sharedPrefs;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Delete All");
        builder.setMessage("Do you want to delete history?");
        // A new confirm listener is built on every click, and it reads the activity's arrayList
        // only when Yes is pressed, so the list as it stands at that moment is what gets deleted.
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this.activity, this.api, this.sharedPrefs, this.recyclerView);
        builder.setPositiveButton("Yes", confirmListener);
        DismissClickListener cancelListener = new DismissClickListener(1);
        builder.setNegativeButton("No", cancelListener);
        builder.create().show();
    }
}
