/*
 * Checks, under Robolectric, the app-wide setup, the splash's timed hand-off to MainActivity, and
 * the link between the bottom bar and the pager. It also covers back handling with the drawer and
 * WebViewActivity's loading, link routing and finishing. Each test builds its own activity, and
 * each wait goes through TestUtil.await, which runs the main looper until a condition holds.
 */
package com.generator.meme.activity;

import static com.generator.meme.TestUtil.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.meme.MemeGalleryFragment;
import app.meme.PromptFragment;
import app.meme.StatusFragment;
import com.generator.meme.Bridge;
import com.generator.meme.R;
import com.generator.meme.utility.MainApp;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import timber.log.Timber;

/** Launch through the splash, the main screen's bottom bar, pager and back, the web page. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launch() {
        // The application's start-up must have set the instance, planted a DebugTree first and
        // forced night mode; the token must begin with the package name and a colon.
        assertSame(app, MainApp.Companion.getInstance());
        assertTrue(Timber.forest().get(0) instanceof Timber.DebugTree);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(Bridge.generateToken(app).startsWith("com.generator.meme:"));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // The splash's first view inside the content frame holds the app name as its first child.
        ViewGroup start = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) start.getChildAt(0)).getText().toString());
        // peek leaves the intent in place; nothing has started right after setup because the
        // splash waits first.
        assertNull(shadowOf(splash).peekNextStartedActivity()); // not before the pause
        await(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainNavigation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        int[] items = {R.id.nav_gallery, R.id.nav_trending, R.id.nav_prompt};
        Class<?>[] pages = {MemeGalleryFragment.class, StatusFragment.class, PromptFragment.class};
        // Bar order and pager order differ: gallery opens page 1, trending page 2 and prompt page
        // 0, so item i maps to page (i + 1) % 3; ViewPager2's fragment adapter tags each page's
        // fragment "f" plus its position.
        for (int i = 0; i < 3; i++) {
            int page = (i + 1) % 3, j = i;
            main.findViewById(items[i]).performClick();
            await(() -> {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + page);
                return pager.getCurrentItem() == page && pages[j].isInstance(f) && f.isResumed();
            });
        }
        // Moving the pager also updates the bar, so page 2 selects trending.
        pager.setCurrentItem(2);
        assertEquals(R.id.nav_trending, bar.getSelectedItemId());

        main.drawerLayout.open();
        // With the drawer open, the first back only closes it; the second, with the drawer closed,
        // finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> main.drawerLayout.dragView.getLeft() == 0);
        assertFalse(main.drawerLayout.isOpened());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void webPage() {
        String url = "http://127.0.0.1:8765/pages/voice";
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", url).putExtra("title", "Voice");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The page adds isMobile=true to the given url and turns on JavaScript; the title extra
        // becomes the toolbar title.
        assertEquals(url + "?isMobile=true", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        MaterialToolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals("Voice", toolbar.getTitle().toString());

        // The site's own links stay in the view; others go to an outside app.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // False means the view loads a same-site link itself and no activity starts; true hands
        // the link to an ACTION_VIEW intent.
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://127.0.0.1:8765/pages/text")));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.com/x")));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://example.com/x", out.getDataString());

        // The toolbar's up button is an ImageButton, so clicking every ImageButton reaches it and
        // finishes the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(page.isFinishing());
        // Without a url extra, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class).setup().get().isFinishing()); // no url
    }

    /**
     * Every method of the proxy returns the parsed Uri, which suits getUrl; a call to a method
     * with another return type would throw ClassCastException.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
