package viewmodel;

import d2.Intrinsics;

public final class MutableCreationExtras extends c0.b_2
{
    /**
     * The int is ignored. The extras start from the entries of c0.a_2.b.
     */
    public MutableCreationExtras(final int unused) {
        this(c0.a_2.b);
    }

    public MutableCreationExtras(final c0.b_2 initialExtras) {
        Intrinsics.e((Object)initialExtras, "initialExtras");
        this.a.putAll(initialExtras.a);
    }
}
