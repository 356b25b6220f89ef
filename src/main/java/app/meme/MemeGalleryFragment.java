package app.meme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.L_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import H2.W_2;
import T1.c_2;
import databinding.MemeListBinding;
import gallery.LoadStateFooterAdapter;
import gallery.MemeListAdapter;
import h0.O_2;
import viewmodel.MemeViewModel;

/**
 * Paged meme grid with a load-state footer; the view model is created lazily on first access.
 */
public final class MemeGalleryFragment extends androidx.fragment.app.v_2 {
    public MemeListBinding binding;
    public final W_2 viewModelLazy;

    public MemeGalleryFragment() {
        super(R.layout.activity_meme);
        ProviderLambda providerLambda = new ProviderLambda(0, this);
        // The owner lazy is shared by the store provider and both LiveDataLambda instances, so all
        // of them resolve against the same owner.
        final c_2 ownerLazy = G2.a_2.z(new ProviderLambda(1, providerLambda));
        d2.d viewModelClass = d2.m_2.a(MemeViewModel.class);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this, ownerLazy, 0);
        LiveDataLambda liveDataLambda = new LiveDataLambda(ownerLazy, 0);
        LiveDataLambda liveDataLambda2 = new LiveDataLambda(ownerLazy, 1);
        this.viewModelLazy = new W_2(viewModelClass, liveDataLambda, viewModelStoreProvider, liveDataLambda2);
    }

    @Override 
    public final void C(View view) {
        d2.g_2.e(view, "view");
        // i tracks the last id looked up so the exception below can name the view that was
        // missing.
        int i = R.id.btn_test;
        MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.l(view, R.id.btn_test);
        if (materialButton != null) {
            i = R.id.nav_host_fragment;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) com.bumptech.glide.c_2.l(view, R.id.nav_host_fragment);
            if (fragmentContainerView != null) {
                i = R.id.root_layout;
                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.l(view, R.id.root_layout);
                if (linearLayout != null) {
                    i = R.id.statusIndicator;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) com.bumptech.glide.c_2.l(view, R.id.statusIndicator);
                    if (circularProgressIndicator != null) {
                        i = R.id.statusRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.l(view, R.id.statusRecyclerView);
                        if (recyclerView != null) {
                            // Assumes the layout root is a FrameLayout; another root type throws
                            // ClassCastException.
                            FrameLayout rootLayout = (FrameLayout) view;
                            this.binding = new MemeListBinding(materialButton, linearLayout, circularProgressIndicator, recyclerView);
                            // G() is called before the adapters are built; its result is unused
                            // here.
                            G();
                            MemeListAdapter controller = new MemeListAdapter(this);
                            // The footer's retry button calls back into MemeListAdapter.retry().
                            LoadStateFooterAdapter footerAdapter = new LoadStateFooterAdapter(new MethodReference(0, controller, MemeListAdapter.class, "retry", "retry()V", 0, 0));
                            // Registers the footer with the list adapter so it is kept in step
                            // with the list's load state.
                            controller.w(new U1.a_2(5, footerAdapter));
                            O_2[] adapters = {controller, footerAdapter};
                            // Concatenates the list and footer adapters, in that order, into a
                            // single RecyclerView adapter.
                            h0.f_2 adapter = new h0.f_2(adapters);
                            GridLayoutManager layoutManager = new GridLayoutManager();
                            // The span lookup is given the combined adapter so it can size rows by
                            // their position in the full list, footer included.
                            layoutManager.K = new SpanSizeLookup(adapter, 0);
                            MemeListBinding listBinding = this.binding;
                            if (listBinding == null) {
                                d2.g_2.g("binding");
                                throw null;
                            }
                            RecyclerView recyclerView2 = listBinding.recyclerView;
                            recyclerView2.setLayoutManager(layoutManager);
                            MemeListBinding listBinding2 = this.binding;
                            if (listBinding2 == null) {
                                d2.g_2.g("binding");
                                throw null;
                            }
                            listBinding2.recyclerView.setAdapter(adapter);
                            MemeListBinding listBinding3 = this.binding;
                            if (listBinding3 == null) {
                                d2.g_2.g("binding");
                                throw null;
                            }
                            listBinding3.button.setOnClickListener(new AdapterClickListener(controller, 0));
                            // Collection is launched on the fragment's lifecycle scope and ends
                            // when that scope ends.
                            l2.u_2.j(L_2.f(this), null, 0, new ObserveAndCollect(null, this, controller), 3);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent from the inflated layout.
        String strResourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
