package activity.result;

/**
 * Holds a fragment and a contract together. Neither is checked for null.
 */
public final class ResultPair {
    public final androidx.fragment.app.F_2 fragment;
    public final G2.a_2 contract;

    public ResultPair(final androidx.fragment.app.F_2 fragment, final G2.a_2 contract) {
        this.fragment = fragment;
        this.contract = contract;
    }
}
