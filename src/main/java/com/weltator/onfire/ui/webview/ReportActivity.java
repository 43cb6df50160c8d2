package com.weltator.onfire.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ClickEvent;
import com.weltator.onfire.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReportActivity extends ToolbarActivity {
    /**
     * Set by the component inject call in onCreate; only submitReport uses it.
     */
    @Inject ApiService api;

    @Bind(R.id.report_web_view) WebView mWebView;
    @Bind(R.id.report_progress) ProgressBar mProgressBar;
    /**
     * Replaced in onCreate by the "type" and "id" extras. getStringExtra returns null for an
     * absent extra, so the empty defaults do not survive a missing one.
     */
    private String reportType = "";
    private String reportId = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_report);
        // Views must be bound before initWebView, which reads mWebView.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        Intent intent = getIntent();
        reportType = intent.getStringExtra("type");
        reportId = intent.getStringExtra("id");
        setTitle("举报");
        initWebView();

    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 不读取缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The client below is installed after this load call, and it governs the navigations that
        // follow.
        mWebView.loadUrl("http://www.courtside.example/report/page");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("weltator")) {
                    if (uri.getHost().equals("doReport")) {
                        String reason = uri.getQuery();
                        submitReport(reason);
                    }
                } else {
                    // Other links load in this same WebView. Returning true tells the WebView the
                    // app has handled the navigation.
                    view.loadUrl(url);
                }

                return true;
            }
        });
    }

    private void submitReport(String reason) {
        // The progress bar stays visible until the callback hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        Map<String,String> param = new HashMap<>();
        param.put("type", reportType);
        param.put("reason", reason);
        param.put("other_id", reportId);
        api.createReport(param).enqueue(new ApiCallback<BaseResponse2>() {
            @Override public void handleResponse(ApiResponse<BaseResponse2> response) {
                // Success needs a successful response and also a body status code of 0. Anything
                // else shows the failure toast.
                if (response.isSuccessful() && response.getData().status.code == 0) {
                    ToastUtils.showToast("我们已经收到您的举报，会尽快处理，多谢~！");
                    // EventBus subscribers hear of the report before this screen finishes.
                    EventBus.getDefault().post(new ClickEvent());
                    finish();
                } else {
                    ToastUtils.showToast("举报失败，请稍后重试");
                }
                // Hidden in both branches, even after finish on success.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
