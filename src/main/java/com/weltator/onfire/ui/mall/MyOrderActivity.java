/*
 * Shows the signed-in user's order centre in a pull-to-refresh WebView driven by an external mall
 * SDK. onCreate finds the views, injects userService and calls loadOrderPage. loadOrderPage sends
 * the user's id, nickname and gender through OrderLoader; once loading is reported done, it wraps
 * the WebView in a WebViewHelper and loads the order page. Pulling reloads whatever page is
 * showing.
 */
package com.weltator.onfire.ui.mall;

import android.content.Intent;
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

import javax.inject.Inject;

public class MyOrderActivity extends ToolbarActivity {

  private PullToRefreshWebView refreshWebView;
  private WebView webView;
  private ProgressBar progressBar;

  @Inject AppSettings userService;

  private com.mall.sdk.WebViewHelper webViewHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order);
    refreshWebView = (PullToRefreshWebView) findViewById(R.id.my_order_web_view);
    webView = refreshWebView.getRefreshableView();
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    // Injection must come before loadOrderPage, which reads userService.
    AppComponentProvider.getComponent().inject(this);

    loadOrderPage();


    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    //Disable Cache
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    refreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
      @Override
      public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        webView.reload();
        refreshWebView.onRefreshComplete();
      }
    });
  }


  private void loadOrderPage() {
    // With no user info nothing is requested, and the WebView stays empty.
    if (userService.getUserInfo() != null) {
      com.mall.sdk.OrderRequest request = new com.mall.sdk.OrderRequest();
      request.setUserId(userService.getUserInfo().userId);
      // gender is parsed as a decimal integer; a non-numeric value makes Integer.valueOf throw
      // NumberFormatException before any load starts.
      Integer yzOpenId = Integer.valueOf(userService.getUserInfo().gender);
      request.setNickName(userService.getUserInfo().nickname);
      request.setGender(yzOpenId.intValue());

      com.mall.sdk.OrderLoader.load(request, new com.mall.sdk.LoadCallback() {
        @Override public void onLoaded() {
          // webViewHelper stays null until this callback runs, and the page URL is loaded only
          // after the helper has taken over the WebView.
          webViewHelper = com.mall.sdk.WebViewHelper.with(MyOrderActivity.this,webView)
              .webClient(new OrderWebViewClient())
              .build();

          webViewHelper.setEnabled(true);
          webView.loadUrl("https://wap.koudaitong.com/v2/showcase/usercenter?kdt_id=YOUR_KDT_ID&reft=1464258486318&spm=YOUR_SPM");
        }
      });

    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the web view helper handle the result first
    if (webViewHelper != null && webViewHelper.handleActivityResult(requestCode, data)) {
      return;
    }
  }


  private class OrderWebViewClient extends com.mall.sdk.web.client.SdkWebViewClient {
    @Override public void onPageFinished(WebView view, String url) {
      // super keeps the SDK client's own page handling before the spinner is hidden on each
      // finished page.
      super.onPageFinished(view, url);
      progressBar.setVisibility(View.GONE);
    }
  }



}
