package databinding;

import android.view.View;

/**
 * Views of a meme list screen: the retry button, the error row, the spinner and the grid.
 */
public final class MemeListBinding {
    public final View button;
    public final View llError;
    public final View progressIndicator;
    public final View recyclerView;

    /**
     * Order is retry button, error row, spinner, grid; all are View, so a wrong order still
     * compiles.
     */
    public MemeListBinding(View button, View llError, View progressIndicator, View recyclerView) {
        this.button = button;
        this.llError = llError;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }
}
