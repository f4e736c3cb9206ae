/*
 * Handles a tap that unstars one contact in the starred list. It writes "0" as the favorite value
 * through the adapter's DAO for the contact's id, removes the contact from the adapter's static
 * list, and then tells the adapter to redraw.
 */
package app.listeners;

import android.view.View;

import com.velraRel.sinhala.Contacts;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteContactListener implements View.OnClickListener {
    public final StarredContactsAdapter owner;
    public final Contacts contact;
    public final int position;

    /**
     * position is fixed when the listener is built, so it is the index the row had when it was
     * bound, not a lookup at click time.
     */
    public DeleteContactListener(StarredContactsAdapter adapter, Contacts contact, int position) {
        this.owner = adapter;
        this.contact = contact;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StarredContactsAdapter starredContactsAdapter = this.owner;
        Contacts contacts = this.contact;
        int position = this.position;
        Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(contacts, "$contact");
        try {
            // The database write runs first; if it throws, the catch skips the list removal and
            // both notifications, so the row stays on screen.
            starredContactsAdapter.contactDao.updateFavorite("0", contacts.getId());
            StarredContactsAdapter.contacts.remove(contacts);
            starredContactsAdapter.notifyItemRemoved(position);
            starredContactsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
