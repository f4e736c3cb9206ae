/*
 * Binds a list of history entries to RecyclerView rows, each showing the entry's object id and a
 * delete text. On every bind, the row and its delete text get new listener objects that hold this
 * adapter and the bound position. The two handler functions are kept as public fields.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.HistoryListModelApi;
import com.velraRel.sinhala.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, not copied, so the row count follows any later
     * changes made to it.
     */
    public final ArrayList<HistoryListModelApi> items;
    /**
     * The handler types in the constructor are stored as the callback types of these fields. The
     * field names tell what the handler does.
     */
    public final Function2<HistoryListModelApi, Integer, Unit> onDeleteClick;
    public final Function1<HistoryListModelApi, Unit> onRowClick;

    public HistoryAdapter(ArrayList<HistoryListModelApi> items,
                          Function2<HistoryListModelApi, Integer, Unit> onDeleteClick,
                          Function1<HistoryListModelApi, Unit> onRowClick) {
        this.items = items;
        this.onDeleteClick = onDeleteClick;
        this.onRowClick = onRowClick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        HistoryListModelApi historyItem = items.get(position);
        historyViewHolder.historyText.setText(historyItem.getObject_id());

        // The position is fixed when the row is bound, and each rebind replaces the old listener
        // with a new one.
        historyViewHolder.deleteText.setOnClickListener(new ItemClickListener(this, position));

        historyViewHolder.itemView.setOnClickListener(new ItemFavoriteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. Both views are
     * looked up once here rather than on every bind.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView historyText;
        public TextView deleteText;

        public HistoryViewHolder(View v) {
            super(v);
            this.historyText = v.findViewById(R.id.historyTv);
            this.deleteText = v.findViewById(R.id.deleteHistoryTv);
        }

    }
}
