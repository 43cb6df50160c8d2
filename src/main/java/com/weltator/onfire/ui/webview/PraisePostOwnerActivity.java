/*
 * Shows the praise page for a post in a WebView and lets the user tip the post owner. The WebView
 * client intercepts goToReward scheme URLs, splits the query into count and type, and opens a
 * confirmation dialog worded for gold coins when type is "1" and for diamonds otherwise. The
 * confirm button gets a PraisePostClickListener built from this activity, count and type, and the
 * cancel button a DialogDismissListener built from the dialog. onRewardConfirmed enqueues the
 * praise request, dismisses the stored dialog and finishes. A successful response shows a toast
 * and posts a HideEvent on the default EventBus.
 */
package com.weltator.onfire.ui.webview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.HideEvent;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class PraisePostOwnerActivity extends ToolbarActivity {
    private String userId = "";
    /**
     * Filled from the "postId" extra in initWebView. It is used both as the page URL's otherid and
     * as the target of the praise request.
     */
    private String postId = "";

    private final String urlTemplate = "http://www.sportsclub.example/praise/page?type=2&otherid=%s";

    @Bind(R.id.report_web_view)
    WebView mWebView;

    @Bind(R.id.report_progress)
    ProgressBar mProgressBar;

    private Activity activity;

    /**
     * Holds the most recent dialog so onRewardConfirmed can dismiss it; each new dialog replaces
     * this reference.
     */
    private Dialog rewardDialog;

    @Inject
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_report);
        activity = this;
        // Binding must come before initWebView, which uses mWebView and mProgressBar, and
        // injection supplies the api that sendReward uses.
        ButterKnife.bind(this);

        AppComponentProvider.getComponent().inject(this);

        initWebView();
    }

    private void initWebView() {
        userId = getIntent().getStringExtra("userId");
        postId = getIntent().getStringExtra("postId");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        mWebView.setWebViewClient(new PraisePostOwnerWebViewClient());
        mWebView.loadUrl(String.format(urlTemplate, postId));
    }

    private class PraisePostOwnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (url.startsWith("weltator://goToReward")) {
                // A query of 5_2 gives count 5 and type 2; a query with no underscore throws
                // ArrayIndexOutOfBoundsException.
                String count = uri.getQuery().split("_")[0];
                String type = uri.getQuery().split("_")[1];
                showRewardDialog(count, type);
            }
            // Every URL load is cancelled, so the page cannot navigate anywhere; only goToReward
            // URLs have an effect.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showRewardDialog(String count, String type) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        rewardDialog = dialog;
        dialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        String str;
        // Only type "1" picks the gold-coin wording, and any other type, "2" included, uses
        // diamonds. For example, count 5 with type 1 asks whether to tip 5 gold coins.
        if ("1".equals(type)) {
            str = "是否打赏" + count + "个金币?";
        } else {
            str = "是否打赏" + count + "个钻石?";
        }
        dialogTitle.setText(str);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is the screen width minus 60dp, which leaves 30dp on each side when centered,
        // and the height is a fixed 140dp; both are converted to pixels.
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60.0F),
                DensityUtils.dpToPx(activity, 140.0F));
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }

        TextView confirmBtn = (TextView) dialog.findViewById(R.id.black_user_enter);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.black_user_cancel);
        confirmBtn.setText("确定");
        confirmBtn.setOnClickListener(PraisePostClickListener.create(this, count, type));
        cancelBtn.setOnClickListener(DialogDismissListener.create(dialog));
    }

    /**
     * Enqueues the praise request, then dismisses the dialog and finishes at once without waiting
     * for the response, whose callback later shows its own toast and posts the event.
     */
    private void onRewardConfirmed(String count, String type, View v) {
        sendReward(count, type);
        if (rewardDialog != null) {
            rewardDialog.dismiss();
        }
        activity.finish(); // 关闭本页
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void sendReward(String count, String type) {
        // The arguments are a fixed "2", the post id, the type and the count, in that order.
        api.praise("2", postId, type, count).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity, "打赏成功");
                    EventBus.getDefault().post(new HideEvent());
                    activity.finish();
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    // Entry points for the dialog button listeners
    static void onDialogCancelClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    /**
     * Static, so a listener that holds only the activity can reach the private onRewardConfirmed.
     */
    static void onDialogConfirmClick(PraisePostOwnerActivity owner, String count, String type, View view) {
        owner.onRewardConfirmed(count, type, view);
    }
}
