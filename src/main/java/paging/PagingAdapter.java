/*
 * Shows a paged grid of MemeRepository items and loads each item's image URL with Glide into its
 * cell. An AsyncPagingDataDiffer holds the paged list and diffs on the default dispatcher. It
 * sends updates to this adapter on the main dispatcher through AdapterListUpdateCallback, and item
 * counts, binding, snapshots, retries, submitted data and load-state listeners all go through it.
 * State restoration starts as PREVENT and considerAllowingStateRestoration lifts it to ALLOW. The
 * override of setStateRestorationPolicy throws, so the constructor and applyPolicy reach the base
 * setter directly.
 */
package paging;

import app.meme.MemeMenuClickListener;

import holder.LayoutViewHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import model.MemeRepository;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.ItemSnapshotList;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.generator.meme.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

public final class PagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Becomes true when considerAllowingStateRestoration applies ALLOW.
     */
    public boolean stateRestorationAllowed;
    public final AsyncPagingDataDiffer<MemeRepository> differ;
    /**
     * Taken from the differ once in the constructor, after the listeners are registered.
     */
    public final Flow flow;
    public final Fragment fragment;
    public final DrawableCrossFadeFactory crossFadeFactory;
    
    public PagingAdapter(final Fragment fragment) {
        // Passed to the differ as the callback that decides item and content sameness when pages
        // are compared.
        final MemeDiffCallback diffCallback = new MemeDiffCallback();
        final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final CoroutineDispatcher workerDispatcher = Dispatchers.getDefault();
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(workerDispatcher, "workerDispatcher");
        // The update callback targets this adapter, so the differ's inserts, removals and changes
        // become this adapter's notifications.
        this.differ = new AsyncPagingDataDiffer<>(diffCallback, new AdapterListUpdateCallback(this), mainDispatcher, workerDispatcher);
        // This goes to the super method directly because the override below always throws.
        // PREVENT is the starting policy.
        super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        // Registered only after the differ exists, because addLoadStateListener forwards straight
        // to it.
        this.registerAdapterDataObserver(new DataObserver(this));
        this.addLoadStateListener(new FirstLoadListener(this));
        this.flow = this.differ.getLoadStateFlow();
        this.fragment = fragment;
        this.crossFadeFactory = new DrawableCrossFadeFactory.Builder().build();
    }
    
    public static final void considerAllowingStateRestoration(final PagingAdapter pagingAdapter) {
        // Switches from PREVENT to ALLOW at most once. Nothing resets stateRestorationAllowed.
        if (pagingAdapter.getStateRestorationPolicy() == StateRestorationPolicy.PREVENT && !pagingAdapter.stateRestorationAllowed) {
            pagingAdapter.stateRestorationAllowed = true;
            pagingAdapter.applyPolicy(StateRestorationPolicy.ALLOW);
        }
    }
    
    @Override
    public final int getItemCount() {
        return this.differ.getItemCount();
    }
    
    @Override
    public final long getItemId(final int position) {
        // No position has a stable id.
        return RecyclerView.NO_ID;
    }
    
    @Override
    public final int getItemViewType(final int position) {
        // Every row is type 2, matching the single item_grid_meme layout that onCreateViewHolder
        // inflates.
        return 2;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final LayoutViewHolder holder = (LayoutViewHolder)viewHolder;
        // getItem returns null for a placeholder, and then the cell keeps whatever image and
        // listener it had from an earlier bind. The call also records the access, which lets
        // paging load more items near this position.
        final MemeRepository memeRepository = this.differ.getItem(position);
        if (memeRepository != null) {
            final View itemView = holder.itemView;
            final ImageFilterView imageView = ViewBindings.findChildViewById(itemView, R.id.ivImage);
            if (imageView == null) {
                final String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.ivImage));
                throw new NullPointerException(message);
            }
            // The cast requires item_grid_meme to have a ConstraintLayout root, or binding fails
            // with ClassCastException.
            final View root = (ConstraintLayout)itemView;
            final RequestManager requests = Glide.with(imageView);
            final String imageUrl = memeRepository.getImageUrl();
            final RequestBuilder<Drawable> request = requests.load(imageUrl);
            final DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            final DrawableCrossFadeFactory crossFadeFactory = this.crossFadeFactory;
            // crossFadeFactory is final and set in the constructor, so this check passes.
            Preconditions.checkNotNull(crossFadeFactory, "Argument must not be null");
            transitionOptions.crossFade(crossFadeFactory);
            // The request goes into the ImageView, so when a recycled cell is rebound, Glide
            // replaces the earlier load for that view.
            request.transition(transitionOptions).into(imageView);
            // The listener is rebuilt with the current item on each bind, so a recycled cell
            // carries its new item rather than the old one.
            root.setOnClickListener(new MemeMenuClickListener(this, memeRepository, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new LayoutViewHolder(viewGroup, R.layout.item_grid_meme);
    }

    public final void addLoadStateListener(final Function1 function1) {
        this.differ.addLoadStateListener(function1);
    }

    public final void retry() {
        this.differ.retry();
    }

    @Override
    public final void setStateRestorationPolicy(final StateRestorationPolicy policy) {
        // Throwing null raises a NullPointerException, so any call to this setter fails.
        throw null;
    }

    private void applyPolicy(final StateRestorationPolicy policy) {
        super.setStateRestorationPolicy(policy);
    }

    public final Object submitData(final PagingData pagingData, final Continuation continuation) {
        Object result = this.differ.submitData(pagingData, continuation);
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        final Unit unit = Unit.INSTANCE;
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        // COROUTINE_SUSPENDED is passed back so the caller suspends until the differ has taken the
        // data. Any other result becomes Unit.
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public final ItemSnapshotList<MemeRepository> snapshot() {
        // Placeholders appear as null entries in the returned list.
        return this.differ.snapshot();
    }
}
