package app.meme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewFinder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import adapters.LoadStateFooterAdapter;
import adapters.StatusPagingAdapter;
import app.meme.R;
import callbacks.AdapterCallback;
import common.Lazies;
import coroutines.Builders;
import databinding.FragmentStatusBinding;
import lazy.Lazy;
import lifecycle.ViewModelLazy;
import model.StatusViewModel;
import recycler.ConcatAdapter;
import recycler.RecyclerAdapter;
import runtime.ClassReference;
import runtime.Intrinsics;
import runtime.Reflection;

public final class StatusFragment extends Fragment {
    public FragmentStatusBinding binding;
    public final ViewModelLazy viewModel;

    public StatusFragment() {
        super(R.layout.fragment_status);
        // The view model owner, store, extras and factory are all resolved lazily on first access
        // of viewModel, not at construction.
        ProducerLambda ownerProducer = new ProducerLambda(2, this);
        Lazy lazyOwner = Lazies.lazy(new ProducerLambda(3, ownerProducer));
        ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(StatusViewModel.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(lazyOwner, 2);
        LazyOwnerLambda extrasProducer = new LazyOwnerLambda(lazyOwner, 3);
        FactoryLambda factoryProducer = new FactoryLambda(this, lazyOwner, 1);
        ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.viewModel = viewModelLazy;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup sets missingId before searching, so a failed lookup leaves its own ID for
        // the error below.
        int missingId = R.id.button_retry;
        final MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_retry);
        if (materialButton != null) {
            missingId = R.id.error_container;
            final LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.error_container);
            if (linearLayout != null) {
                missingId = R.id.progress_indicator;
                final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, R.id.progress_indicator);
                if (circularProgressIndicator != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView doLoadTemplate = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                    if (doLoadTemplate != null) {
                        missingId = R.id.search_result_fragment;
                        // The search result container is only checked for presence; it is not
                        // stored in the binding.
                        if (((FragmentContainerView) ViewFinder.findChildViewById(view, R.id.search_result_fragment)) != null) {
                            // The root view is expected to be a FrameLayout.
                            FrameLayout rootLayout = (FrameLayout) view;
                            this.binding = new FragmentStatusBinding(materialButton, linearLayout, circularProgressIndicator, doLoadTemplate);
                            // Pairs with a later start call so the enter transition waits until
                            // content is ready; if no such call runs, the transition stays
                            // postponed.
                            postponeEnterTransition();
                            final StatusPagingAdapter pagingAdapter = new StatusPagingAdapter(this);
                            MethodReference retryReference = new MethodReference(0, pagingAdapter, StatusPagingAdapter.class, "retry", "retry()V", 0, 1);
                            LoadStateFooterAdapter footerAdapter = new LoadStateFooterAdapter(retryReference);
                            // The footer follows the paging adapter's load state, so it shows
                            // progress or a retry action for appended pages.
                            pagingAdapter.addLoadStateListener(new AdapterCallback(5, footerAdapter));
                            RecyclerAdapter[] adapters = new RecyclerAdapter[2];
                            adapters[0] = pagingAdapter;
                            adapters[1] = footerAdapter;
                            RecyclerAdapter[] elements = adapters;
                            // Paged items come first and the footer last, so the footer is always
                            // the final row.
                            ConcatAdapter concatAdapter = new ConcatAdapter(elements);
                            GridLayoutManager layoutManager = new GridLayoutManager();
                            // Span sizes are computed against the concatenated adapter, so footer
                            // rows can be sized apart from status items.
                            layoutManager.mSpanSizeLookup = new SpanSizeLookup(concatAdapter, 1);
                            FragmentStatusBinding bindingForLayout = this.binding;
                            // Read back from the field each time; a null here throws an
                            // uninitialized-property exception naming "binding".
                            if (bindingForLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            bindingForLayout.recyclerView.setLayoutManager(layoutManager);
                            FragmentStatusBinding bindingForAdapter = this.binding;
                            if (bindingForAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            bindingForAdapter.recyclerView.setAdapter(concatAdapter);
                            FragmentStatusBinding bindingForRetry = this.binding;
                            if (bindingForRetry == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            bindingForRetry.buttonRetry.setOnClickListener(new AdapterClickListener(pagingAdapter, 1));
                            // Collection runs in the fragment's lifecycle scope, so it is
                            // cancelled when the fragment is destroyed.
                            Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ObserveEffectsAndCollect(null, this, pagingAdapter), 3);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent; missingId holds the ID that was
        // being looked up when the chain stopped, so the message names the first missing view.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(msg);
    }
}
