package app.meme;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.L_2;

import app.dorritor.MemeUtils;
import model.MemeRepository;
import viewbinding.MemeItemBinding;

/**
 * kind selects the action: 0 share, 1 prepare (counts a view), anything else download; each passes
 * a matching counter updater.
 */
public final class MemeActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Context context;

    public final MemePagerFragment fragment;

    public final MemeRepository memeItem;

    public final MemeItemBinding views;

    public MemeActionClickListener(Context context, MemePagerFragment memePagerFragment, MemeRepository memeRepository, MemeItemBinding itemBinding, int i) {
        this.kind = i;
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
        switch (this.kind) {
            case 0:
                d2.g_2.e(memePagerFragment, "this$0");
                // The fragment's lifecycle scope is passed so the work stops once the fragment is
                // gone.
                MemeUtils.shareMeme(context, L_2.f(memePagerFragment), memeRepository, new CounterTextUpdater2(itemBinding, memeRepository, 0));
                break;
            case 1:
                d2.g_2.e(memePagerFragment, "this$0");
                MemeUtils.prepareMeme(context, L_2.f(memePagerFragment), memeRepository, new CounterTextUpdater2(itemBinding, memeRepository, 1));
                break;
            default:
                d2.g_2.e(memePagerFragment, "this$0");
                MemeUtils.downloadMeme(context, L_2.f(memePagerFragment), memeRepository, new CounterTextUpdater2(itemBinding, memeRepository, 2));
                break;
        }
    }
}
