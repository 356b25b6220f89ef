package app.meme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import h0.O_2;
import h0.n0_2;
import h0.s0_2;

import java.util.ArrayList;
import java.util.List;

import ads.AdLoader;
import app.dorritor.MemeUtils;
import model.MemeRepository;
import viewbinding.MemeItemBinding;
import viewholder.AdViewHolder;
import viewholder.LayoutViewHolder;

/**
 * Vertical pager adapter over a fixed meme list, with ad cells loaded by AdLoader.
 */
public final class MemeAdapter extends O_2 {
    public final Context context;

    public final MemePagerFragment fragment;

    public ArrayList items;

    public MemeAdapter(ArrayList arrayList, Context context, MemePagerFragment memePagerFragment) {
        this.context = context;
        this.fragment = memePagerFragment;
        d2.g_2.e(arrayList, "items");
        this.items = arrayList;
    }

    @Override 
    public final int c() {
        d2.g_2.e(this.items, "list");
        ArrayList arrayList = this.items;
        d2.g_2.e(arrayList, "items");
        return arrayList.size();
    }

    @Override 
    public final long d(int i) {
        // The position is used as the stable id, so ids move if items are inserted or removed.
        return i;
    }

    @Override 
    public final int e(int i) {
        d2.g_2.e(this.items, "list");
        d2.g_2.e(this.items, "list");
        // Always view type 0, so the R.id.item_ads branch in m is never taken.
        return 0;
    }

    @Override 
    public final void j(RecyclerView recyclerView) {
        d2.g_2.e(recyclerView, "recyclerView");
    }

    @Override 
    public final void k(n0_2 holder, int i) {
        Object next;
        if (!(holder instanceof AdViewHolder)) {
            ArrayList arrayList = this.items;
            d2.g_2.e(arrayList, "<this>");
            // An out-of-range position yields null, and bindMeme then leaves the holder as it was.
            if (i >= 0 && i < arrayList.size()) {
                next = arrayList.get(i);
            } else {
                next = null;
            }
            bindMeme(holder, next);
            return;
        }
        AdLoader.load(((AdViewHolder) holder).adView);
    }

    @Override 
    public final n0_2 m(ViewGroup viewGroup, int i) {
        d2.g_2.e(viewGroup, "parent");
        if (i == R.id.item_ads) {
            return new AdViewHolder(viewGroup);
        }
        Context context = viewGroup.getContext();
        d2.g_2.d(context, "getContext(...)");
        return new LayoutViewHolder(viewGroup, R.layout.item_meme);
    }

    @Override 
    public final void p(n0_2 holder) {
        if (!(holder instanceof AdViewHolder)) {
            O_2 bindingAdapter = holder.s;
            // -1 means the holder is no longer bound to an adapter position.
            int position = -1;
            if (bindingAdapter != null) {
                RecyclerView ownerRecyclerView = holder.r;
                if (ownerRecyclerView != null) {
                    O_2 adapter = ownerRecyclerView.getAdapter();
                    if (adapter != null) {
                        int adapterPosition = holder.r.J(holder);
                        if (adapterPosition != -1) {
                            position = adapter.b(holder.s, holder, adapterPosition);
                        }
                    }
                }
            }
            // The computed position is passed to e(), whose result is discarded.
            e(position);
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.a.getLayoutParams();
        s0_2 staggeredParams = layoutParams instanceof s0_2 ? (s0_2) layoutParams : null;
        if (staggeredParams != null) {
            // Ad cells are made full span when the layout params are staggered-grid params.
            staggeredParams.f = true;
        }
    }

    @Override 
    public final void n(RecyclerView recyclerView) {
        d2.g_2.e(recyclerView, "recyclerView");
    }

    @Override 
    public final void l(n0_2 holder, int i, List list) {
        Object next;
        d2.g_2.e(list, "payloads");
        // With no payloads this is a plain full bind.
        if (list.isEmpty()) {
            k(holder, i);
            return;
        }
        if (!(holder instanceof AdViewHolder)) {
            ArrayList arrayList = this.items;
            d2.g_2.e(arrayList, "<this>");
            if (i >= 0 && i < arrayList.size()) {
                next = arrayList.get(i);
            } else {
                next = null;
            }
            bindMeme(holder, next);
            return;
        }
        AdLoader.load(((AdViewHolder) holder).adView);
    }

    @Override 
    public final void q(n0_2 holder) {
    }

    /**
     * Binds one meme cell; a null item is skipped silently, and a missing child view throws naming
     * that view.
     */
    public final void bindMeme(n0_2 holder, Object obj) {
        LayoutViewHolder itemHolder = (LayoutViewHolder) holder;
        MemeRepository memeRepository = (MemeRepository) obj;
        if (memeRepository != null) {
            View view = itemHolder.a;
            int i = R.id.btn_download;
            MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.l(view, R.id.btn_download);
            if (materialButton != null) {
                i = R.id.btn_view;
                MaterialTextView materialTextView = (MaterialTextView) com.bumptech.glide.c_2.l(view, R.id.btn_view);
                if (materialTextView != null) {
                    i = R.id.ivImage;
                    ImageFilterView imageFilterView = (ImageFilterView) com.bumptech.glide.c_2.l(view, R.id.ivImage);
                    if (imageFilterView != null) {
                        i = R.id.menu_image_view;
                        ImageFilterView imageFilterView2 = (ImageFilterView) com.bumptech.glide.c_2.l(view, R.id.menu_image_view);
                        if (imageFilterView2 != null) {
                            i = R.id.shareTextView;
                            MaterialTextView materialTextView2 = (MaterialTextView) com.bumptech.glide.c_2.l(view, R.id.shareTextView);
                            if (materialTextView2 != null) {
                                i = R.id.topLayout;
                                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.l(view, R.id.topLayout);
                                if (linearLayout != null) {
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    MemeItemBinding itemBinding = new MemeItemBinding(materialButton, materialTextView, imageFilterView, imageFilterView2, materialTextView2);
                                    // Glide is scoped to the image view, so the request follows
                                    // the view's lifecycle.
                                    com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(imageFilterView);
                                    String imageUrl = memeRepository.getImageUrl();
                                    Context requestContext = requestManager.c;
                                    com.bumptech.glide.b_2 glide = requestManager.b;
                                    new com.bumptech.glide.j_2(glide, requestManager, Drawable.class, requestContext).A(imageUrl).z(imageFilterView);
                                    materialButton.setText(MemeUtils.formatCount(Integer.valueOf(memeRepository.getDownloadCount())));
                                    materialTextView2.setText(MemeUtils.formatCount(Integer.valueOf(memeRepository.getShareCount())));
                                    materialTextView.setText(MemeUtils.formatCount(Integer.valueOf(memeRepository.getViewCount())));
                                    Context context = this.context;
                                    MemePagerFragment memePagerFragment = this.fragment;
                                    // Listener kinds 0, 1 and 2 map to share, view and download,
                                    // matching CounterTextUpdater2.
                                    materialTextView2.setOnClickListener(new MemeActionClickListener(context, memePagerFragment, memeRepository, itemBinding, 0));
                                    materialTextView.setOnClickListener(new MemeActionClickListener(context, memePagerFragment, memeRepository, itemBinding, 1));
                                    materialButton.setOnClickListener(new MemeActionClickListener(context, memePagerFragment, memeRepository, itemBinding, 2));
                                    imageFilterView2.setOnClickListener(new MemeMenuClickListener(context, memeRepository, 0));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            String strResourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
        }
    }
}
