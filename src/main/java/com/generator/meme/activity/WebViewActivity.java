/*
 * Shows a web page in a WebView under a toolbar, both driven by the intent: the "url" extra is
 * loaded and the "title" extra becomes the toolbar title. A missing toolbar or web view throws a
 * NullPointerException naming the absent view, and a missing url makes the activity finish. The
 * page client receives the url and this activity, and the toolbar's navigation button is wired to
 * WebViewBackAction.
 */
package com.generator.meme.activity;

import bindings.ActivityBinding;

import listener.WebViewBackAction;

import screen.UrlWebViewClient;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.generator.meme.R;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;

public final class WebViewActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // missingId names the view about to be looked up, so the throw at the end reports the
        // first one that is absent.
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView != null) {
                LinearLayout layout = (LinearLayout) rootView;
                this.binding = new ActivityBinding(layout, toolbar, webView, 15);
                setContentView(layout);
                // Without a url, nothing is configured or loaded; unit stays null and the activity
                // finishes.
                String url = getIntent().getStringExtra("url");
                Unit unit;
                if (url != null) {
                    ((WebView) this.binding.content).getSettings().setJavaScriptEnabled(true);
                    // Algorithmic darkening is set only when the WebView feature is reported: by the
                    // framework from API 33, before that by the WebView APK (through WebSettingsCompat).
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        WebSettings webSettings = ((WebView) this.binding.content).getSettings();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            webSettings.setAlgorithmicDarkeningAllowed(true);
                        } else {
                            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
                        }
                    }
                    ((WebView) this.binding.content).setWebViewClient(new UrlWebViewClient(url, this));
                    ((WebView) this.binding.content).loadUrl(url.concat("?isMobile=true"));
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    // finish() does not end onCreate, so the title and navigation listener below
                    // are still set.
                    finish();
                }
                // The title extra may be absent, in which case null is passed to setTitle.
                String title = getIntent().getStringExtra("title");
                ((MaterialToolbar) this.binding.bar).setTitle(title);
                ((MaterialToolbar) this.binding.bar).setNavigationOnClickListener(new WebViewBackAction(3, this));
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
