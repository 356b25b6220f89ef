package bindings;

import android.view.View;

/**
 * View holder of a screen's main views: its root, its bar (or input) and its content, with the
 * kind of layout they came from.
 */
public final class ActivityBinding {
    public final View root;
    public final View bar;
    public final View content;
    /**
     * Users cast bar and content by layout, for example bar to BottomNavigationView.
     */
    public final int kind;

    public ActivityBinding(View root, View bar, View content, int kind) {
        this.root = root;
        this.bar = bar;
        this.content = content;
        this.kind = kind;
    }
}
