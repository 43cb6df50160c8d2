/*
 * Shows a lineup comparison page in a pull-to-refresh web view. Six query values come from intent
 * extras and fill a URL template. Caching is turned off, so each load and reload goes to the
 * network, and a progress bar is shown from page start to page finish.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class LineupContrastActivity extends ToolbarActivity {

    private Activity activity;
    private PullToRefreshWebView refreshLayout;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * The six placeholders are filled by the six extras in the order setupWebView reads them.
     */
    private String urlTemplate = "http://www.sportsapp.example/v_s/show?p=fantasy&uid=%s&vuid=%s&date=%s&rid=%s&channel=%s&concurrency=%s";
    private String userId = "";
    private String visitorId = "";
    private String dateParam = "";
    private String roomId = "";
    private String channel = "";
    private String concurrency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_match_guess);
        activity = this;
        refreshLayout = (PullToRefreshWebView) findViewById(R.id.match_guess_webview);
        webView = refreshLayout.getRefreshableView();
        progressBar = (ProgressBar) findViewById(R.id.match_guess_progress);
        AppComponentProvider.getComponent().inject(this);
        setupWebView();
    }

    private void setupWebView() {
        Intent receiveIntent;
        receiveIntent = getIntent();
        // Each field is replaced by its extra even when the extra is absent, so the empty defaults
        // never reach the URL and a missing value is formatted as the text null.
        userId = receiveIntent.getStringExtra("uid");
        visitorId = receiveIntent.getStringExtra("vuid");
        dateParam = receiveIntent.getStringExtra("date");
        roomId = receiveIntent.getStringExtra("rid");
        channel = receiveIntent.getStringExtra("channel");
        concurrency = receiveIntent.getStringExtra("concurrency");

        WebSettings settings;
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The client is set before loading, so the first page start and finish already drive the
        // progress bar.
        webView.setWebViewClient(new ProgressWebViewClient());
        // With no cache, every reload fetches the page again instead of showing a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(String.format(urlTemplate, userId, visitorId, dateParam, roomId, channel, concurrency));

        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                // Reload repeats the same URL; the extras are not read again.
                webView.reload();
            }
        });

    }

    private class ProgressWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown for each start, including pull-to-refresh reloads.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
