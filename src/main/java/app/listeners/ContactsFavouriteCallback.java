package app.listeners;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.SaveHistoryModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finishes the favorite save started by ClassifiedContactsAdapter.
 */
public final class ContactsFavouriteCallback implements Callback<SaveHistoryModel> {
    public final Contacts contact;
    public final ClassifiedContactsAdapter owner;

    public ContactsFavouriteCallback(ClassifiedContactsAdapter owner, Contacts contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void onResponse(Call<SaveHistoryModel> call, Response<SaveHistoryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only a successful response stores the flag the click set, also when it had just
        // cleared it.
        if (!response.isSuccessful()) return;
        owner.contactDao.updateFavorite(contact.getFav(), contact.getId());
    }

    @Override
    public void onFailure(Call<SaveHistoryModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
