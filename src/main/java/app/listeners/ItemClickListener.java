/*
 * Bound to one row index, it looks up that row's item in the adapter's list at click time and
 * passes both the item and the index to the adapter's delete function.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Passes a history delete click to the adapter's delete callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public final int position;

    public ItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 onDelete = this.adapter.onDeleteClick;
        // position must still be a valid index into items when the click happens, because the list
        // is read at click time and not at binding.
        Object item = this.adapter.items.get(this.position);
        onDelete.invoke(item, this.position);
    }
}
