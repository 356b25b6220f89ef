/*
 * Keeps navigation inside the WebView only for links whose host exactly matches the host of the
 * url given at construction. Any other host, subdomains included, goes to the system as a view
 * intent and the WebView stays on its page.
 */
package screen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps pages of the start url's host in the WebView; other links open outside the app. */
public final class UrlWebViewClient extends WebViewClient {
    public final String url;
    public final Activity activity;

    public UrlWebViewClient(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri link = request.getUrl();
        if (Uri.parse(this.url).getHost().equals(link.getHost())) {
            // False lets the WebView load the link itself.
            return false;
        }
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, link));
        // True cancels the WebView's own load of this link.
        return true;
    }
}
