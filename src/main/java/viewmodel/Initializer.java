package viewmodel;

/**
 * Names one class that InitializerViewModelFactory may create. The class is matched by equals.
 */
public final class Initializer
{
    public final Class viewModelClass;

    public Initializer(final Class<?> viewModelClass) {
        this.viewModelClass = viewModelClass;
    }
}
