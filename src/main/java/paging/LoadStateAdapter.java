package paging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import d2.f_2;
import d2.Intrinsics;

import e0.S_2;
import e0.T_2;
import e0.U_2;
import e0.V_2;

import function.Function0;

import h0.O_2;
import h0.n0_2;

import holder.LayoutViewHolder;

/**
 * Shows at most one footer row, and only while loadState is a T_2 or an S_2.
 */
public final class LoadStateAdapter extends O_2 {
    public V_2 loadState;
    public final f_2 retryCallback;

    public LoadStateAdapter(final Function0 retryCallback) {
        // U_2 is not a footer state, so the adapter starts with zero rows.
        this.loadState = new U_2(false);
        this.retryCallback = (f_2)retryCallback;
    }

    /**
     * Decides both the row count and whether the footer appears at all.
     */
    public static boolean displaysFooter(final V_2 loadState) {
        Intrinsics.e((Object)loadState, "loadState");
        return loadState instanceof T_2 || loadState instanceof S_2;
    }

    @Override
    public final int c() {
        return displaysFooter(this.loadState) ? 1 : 0;
    }

    @Override
    public final int e(final int n) {
        Intrinsics.e((Object)this.loadState, "loadState");
        // There is only one view type, 0, whatever the position.
        return 0;
    }

    @Override
    public final void k(final n0_2 viewHolder, final int n) {
        final V_2 loadState = this.loadState;
        final LayoutViewHolder holder = (LayoutViewHolder)viewHolder;
        Intrinsics.e((Object)loadState, "loadState");
        final View itemView = holder.a;
        // id of the view being looked up, reported if it is missing
        int missingId = 2131296368;
        final MaterialButton materialButton = (MaterialButton)com.bumptech.glide.c_2.l(itemView, 2131296368);
        if (materialButton != null) {
            // The button was found, so any later failure names the next view looked up.
            missingId = 2131296451;
            final MaterialTextView materialTextView = (MaterialTextView)com.bumptech.glide.c_2.l(itemView, 2131296451);
            if (materialTextView != null) {
                missingId = 2131296647;
                final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)com.bumptech.glide.c_2.l(itemView, 2131296647);
                if (circularProgressIndicator != null) {
                    final FrameLayout root = (FrameLayout)itemView;
                    // 0 is VISIBLE and 8 is GONE. The spinner shows for T_2, and the message and
                    // button show for S_2.
                    circularProgressIndicator.setVisibility(((loadState instanceof T_2) ? 0 : 8));
                    materialTextView.setVisibility(((loadState instanceof S_2) ? 0 : 8));
                    materialButton.setVisibility(((loadState instanceof S_2) ? 0 : 8));
                    // The listener keeps a reference to this adapter, which holds the retry
                    // callback.
                    materialButton.setOnClickListener(new I1.a_2(5, this));
                    return;
                }
            }
        }
        // Reached only when one of the three views is absent. The message names the first one that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final n0_2 m(final ViewGroup viewGroup, final int n) {
        Intrinsics.e((Object)viewGroup, "parent");
        Intrinsics.e((Object)this.loadState, "loadState");
        return new LayoutViewHolder(viewGroup, 2131492980);
    }
}
