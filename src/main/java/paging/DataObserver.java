package paging;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the adapter until its first items are inserted, then lets it restore its state.
 */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final PagingAdapter adapter;

    public DataObserver(PagingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Unregistering inside the callback makes this run at most once, on the first insertion.
        PagingAdapter.considerAllowingStateRestoration(this.adapter);
        this.adapter.unregisterAdapterDataObserver(this);
        super.onItemRangeInserted(positionStart, itemCount);
    }
}
