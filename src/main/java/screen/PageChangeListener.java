package screen;

import androidx.viewpager2.widget.ViewPager2;

import com.generator.meme.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Page callback of MainActivity (kind 0, the only one): checks the selected page's bottom-bar item. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The position indexes the bottom bar menu directly, so each page needs an item; this keeps
     * the bar in step after swipes.
     */
    @Override
    public final void onPageSelected(int position) {
        ((BottomNavigationView) ((MainActivity) this.target).binding.bar).getMenu().getItem(position).setChecked(true);
    }
}
