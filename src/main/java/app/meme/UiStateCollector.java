/*
 * Coroutine body that mirrors paging load states onto StatusFragment's list view. For each
 * CombinedLoadStates value, the progress indicator shows while the refresh load is Loading and is
 * hidden otherwise, and llError shows only when refresh is an Error. create copies the value into
 * a fresh instance's state. invoke then runs invokeSuspend right away, so each call handles one
 * value with no suspension.
 */
package app.meme;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import databinding.MemeListBinding;

public final class UiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CombinedLoadStates passed to create; invokeSuspend casts it back.
     */
    public Object state;

    public final StatusFragment owner;

    public UiStateCollector(StatusFragment statusFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = statusFragment;
    }

    @Override 
    public final Continuation create(Object state, Continuation continuation) {
        UiStateCollector uiStateCollector = new UiStateCollector(this.owner, continuation);
        uiStateCollector.state = state;
        return uiStateCollector;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        View view;
        // Rethrows a failure passed in as the resume result before any view is touched.
        ResultKt.throwOnFailure(result);
        CombinedLoadStates loadStates = (CombinedLoadStates) this.state;
        StatusFragment statusFragment = this.owner;
        MemeListBinding listBinding = statusFragment.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressIndicator = listBinding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
        // In this branch refresh is Loading, so the Error test below is false and llError is
        // hidden.
        if (loadStates.getRefresh() instanceof LoadState.Loading) {
            view = progressIndicator;
            view.setVisibility(View.VISIBLE);
            MemeListBinding errorBinding = statusFragment.binding;
            if (errorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            view = errorBinding.llError;
            Intrinsics.checkNotNullExpressionValue(view, "llError");
            view.setVisibility(loadStates.getRefresh() instanceof LoadState.Error ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        // Reached for the NotLoading and Error refresh states; for example, an Error refresh hides
        // the indicator and shows llError.
        view = progressIndicator;
        view.setVisibility(View.GONE);
        MemeListBinding errorBinding = statusFragment.binding;
        if (errorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        view = errorBinding.llError;
        Intrinsics.checkNotNullExpressionValue(view, "llError");
        view.setVisibility(loadStates.getRefresh() instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    @Override 
    public final Object invoke(Object state, Object completion) {
        // Entry point for each emitted value: the value becomes a new instance's state and is
        // handled at once.
        CombinedLoadStates loadStates = (CombinedLoadStates) state;
        Continuation continuation = (Continuation) completion;
        UiStateCollector collector = (UiStateCollector) create(loadStates, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
