package viewmodel;

import androidx.lifecycle.K_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;

import d2.Intrinsics;

public final class InitializerViewModelFactory implements U_2 {
    public final Initializer[] initializers;

    public InitializerViewModelFactory(final Initializer... initializers) {
        Intrinsics.e((Object)initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final Q_2 b(final Class clazz, final MutableCreationExtras extras) {
        final Initializer[] initializers = this.initializers;
        Q_2 viewModel = null;
        // Every initializer is checked, so when several match, the last match wins.
        for (final Initializer initializer : initializers) {
            // Only an exact class match counts. Subclasses of a registered class are not matched.
            if (initializer.viewModelClass.equals(clazz)) {
                viewModel = (Q_2) K_2.c.k(extras);
            }
        }
        // This throws when no initializer matches, and also when a match produced null.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
        }
        return viewModel;
    }
}
