/*
 * Supplies the ViewModelProvider.Factory for a fragment's lazily created view model. It reads the
 * owner from storeLazy and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null one. Otherwise it falls back to the
 * fragment's own default factory. caseIndex 0 expects a MemeGalleryFragment and any other value a
 * StatusFragment; a mismatch fails the cast.
 */
package app.meme;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int caseIndex;

    public final Fragment owner;

    /**
     * Declared as Object although the constructor takes a Lazy. invoke casts it back, and reading
     * it there resolves the lazy owner.
     */
    public final Object storeLazy;

    public ViewModelStoreProvider(Fragment owner, Lazy storeLazy, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.storeLazy = storeLazy;
    }

    @Override 
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        switch (this.caseIndex) {
            case 0:
                ViewModelStoreOwner galleryOwner = (ViewModelStoreOwner) ((Lazy) this.storeLazy).getValue();
                HasDefaultViewModelProviderFactory galleryFactoryOwner = galleryOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) galleryOwner : null;
                if (galleryFactoryOwner != null && (factory = galleryFactoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((MemeGalleryFragment) this.owner).getDefaultViewModelProviderFactory();
                return factory;
            default:
                ViewModelStoreOwner statusOwner = (ViewModelStoreOwner) ((Lazy) this.storeLazy).getValue();
                HasDefaultViewModelProviderFactory statusFactoryOwner = statusOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) statusOwner : null;
                if (statusFactoryOwner != null && (factory = statusFactoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((StatusFragment) this.owner).getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
