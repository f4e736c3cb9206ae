/*
 * Removes a word from favorites when its row is swiped: it clears the word's favorite mark in the
 * local database, drops it from the shared starred list and the activity's list, tells the
 * adapter, then asks the server to delete it with the stored token. The local steps finish before
 * the network call is queued.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.FavoriteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSwipeCallback extends SwipeDeleteCallback
{
    public final FavoriteActivity activity;
    public final ApiService api;

    public FavoriteSwipeCallback(FavoriteActivity favoriteActivity, ApiService apiService)
    {
        super(favoriteActivity);
        this.activity = favoriteActivity;
        this.api = apiService;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The word is read before its removal, and the removal precedes notifyItemRemoved so the
        // adapter's count matches the list.
        int i = viewHolder.getBindingAdapterPosition();
        FavoriteActivity favoriteActivity = this.activity;
        Intrinsics.checkNotNull(favoriteActivity.adapter);
        Contacts contacts = (Contacts)StarredContactsAdapter.contacts.get(i);
        ContactDao dbHelper = favoriteActivity.dbHelper;
        Intrinsics.checkNotNull(dbHelper);
        dbHelper.updateFavorite("0", contacts.getId());
        RecyclerView.Adapter adapter = favoriteActivity.adapter;
        Intrinsics.checkNotNull(adapter);
        StarredContactsAdapter.contacts.remove(i);
        // The activity's own list drops the word too, so the game and delete-all no longer count it.
        favoriteActivity.favorites.remove(contacts);
        adapter.notifyItemRemoved(i);
        ApiService apiService = this.api;
        Intrinsics.checkNotNull(favoriteActivity.prefs);
        // String.valueOf turns a missing token into "null" rather than failing; the request is
        // queued and its result goes to SaveHistoryCallback.
        apiService.deleteFavorite(String.valueOf(PreferencesStore.getToken(favoriteActivity)), String.valueOf(contacts.getId()), "com.velraRel.sinhala").enqueue(new SaveHistoryCallback());
    }
}
