package app.meme;

import android.view.View;

/**
 * Both type branches call the same adapter method, so type has no effect on what a click does.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final c1.b_2 adapter;

    public AdapterClickListener(c1.b_2 adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                c1.b_2 adapter = this.adapter;
                d2.g_2.e(adapter, "$adapter");
                adapter.x();
                break;
            }
            default: {
                c1.b_2 adapter = this.adapter;
                d2.g_2.e(adapter, "$adapter");
                adapter.x();
                break;
            }
        }
    }
}
