/*
 * Links the bottom bar to the main pager. A selected bar item moves the pager to the page at the
 * same index, and PageChangeListener does the reverse after a swipe.
 */
package listener;

import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.generator.meme.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/** Shows the pager page at the selected bottom-bar item's position. */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = ((BottomNavigationView) this.activity.binding.bar).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Items are matched by identity against the bar's own menu, so an item from elsewhere
            // changes nothing.
            if (menu.getItem(i) == item) {
                ((ViewPager2) this.activity.binding.content).setCurrentItem(i, false);
            }
        }
        // Returning true lets the bar show the item as selected.
        return true;
    }
}
