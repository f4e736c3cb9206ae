package app.listeners;

import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.SaveHistoryModel;

import r4.Intrinsics;
import s5.Call;
import s5.Callback;
import s5.Response;

/**
 * Reacts to a history save for one contact: success records it through the fragment's navigator,
 * failure is dropped after the null checks.
 */
public final class ContactsResponseHandler implements Callback<SaveHistoryModel> {
    public final Contacts contact;
    public final ContactsListFragment owner;

    @Override
    public final void onFailure(Call<SaveHistoryModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(Call<SaveHistoryModel> call, Response<SaveHistoryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // History type "1" is sent as a fixed string with the contact's id.
        this.owner.navigator.saveHistory("1", this.contact.getId());
    }

    public ContactsResponseHandler(ContactsListFragment contactsListFragment, Contacts contacts) {
        this.owner = contactsListFragment;
        this.contact = contacts;
    }
}
