/*
 * Receives an integer delta from a meme action and writes the resulting count into one counter
 * view of a meme item: kind 0 updates the share text, kind 1 the view-count text and any other
 * kind the download button. The shown number is the repository's stored count plus the delta,
 * formatted by MemeUtils.formatCount. Only the download count is clamped, so it cannot go below
 * zero.
 */
package app.meme;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.dorritor.MemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.MemeRepository;
import viewbinding.MemeItemBinding;

public final class CounterTextUpdater2 extends Lambda implements Function1 {
    public final int kind;

    public final MemeItemBinding views;

    public final MemeRepository memeItem;

    public CounterTextUpdater2(MemeItemBinding itemBinding, MemeRepository memeRepository, int kind) {
        super(1);
        this.kind = kind;
        this.views = itemBinding;
        this.memeItem = memeRepository;
    }

    @Override 
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        MemeRepository memeRepository = this.memeItem;
        MemeItemBinding itemBinding = this.views;
        switch (this.kind) {
            case 0:
                // result must be a Number, or the cast fails. The delta is added to
                // getShareCount() afresh on each call, so the text from an earlier call is not
                // built upon.
                int shareDelta = ((Number) result).intValue();
                ((MaterialTextView) itemBinding.shareTextView).setText(MemeUtils.formatCount(memeRepository.getShareCount() + shareDelta));
                break;
            case 1:
                int viewDelta = ((Number) result).intValue();
                ((MaterialTextView) itemBinding.btnView).setText(MemeUtils.formatCount(memeRepository.getViewCount() + viewDelta));
                break;
            default:
                int downloadDelta = ((Number) result).intValue();
                // Example: a stored download count of 0 with a delta of -1 gives -1, which the
                // check below raises to 0.
                int count = memeRepository.getDownloadCount() + downloadDelta;
                if (count < 0) {
                    count = 0;
                }
                ((MaterialButton) itemBinding.btnDownload).setText(MemeUtils.formatCount(count));
                break;
        }
        // Returns Unit so the object meets the Function1 contract that Kotlin callers expect.
        return unit;
    }
}
