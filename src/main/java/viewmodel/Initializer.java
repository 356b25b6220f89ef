/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras, for the factory to
 * match on.
 */
package viewmodel;

public final class Initializer
{
    public final Class viewModelClass;
    public final kotlin.jvm.functions.Function1 initializer;

    public Initializer(final Class<?> viewModelClass, final kotlin.jvm.functions.Function1 initializer) {
        this.viewModelClass = viewModelClass;
        this.initializer = initializer;
    }
}
