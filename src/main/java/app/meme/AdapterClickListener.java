/*
 * View click listener that asks the wrapped PagingAdapter to retry its failed load; the type only
 * chooses between two branches that make the same call.
 */
package app.meme;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import paging.PagingAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final PagingAdapter adapter;

    public AdapterClickListener(PagingAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PagingAdapter adapter = this.adapter;
                // Throws a NullPointerException naming $adapter if the field is null, before retry
                // is reached.
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                adapter.retry();
                break;
            }
            default: {
                PagingAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                adapter.retry();
                break;
            }
        }
    }
}
