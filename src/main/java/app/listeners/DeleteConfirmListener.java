/*
 * Positive-button handler of the delete-history dialog. It walks the activity's history list in
 * order and queues a delete call for each entry through ApiService, and each call gets a
 * SaveHistoryCallback that knows the entry's position. An empty list queues nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.HistoryActivity;
import com.velraRel.sinhala.HistoryActivity.SaveHistoryCallback;
import com.velraRel.sinhala.HistoryListModelApi;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public final ApiService api;

    public final PreferencesStore sharedPrefs;

    public final RecyclerView recyclerView;

    public DeleteConfirmListener(HistoryActivity activity, ApiService api, PreferencesStore sharedPrefs, RecyclerView recyclerView) {
        this.activity = activity;
        this.api = api;
        this.sharedPrefs = sharedPrefs;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Send one delete request per history entry
        int index = 0;
        // index follows list order and is fixed when each request is queued: the first entry's
        // callback gets 0, the second 1, and so on, whatever order the responses come back in.
        for (Object item : this.activity.arrayList) {
            // Every element must be a HistoryListModelApi; any other type in arrayList throws
            // ClassCastException partway through the loop.
            HistoryListModelApi history = (HistoryListModelApi) item;
            // Each request carries the stored token, that entry's object id and the package name
            // as a fixed string.
            this.api.deleteHistory(String.valueOf(PreferencesStore.getToken(this.activity)), history.getObject_id(), "com.velraRel.sinhala")
                    .enqueue(new SaveHistoryCallback(this.activity, index, this.recyclerView));
            index++;
        }
    }
}
