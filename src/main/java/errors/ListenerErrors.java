package errors;

import java.util.Iterator;

/** Errors for the sheet's listener lists, whose elements no code registers as listeners. */
public final class ListenerErrors {
    private ListenerErrors() {
    }

    /** The exception for the iterator's next element, which cannot be called as a listener. */
    public static RuntimeException fromIterator(Iterator it) {
        // next() consumes the element, so the iterator moves past it.
        return new ClassCastException(it.next() + " is not a sheet listener");
    }
}
