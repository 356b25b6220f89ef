package com.generator.meme.activity;

import bindings.ActivityBinding;

import listener.WebViewBackAction;

import screen.UrlWebViewClient;

import G2.a_2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;

import g.i;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import s0.k_2;

public final class WebViewActivity extends i {
    public static final int DEFAULT_INDEX = 0;
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492894, (ViewGroup) null, false);
        int missingId = 2131296762;
        // missingId is set before each lookup so the final exception names the first view not
        // found.
        MaterialToolbar toolbar = (MaterialToolbar) c_2.l(rootView, 2131296762);
        if (toolbar != null) {
            missingId = 2131296803;
            WebView webView = (WebView) c_2.l(rootView, 2131296803);
            if (webView != null) {
                LinearLayout layout = (LinearLayout) rootView;
                this.binding = new ActivityBinding(layout, toolbar, webView, 15);
                setContentView(layout);
                // Without a url extra nothing is loaded and the activity finishes.
                String url = getIntent().getStringExtra("url");
                T1.j_2 unit;
                if (url != null) {
                    ((WebView) this.binding.content).getSettings().setJavaScriptEnabled(true);
                    // Algorithmic darkening is set only when the WebView feature is reported; the
                    // extra check throws if the framework and WebView APK lack support.
                    if (a_2.x("ALGORITHMIC_DARKENING")) {
                        WebSettings webSettings = ((WebView) this.binding.content).getSettings();
                        if (!s0.j_2.a.b()) {
                            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                        }
                        ((WebSettingsBoundaryInterface) a_2.g(WebSettingsBoundaryInterface.class,
                                ((WebkitToCompatConverterBoundaryInterface) k_2.a.c).convertSettings(webSettings)))
                                .setAlgorithmicDarkeningAllowed(true);
                    }
                    ((WebView) this.binding.content).setWebViewClient(new UrlWebViewClient(url, this));
                    ((WebView) this.binding.content).loadUrl(url.concat("?isMobile=true"));
                    unit = T1.j_2.a;
                } else {
                    unit = null;
                }
                // Finish is only requested; the title and navigation listener below are still set
                // before onCreate returns.
                if (unit == null) {
                    finish();
                }
                String title = getIntent().getStringExtra("title");
                ((MaterialToolbar) this.binding.bar).setTitle(title);
                ((MaterialToolbar) this.binding.bar).setNavigationOnClickListener(new WebViewBackAction(3, this));
                return;
            }
        }
        // Only reached when the toolbar or WebView lookup failed.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
