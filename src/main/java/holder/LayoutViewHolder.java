package holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder whose view is the given layout, inflated for the parent list.
 */
public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public LayoutViewHolder(ViewGroup parent, int layoutId) {
        // With attachToRoot false, the list adds the view itself, but the parent's layout params
        // still apply.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
