package scroll;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Makes a list settle on a whole item after a fling, so the first visible item is the current one. */
public final class ScrollHelper {

    private final RecyclerView recyclerView;

    public ScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void attach() {
        // Call once per list. Attaching a second snap helper to the same list throws, because it
        // already has a fling listener.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }
}
