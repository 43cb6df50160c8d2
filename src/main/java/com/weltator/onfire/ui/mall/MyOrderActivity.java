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

/**
 * Order pages in a pull-to-refresh WebView. Views are looked up directly with findViewById rather
 * than bound.
 */
public class MyOrderActivity extends ToolbarActivity {

  private PullToRefreshWebView refreshWebView;
  private WebView webView;
  private ProgressBar progressBar;

  @Inject AppSettings userService;

  private com.e.a.d_2 webViewHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order);
    refreshWebView = (PullToRefreshWebView) findViewById(R.id.my_order_web_view);
    webView = refreshWebView.getRefreshableView();
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    // Injection must precede loadOrderPage, which reads userService.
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
        refreshWebView.j();
      }
    });
  }


  private void loadOrderPage() {
    // Without user info no request is sent, webViewHelper stays null, and the web view stays
    // empty.
    if (userService.getUserInfo() != null) {
      com.e.a.h request = new com.e.a.h();
      request.a(userService.getUserInfo().userId);
      Integer yzOpenId = Integer.valueOf(userService.getUserInfo().gender);
      request.b(userService.getUserInfo().nickname);
      request.a(yzOpenId.intValue());

      com.e.a.g_2.a(request, new com.e.a.b_2() {
        @Override public void a() {
          webViewHelper = com.e.a.d_2.a(MyOrderActivity.this,webView)
              .a(new OrderWebViewClient())
              .a();

          webViewHelper.a(true);
          webView.loadUrl("https://wap.koudaitong.com/v2/showcase/usercenter?kdt_id=YOUR_KDT_ID&reft=1464258486318&spm=YOUR_SPM");
        }
      });

    }
  }

  /**
   * webViewHelper is null until the request callback has run. Until then, activity results get
   * only the default handling.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the web view helper handle the result first
    if (webViewHelper != null && webViewHelper.a(requestCode,data)) {
      return;
    }
  }


  private class OrderWebViewClient extends com.e.a.d.c.b_2 {
    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Hides the spinner once any page finishes loading.
      progressBar.setVisibility(View.GONE);
    }
  }



}
