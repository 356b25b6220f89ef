package app.meme;

import H2.W_2;

import app.dorritor.MemeUtils;
import app.model.Meme;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Callback that refreshes one counter from the stored count plus the delta returned by a meme
 * action; type chooses which counter.
 */
public final class CounterTextUpdater extends d2.h implements c2.l_2 {
    public final int type;
    public final MemeFragment fragment;
    public final Meme item;

    public CounterTextUpdater(MemeFragment memeFragment, Meme meme, int type) {
        super(1);
        this.type = type;
        this.fragment = memeFragment;
        this.item = meme;
    }

    @Override
    public final Object k(Object obj) {
        T1.j_2 unit = T1.j_2.a;
        // The delta is added to the count held in the Meme, which this class never changes, so
        // each call shows stored count plus delta rather than adding up.
        int delta = ((Number) obj).intValue();
        MemeFragment memeFragment = this.fragment;
        Meme meme = this.item;
        switch (this.type) {
            case 0: {
                W_2 binding = memeFragment.binding;
                if (binding == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                ((MaterialTextView) binding.g).setText(MemeUtils.formatCount(meme.getSaveCount() + delta));
                return unit;
            }
            case 1: {
                W_2 binding = memeFragment.binding;
                if (binding == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                ((MaterialTextView) binding.e).setText(MemeUtils.formatCount(meme.getShareCount() + delta));
                return unit;
            }
            default: {
                W_2 binding = memeFragment.binding;
                if (binding == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                MaterialButton materialButton = (MaterialButton) binding.d;
                int count = meme.getDownloadCount() + delta;
                // Only the download count is clamped at zero; with a stored count of 2 and a delta
                // of -5 it shows 0, while save and share counts can show negative values.
                if (count < 0) {
                    count = 0;
                }
                materialButton.setText(MemeUtils.formatCount(count));
                return unit;
            }
        }
    }
}
