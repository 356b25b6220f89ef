/*
 * Callback handed to the MemeUtils share, prepare and download calls. It receives a Number delta
 * and shows the meme's stored count plus that delta in the matching widget of MemeFragment's
 * binding. Type 0 updates the share text, type 1 the view counter, and any other type the download
 * button.
 */
package app.meme;

import app.dorritor.MemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.MemeRepository;
import viewbinding.MemeItemBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CounterTextUpdater extends Lambda implements Function1 {
    public final int type;
    public final MemeFragment fragment;
    public final MemeRepository item;

    public CounterTextUpdater(MemeFragment memeFragment, MemeRepository meme, int type) {
        super(1);
        this.type = type;
        this.fragment = memeFragment;
        this.item = meme;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        // The result must be a Number; for example, a stored share count of 41 with delta 1 shows
        // formatCount(42).
        int delta = ((Number) result).intValue();
        MemeFragment memeFragment = this.fragment;
        MemeRepository meme = this.item;
        switch (this.type) {
            case 0: {
                MemeItemBinding binding = memeFragment.binding;
                // binding is assigned in MemeFragment.onViewCreated, so a call before that throws
                // UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding.shareTextView).setText(MemeUtils.formatCount(meme.getShareCount() + delta));
                return unit;
            }
            case 1: {
                MemeItemBinding binding = memeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding.btnView).setText(MemeUtils.formatCount(meme.getViewCount() + delta));
                return unit;
            }
            default: {
                MemeItemBinding binding = memeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton = (MaterialButton) binding.btnDownload;
                int count = meme.getDownloadCount() + delta;
                // Only the download count is clamped: a stored 0 with delta -1 shows
                // formatCount(0), while the share and view branches pass a negative sum through
                // unchanged.
                if (count < 0) {
                    count = 0;
                }
                materialButton.setText(MemeUtils.formatCount(count));
                return unit;
            }
        }
    }
}
