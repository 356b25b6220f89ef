/*
 * Feeds a list of MemeRepository items to a RecyclerView and binds each page's image, three
 * counters and four click handlers. onBindViewHolder, with or without payloads, picks the item at
 * the position, or null when the position is out of range. bindMeme then looks up the item's child
 * views by id, loads the image with Glide and sets the counter texts through
 * MemeUtils.formatCount. The action listeners share one MemeItemBinding, so a count update lands
 * on the views of the page the action started from. Ad holders take a separate path that only
 * loads an ad.
 */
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

public final class MemeAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final MemePagerFragment fragment;

    /**
     * Not final; getItemCount and each bind read it on every call, and RecyclerView only learns
     * that it changed through notify calls.
     */
    public ArrayList items;

    public MemeAdapter(ArrayList items, Context context, MemePagerFragment memePagerFragment) {
        this.context = context;
        this.fragment = memePagerFragment;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override 
    public final int getItemCount() {
        Intrinsics.checkNotNullParameter(this.items, "list");
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        return arrayList.size();
    }

    @Override 
    public final long getItemId(int position) {
        return position;
    }

    @Override 
    public final int getItemViewType(int position) {
        Intrinsics.checkNotNullParameter(this.items, "list");
        Intrinsics.checkNotNullParameter(this.items, "list");
        // Always view type 0, so the R.id.item_ads branch in onCreateViewHolder is never taken.
        return 0;
    }

    @Override 
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object next;
        // Non-ad holders are the LayoutViewHolder instances made in onCreateViewHolder. The bounds
        // check turns a stale position into null, which bindMeme ignores.
        if (!(holder instanceof AdViewHolder)) {
            ArrayList arrayList = this.items;
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            if (position >= 0 && position < arrayList.size()) {
                next = arrayList.get(position);
            } else {
                next = null;
            }
            bindMeme(holder, next);
            return;
        }
        // Ad holders never read the item list.
        AdLoader.load(((AdViewHolder) holder).adView);
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == R.id.item_ads) {
            return new AdViewHolder(viewGroup);
        }
        // Every meme page is inflated from item_meme, and bindMeme expects the ids from that
        // layout.
        return new LayoutViewHolder(viewGroup, R.layout.item_meme);
    }

    @Override 
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AdViewHolder)) {
            int position = holder.getBindingAdapterPosition();
            // The computed position is passed to getItemViewType, whose result is discarded.
            getItemViewType(position);
            return;
        }
        // In a staggered grid, full span stretches the ad across every column. Other layout
        // managers give other LayoutParams, so the cast yields null and nothing changes.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams staggeredParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        if (staggeredParams != null) {
            staggeredParams.setFullSpan(true);
        }
    }

    @Override 
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Object next;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full rebind, so the call is handed to the two-argument overload.
        // Non-empty payloads are not inspected and lead to the same full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (!(holder instanceof AdViewHolder)) {
            ArrayList arrayList = this.items;
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            if (position >= 0 && position < arrayList.size()) {
                next = arrayList.get(position);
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
     * Expects a LayoutViewHolder. A null item leaves the holder untouched, so it keeps the image,
     * texts and listeners of whatever it showed before.
     */
    public final void bindMeme(RecyclerView.ViewHolder holder, Object item) {
        LayoutViewHolder itemHolder = (LayoutViewHolder) holder;
        MemeRepository memeRepository = (MemeRepository) item;
        if (memeRepository != null) {
            View view = itemHolder.itemView;
            // missingId is moved forward before each lookup, so a failed lookup reports that id;
            // for example, when btn_view is absent, the message ends with btn_view's resource
            // name.
            int missingId = R.id.btn_download;
            MaterialButton downloadButton = ViewBindings.findChildViewById(view, R.id.btn_download);
            if (downloadButton != null) {
                missingId = R.id.btn_view;
                MaterialTextView viewCounter = ViewBindings.findChildViewById(view, R.id.btn_view);
                if (viewCounter != null) {
                    missingId = R.id.ivImage;
                    ImageFilterView memeImage = ViewBindings.findChildViewById(view, R.id.ivImage);
                    if (memeImage != null) {
                        missingId = R.id.menu_image_view;
                        ImageFilterView menuImage = ViewBindings.findChildViewById(view, R.id.menu_image_view);
                        if (menuImage != null) {
                            missingId = R.id.shareTextView;
                            MaterialTextView shareCounter = ViewBindings.findChildViewById(view, R.id.shareTextView);
                            if (shareCounter != null) {
                                missingId = R.id.topLayout;
                                // topLayout only has to exist; it is not stored in the binding.
                                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.topLayout);
                                if (linearLayout != null) {
                                    MemeItemBinding itemBinding = new MemeItemBinding(downloadButton, viewCounter, memeImage, menuImage, shareCounter);
                                    // Glide ties the request to the image view, so a later bind of
                                    // the same view replaces this load.
                                    RequestManager requestManager = Glide.with(memeImage);
                                    String imageUrl = memeRepository.getImageUrl();
                                    requestManager.load(imageUrl).into(memeImage);
                                    downloadButton.setText(MemeUtils.formatCount(memeRepository.getDownloadCount()));
                                    shareCounter.setText(MemeUtils.formatCount(memeRepository.getShareCount()));
                                    viewCounter.setText(MemeUtils.formatCount(memeRepository.getViewCount()));
                                    Context context = this.context;
                                    MemePagerFragment memePagerFragment = this.fragment;
                                    // Listeners are set again on every bind, replacing those of
                                    // the item this holder showed before.
                                    shareCounter.setOnClickListener(new MemeActionClickListener(context, memePagerFragment, memeRepository, itemBinding, 0));
                                    viewCounter.setOnClickListener(new MemeActionClickListener(context, memePagerFragment, memeRepository, itemBinding, 1));
                                    downloadButton.setOnClickListener(new MemeActionClickListener(context, memePagerFragment, memeRepository, itemBinding, 2));
                                    menuImage.setOnClickListener(new MemeMenuClickListener(context, memeRepository, 0));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, with missingId still holding the id that
            // failed.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
