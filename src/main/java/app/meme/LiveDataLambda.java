package app.meme;

import androidx.lifecycle.X_2;

/**
 * Lazy lookups on the owner's value; even types return d(), odd types return a() or c0.a_2.b as a
 * fallback.
 */
public final class LiveDataLambda extends d2.h implements c2.a_2 {
    public final int type;
    public final T1.c_2 owner;

    public LiveDataLambda(T1.c_2 owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return ((X_2) this.owner.getValue()).d();
            case 1: {
                X_2 value = (X_2) this.owner.getValue();
                // Owners that are not of type androidx.lifecycle.j_2 fall back to c0.a_2.b.
                androidx.lifecycle.j_2 factoryOwner = value instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) value : null;
                return factoryOwner != null ? factoryOwner.a() : c0.a_2.b;
            }
            case 2:
                return ((X_2) this.owner.getValue()).d();
            default: {
                X_2 value = (X_2) this.owner.getValue();
                androidx.lifecycle.j_2 factoryOwner = value instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) value : null;
                return factoryOwner != null ? factoryOwner.a() : c0.a_2.b;
            }
        }
    }
}
