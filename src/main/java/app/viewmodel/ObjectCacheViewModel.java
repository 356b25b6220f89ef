package app.viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.Initializer;
import viewmodel.InitializerViewModelFactory;

/**
 * ViewModel holding an object map; onCleared runs when the ViewModel is cleared.
 */
public final class ObjectCacheViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new InitializerViewModelFactory(new Initializer(ObjectCacheViewModel.class, extras -> new ObjectCacheViewModel()));
    public final SparseArrayCompat entries = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat entries = this.entries;
        int size = entries.size();
        // Any stored entry makes clearing throw, so the map must be empty by then.
        if (size > 0) {
            // Stored entries cannot be cast to the expected entry type.
            entries.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Null out slots so the array holds no references after clearing.
        entries.clear();
    }
}
