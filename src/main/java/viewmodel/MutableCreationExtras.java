/*
 * Wraps an androidx MutableCreationExtras built from the given extras and answers every get by
 * delegating to it.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras
{
    /**
     * No method exposes this field or adds entries, so lookups see only what was present at
     * construction.
     */
    private final androidx.lifecycle.viewmodel.MutableCreationExtras extras;

    /**
     * The int is ignored. The extras start from the entries of CreationExtras.Empty.INSTANCE.
     */
    public MutableCreationExtras(final int unused) {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras(final CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.extras = new androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras);
    }

    @Override
    public <T> T get(final CreationExtras.Key<T> key) {
        // A key with no entry gets whatever the wrapped extras return for it.
        return this.extras.get(key);
    }
}
