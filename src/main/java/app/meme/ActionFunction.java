/*
 * Kotlin function reference that, when invoked, calls retry on its bound PagingAdapter receiver
 * and returns Unit; both type branches make that same call. The bound receiver must be a
 * PagingAdapter or invoke throws ClassCastException.
 */
package app.meme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import paging.PagingAdapter;

/**
 * Bound function reference; type picks the call made on the bound receiver.
 */
public final class ActionFunction extends FunctionReferenceImpl implements Function0 {
    public final int type;

    public ActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int type) {
        super(arity, receiver, owner, name, signature, flags);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((PagingAdapter) getBoundReceiver()).retry();
                return Unit.INSTANCE;
            default:
                ((PagingAdapter) getBoundReceiver()).retry();
                return Unit.INSTANCE;
        }
    }
}
