package com.weltator.onfire.ui.webview;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class StarPKListWebViewActivity extends ToolbarActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private PullToRefreshWebView refreshWebView;
    /**
     * Kept so the inner client can hand this activity to IntentRouter.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_youzan_webview);
        initWebView();
    }

    private void initWebView() {
        activity = this;
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.youzan_web_view);
        progressBar = (ProgressBar) findViewById(R.id.youzan_progress_bar);
        // The container's refreshable view is the WebView it displays, so client and settings
        // apply to what the user sees.
        webView = refreshWebView.getRefreshableView();
        webView.setWebViewClient(new ListWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.courtside.example/star_war/home?p=fantasy");
        refreshWebView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                // onRefreshComplete runs at once. The progress bar shown here stays until
                // onPageFinished hides it.
                webView.reload();
                progressBar.setVisibility(View.VISIBLE);
                refreshWebView.onRefreshComplete();
            }
        });
    }

    private class ListWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if(url.startsWith("weltator://goToDetail")){
                String id = uri.getEncodedQuery();
                Logger.event("pull", "--" + id);
                IntentRouter.openStarPK(activity, id);
            }else {
                // Every other URL gets the default WebViewClient decision.
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
    }
}
