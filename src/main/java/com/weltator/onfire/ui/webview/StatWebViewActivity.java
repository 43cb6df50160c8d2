/*
 * Hosts a web page given by the "url" extra under its own bar of title, back, close and share
 * controls. onCreate binds the views and installs a page client and a title client. It then clears
 * session cookies, sets app marker cookies for the page host, and loads the URL with the same
 * markers added as query parameters. Back, from the key or the button, walks the WebView history
 * before leaving and shows the close control once history has been used. StatWebViewClient routes
 * live-match and article links to native screens. A share dialog is offered only for player and
 * team pages.
 */
package com.weltator.onfire.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class StatWebViewActivity extends BaseActivity {

    @Bind(R.id.web_view) WebView mWebView;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.tv_back) TextView mTvBack;
    @Bind(R.id.tv_close) TextView mTvClose;
    @Bind(R.id.tv_share) TextView mTvShare;
    /**
     * Lets the inner client pass this activity to IntentRouter.
     */
    private Activity activity;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_web_view);
        ButterKnife.bind(this);
        activity = this;

        // Both clients call setTitle, which is overridden below to write into mTvTitle.
        mWebView.setWebViewClient(new StatWebViewClient());
        mWebView.setWebChromeClient(new TitleChromeClient());

        // The parsed URL supplies the host for the cookie and is later extended with query
        // parameters.
        Uri url = Uri.parse(getIntent().getStringExtra("url"));

        // createInstance must come before CookieSyncManager.getInstance; sync then flushes the
        // cookie change.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Session-only cookies are dropped before the marker cookie is set.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url.getHost(), "__from=app;__appVersion=1.4");
        CookieSyncManager.getInstance().sync();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        url = url.buildUpon().appendQueryParameter("__from", "app")
            .appendQueryParameter("__appVersion", "1.4")
            .build();
        mWebView.loadUrl(url.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when history exists; otherwise default handling takes over.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            // Once the user has gone back, close lets them leave without stepping through the rest
            // of the history.
            mTvClose.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Page titles go to the custom text view instead of the window title. super is not called.
     */
    @Override public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * Matches the back-key behaviour, except that with no history it finishes directly.
     */
    @OnClick(R.id.tv_back) void onBackClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mTvClose.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @OnClick(R.id.tv_close) void onCloseClick() {
        finish();
    }

    /**
     * Reset on each share click; the dialog is created on first use and reused after that.
     */
    private Article shareContent = null;
    private ShareDialog shareHelper;

    @OnClick(R.id.tv_share) void onShareClick() {
        String url = mWebView.getUrl();
        // A null or empty URL means nothing to share.
        if (TextUtils.isEmpty(url)) return;

        // Cleared so that pages other than player or team pages show no dialog.
        shareContent = null;
        // For a player page ending in /123, the thumb is the player image 123.png; the title and
        // summary use the current title text.
        if (url.startsWith("http://nba.sportsapp.example/player")) {
            shareContent = new Article();
            shareContent.title = String.format("我刚在Courtside看了%s的数据库", mTvTitle.getText().toString());
            shareContent.summary = "万万没想到他竟是这种球员！！";
            shareContent.thumb = String.format("http://oss.courtside.example/stats/playerimages/%s.png", Uri.parse(url).getLastPathSegment());
        }

        // Team pages get their own title and summary, with a thumb named after the last path
        // segment.
        if (url.startsWith("http://nba.sportsapp.example/team")) {
            shareContent = new Article();
            shareContent.title = String.format("我刚在Courtside看了%s的八维图", mTvTitle.getText().toString());
            shareContent.summary = String.format("卧槽！%s制服组还招人吗？我觉得我可以去应聘了！！", mTvTitle.getText().toString());
            shareContent.thumb = String.format("http://oss.courtside.example/stats/teamimages/%s.png", Uri.parse(url).getLastPathSegment());
        }

        // setOption1Visible(false) is applied once, when the dialog is first built.
        if (shareContent != null) {
            if (shareHelper == null) {
                shareHelper = new ShareDialog(this);
                shareHelper.setOption1Visible(false);
            }
            shareHelper.show(shareContent, mWebView.getUrl(), false, "news");
        }
    }

    /**
     * Results go to the share dialog only once it exists. super is not called.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    class StatWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // The query is read as JSON into a Match and opened in the live screen; nothing is
            // loaded in the WebView.
            if (url.startsWith("weltator://goToLive")) {
                Gson gson = new Gson();
                ScheduleResponse.Match json = gson.fromJson(uri.getQuery(), ScheduleResponse.Match.class);
                IntentRouter.openMatchLive(activity, json);
            } else {
                // Any other URL whose __article parameter is a JSON object such as
                // {"articleid":"9"} opens native article 9.
                String articles = uri.getQueryParameter("__article");
                if (!TextUtils.isEmpty(articles)) {
                    try {
                        JSONObject json = new JSONObject(articles);
                        String articleId = json.getString("articleid");
                        IntentRouter.openArticleRouter(view.getContext(), articleId);
                    } catch (JSONException e) {
                        Logger.logException(e);
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
            }
            // Always true, since each branch has either routed the link or loaded it itself.
            return true;
        }

        @Override public void onPageFinished(WebView view, String url) {
            // Sets the title again after load, in addition to onReceivedTitle, taking it from the
            // WebView's current title.
            setTitle(view.getTitle());
            super.onPageFinished(view, url);
        }
    }

    class TitleChromeClient extends WebChromeClient {
        @Override public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
            super.onReceivedTitle(view, title);
        }
    }

}
