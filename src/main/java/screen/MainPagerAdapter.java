/*
 * Builds the main pager's three pages on demand. FragmentStateAdapter may destroy and recreate
 * them, so each is created without arguments.
 */
package screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.meme.MemeGalleryFragment;
import app.meme.PromptFragment;
import app.meme.StatusFragment;

/** The main pager's pages, in bottom-bar order: prompt, gallery, trending. */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        // Must equal the bottom bar's item count, since both bar listeners map pager positions to
        // menu indexes one to one.
        return 3;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PromptFragment();
            case 1:
                return new MemeGalleryFragment();
            // Position 2 and any other value fall here.
            default:
                return new StatusFragment();
        }
    }
}
