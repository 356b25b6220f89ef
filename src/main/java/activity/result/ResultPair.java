package activity.result;

/**
 * Holds a result callback and a contract together. Neither is checked for null.
 */
public final class ResultPair {
    public final androidx.activity.result.ActivityResultCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract contract;

    public ResultPair(final androidx.activity.result.ActivityResultCallback callback, final androidx.activity.result.contract.ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
