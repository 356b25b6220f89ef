package app.meme;

import android.view.View;

import databinding.MemeListBinding;
import e0.S_2;
import e0.T_2;

/**
 * Coroutine step that shows the progress indicator and error row to match each load state.
 */
public final class UiStateCollector extends X1.g_2 implements c2.p_2 {
    public Object result;

    public final StatusFragment owner;

    public UiStateCollector(StatusFragment statusFragment, V1.d continuation) {
        super(2, continuation);
        this.owner = statusFragment;
    }

    @Override 
    public final V1.d b(V1.d continuation, Object obj) {
        // Each emission gets a fresh instance holding the new load states.
        UiStateCollector uiStateCollector = new UiStateCollector(this.owner, continuation);
        uiStateCollector.result = obj;
        return uiStateCollector;
    }

    @Override 
    public final Object f(Object obj) {
        View view;
        a.a_2.D(obj);
        e0.z_2 loadStates = (e0.z_2) this.result;
        StatusFragment statusFragment = this.owner;
        MemeListBinding listBinding = statusFragment.binding;
        if (listBinding == null) {
            d2.g_2.g("binding");
            throw null;
        }
        View progressIndicator = listBinding.progressIndicator;
        d2.g_2.d(progressIndicator, "progressIndicator");
        // Loading shows the spinner; in either branch the error row is visible only for an error
        // state.
        if (loadStates.a instanceof T_2) {
            view = progressIndicator;
            view.setVisibility(0);
            MemeListBinding listBinding2 = statusFragment.binding;
            if (listBinding2 == null) {
                d2.g_2.g("binding");
                throw null;
            }
            view = listBinding2.llError;
            d2.g_2.d(view, "llError");
            view.setVisibility(loadStates.a instanceof S_2 ? 0 : 8);
            return T1.j_2.a;
        }
        view = progressIndicator;
        view.setVisibility(8);
        MemeListBinding listBinding22 = statusFragment.binding;
        if (listBinding22 == null) {
            d2.g_2.g("binding");
            throw null;
        }
        view = listBinding22.llError;
        d2.g_2.d(view, "llError");
        view.setVisibility(loadStates.a instanceof S_2 ? 0 : 8);
        return T1.j_2.a;
    }

    @Override 
    public final Object i(Object obj, Object obj2) {
        // Entry point for each emitted value: the value becomes a new instance's result and is
        // handled at once.
        e0.z_2 loadStates = (e0.z_2) obj;
        V1.d continuation = (V1.d) obj2;
        UiStateCollector uiStateCollectorCreate = (UiStateCollector) b(continuation, loadStates);
        T1.j_2 unit = T1.j_2.a;
        uiStateCollectorCreate.f(unit);
        return unit;
    }
}
