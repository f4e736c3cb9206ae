package app.listeners;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.SaveHistoryModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reacts to a favourite save for one contact: success records it through the adapter's contactDao,
 * failure is dropped after the null checks.
 */
public final class ContactsResponseHandler implements Callback<SaveHistoryModel> {
    public final Contacts contact;
    public final ContactsAdapter owner;

    @Override
    public final void onFailure(Call<SaveHistoryModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(Call<SaveHistoryModel> call, Response<SaveHistoryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The flag the click set is stored locally, once the server has taken it.
        if (!response.isSuccessful()) return;
        this.owner.contactDao.updateFavorite(this.contact.getFav(), this.contact.getId());
    }

    public ContactsResponseHandler(ContactsAdapter adapter, Contacts contact) {
        this.owner = adapter;
        this.contact = contact;
    }
}
