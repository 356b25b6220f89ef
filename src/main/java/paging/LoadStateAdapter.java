/*
 * Drives a single footer row in a RecyclerView from a paging LoadState: a spinner while loading,
 * an error message and retry button on error, and no row otherwise. setLoadState runs the old and
 * new states through displaysFooter and sends the matching insert, remove or change notification
 * for position 0, so the notifications agree with getItemCount. onCreateViewHolder inflates
 * item_footer, and onBindViewHolder finds its three views and toggles their visibility from the
 * current state.
 */
package paging;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.generator.meme.R;

import holder.LayoutViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import listener.WebViewBackAction;

/**
 * Shows at most one footer row, and only while loadState is Loading or Error.
 */
public final class LoadStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LoadState loadState;
    public final Function0 retryCallback;

    public LoadStateAdapter(final Function0 retryCallback) {
        // NotLoading is not a footer state, so the adapter starts with zero rows.
        this.loadState = new LoadState.NotLoading(false);
        this.retryCallback = retryCallback;
    }

    /**
     * Loading and Error count as footer states; NotLoading does not, whatever its
     * endOfPaginationReached flag.
     */
    public static boolean displaysFooter(final LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }

    /**
     * Sets the footer's load state, inserting, removing or changing the footer row to match.
     */
    public final void setLoadState(final LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // An equal state is ignored, so repeating the same state posts no notification. Example:
        // going from Loading to Error keeps the row and sends a change, so the row rebinds and
        // shows the error views.
        if (!this.loadState.equals(loadState)) {
            final boolean oldItem = displaysFooter(this.loadState);
            final boolean newItem = displaysFooter(loadState);
            // The row exists only before the change, so it is removed. Going the other way inserts
            // it, and if neither state shows a row, nothing is sent.
            if (oldItem && !newItem) {
                notifyItemRemoved(0);
            } else if (newItem && !oldItem) {
                notifyItemInserted(0);
            } else if (oldItem) {
                notifyItemChanged(0);
            }
            this.loadState = loadState;
        }
    }

    @Override
    public final int getItemCount() {
        return displaysFooter(this.loadState) ? 1 : 0;
    }

    @Override
    public final int getItemViewType(final int position) {
        // The check is the only work here; every row uses view type 0.
        Intrinsics.checkNotNullParameter(this.loadState, "loadState");
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final LoadState loadState = this.loadState;
        final LayoutViewHolder holder = (LayoutViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        final View itemView = holder.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_retry;
        // Each successful lookup moves missingId on to the next view, so the exception below names
        // the first view that item_footer lacks.
        final MaterialButton materialButton = ViewBindings.findChildViewById(itemView, R.id.btn_retry);
        if (materialButton != null) {
            missingId = R.id.tv_error;
            final MaterialTextView materialTextView = ViewBindings.findChildViewById(itemView, R.id.tv_error);
            if (materialTextView != null) {
                missingId = R.id.progress_bar;
                final CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(itemView, R.id.progress_bar);
                if (circularProgressIndicator != null) {
                    // The spinner shows for Loading, and the message
                    // and button show for Error.
                    circularProgressIndicator.setVisibility(((loadState instanceof LoadState.Loading) ? View.VISIBLE : View.GONE));
                    materialTextView.setVisibility(((loadState instanceof LoadState.Error) ? View.VISIBLE : View.GONE));
                    materialButton.setVisibility(((loadState instanceof LoadState.Error) ? View.VISIBLE : View.GONE));
                    // A new listener is set on every bind and replaces the one from any earlier
                    // bind of this holder.
                    materialButton.setOnClickListener(new WebViewBackAction(5, this));
                    return;
                }
            }
        }
        // Reached only when one of the three views is not found.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(this.loadState, "loadState");
        // viewType is not used, since the footer has a single type.
        return new LayoutViewHolder(viewGroup, R.layout.item_footer);
    }
}
