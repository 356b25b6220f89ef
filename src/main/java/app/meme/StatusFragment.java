/*
 * Shows a paged three-column grid inside the fragment_status layout, with a load-state footer, a
 * retry button and a lazily resolved StatusViewModel. onViewCreated first finds every required
 * child view and fails with the first missing ID. It then builds a MemeListBinding and joins the
 * paging adapter and footer into one ConcatAdapter. It wires both retry paths to the same
 * PagingAdapter. Last, it launches a coroutine tied to the view lifecycle.
 */
package app.meme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import callbacks.AdapterCallback;
import com.generator.meme.R;
import databinding.MemeListBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.StatusViewModel;
import paging.LoadStateAdapter;
import paging.PagingAdapter;

public final class StatusFragment extends Fragment {
    /**
     * Assigned only in onViewCreated, once all required views are found; the reads below check it
     * and throw if it is still unset.
     */
    public MemeListBinding binding;
    public final ViewModelLazy viewModel;

    public StatusFragment() {
        super(R.layout.fragment_status);
        ProviderLambda ownerProducer = new ProviderLambda(2, this);
        // NONE mode takes no lock, so the owner is computed on first access and then cached.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(3, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(StatusViewModel.class);
        LiveDataLambda storeProducer = new LiveDataLambda(lazyOwner, 2);
        LiveDataLambda extrasProducer = new LiveDataLambda(lazyOwner, 3);
        ViewModelStoreProvider factoryProducer = new ViewModelStoreProvider(this, lazyOwner, 1);
        // The store, factory and extras producers are all built on the same lazy owner, so the
        // view model is fetched or created only when viewModel is first read.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is set to each ID just before that lookup, so a failed lookup leaves the first
        // missing view's ID for the exception at the end. For example, if the button and container
        // are found but the progress indicator is not, missingId stays progress_indicator.
        int missingId = R.id.button_retry;
        final MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.button_retry);
        if (materialButton != null) {
            missingId = R.id.error_container;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.error_container);
            if (linearLayout != null) {
                missingId = R.id.progress_indicator;
                final CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(view, R.id.progress_indicator);
                if (circularProgressIndicator != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.search_result_fragment;
                        // This view is only checked for presence; it is not kept in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.search_result_fragment) != null) {
                            this.binding = new MemeListBinding(materialButton, linearLayout, circularProgressIndicator, recyclerView);
                            // The grid layout manager below is built on this context.
                            Context context = requireContext();
                            final PagingAdapter pagingAdapter = new PagingAdapter(this);
                            // The footer is handed a reference to this same paging adapter's
                            // retry() method.
                            ActionFunction retryReference = new ActionFunction(0, pagingAdapter, PagingAdapter.class, "retry", "retry()V", 0, 1);
                            LoadStateAdapter footerAdapter = new LoadStateAdapter(retryReference);
                            // Load-state changes of the paging adapter reach a listener that holds
                            // the footer adapter.
                            pagingAdapter.addLoadStateListener(new AdapterCallback(5, footerAdapter));
                            // Order matters: the paging adapter comes first, so the footer's rows
                            // come after every paged item in the combined list.
                            RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
                            adapters[0] = pagingAdapter;
                            adapters[1] = footerAdapter;
                            ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
                            // Three columns per row.
                            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                            layoutManager.setSpanSizeLookup(new SpanSizeLookup(concatAdapter, 1));
                            MemeListBinding bindingForLayout = this.binding;
                            // The field was assigned just above, so this branch is not reached on
                            // this path.
                            if (bindingForLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) bindingForLayout.recyclerView).setLayoutManager(layoutManager);
                            MemeListBinding bindingForAdapter = this.binding;
                            if (bindingForAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) bindingForAdapter.recyclerView).setAdapter(concatAdapter);
                            MemeListBinding bindingForRetry = this.binding;
                            if (bindingForRetry == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The retry button and the footer both act on the same pagingAdapter
                            // instance.
                            bindingForRetry.button.setOnClickListener(new AdapterClickListener(pagingAdapter, 1));
                            // Collection runs in the view's lifecycle scope, so it is
                            // cancelled when the view is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveEffectsAndCollect(null, this, pagingAdapter));
                            // Returning here skips the missing-view exception below.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first ID that was not found.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(msg);
    }
}
