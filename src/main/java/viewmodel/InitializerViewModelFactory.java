/*
 * Creates ViewModels by finding each Initializer whose class equals the requested one and invoking
 * its function with the given extras.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final Initializer[] initializers;

    public InitializerViewModelFactory(final Initializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(final Class clazz, final CreationExtras extras) {
        final Initializer[] initializers = this.initializers;
        ViewModel viewModel = null;
        // The loop never stops early, so every matching initializer runs, and with duplicate
        // classes the last match's ViewModel is returned.
        for (final Initializer initializer : initializers) {
            if (initializer.viewModelClass.equals(clazz)) {
                viewModel = (ViewModel) initializer.initializer.invoke(extras);
            }
        }
        // Also thrown when the matching function returns null.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
        }
        return viewModel;
    }
}
