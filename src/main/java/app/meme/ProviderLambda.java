package app.meme;

import androidx.fragment.app.O_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.X_2;

import e0.E_2;
import e0.a0_2;
import e0.c0_2;
import e0.e0_2;

import o2.F_2;

/**
 * Zero-argument provider; type picks what is returned from owner, and types 1 and 3 reach through
 * a nested ProviderLambda.
 */
public final class ProviderLambda extends d2.h implements c2.a_2 {
    public final int type;
    public final Object owner;

    public ProviderLambda(int type, Object owner) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return (MemeGalleryFragment) this.owner;
            case 1:
                return (MemeGalleryFragment) ((ProviderLambda) this.owner).owner;
            case 2:
                return (StatusFragment) this.owner;
            case 3:
                return (StatusFragment) ((ProviderLambda) this.owner).owner;
            case 4: {
                // Removes the meme fragment from its fragment manager
                androidx.fragment.app.v_2 fragment = (MemeFragment) this.owner;
                O_2 fragmentManager = fragment.k();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // The removal transaction is committed without state loss allowed and right away,
                // before the back press returns.
                transaction.g(fragment);
                return transaction.d(false, true);
            }
            case 5:
                return L_2.g((X_2) this.owner);
            case 6: {
                // Returns the newest entry only if it is a refresh of type c0_2; an empty list or
                // any other kind gives null.
                e0_2 last = (e0_2) U1.i.N(((E_2) ((C.d) ((a0_2) this.owner).b.d).c).b());
                c0_2 result = null;
                if (last != null && last instanceof c0_2) {
                    c0_2 candidate = (c0_2) last;
                    e0.X_2 refresh = e0.X_2.REFRESH;
                    if (candidate.a == refresh) {
                        result = candidate;
                    }
                }
                return result;
            }
            default: {
                // Any type above 6 sends Unit to the owner's channel.
                F_2 channel = ((e0.e_2) this.owner).l;
                T1.j_2 unit = T1.j_2.a;
                channel.p(unit);
                return unit;
            }
        }
    }
}
