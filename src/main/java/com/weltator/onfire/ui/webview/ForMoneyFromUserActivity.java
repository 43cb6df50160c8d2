/*
 * Shows a reward web page for one article and turns the page's reward requests into payments. The
 * WebView client intercepts goToReward scheme URLs, splits the query into count and type, and asks
 * the server to create a charge. The returned charge text is handed to Pingpp, which reports back
 * through onActivityResult. On success the saved order is confirmed with the server, and the
 * activity finishes once that call answers.
 */
package com.weltator.onfire.ui.webview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ChargeResponse;
import com.weltator.onfire.model.ContentResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.pingplusplus.android.Pingpp;

import javax.inject.Inject;

public class ForMoneyFromUserActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView mWebView;

    @Inject ApiService api;

    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Set by a successful charge request and read by confirmPayment, which needs its orderNo and
     * chargeId.
     */
    private ChargeResponse.ChargeData payOrder;
    private String articleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_money_from_user);

        activity = this;
        articleId = getIntent().getStringExtra("id");
        // Views must be bound before initWebView reads mWebView, and injection must happen before
        // any reward request uses api.
        ButterKnife.bind(this);

        AppComponentProvider.getComponent().inject(this);

        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        mWebView.setWebViewClient(new RewardPayWebViewClient());
        mWebView.loadUrl(String.format("http://www.sportsclub.example/reward/pre?p=article&articleid=%s", articleId));
    }
    
    private void requestReward(String count, String type) {
        api.createRewardCharge(count, articleId, type, "2").enqueue(new ApiCallback<ChargeResponse>() {
            @Override
            public void handleResponse(ApiResponse<ChargeResponse> response) {
                if (response.isSuccessful()) {
                    payOrder = response.getData().data;
                    Pingpp.createPayment(activity, response.getData().chargeText);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    // On failure the dialog opened by the WebView client is dismissed here; on
                    // success it stays up until onPause dismisses it.
                    if (progressDialog != null) progressDialog.dismiss();
                }
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /**
                 * 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");

                // Only success leads to server confirmation. Cancel, invalid and fail each show a
                // toast, and any other value does nothing, as does any result code other than
                // RESULT_OK.
                if ("success".equals(result)) {
                    confirmPayment();
                } else if ("cancel".equals(result)) {
                    ToastUtils.showToastMessage(activity, "赞赏取消");
                } else if ("invalid".equals(result)) {
                    ToastUtils.showToastMessage(activity, "请安装微信客户端");
                } else if ("fail".equals(result)) {
                    ToastUtils.showToastMessage(activity, "赞赏失败");
                }
            }
        }
    }

    private void confirmPayment() {
        api.getRewardResult(payOrder.orderNo, payOrder.chargeId).enqueue(new ApiCallback<ContentResponse>() {
            @Override
            public void handleResponse(ApiResponse<ContentResponse> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity, response.getData().content);
                }
                // The activity finishes whether or not confirmation succeeded; the server's
                // content text is shown only on success.
                activity.finish(); // 关闭本页
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the progress dialog from outliving the visible screen, for example
        // once the payment screen opens on top.
        if (progressDialog != null) progressDialog.dismiss();
    }

    private void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在跳转到支付页面");
        if (!(progressDialog instanceof ProgressDialog)) {
            progressDialog.show();
        } else {
            VdsAgent.showDialog((ProgressDialog) progressDialog);
        }
    }

    private class RewardPayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (url.startsWith("weltator://goToReward")) {
                // The query is expected to be count_type. For example, a query of 10_1 gives count
                // 10 and type 1, while a query without an underscore throws
                // ArrayIndexOutOfBoundsException.
                String count = uri.getQuery().split("_")[0];
                String type = uri.getQuery().split("_")[1];
                requestReward(count, type);
                showProgressDialog(activity);
            }
            // Returning true for every URL stops the WebView from following any link, including
            // ordinary http navigation.
            return true;
        }

    }
}
