package paging;

import androidx.paging.PagingData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each PagingData of the view model to the adapter; emit stays suspended while the adapter
 * presents it, and resumes through AdapterContinuation.
 */
public final class PagingCollector implements FlowCollector {
    public final PagingAdapter adapter;

    public PagingCollector(PagingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AdapterContinuation step;
        // A resumed AdapterContinuation carries the sign bit; a new call gets its own continuation.
        if (continuation instanceof AdapterContinuation && (((AdapterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (AdapterContinuation) continuation;
            // Clearing the bit marks the continuation as taken, so a nested call makes a fresh
            // one.
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new AdapterContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (step.label) {
            case 0:
                ResultKt.throwOnFailure(step.result);
                // Set before submitData, so a resume after suspension goes to case 1.
                step.label = 1;
                if (this.adapter.submitData((PagingData) value, step) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(step.result);
                break;
            default:
                // Any other label means the continuation was resumed out of order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
