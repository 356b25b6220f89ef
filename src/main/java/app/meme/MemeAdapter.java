package app.meme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import ads.AdLoader;
import app.dorritor.MemeUtils;
import holder.LayoutViewHolder;
import kotlin.jvm.internal.Intrinsics;
import model.MemeRepository;
import viewbinding.MemeItemBinding;
import viewholder.AdViewHolder;

/**
 * Vertical pager adapter over a fixed meme list, with ad cells loaded by AdLoader.
 */
public final class MemeAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final MemePagerFragment fragment;

    public ArrayList items;

    public MemeAdapter(ArrayList arrayList, Context context, MemePagerFragment memePagerFragment) {
        this.context = context;
        this.fragment = memePagerFragment;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
    }

    @Override 
    public final int getItemCount() {
        Intrinsics.checkNotNullParameter(this.items, "list");
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        return arrayList.size();
    }

    @Override 
    public final long getItemId(int i) {
        // The position is used as the stable id, so ids move if items are inserted or removed.
        return i;
    }

    @Override 
    public final int getItemViewType(int i) {
        Intrinsics.checkNotNullParameter(this.items, "list");
        Intrinsics.checkNotNullParameter(this.items, "list");
        // Always view type 0, so the R.id.item_ads branch in m is never taken.
        return 0;
    }

    @Override 
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Object next;
        if (!(holder instanceof AdViewHolder)) {
            ArrayList arrayList = this.items;
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == R.id.item_ads) {
            return new AdViewHolder(viewGroup);
        }
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new LayoutViewHolder(viewGroup, R.layout.item_meme);
    }

    @Override 
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AdViewHolder)) {
            // -1 means the holder is no longer bound to an adapter position.
            int position = holder.getBindingAdapterPosition();
            // The computed position is passed to e(), whose result is discarded.
            getItemViewType(position);
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams staggeredParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        if (staggeredParams != null) {
            // Ad cells are made full span when the layout params are staggered-grid params.
            staggeredParams.setFullSpan(true);
        }
    }

    @Override 
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        Object next;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads this is a plain full bind.
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
            return;
        }
        if (!(holder instanceof AdViewHolder)) {
            ArrayList arrayList = this.items;
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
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
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Binds one meme cell; a null item is skipped silently, and a missing child view throws naming
     * that view.
     */
    public final void bindMeme(RecyclerView.ViewHolder holder, Object obj) {
        LayoutViewHolder itemHolder = (LayoutViewHolder) holder;
        MemeRepository memeRepository = (MemeRepository) obj;
        if (memeRepository != null) {
            View view = itemHolder.itemView;
            int i = R.id.btn_download;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_download);
            if (materialButton != null) {
                i = R.id.btn_view;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_view);
                if (materialTextView != null) {
                    i = R.id.ivImage;
                    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ivImage);
                    if (imageFilterView != null) {
                        i = R.id.menu_image_view;
                        ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.menu_image_view);
                        if (imageFilterView2 != null) {
                            i = R.id.shareTextView;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.shareTextView);
                            if (materialTextView2 != null) {
                                i = R.id.topLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topLayout);
                                if (linearLayout != null) {
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    MemeItemBinding itemBinding = new MemeItemBinding(materialButton, materialTextView, imageFilterView, imageFilterView2, materialTextView2);
                                    // Glide is scoped to the image view, so the request follows
                                    // the view's lifecycle.
                                    RequestManager requestManager = Glide.with(imageFilterView);
                                    String imageUrl = memeRepository.getImageUrl();
                                    requestManager.load(imageUrl).into(imageFilterView);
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
