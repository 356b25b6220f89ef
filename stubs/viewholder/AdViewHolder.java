package viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain stand-in for the ad service's cell: an empty frame that AdLoader fills.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final View adView;

    public AdViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        this.adView = itemView;
    }
}
