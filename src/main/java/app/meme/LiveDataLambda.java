/*
 * Function0 providers that resolve a lazy ViewModelStoreOwner and return either its ViewModelStore
 * or the CreationExtras used when creating a view model. Types 0 and 2 behave the same, as do type
 * 1 and every other value, so two lambda instances can serve the store and extras lookups of one
 * owner.
 */
package app.meme;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy lookups on the owner's value; even types return its view model store, odd types its default
 * creation extras or CreationExtras.Empty as a fallback.
 */
public final class LiveDataLambda extends Lambda implements Function0 {
    public final int type;
    /**
     * Resolved through getValue on every invoke, so the lazy owner is first initialised when a
     * lookup runs, not when this lambda is built.
     */
    public final Lazy owner;

    public LiveDataLambda(Lazy owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.owner.getValue();
                // Owners without a default factory fall back to CreationExtras.Empty.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                // For example, a Fragment or ComponentActivity owner implements
                // HasDefaultViewModelProviderFactory and supplies its own extras, which can carry
                // values such as its arguments to the factory.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
