/*
 * Shares an Article to QQ or Qzone through the Tencent SDK object passed in. Both share methods
 * normalize the link, pick a picture, check that the QQ app is installed and then fill a Bundle
 * for the SDK, showing a toast instead when QQ is missing. QqShareListener is an IUiListener for
 * the outcome: on success it reports the share through NewsLoader.shareNews, on error or cancel it
 * shows a short toast.
 */
package com.weltator.onfire.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.ui.news.NewsLoader;

public class ShareUtils {

    public static void shareToQq(final Activity activity, final com.tencent.tauth.Tencent tencent, Article article, String url, String summary, com.tencent.tauth.IUiListener listener) {
        if (TextUtils.isEmpty(url)) {
            url = "http://www.fanzone.example/app/download";
        }
        if (url.endsWith("?__from=app")) {
            url = url.substring(0, url.indexOf("?__from=app"));
        }
        String imageUrl;
        // Galleries use their first image, other types the thumb; an empty result falls back to a
        // fixed logo URL.
        if (article.type == ContentType.galley) {
            imageUrl = article.images.get(0).url;
        } else {
            imageUrl = article.thumb;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://cdn.fanzone.example/frontend/images/logo.png";
        }
        // Checked by package name; without QQ nothing is sent to the SDK and listener is not
        // called from here.
        if (ScreenUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            final Bundle bundle = new Bundle();
            // These keys are the names the Tencent SDK reads for a QQ share.
            bundle.putInt("req_type", 1);
            bundle.putString("targetUrl", url);
            bundle.putString("title", article.title);//标题
            bundle.putString("summary", article.summary);//摘要
            bundle.putString("imageUrl", imageUrl);//图片url
            bundle.putString("appName", "FanZone");//工具
            tencent.shareToQQ(activity, bundle, listener);
        } else {
            ToastUtils.showToastMessage(activity, "您的手机未安装QQ");
        }
    }

    /**
     * Same link and picture rules as shareToQq; it differs in calling shareToQzone and in putting
     * the picture under imageLocalUrl instead of imageUrl.
     */
    public static void shareToQzone(final Activity activity, final com.tencent.tauth.Tencent tencent, Article article, String url, String summary, com.tencent.tauth.IUiListener listener) {
        if (TextUtils.isEmpty(url)) {
            url = "http://www.fanzone.example/app/download";
        }
        if (url.endsWith("?__from=app")) {
            url = url.substring(0, url.indexOf("?__from=app"));
        }

        String imageUrl;
        if (article.type == ContentType.galley) {
            imageUrl = article.images.get(0).url;
        } else {
            imageUrl = article.thumb;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://cdn.fanzone.example/frontend/images/logo.png";
        }
        if (ScreenUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            final Bundle bundle = new Bundle();
            bundle.putString("title", article.title);//标题
            bundle.putString("summary", article.summary);//摘要
            bundle.putString("imageLocalUrl", imageUrl);//图片url
            bundle.putString("targetUrl", url);//网站地址
            bundle.putString("appName", "FanZone");//工具
            bundle.putInt("req_type", 1);
            bundle.putInt("cflag", 1);//自动打开QQ空间分享
            tencent.shareToQzone(activity, bundle, listener);
        } else {
            ToastUtils.showToastMessage(activity, "您的手机未安装QQ");
        }
    }

    public static class QqShareListener implements com.tencent.tauth.IUiListener {

        /**
         * Link of the shared article, passed to NewsLoader.shareNews once the SDK reports success.
         */
        private final String articleUrl;
        private Context context;

        public QqShareListener(String articleUrl, Context context) {
            this.articleUrl = articleUrl;
            this.context = context;
        }

        @Override
        public void onComplete(Object o) {
            // Logger.event has an empty body, so the NewsLoader call is the only effect of a
            // completed share.
            Logger.event("pull", "qq complete");
            NewsLoader.shareNews(context, articleUrl);
        }

        @Override
        public void onError(com.tencent.tauth.UiError error) {
            // ToastUtils.showToast uses the application context, so no Activity is needed in this
            // callback.
            ToastUtils.showToast("分享失败");
            Logger.event("here_share", "qq error");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast("取消");
            Logger.event("here_share", "qq cancel");
        }
    }
}
