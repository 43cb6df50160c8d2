/*
 * Pull-to-refresh web view that shows a mall storefront through the mall SDK's WebViewHelper
 * bridge. The constructor inflates the layout, injects the AppSettings session and loads the home
 * page. With a logged-in user it first sends that user to OrderLoader and builds the bridge in the
 * load callback; otherwise it builds the bridge at once and adds a handler that opens the login
 * screen. While attached it listens on EventBus: a logout reloads the home page, and a pay event
 * logs OrderLoader out. The progress bar is shown on page start or refresh and hidden on page
 * finish.
 */
package com.weltator.onfire.ui.equip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.PayEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.mall.sdk.OrderLoader;
import com.mall.sdk.OrderRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class YouzanMallView extends RelativeLayout {

    /**
     * Set by injection in the constructor; loadHomePage reads it.
     */
    @Inject AppSettings session;
    private PullToRefreshWebView refreshView;
    private WebView webView;
    /**
     * Replaced each time loadHomePage runs. In the logged-in path it stays as it was until
     * OrderLoader calls back.
     */
    private com.mall.sdk.WebViewHelper bridge;
    private ProgressBar progressBar;
    /**
     * Made on the first share and then reused for every later share.
     */
    private ShareDialog shareHelper;

    public YouzanMallView(Context context) {
        this(context, null);
    }

    public YouzanMallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouzanMallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_youzan_webview, this);
        refreshView = (PullToRefreshWebView) findViewById(R.id.youzan_web_view);
        webView = refreshView.getRefreshableView();
        progressBar = (ProgressBar) findViewById(R.id.youzan_progress_bar);

        // Must run before loadHomePage, which reads session; with the order swapped session would
        // still be null there.
        AppComponentProvider.getComponent().inject(this);
        loadHomePage();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//去除缓存

        // A pull shows the progress bar and reloads the page. The pull indicator is released at
        // once, while the bar is hidden by onPageFinished.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                progressBar.setVisibility(VISIBLE);
                webView.reload();
                YouzanMallView.this.refreshView.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus delivers to the onEvent methods only between register here and unregister on
        // detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LogoutEvent event) {
        loadHomePage();
    }

    public void onEvent(PayEvent event) {
        OrderLoader.logout(getContext());
    }

    /**
     * Calls to (Activity) getContext() need the view to be created with an Activity context, or
     * the cast throws ClassCastException.
     */
    private void loadHomePage() {
        // Both checks are needed because the user info is dereferenced three times below.
        if (session.isLoggedIn() && session.getUserInfo() != null) {
            OrderRequest request = new OrderRequest();
            request.setUserId(session.getUserInfo().userId);
            request.setGender(Integer.valueOf(session.getUserInfo().gender));
            request.setNickName(session.getUserInfo().nickname);
            // Loading is asynchronous: the bridge is built and the page is loaded only when
            // onLoaded fires.
            OrderLoader.load(request, new com.mall.sdk.LoadCallback() {
                @Override
                public void onLoaded() {
                    bridge = com.mall.sdk.WebViewHelper.with((Activity) getContext(), webView)
                            .webClient(new ProgressWebViewClient())
                            .build();
                    bridge.setEnabled(true);
                    ShareBridgeHandler shareHandler = new ShareBridgeHandler();
                    bridge.add(shareHandler);
                    webView.loadUrl("https://wap.koudaitong.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS");
                }
            });
        } else {
            // Logged out, only this path adds RouterBridgeHandler, so the page's user-info request
            // opens login.
            bridge = com.mall.sdk.WebViewHelper.with((Activity) getContext(), webView)
                    .webClient(new ProgressWebViewClient())
                    .build();
            RouterBridgeHandler routerHandler = new RouterBridgeHandler();
            bridge.add(routerHandler);
            ShareBridgeHandler shareHandler = new ShareBridgeHandler();
            bridge.add(shareHandler);
            bridge.setEnabled(true);
            webView.loadUrl("https://wap.koudaitong.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS");
        }
    }

    /**
     * May return null while no bridge has been built yet, for example before OrderLoader's
     * callback in the logged-in path.
     */
    public com.mall.sdk.WebViewHelper getBridge() {
        return bridge;
    }

    public WebView getWebViwe() {
        return webView;
    }

    /**
     * Turns the page's share data into an Article (title, description, image, link) and shows it
     * in the shared ShareDialog. The dialog's activity is the one from the first share.
     */
    public final class ShareBridgeHandler extends com.mall.sdk.web.event.ShareEvent {

        @Override
        public void call(com.mall.sdk.web.Environment jsBridge, com.mall.sdk.model.ShareModel shareData) {
            String shareContent = new StringBuilder()
                    .append(shareData.getDesc())
                    .append(shareData.getLink())
                    .toString();
            if (shareHelper == null) {
                shareHelper = new ShareDialog(jsBridge.getActivity());
            }
            Article article = new Article();
            article.title = shareData.getTitle();
            article.summary = shareData.getDesc();
            article.thumb = shareData.getImgUrl();
            article.url = shareData.getLink();

            shareHelper.show(article, article.url, false, "activity");
        }
    }

    /**
     * Answers the page's user-info request by opening the login screen in the bridge's activity.
     */
    private class RouterBridgeHandler extends com.mall.sdk.web.event.UserInfoEvent {
        @Override
        public void call(com.mall.sdk.web.Environment jsBridge) {
            IntentRouter.openLogin(jsBridge.getActivity());
        }
    }

    /**
     * Keeps the SDK client's own page handling by calling super first, then shows the progress bar
     * on page start and hides it on page finish.
     */
    private class ProgressWebViewClient extends com.mall.sdk.web.client.SdkWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(GONE);
        }
    }
}
