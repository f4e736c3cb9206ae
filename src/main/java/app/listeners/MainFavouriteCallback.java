package app.listeners;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.SaveHistoryModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback: once the remote save returns any response, the word is also stored in local
 * favourites with the flag the click set.
 */
public final class MainFavouriteCallback implements Callback<SaveHistoryModel> {
    /**
     * Only the adapter's contactDao is used here.
     */
    public final MainContactsAdapter adapter;
    public final Contacts word;

    /**
     * The contact object itself is kept, so fav is read when the response arrives. A change made
     * to it after the click is what gets stored.
     */
    public MainFavouriteCallback(MainContactsAdapter adapter, Contacts contact) {
        this.adapter = adapter;
        this.word = contact;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<SaveHistoryModel> call, Response<SaveHistoryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // This runs for HTTP error codes too, because Retrofit calls onResponse for every response
        // it receives.
        this.adapter.contactDao.updateFavorite(this.word.getFav(), this.word.getId());
    }

    /**
     * On a network failure nothing is written locally, so the local favourite keeps its earlier
     * value.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call<SaveHistoryModel> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
    }
}
