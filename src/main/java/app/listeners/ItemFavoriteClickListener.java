package app.listeners;

import android.view.View;

import q4.l_2;

/**
 * Passes a favourite-toggle click on a history row to the adapter's callback.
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
        l_2 onFavoriteClick = this.adapter.onFavoriteClick;
        // The position was fixed at bind time; a list that has since shrunk makes this get throw.
        Object item = this.adapter.data.get(this.position);
        onFavoriteClick.c(item);
    }
}
