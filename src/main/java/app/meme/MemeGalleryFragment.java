/*
 * Shows a paged meme grid. onViewCreated binds the required views, then chains a PagingAdapter and
 * a LoadStateAdapter footer into one ConcatAdapter laid out in three columns. A listener built
 * around the footer is registered for the paging adapter's load states. The footer's retry goes to
 * the paging adapter, and the btn_test button gets a click handler bound to that same adapter.
 * Item data comes from a coroutine launched on the view lifecycle scope and given this fragment
 * and the adapter. The MemeViewModel is made lazily, on first access through viewModelLazy.
 */
package app.meme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import callbacks.AdapterCallback;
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
import paging.LoadStateAdapter;
import paging.PagingAdapter;
import viewmodel.MemeViewModel;

public final class MemeGalleryFragment extends Fragment {
    public MemeListBinding binding;
    public final ViewModelLazy viewModelLazy;

    public MemeGalleryFragment() {
        super(R.layout.activity_meme);
        ProviderLambda ownerProducer = new ProviderLambda(0, this);
        // LazyThreadSafetyMode.NONE skips locking, so this lazy must first be read on a single
        // thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(1, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MemeViewModel.class);
        // Case 0 of ViewModelStoreProvider returns the owner's default factory when it has one,
        // and this fragment's default factory otherwise.
        ViewModelStoreProvider factoryProducer = new ViewModelStoreProvider(this, ownerLazy, 0);
        LiveDataLambda storeProducer = new LiveDataLambda(ownerLazy, 0);
        LiveDataLambda extrasProducer = new LiveDataLambda(ownerLazy, 1);
        // Nothing is created here; ViewModelLazy builds or fetches the MemeViewModel on its first
        // getValue call.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override 
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId tracks the last id looked up so the exception below can name the view that was
        // missing.
        int missingId = R.id.btn_test;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.btn_test);
        if (materialButton != null) {
            missingId = R.id.nav_host_fragment;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
            if (fragmentContainerView != null) {
                missingId = R.id.root_layout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.root_layout);
                if (linearLayout != null) {
                    missingId = R.id.statusIndicator;
                    CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(view, R.id.statusIndicator);
                    if (circularProgressIndicator != null) {
                        missingId = R.id.statusRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.statusRecyclerView);
                        if (recyclerView != null) {
                            this.binding = new MemeListBinding(materialButton, linearLayout, circularProgressIndicator, recyclerView);
                            // The grid layout manager below is built on this context.
                            Context context = requireContext();
                            // The paging adapter is given this fragment. MemeMenuClickListener
                            // later reads that field to choose the container id and fragment
                            // manager when a meme is opened.
                            PagingAdapter pagingAdapter = new PagingAdapter(this);
                            // The footer's retry button calls back into PagingAdapter.retry().
                            LoadStateAdapter footerAdapter = new LoadStateAdapter(new ActionFunction(0, pagingAdapter, PagingAdapter.class, "retry", "retry()V", 0, 0));
                            pagingAdapter.addLoadStateListener(new AdapterCallback(5, footerAdapter));
                            RecyclerView.Adapter[] adapters = {pagingAdapter, footerAdapter};
                            // ConcatAdapter keeps the array order: the meme items come first and
                            // the load state footer after them.
                            ConcatAdapter adapter = new ConcatAdapter(adapters);
                            // Three columns. The span lookup is given the concatenated adapter, so
                            // it works with positions across both parts.
                            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                            layoutManager.setSpanSizeLookup(new SpanSizeLookup(adapter, 0));
                            MemeListBinding bindingForLayout = this.binding;
                            // binding was assigned just above, so this check and the two after it
                            // pass; they throw only if binding were unset.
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
                            ((RecyclerView) bindingForAdapter.recyclerView).setAdapter(adapter);
                            MemeListBinding bindingForRetry = this.binding;
                            if (bindingForRetry == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            bindingForRetry.button.setOnClickListener(new AdapterClickListener(pagingAdapter, 0));
                            // Collection is launched on the view's lifecycle scope and ends
                            // when that view is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAndCollect(null, this, pagingAdapter));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
