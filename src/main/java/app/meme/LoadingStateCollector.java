/*
 * Suspend lambda that collects Paging CombinedLoadStates for MemeGalleryFragment. For each
 * emission, create copies the lambda with that state, and invokeSuspend shows the progress
 * indicator while the refresh load is Loading and the error layout while it is Error, hiding each
 * one otherwise. The body never suspends, so invoke runs it directly and returns Unit.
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

public final class LoadingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read by invokeSuspend, so each emission needs its own instance.
     */
    public Object state;
    public final MemeGalleryFragment fragment;

    public LoadingStateCollector(MemeGalleryFragment memeGalleryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = memeGalleryFragment;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        LoadingStateCollector loadingStateCollector = new LoadingStateCollector(this.fragment, continuation);
        loadingStateCollector.state = state;
        return loadingStateCollector;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        CombinedLoadStates loadStates = (CombinedLoadStates) state;
        // A new instance per call keeps each emission's state separate from the template instance
        // that was passed to the collector.
        LoadingStateCollector loadingStateCollector = (LoadingStateCollector) create(loadStates, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadingStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        CombinedLoadStates loadStates = (CombinedLoadStates) this.state;
        MemeListBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressIndicator = binding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
        Object refresh = loadStates.getRefresh();
        // Only the refresh state is checked; append and prepend states change neither view, and
        // NotLoading hides both.
        progressIndicator.setVisibility(refresh instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        MemeListBinding errorBinding = this.fragment.binding;
        if (errorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View errorLayout = errorBinding.llError;
        Intrinsics.checkNotNullExpressionValue(errorLayout, "llError");
        errorLayout.setVisibility(refresh instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
