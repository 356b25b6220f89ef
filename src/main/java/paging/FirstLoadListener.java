package paging;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Skips the load states replayed on registration; once the source's refresh has finished, lets the
 * adapter restore its state and stops listening.
 */
public final class FirstLoadListener implements Function1<CombinedLoadStates, Unit> {
    public boolean ignoreNextEvent = true;
    public final PagingAdapter adapter;

    public FirstLoadListener(PagingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Unit invoke(CombinedLoadStates loadStates) {
        // The first call replays the current states on registration; only a refresh that finishes
        // later counts.
        if (this.ignoreNextEvent) {
            this.ignoreNextEvent = false;
        } else if (loadStates.getSource().getRefresh() instanceof LoadState.NotLoading) {
            PagingAdapter.considerAllowingStateRestoration(this.adapter);
            // Removing itself makes this run at most once.
            this.adapter.differ.removeLoadStateListener(this);
        }
        return Unit.INSTANCE;
    }
}
