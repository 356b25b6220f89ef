package app.meme;

import android.view.View;

import e0.S_2;
import e0.T_2;

/**
 * Coroutine block run for each load-state value; it shows or hides the spinner and error layout
 * according to the refresh state.
 */
public final class LoadingStateCollector extends X1.g_2 implements c2.p_2 {
    public Object state;
    public final MemeGalleryFragment fragment;

    public LoadingStateCollector(MemeGalleryFragment memeGalleryFragment, V1.d continuation) {
        super(2, continuation);
        this.fragment = memeGalleryFragment;
    }

    @Override
    public final V1.d b(V1.d continuation, Object state) {
        LoadingStateCollector loadingStateCollector = new LoadingStateCollector(this.fragment, continuation);
        loadingStateCollector.state = state;
        return loadingStateCollector;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        e0.z_2 loadStates = (e0.z_2) obj;
        // A fresh instance is made for each value so state is never shared between emissions.
        LoadingStateCollector loadingStateCollector = (LoadingStateCollector) b((V1.d) obj2, loadStates);
        T1.j_2 unit = T1.j_2.a;
        loadingStateCollector.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        a.a_2.D(obj);
        e0.z_2 loadStates = (e0.z_2) this.state;
        X0.a_2 binding = this.fragment.binding;
        if (binding == null) {
            d2.g_2.g("binding");
            throw null;
        }
        View progressIndicator = binding.c;
        d2.g_2.d(progressIndicator, "progressIndicator");
        Object refresh = loadStates.a;
        // The spinner is visible only while refresh is loading; every other state hides it.
        progressIndicator.setVisibility(refresh instanceof T_2 ? 0 : 8);
        X0.a_2 errorBinding = this.fragment.binding;
        if (errorBinding == null) {
            d2.g_2.g("binding");
            throw null;
        }
        View errorLayout = errorBinding.b;
        d2.g_2.d(errorLayout, "llError");
        // The error layout shows only when refresh failed, so after a reload succeeds it is hidden
        // again.
        errorLayout.setVisibility(refresh instanceof S_2 ? 0 : 8);
        return T1.j_2.a;
    }
}
