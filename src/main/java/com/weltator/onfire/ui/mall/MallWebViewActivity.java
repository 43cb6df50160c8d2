/*
 * Shows the mall as a web page inside a pull-to-refresh WebView, with the user's score in a native
 * top bar. onCreate binds views and injects both services before calling initWebView. initWebView
 * configures the WebView, loads the mall page, installs a client that turns goToDetail links into
 * native product screens, and fetches the score. A pull reloads both the page and the score.
 */
package com.weltator.onfire.ui.mall;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.RewardInfo;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import javax.inject.Inject;

public class MallWebViewActivity extends ToolbarActivity {

  @Inject ApiService apiService;
  @Inject AppSettings userService;

  @Bind(R.id.report_web_view) PullToRefreshWebView mPullToRefreshWebView;
  @Bind(R.id.report_progress) ProgressBar mProgressBar;
  @Bind(R.id.tv_mall_total_score) TextView mTvMallTotalScore;

  private WebView webView;
  /**
   * Holds this activity so the inner WebViewClient can pass it to IntentRouter.
   */
  private Activity activity;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall_webview);
    activity = this;
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);

    initWebView();
  }


  @OnClick(R.id.tv_icon_score) void onOpenGoldTask() {
    IntentRouter.openScoreHistory(this);
  }

  @OnClick(R.id.tv_mall_my_order) void onMyOrderClick() {
    // Opening orders needs a signed-in user; otherwise a "please log in first" toast is shown and
    // the login screen opens instead.
    if (!userService.isLoggedIn()) {
      ToastUtils.showToastMessage(this, "请先登录");
      IntentRouter.openLogin(this);
    } else {
      IntentRouter.openMyOrderHistory(this);
    }

  }


  private void initWebView() {
    webView = mPullToRefreshWebView.getRefreshableView();
    // 透明背景
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setBackgroundColor(Color.parseColor("#f1f1f1"));
    WebSettings webSettings = webView.getSettings();
    // JavaScript and DOM storage are switched on for the mall page, and the wide viewport lets the
    // page's own viewport setting size it.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    webView.loadUrl("https://www.mall-home.example/api/product/new_home?p=mall");
    webView.setWebViewClient(new GoToDetailWebViewClient());

    // load total
    loadTotalScore();

    mPullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
      @Override public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        webView.reload();
        loadTotalScore();
        // This is called right after starting the reload, so the pull indicator closes at once
        // instead of waiting for the page.
        mPullToRefreshWebView.onRefreshComplete();

      }
    });
  }


  private void loadTotalScore() {
    apiService.getScoreCurrent().enqueue(new ApiCallback<RewardInfo>() {
      @Override public void handleResponse(ApiResponse<RewardInfo> res) {
        if (res.isSuccessful()) {
          // A failed response or a missing rewardData leaves the shown score unchanged.
          if (res.getData().rewardData != null) {
            mTvMallTotalScore.setText(String.valueOf(res.getData().rewardData.score));
          }
        }
      }
    });
  }


  private class GoToDetailWebViewClient extends WebViewClient {
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // goToDetail
      Uri uri = Uri.parse(url);
      String scheme = uri.getScheme();
      String host = uri.getHost();
      if ("weltator".equals(scheme) && "goToDetail".equals(host)) {
        String query = uri.getQuery();
        IntentRouter.openProduct(activity, query, 12);
      }

      // Returning true for every URL means the WebView never follows a link itself; links other
      // than goToDetail do nothing.
      return true;
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The bar is hidden after the first page load, and nothing here shows it again on later
      // reloads.
      mProgressBar.setVisibility(View.GONE);
    }
  }
}
