package app.meme;

import androidx.lifecycle.U_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.j_2;

import T1.c_2;
import c2.a_2;
import d2.h;

/**
 * Factory provider for a lazily created view model; caseIndex picks which fragment type supplies
 * the fallback factory (0 for MemeGalleryFragment, anything else for StatusFragment).
 */
public final class ViewModelStoreProvider extends h implements a_2 {
    public final int caseIndex;

    public final androidx.fragment.app.v_2 owner;

    public final Object storeLazy;

    public ViewModelStoreProvider(androidx.fragment.app.v_2 owner, c_2 storeLazy, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.storeLazy = storeLazy;
    }

    @Override 
    public final Object a() {
        U_2 factory;
        switch (this.caseIndex) {
            case 0:
                // Forces the lazy store owner; a factory it exposes takes precedence over the
                // fragment's own.
                X_2 objValue = (X_2) ((c_2) this.storeLazy).getValue();
                j_2 factoryOwner = objValue instanceof j_2 ? (j_2) objValue : null;
                if (factoryOwner != null && (factory = factoryOwner.f()) != null) {
                    return factory;
                }
                // The cast only holds when caseIndex is 0; any other owner type throws
                // ClassCastException here.
                factory = ((MemeGalleryFragment) this.owner).f();
                return factory;
            default:
                X_2 objValue2 = (X_2) ((c_2) this.storeLazy).getValue();
                j_2 factoryOwner2 = objValue2 instanceof j_2 ? (j_2) objValue2 : null;
                if (factoryOwner2 != null && (factory = factoryOwner2.f()) != null) {
                    return factory;
                }
                // Every caseIndex other than 0 lands here, so owner must be a StatusFragment.
                factory = ((StatusFragment) this.owner).f();
                return factory;
        }
    }
}
