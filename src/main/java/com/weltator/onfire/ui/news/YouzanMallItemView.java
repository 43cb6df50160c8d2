/*
 * Wraps a pull-to-refresh WebView that shows a mall page through a bridge built with
 * com.mall.sdk.WebViewHelper. setUrl stores the URL and calls loadPage, which builds the bridge
 * and loads the URL; for a logged-in user it first loads an order request built from that user's
 * info. A logout event runs loadPage again and a pay event calls OrderLoader.logout. The web
 * client shows and hides a progress bar around each page load, and the share handler turns the
 * page's share data into an Article shown in a ShareDialog.
 */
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

public class YouzanMallItemView extends RelativeLayout {

    /**
     * Starts empty, so loadPage loads nothing until setUrl supplies a non-empty URL.
     */
    private String url = "";

    private com.mall.sdk.WebViewHelper bridge;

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
        // The views are found and the view injected before setUrl can run, since loadPage needs
        // both webView and accountManager.
        inflate(context, R.layout.layout_youzan_webview, this);
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.youzan_web_view);
        webView = refreshWebView.getRefreshableView();
        progressBar = (ProgressBar) findViewById(R.id.youzan_progress_bar);
        AppComponentProvider.getComponent().inject(this);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the page's scripts, and LOAD_NO_CACHE makes
        // every load, pull-to-refresh reloads included, skip the cache.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        refreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
                // The pull indicator closes at once; the progress bar, which the web client hides
                // in onPageFinished, tracks the reload instead.
                refreshWebView.onRefreshComplete();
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
        // Registration follows window attachment, so LogoutEvent and PayEvent reach only an
        // attached view; EventBus finds the two handlers by their onEvent name.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LogoutEvent event) {
        // loadPage picks its branch from the current login state, so the bridge is built again.
        loadPage();
    }

    public void onEvent(PayEvent event) {
        com.mall.sdk.OrderLoader.logout(getContext());
    }

    private void loadPage() {
        // In the logged-in branch, bridge stays null and nothing loads until the callback's onLoaded()
        // runs. getBridge callers must therefore handle null.
        if (accountManager.isLoggedIn() && accountManager.getUserInfo() != null) {
            com.mall.sdk.OrderRequest orderRequest = new com.mall.sdk.OrderRequest();
            orderRequest.setUserId(accountManager.getUserInfo().userId);
            orderRequest.setGender(Integer.valueOf(accountManager.getUserInfo().gender));
            orderRequest.setNickName(accountManager.getUserInfo().nickname);
            com.mall.sdk.OrderLoader.load(orderRequest, new com.mall.sdk.LoadCallback() {
                @Override public void onLoaded() {
                    // The cast requires the view's Context to be an Activity, as it is when
                    // YouZanWebActivity creates the view; any other Context throws
                    // ClassCastException.
                    bridge = com.mall.sdk.WebViewHelper.with((Activity) getContext(), webView)
                            .webClient(new YouzanWebViewClient())
                            .build();
                    bridge.setEnabled(true);
                    bridge.add(new ShareHandler());
                    if (!TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                    }
                }
            });
        } else {
            bridge = com.mall.sdk.WebViewHelper.with((Activity) getContext(), webView)
                    .webClient(new YouzanWebViewClient())
                    .build();
            // Only the logged-out bridge gets LoginRouteHandler, so when the SDK calls its
            // UserInfoEvent, the login screen opens.
            bridge.add(new LoginRouteHandler());
            bridge.add(new ShareHandler());
            bridge.setEnabled(true);
            Logger.event("pull", "url" + url);
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    private class YouzanWebViewClient extends com.mall.sdk.web.client.SdkWebViewClient {
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown whenever a page starts and hidden when it finishes, so the same bar covers the
            // first load and every refresh.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    private class LoginRouteHandler extends com.mall.sdk.web.event.UserInfoEvent {
        @Override public void call(com.mall.sdk.web.Environment context) {
            IntentRouter.openLogin(context.getActivity());
        }
    }

    public final class ShareHandler extends com.mall.sdk.web.event.ShareEvent {

        @Override
        public void call(com.mall.sdk.web.Environment context, com.mall.sdk.model.ShareModel shareInfo) {
            String url = shareInfo.getDesc() + shareInfo.getLink();
            // One ShareDialog is created on the first share and reused after that; it stays bound
            // to the activity from that first call.
            if (shareHelper == null) {
                shareHelper = new ShareDialog(context.getActivity());
            }
            // The share data is copied into an Article: title as title, description as summary,
            // image URL as thumb and link as url. The link is also passed on separately to show.
            Article article = new Article();
            article.title = shareInfo.getTitle();
            article.summary = shareInfo.getDesc();
            article.thumb = shareInfo.getImgUrl();
            article.url = shareInfo.getLink();

            shareHelper.show(article, article.url, false, "activity");
        }
    }

    public com.mall.sdk.WebViewHelper getBridge() {
        return bridge;
    }

    public WebView getWebViwe() {
        return webView;
    }

    private ShareDialog shareHelper;
}
