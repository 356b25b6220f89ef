/*
 * Drives the trending list's paging in one coroutine scope. A child coroutine collects the view
 * model's memes flow and passes each PagingData to the adapter through PagingCollector. This block
 * then suspends on the adapter's load states with collectLatest. Cancelling the scope stops both,
 * and the flow's pages stay cached in the view model for the next collection.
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
import model.StatusViewModel;

/**
 * Coroutine block of the trending list: a child coroutine submits the view model's paging data to
 * the adapter, while this one shows the adapter's load states through UiStateCollector.
 */
public final class ObserveEffectsAndCollect extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object scope;
    public final StatusFragment fragment;
    public final PagingAdapter adapter;

    public ObserveEffectsAndCollect(Continuation continuation, StatusFragment fragment, PagingAdapter adapter) {
        super(2, continuation);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each invocation builds its own block, so label and scope belong to one coroutine and a
        // relaunch starts again at label 0.
        ObserveEffectsAndCollect block = new ObserveEffectsAndCollect(continuation, this.fragment, this.adapter);
        block.scope = scope;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveEffectsAndCollect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Label 1: the load states' collection has ended.
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Flow memes = ((StatusViewModel) this.fragment.viewModel.getValue()).getMemes();
        PagingCollector collector = new PagingCollector(this.adapter);
        // The child is launched before the load-state collection begins because collectLatest
        // below does not return while the flow is active.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> memes.collect(collector, c));
        // A newer load state cancels any UiStateCollector call still running, so the screen only
        // finishes handling the most recent state.
        return FlowKt.collectLatest(this.adapter.flow, new UiStateCollector(this.fragment, null), this);
    }
}
