package com.weltator.onfire.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONObject;

import javax.inject.Inject;

public class StarPKWebViewActivity extends ToolbarActivity {
    @Inject AppSettings userService;
    @Inject ApiService api;
    private WebView webView;
    private ProgressBar progressBar;
    private PullToRefreshWebView refreshWebView;
    private Activity activity;
    /**
     * Set from the "id" extra in initWebView. The same value goes into the page URL and every
     * reward call.
     */
    private String detailId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_youzan_webview);
        // Must come before initWebView, which dereferences userService when building the URL.
        AppComponentProvider.getComponent().inject(this);
        initWebView();
    }

    private void initWebView() {
        activity = this;
        detailId = getIntent().getStringExtra("id");
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.youzan_web_view);
        progressBar = (ProgressBar) findViewById(R.id.youzan_progress_bar);
        webView = refreshWebView.getRefreshableView();
        webView.setWebViewClient(new TakeWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Each %s takes the value as given; for example, id 7 and user 3 give ...&id=7&userid=3.
        webView.loadUrl(String.format("http://www.courtside.example/star_war/detail?p=fantasy&id=%s&userid=%s", detailId, userService.getUserInfo().userId));
        // Refresh is only triggered by pulling down from the top of the page.
        refreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                // The container is released at once. The progress bar stays until onPageFinished
                // hides it.
                webView.reload();
                progressBar.setVisibility(View.VISIBLE);
                refreshWebView.onRefreshComplete();
            }
        });
    }

    private class TakeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Starts as true, so take URLs are consumed even without '#'; in that case no request
            // is sent.
            boolean overRide = true;
            if (url.startsWith("weltator://take")) {
                // the part after the prefix holds two values separated by '#'
                String params = url.substring("weltator://take?".length());
                if(params.contains("#")) {
                    // Any parts after the second '#' are ignored.
                    String[] queryArray = params.split("#");
                    api.takeStarWarReward(detailId, queryArray[0], queryArray[1]).enqueue(new ApiCallback<BaseResponse2>() {
                        @Override
                        public void handleResponse(ApiResponse<BaseResponse2> response) {
                            if (response.isSuccessful()) {
                                // The reply goes back to the page by running a JavaScript function
                                // through loadUrl.
                                webView.loadUrl("javascript:takeSuccess()");
                            } else {
                                String msg = response.getData().status.message;
                                // JSONObject.quote wraps the message in double quotes and escapes
                                // it, so it arrives as one JavaScript string argument.
                                webView.loadUrl("javascript:takeError(" + JSONObject.quote(msg) + ")");
                            }
                        }
                    });
                }
            } else {
                // All other URLs get the default WebViewClient decision.
                overRide = super.shouldOverrideUrlLoading(view, url);
            }
            return overRide;
        }
    }
}
