/*
 * Screen showing a web shop inside a pull-to-refresh WebView, run through a mall SDK. onCreate
 * finds the views, injects settings, starts the SDK login and sets up the WebView. If user info
 * exists, the SDK load callback builds a WebView bridge with a client that toggles the progress
 * bar, then loads the shop page. Activity results go to that bridge once it exists.
 */
package com.weltator.onfire.ui.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mall.sdk.LoadCallback;
import com.mall.sdk.OrderLoader;
import com.mall.sdk.OrderRequest;
import com.mall.sdk.WebViewHelper;
import com.mall.sdk.web.client.SdkWebViewClient;

import javax.inject.Inject;

public class YouZanMallActivity extends ToolbarActivity {

   /**
    * The refreshable WebView inside refreshView; pages load here and reload on each pull.
    */
   private WebView webView;
   private PullToRefreshWebView refreshView;
   @Inject AppSettings appSettings;
   /**
    * Null until the SDK load callback runs, and stays null when there is no user info.
    */
   private WebViewHelper youZanBridge;
   private ProgressBar progressBar;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_my_order);
      refreshView = (PullToRefreshWebView) findViewById(R.id.my_order_web_view);
      webView = refreshView.getRefreshableView();
      progressBar = (ProgressBar) findViewById(R.id.progress_bar);
      // Must run before initYouZanSdk, which reads appSettings.
      AppComponentProvider.getComponent().inject(this);
      initYouZanSdk();

      final WebSettings webSettings = webView.getSettings();
      // The settings are changed after initYouZanSdk is called, but the page itself is loaded only
      // in the SDK load callback.
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      webSettings.setUseWideViewPort(true);
      webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
         @Override public void onRefresh(PullToRefreshBase<WebView> refreshView) {
            // The refresh indicator is cleared right after reload starts, not when the page
            // finishes.
            webView.reload();
            YouZanMallActivity.this.refreshView.onRefreshComplete();
         }
      });
   }

   private void initYouZanSdk() {
      // Without user info no request is sent, no bridge is built and no page is loaded.
      if (appSettings.getUserInfo() != null) {
         OrderRequest request = new OrderRequest();
         request.setUserId(appSettings.getUserInfo().userId);
         // The gender value is converted to an Integer before it goes on the request.
         Integer sex = Integer.valueOf(appSettings.getUserInfo().gender);
         request.setNickName(appSettings.getUserInfo().nickname);
         request.setGender(sex);
         OrderLoader.load(request, new LoadCallback() {
            @Override public void onLoaded() {
               // The bridge uses ProgressWebViewClient, so the progress bar follows each page
               // load.
               YouZanMallActivity.this.youZanBridge = WebViewHelper.with(YouZanMallActivity.this, webView)
                     .webClient(new ProgressWebViewClient()).build();
               YouZanMallActivity.this.youZanBridge.setEnabled(true);
               webView.loadUrl("https://wap.koudaitong.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS");
            }
         });
      }
   }

   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Returns early when the bridge handles the result; before the bridge exists, results are
      // ignored.
      if (youZanBridge != null && youZanBridge.handleActivityResult(requestCode, data)) {
         return;
      }
   }
   
   /**
    * Web client that shows the progress bar when each page starts and hides it when the page
    * finishes, keeping the SDK client's own handling through the super calls.
    */
   private class ProgressWebViewClient extends SdkWebViewClient {

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
         super.onPageStarted(view, url, favicon);
         progressBar.setVisibility(View.VISIBLE);
      }

      @Override public void onPageFinished(WebView view, String url) {
         super.onPageFinished(view, url);
         progressBar.setVisibility(View.GONE);
      }
   }
}
