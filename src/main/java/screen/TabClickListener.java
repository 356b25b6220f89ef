/*
 * Binds a fixed index to a click. AdapterCallback of kind 0 receives it boxed as an Integer and
 * uses it to pick a page url and title.
 */
package screen;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Passes its index to the handler on click. */
public final class TabClickListener implements View.OnClickListener {
    public final Function1 handler;
    public final int index;

    public TabClickListener(Function1 handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.handler.invoke(this.index);
    }
}
