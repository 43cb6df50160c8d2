/*
 * Shows the betting page for one match in a pull-to-refresh WebView and places the bets the page
 * requests. The page URL carries the match id plus the user id when logged in, and an empty user
 * id otherwise. The WebView client intercepts doPlay scheme URLs and checks login. It then passes
 * the URL query, expected to be JSON, to placeBet, which sends the bet fields to joinGame; other
 * URLs get the default handling. Page start and finish toggle a progress bar, and a pull reloads
 * the page.
 */
package com.weltator.onfire.ui.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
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
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

public class MatchGuessActivity extends ToolbarActivity {

    private String matchId;
    private Activity activity;

    private PullToRefreshWebView refreshWebView;
    private WebView webView;
    private ProgressBar progressBar;

    @Inject ApiService api;
    @Inject AppSettings userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_match_guess);
        matchId = getIntent().getStringExtra("id");
        activity = this;
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.match_guess_webview);
        webView = refreshWebView.getRefreshableView();
        progressBar = (ProgressBar) findViewById(R.id.match_guess_progress);
        // Injection must run before loadMatchPage, which reads userSession to build the URL.
        AppComponentProvider.getComponent().inject(this);
        loadMatchPage();
    }

    private void loadMatchPage() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load, including pull-to-refresh reloads, fetch from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MatchGuessWebViewClient());

        // Login state is read once, here. A pull-to-refresh reload reuses this same URL, so
        // logging in afterwards does not add the user id.
        if (userSession.isLoggedIn()) {
            webView.loadUrl(String.format("http://www.sportsclub.example/game/match?p=lottery&matchid=%s&userid=%s&__withMatch=1", matchId, userSession.getUserInfo().userId));
        } else {
            webView.loadUrl(String.format("http://www.sportsclub.example/game/match?p=lottery&matchid=%s&userid=%s&__withMatch=1", matchId, ""));
        }

        refreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                webView.reload();
            }
        });
    }

    /**
     * str must be a JSON object with gameid, summary, rate, money_type and money_count fields. A
     * missing key throws JSONException, which shows the failure toast without calling the server.
     */
    private void placeBet(String str) {
        try {
            // For example,
            // {"gameid":"7","summary":"s","rate":"1.5","money_type":"1","money_count":"10"} sends
            // 7, s, 1.5, 1 and 10 to joinGame in that order.
            JSONObject data = new JSONObject(str);
            String gameId = data.getString("gameid");
            String gameSummary = data.getString("summary");
            String winRate = data.getString("rate");
            String moneyType = data.getString("money_type");
            String moneyCount = data.getString("money_count");
            api.joinGame(gameId, gameSummary, winRate, moneyType, moneyCount).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        ToastUtils.showToastMessage(activity, "投注成功");
                    } else {
                        ToastUtils.showToastMessage(activity, "投注失败");
                    }
                }
            });
        } catch (JSONException e) {
            ToastUtils.showToastMessage(activity, "投注失败");
            e.printStackTrace();
        }
    }

    private class MatchGuessWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs other than doPlay fall through to WebViewClient's default, which lets the
            // WebView load them. doPlay URLs are always consumed, whether the user is logged in or
            // not.
            boolean isDone = true;
            if (url.startsWith("weltator://doPlay")) {
                if (!userSession.isLoggedIn()) {
                    ToastUtils.showToastMessage(activity, "请先登录");
                } else {
                    // Uri.getQuery returns the decoded query, so percent-encoded JSON reaches
                    // placeBet as plain text.
                    String data = Uri.parse(url).getQuery();
                    placeBet(data);
                }
            } else {
                isDone = super.shouldOverrideUrlLoading(view, url);
            }
            return isDone;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar shows at every page start, reloads included, and hides when the page
            // finishes.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
