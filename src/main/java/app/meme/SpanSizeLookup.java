/*
 * Grid span sizes for a ConcatAdapter: items whose view type is 1 take 3 spans and all others take
 * 1, whichever type the lookup was built with.
 */
package app.meme;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final ConcatAdapter source;

    public SpanSizeLookup(ConcatAdapter source, int type) {
        super();
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.type) {
            case 0:
                return this.source.getItemViewType(position) == 1 ? 3 : 1;
            default:
                return this.source.getItemViewType(position) == 1 ? 3 : 1;
        }
    }
}
