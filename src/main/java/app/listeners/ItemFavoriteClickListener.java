/*
 * Bound to one row index, it fetches that row's item from the adapter's current list when clicked
 * and passes only the item, without the index, to the adapter's row callback.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes a show-translation click on a history row to the adapter's callback.
 */
public final class ItemFavoriteClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public final int position;

    public ItemFavoriteClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1 onRowClick = this.adapter.onRowClick;
        // items is read at click time, so position must still be a valid index then, or get throws
        // IndexOutOfBoundsException.
        Object item = this.adapter.items.get(this.position);
        onRowClick.invoke(item);
    }
}
