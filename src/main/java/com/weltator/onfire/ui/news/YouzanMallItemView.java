package com.weltator.onfire.ui.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import javax.inject.Inject;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.PayEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import de.greenrobot.event.EventBus;

/**
 * Loads the page from setUrl through a bridge. The bridge is configured differently for logged-in
 * and logged-out users.
 */
public class YouzanMallItemView extends RelativeLayout {

    /**
     * Stays empty until setUrl is called, and an empty url skips loadUrl.
     */
    private String url = "";

    private com.e.a.d_2 bridge;

    private PullToRefreshWebView refreshWebView;
    private WebView webView;
    private ProgressBar progressBar;

    @Inject AppSettings accountManager;

    public YouzanMallItemView(Context context) {
        this(context, null);
    }

    public YouzanMallItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouzanMallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_youzan_webview, this);
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.youzan_web_view);
        webView = refreshWebView.getRefreshableView();
        progressBar = (ProgressBar) findViewById(R.id.youzan_progress_bar);
        AppComponentProvider.getComponent().inject(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes every load and pull-to-refresh reload go to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        refreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
                refreshWebView.j();
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
        loadPage();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Event bus delivery is active only while attached. A logout while detached does not
        // reload the page.
        EventBus.a().a(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.a().b(this);
    }

    /**
     * Reloads so the page runs the logged-out branch of loadPage.
     */
    public void onEvent(LogoutEvent event) {
        loadPage();
    }

    public void onEvent(PayEvent event) {
        com.e.a.g_2.a(getContext());
    }

    /**
     * getContext() must be an Activity, or the casts to Activity throw.
     */
    private void loadPage() {
        // In the logged-in branch, bridge stays null and nothing loads until the callback's a()
        // runs. getBridge callers must therefore handle null.
        if (accountManager.isLoggedIn() && accountManager.getUser() != null) {
            com.e.a.h orderRequest = new com.e.a.h();
            orderRequest.a(accountManager.getUserInfo().userId);
            orderRequest.a(Integer.valueOf(accountManager.getUser().gender));
            orderRequest.b(accountManager.getUser().nickname);
            com.e.a.g_2.a(orderRequest, new com.e.a.b_2() {
                @Override public void a() {
                    bridge = com.e.a.d_2.a((Activity) getContext(), webView)
                            .a(new YouzanWebViewClient())
                            .a();
                    bridge.a(true);
                    bridge.a(new ShareHandler());
                    if (!TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                    }
                }
            });
        } else {
            bridge = com.e.a.d_2.a((Activity) getContext(), webView)
                    .a(new YouzanWebViewClient())
                    .a();
            // Only the logged-out bridge gets the login route handler.
            bridge.a(new LoginRouteHandler());
            bridge.a(new ShareHandler());
            bridge.a(true);
            Logger.event("pull", "url" + url);
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Shows the progress bar from page start to page finish. This also hides the bar made visible
     * by a pull-to-refresh.
     */
    private class YouzanWebViewClient extends com.e.a.d.c.b_2 {
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    private class LoginRouteHandler extends com.e.a.d.b.b_2 {
        @Override public void a(com.e.a.d.a.b_2 context) {
            IntentRouter.openLogin(context.a());
        }
    }

    public final class ShareHandler extends com.e.a.d.b.a_2 {

        @Override
        public void a(com.e.a.d.a.b_2 context, com.e.a.c.a.a_2 shareInfo) {
            String url = shareInfo.a() + shareInfo.c();
            // The share dialog is created on first share and reused afterwards.
            if (shareHelper == null) {
                shareHelper = new ShareDialog(context.a());
            }
            Article article = new Article();
            article.title = shareInfo.d();
            article.summary = shareInfo.a();
            article.thumb = shareInfo.b();
            article.url = shareInfo.c();

            shareHelper.show(article, article.url, false, "activity");
        }
    }

    /**
     * May return null before loadPage has built the bridge.
     */
    public com.e.a.d_2 getBridge() {
        return bridge;
    }

    public WebView getWebViwe() {
        return webView;
    }

    private ShareDialog shareHelper;
}
