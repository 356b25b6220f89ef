/*
 * Checks the gallery (latest) and trending grids against the meme API. Helpers fetch pages
 * directly through ServiceProvider with a token from Bridge, add memes with TestUtil.createMeme
 * when the server has too few, and open a tab's grid once its PagingAdapter has items. Each grid's
 * ConcatAdapter holds the PagingAdapter first and the LoadStateAdapter footer second. offline
 * routes HTTP to a proxy port where nothing listens so loads fail, and the @After hook turns it
 * off after each test.
 */
package app.meme;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.dorritor.MemeUtils;
import com.generator.meme.Bridge;
import com.generator.meme.R;
import com.generator.meme.TestUtil;
import com.generator.meme.activity.MainActivity;
import com.generator.meme.webService.CountMemeBody;
import com.generator.meme.webService.FetchMemeBody;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import model.MemeRepository;
import network.ServiceProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import paging.LoadStateAdapter;
import paging.PagingAdapter;

/** The gallery and trending grids, their load states, and the meme pager opened from them. */
@RunWith(RobolectricTestRunner.class)
public class MemeListTest {
    private static String token() {
        return Bridge.generateToken(RuntimeEnvironment.getApplication());
    }

    private static List<MemeRepository> fetch(int skip, boolean trending) throws InterruptedException {
        FetchMemeBody body = new FetchMemeBody(skip, trending, token());
        // runBlocking runs the suspending fetchMemes from Java, with the continuation passed as
        // the last argument.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ServiceProvider.INSTANCE.memeApi().fetchMemes(body, c));
    }

    /** The server's latest memes, page after page, made at least `min` long. */
    private static List<MemeRepository> latest(int min) throws InterruptedException {
        List<MemeRepository> memes = new ArrayList<>();
        // Each request skips the memes already collected and the loop stops at the first empty
        // page; after pages of 10 and 3 memes, the next request asks at skip 13.
        for (List<MemeRepository> page; !(page = fetch(memes.size(), false)).isEmpty(); ) memes.addAll(page);
        if (memes.size() >= min) return memes;
        // If n memes short, it creates n and lists again, so the result holds every meme, not just
        // min: with 47 on the server and min 50, three are created and all 50 returned.
        for (int i = memes.size(); i < min; i++) TestUtil.createMeme("meme " + i);
        return latest(min);
    }

    /** Starts MainActivity, taps the bottom-bar tab and returns the page's grid once its first page is shown. */
    private static RecyclerView open(MainActivity activity, int tab, int list) {
        activity.findViewById(tab).performClick();
        // The grid may be inflated only after the tab switch, so the wait needs both its presence
        // and a first loaded page.
        TestUtil.await(() -> activity.findViewById(list) != null && paging(activity.findViewById(list)).getItemCount() > 0);
        return activity.findViewById(list);
    }

    private static PagingAdapter paging(RecyclerView grid) {
        // Index 0 of the ConcatAdapter is the paging adapter; index 1 is the load-state footer.
        return (PagingAdapter) ((ConcatAdapter) grid.getAdapter()).getAdapters().get(0);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends HTTP through a proxy port where nothing listens: the app's calls fail as with no network. */
    private static void offline(boolean on) {
        // An empty nonProxyHosts removes the JDK's default exemption for local hosts, so even a
        // server on this machine goes through port 1; passing false clears all three properties.
        for (String[] p : new String[][] {{"http.proxyHost", "127.0.0.1"}, {"http.proxyPort", "1"}, {"http.nonProxyHosts", ""}}) {
            if (on) System.setProperty(p[0], p[1]); else System.clearProperty(p[0]);
        }
    }

    /**
     * Runs after each test, so a failure in the middle of a test cannot leave later tests offline.
     */
    @After
    public void online() {
        offline(false);
    }

    @Test
    public void galleryShowsPagesInThreeColumnsAndLoadsMoreOnScroll() throws Exception {
        List<MemeRepository> expected = latest(50);
        MainActivity activity = start();
        RecyclerView grid = open(activity, R.id.nav_gallery, R.id.statusRecyclerView);
        PagingAdapter adapter = paging(grid);
        // After the first page: three columns, no spinner, no error view, and state restoration
        // allowed because data has arrived.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(GONE, activity.findViewById(R.id.statusIndicator).getVisibility());
        assertEquals(GONE, activity.findViewById(R.id.root_layout).getVisibility());
        assertEquals(RecyclerView.Adapter.StateRestorationPolicy.ALLOW, grid.getAdapter().getStateRestorationPolicy());
        assertTrue(adapter.getItemCount() < expected.size()); // the rest waits for the scroll
        // Scrolling to the last loaded cell triggers the next page; each pass waits for the count
        // to grow, and the loop ends once every meme is loaded.
        while (adapter.getItemCount() < expected.size()) {
            int loaded = adapter.getItemCount();
            grid.scrollToPosition(loaded - 1);
            TestUtil.await(() -> adapter.getItemCount() > loaded);
        }
        // The equality in order shows that each page was requested at an offset equal to the
        // number of items already loaded.
        assertEquals(expected, adapter.snapshot().getItems()); // each page at skip = offset
    }

    @Test
    public void trendingShowsTheMostCountedFirst() throws Exception {
        List<MemeRepository> top = fetch(0, true);
        // The sum of the current top meme's three counters, or 0 when trending is empty.
        int most = top.isEmpty() ? 0 : top.get(0).getShareCount() + top.get(0).getViewCount() + top.get(0).getDownloadCount();
        MemeRepository hot = TestUtil.createMeme("hot");
        // Shares the new meme most + 1 times so its total beats the top one: against a top total
        // of 3 it gets 4 shares.
        for (int i = 0; i <= most; i++) {
            CountMemeBody body = new CountMemeBody(hot.getId(), "share", token());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ServiceProvider.INSTANCE.memeApi().countMeme(body, c));
        }
        TestUtil.createMeme("newest"); // first in the latest order, not in the trending one
        // Fetched after both memes are created, so the expected order includes them.
        List<MemeRepository> expected = fetch(0, true);
        MainActivity activity = start();
        RecyclerView grid = open(activity, R.id.nav_trending, R.id.recycler_view);
        // Waits until the adapter holds at least the first trending page, then compares that page
        // as a prefix.
        TestUtil.await(() -> paging(grid).getItemCount() >= expected.size());
        assertEquals(hot.getId(), paging(grid).snapshot().get(0).getId());
        assertEquals(expected, paging(grid).snapshot().getItems().subList(0, expected.size()));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(GONE, activity.findViewById(R.id.progress_indicator).getVisibility());
        assertEquals(GONE, activity.findViewById(R.id.error_container).getVisibility());
        assertEquals(R.id.root, tap(grid, 0).getId()); // the pager opens in the page's root
    }

    @Test
    public void tapOpensThePagerAtTheMemeAndBackClosesIt() throws Exception {
        latest(5);
        MainActivity activity = start();
        RecyclerView grid = open(activity, R.id.nav_gallery, R.id.statusRecyclerView);
        PagingAdapter adapter = paging(grid);
        // Tapping opens the pager over the activity's nav host as one back stack entry. It holds
        // the grid's whole snapshot and starts at the tapped position.
        MemePagerFragment pager = tap(grid, 4);
        assertEquals(R.id.nav_host_fragment, pager.getId());
        assertEquals(1, pager.getParentFragmentManager().getBackStackEntryCount());
        assertEquals(adapter.snapshot().getItems(), pager.memes);
        ViewPager2 pages = pager.requireView().findViewById(R.id.viewPager1);
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pages.getOrientation());
        assertEquals(4, pages.getCurrentItem());
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, where the holder
        // for position 4 is awaited.
        RecyclerView inner = (RecyclerView) pages.getChildAt(0);
        TestUtil.await(() -> inner.findViewHolderForAdapterPosition(4) != null);
        View page = inner.findViewHolderForAdapterPosition(4).itemView;
        MemeRepository meme = adapter.snapshot().get(4);
        TestUtil.await(() -> ((ImageView) page.findViewById(R.id.ivImage)).getDrawable() != null);
        // The page's labels must match formatCount applied to the meme's counts in the snapshot.
        assertEquals(MemeUtils.formatCount(meme.getDownloadCount()), text(page, R.id.btn_download));
        assertEquals(MemeUtils.formatCount(meme.getViewCount()), text(page, R.id.btn_view));
        assertEquals(MemeUtils.formatCount(meme.getShareCount()), text(page, R.id.shareTextView));
        // Back pops the single back stack entry, which removes the pager.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestUtil.await(() -> !pager.isAdded());

        // A meme not in the snapshot opens the pager at index -1, which ViewPager2 clamps to the first meme.
        new MemeMenuClickListener(adapter, new MemeRepository("none", "", 0, 0, 0), 2).onClick(grid);
        // No cell is tapped here; the listener above has already opened a pager, which tap only
        // looks up.
        MemePagerFragment other = tap(grid, -1);
        assertEquals(-1, other.initialPosition);
        assertEquals(0, ((ViewPager2) other.requireView().findViewById(R.id.viewPager1)).getCurrentItem());
    }

    /** Taps the grid's cell at position (none for -1) and returns the pager it opened. */
    private static MemePagerFragment tap(RecyclerView grid, int position) {
        // A negative position skips the click, so the caller must already have opened a pager some
        // other way.
        if (position >= 0) {
            TestUtil.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Pagers are children of the fragment that owns the paging adapter, and the helper takes
        // the first child, so it expects at most one pager there.
        FragmentManager children = paging(grid).fragment.getChildFragmentManager();
        TestUtil.await(() -> !children.getFragments().isEmpty());
        return (MemePagerFragment) children.getFragments().get(0);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void failedLoadsShowErrorRowAndFooterThatRetry() throws Exception {
        latest(50);
        // The gallery is loaded while offline: the full-page error root_layout shows and the
        // spinner stays hidden.
        offline(true);
        MainActivity activity = start();
        activity.findViewById(R.id.nav_gallery).performClick();
        View error = activity.findViewById(R.id.root_layout);
        TestUtil.await(() -> error.getVisibility() == VISIBLE);
        assertEquals(GONE, activity.findViewById(R.id.statusIndicator).getVisibility());
        offline(false);
        // Back online, tapping btn_test retries; reopening the tab then finds a loaded grid, and
        // the error view is gone.
        activity.findViewById(R.id.btn_test).performClick();
        RecyclerView grid = open(activity, R.id.nav_gallery, R.id.statusRecyclerView);
        assertEquals(GONE, error.getVisibility());

        // Offline again, scrolling to the end makes the next page fail, which the footer reports
        // as its single item.
        offline(true);
        ConcatAdapter all = (ConcatAdapter) grid.getAdapter();
        LoadStateAdapter footer = (LoadStateAdapter) all.getAdapters().get(1);
        int loaded = paging(grid).getItemCount();
        grid.scrollToPosition(loaded - 1);
        TestUtil.await(() -> footer.loadState instanceof LoadState.Error);
        assertEquals(1, footer.getItemCount());
        int row = all.getItemCount() - 1;
        // The footer row spans all three columns instead of one cell.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(row));
        grid.scrollToPosition(row);
        TestUtil.await(() -> grid.findViewHolderForAdapterPosition(row) != null);
        View footerRow = grid.findViewHolderForAdapterPosition(row).itemView;
        // The footer shows its error text rather than its progress bar; its retry button loads the
        // next page once back online.
        assertEquals(VISIBLE, footerRow.findViewById(R.id.tv_error).getVisibility());
        assertEquals(GONE, footerRow.findViewById(R.id.progress_bar).getVisibility());
        offline(false);
        footerRow.findViewById(R.id.btn_retry).performClick();
        TestUtil.await(() -> paging(grid).getItemCount() > loaded);
    }

    @Test
    public void footerOnlyForLoadingOrErrorAndRestoringAllowedOnceDataArrives() {
        // The footer has a row only while Loading or in Error; NotLoading hides it, whether or not
        // the end has been reached.
        LoadStateAdapter footer = new LoadStateAdapter(() -> Unit.INSTANCE);
        assertEquals(0, footer.getItemCount());
        footer.setLoadState(LoadState.Loading.INSTANCE);
        assertEquals(1, footer.getItemCount());
        footer.setLoadState(new LoadState.Error(new Exception()));
        assertEquals(1, footer.getItemCount());
        footer.setLoadState(new LoadState.NotLoading(true));
        assertEquals(0, footer.getItemCount());

        PagingAdapter adapter = new PagingAdapter(new Fragment());
        // Restoration is held back until data arrives, so that saved scroll state is not applied
        // to an empty list.
        assertEquals(RecyclerView.Adapter.StateRestorationPolicy.PREVENT, adapter.getStateRestorationPolicy());
        PagingData<MemeRepository> data = PagingData.Companion.from(Collections.singletonList(new MemeRepository("1", "", 0, 0, 0)));
        // submitData suspends, so it is launched on the main dispatcher, and the test polls for
        // the single item.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> adapter.submitData(data, c));
        TestUtil.await(() -> adapter.getItemCount() == 1);
        assertEquals(RecyclerView.Adapter.StateRestorationPolicy.ALLOW, adapter.getStateRestorationPolicy());
    }
}
