package app.viewmodel;

import androidx.lifecycle.Q_2;

import o.l_2;

/**
 * ViewModel holding an object map; b runs when the ViewModel is cleared.
 */
public final class ObjectCacheViewModel extends Q_2 {
    public static final androidx.fragment.app.Q_2 FACTORY = new androidx.fragment.app.Q_2(1);
    public final l_2 entries = new l_2();

    @Override
    public final void b() {
        l_2 entries = this.entries;
        int size = entries.d_2;
        // Any stored entry makes clearing throw, so the map must be empty by then.
        if (size > 0) {
            // Stored entries cannot be cast to the expected entry type.
            entries.c[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = entries.c;
        // Null out slots so the array holds no references after clearing.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        entries.d_2 = 0;
    }
}
