/*
 * Runs the gallery's paging pipeline in one coroutine scope. On its single run it reads the view
 * model's memes flow and starts a child coroutine that feeds each PagingData to the adapter
 * through PagingCollector. It then suspends while collecting the adapter's load-state flow with
 * collectLatest. Both collections share the scope, so cancelling it ends them together.
 */
package app.meme;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import paging.PagingAdapter;
import paging.PagingCollector;
import viewmodel.MemeViewModel;

/**
 * Coroutine block of the gallery: a child coroutine submits the view model's paging data to the
 * adapter, while this one shows the adapter's load states through LoadingStateCollector.
 */
public final class ObserveAndCollect extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object scope;
    public final MemeGalleryFragment fragment;
    public final PagingAdapter adapter;

    public ObserveAndCollect(Continuation continuation, MemeGalleryFragment fragment, PagingAdapter adapter) {
        super(2, continuation);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A fresh block for each invocation gives every coroutine its own label and scope, so this
        // instance can be launched more than once without runs sharing state.
        ObserveAndCollect block = new ObserveAndCollect(continuation, this.fragment, this.adapter);
        block.scope = scope;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveAndCollect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Label 1: the load states' collection has ended.
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Flow memes = ((MemeViewModel) this.fragment.viewModelLazy.getValue()).getMemes();
        PagingCollector collector = new PagingCollector(this.adapter);
        // launch returns at once and the child runs alongside this block, so submitting pages and
        // showing their load states progress side by side.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> memes.collect(collector, c));
        // collectLatest cancels an unfinished LoadingStateCollector call when a newer load state
        // arrives. This block is the continuation and may get back the suspension marker.
        return FlowKt.collectLatest(this.adapter.flow, new LoadingStateCollector(this.fragment, null), this);
    }
}
