/*
 * Runs when the delete-all dialog is confirmed. For each entry in the activity's favorites list,
 * in order, it sends one deleteFavorite request with the stored token, the entry's id and a fixed
 * package string. Each request carries a callback that gets the activity, the entry, the
 * RecyclerView and the entry's index.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.FavoriteActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Deletes all listed favorites when confirmed. */
public final class FavoriteDeleteClickListener implements DialogInterface.OnClickListener {

    public final FavoriteActivity activity;
    public final ApiService api;
    public final RecyclerView recyclerView;

    public FavoriteDeleteClickListener(FavoriteActivity activity, ApiService api, RecyclerView recyclerView) {
        this.activity = activity;
        this.api = api;
        this.recyclerView = recyclerView;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        FavoriteActivity this$0 = activity;
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The index is handed to each callback so it can refer to the entry's position in the
        // list. The first entry gets 0.
        int index = 0;
        for (Object item : this$0.favorites) {
            // This only triggers if the int wraps past its maximum, which needs more than
            // 2147483647 entries.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Contacts contacts = (Contacts) item;
            // Fails fast when the activity has no preferences before any request is sent.
            Intrinsics.checkNotNull(this$0.prefs);
            // getToken returns "" when no token is stored. String.valueOf turns the id into text
            // for the request.
            api.deleteFavorite(String.valueOf(PreferencesStore.getToken(this$0)), String.valueOf(contacts.getId()), "com.velraRel.sinhala")
                    .enqueue(new FavoriteActivity.SaveHistoryCallback(this$0, contacts, recyclerView, index));
            index++;
        }
    }
}
