/*
 * Click handler for the three counter controls of a meme item; kind picks which MemeUtils action
 * runs: 0 shares the meme, 1 calls prepareMeme and any other kind downloads it. Each action runs
 * in the fragment's lifecycle scope and gets a fresh CounterTextUpdater2 whose kind matches this
 * listener's. With the wiring in MemeAdapter, the result therefore updates the same counter that
 * was tapped.
 */
package app.meme;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dorritor.MemeUtils;
import kotlin.jvm.internal.Intrinsics;
import model.MemeRepository;
import viewbinding.MemeItemBinding;

public final class MemeActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Context context;

    public final MemePagerFragment fragment;

    public final MemeRepository memeItem;

    public final MemeItemBinding views;

    public MemeActionClickListener(Context context, MemePagerFragment memePagerFragment, MemeRepository memeRepository, MemeItemBinding itemBinding, int kind) {
        this.kind = kind;
        this.context = context;
        this.fragment = memePagerFragment;
        this.memeItem = memeRepository;
        this.views = itemBinding;
    }

    @Override 
    public final void onClick(View view) {
        MemeRepository memeRepository = this.memeItem;
        MemeItemBinding itemBinding = this.views;
        MemePagerFragment memePagerFragment = this.fragment;
        Context context = this.context;
        // Each branch checks the fragment first, so a null fragment fails before its lifecycle
        // scope is requested.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(memePagerFragment, "this$0");
                MemeUtils.shareMeme(context, LifecycleOwnerKt.getLifecycleScope(memePagerFragment), memeRepository, new CounterTextUpdater2(itemBinding, memeRepository, 0));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(memePagerFragment, "this$0");
                MemeUtils.prepareMeme(context, LifecycleOwnerKt.getLifecycleScope(memePagerFragment), memeRepository, new CounterTextUpdater2(itemBinding, memeRepository, 1));
                break;
            default:
                Intrinsics.checkNotNullParameter(memePagerFragment, "this$0");
                MemeUtils.downloadMeme(context, LifecycleOwnerKt.getLifecycleScope(memePagerFragment), memeRepository, new CounterTextUpdater2(itemBinding, memeRepository, 2));
                break;
        }
    }
}
