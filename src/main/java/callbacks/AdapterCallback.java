package callbacks;

import android.content.Intent;

import androidx.paging.CombinedLoadStates;

import com.generator.meme.R;
import com.generator.meme.activity.MainActivity;
import com.generator.meme.activity.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import paging.LoadStateAdapter;

/**
 * One-argument callback; kind 0 opens the page of a drawer item index, kind 1 handles back in
 * MainActivity, kind 5 shows the append state of the load states in the footer.
 */
public final class AdapterCallback extends Lambda implements Function1 {
    /** Page url and title strings by drawer index; no item reports 6. */
    private static final int[] PAGE_URLS = {R.string.page_url_preview, R.string.page_url_quick,
            R.string.page_url_character, R.string.page_url_coin, R.string.page_url_power,
            R.string.page_url_template, 0, R.string.page_url_voice, R.string.page_url_text};
    /**
     * Must stay index-aligned with PAGE_URLS; slot 6 holds 0, which getString cannot resolve.
     */
    private static final int[] PAGE_TITLES = {R.string.menu_preview, R.string.menu_quick,
            R.string.menu_character, R.string.menu_coin, R.string.menu_power,
            R.string.menu_template, 0, R.string.menu_voice, R.string.menu_text};

    public final int kind;
    public final Object target;

    public AdapterCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                // The index must be 0 to 8 and not 6, or reading the arrays throws.
                int index = (Integer) arg;
                // The drawer is closed before the page opens, so it is shut on return.
                activity.drawerLayout.close();
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", activity.getString(PAGE_URLS[index]))
                        .putExtra("title", activity.getString(PAGE_TITLES[index])));
                break;
            }
            case 1: {
                // Back closes an open drawer first, and leaves the app otherwise.
                MainActivity activity = (MainActivity) this.target;
                if (activity.drawerLayout.isOpened()) {
                    activity.drawerLayout.close();
                } else {
                    activity.finish();
                }
                break;
            }
            // Any kind other than 0 and 1 lands here; the target must be a LoadStateAdapter and
            // the argument CombinedLoadStates.
            default:
                ((LoadStateAdapter) this.target).setLoadState(((CombinedLoadStates) arg).getAppend());
                break;
        }
        return Unit.INSTANCE;
    }
}
