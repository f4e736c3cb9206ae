package app.listeners;

import android.view.View;

import q4.p_2;

/**
 * Passes a history row click to the adapter's item callback.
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
        p_2 onItemClick = this.adapter.onItemClick;
        // Reads the item when clicked, using the position fixed when the listener was made; this
        // throws if the list has shrunk below it.
        Object item = this.adapter.data.get(this.position);
        onItemClick.b(item, this.position);
    }
}
