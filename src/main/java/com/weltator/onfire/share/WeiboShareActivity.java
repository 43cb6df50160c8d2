/*
 * Sends an article to Weibo. start passes the article, link, a flag and a tag as extras. A fresh
 * onCreate builds the post text, fitting the summary and link into 140 characters, and picks a
 * thumbnail. A missing thumbnail sends at once; otherwise ImageLoader loads it asynchronously
 * through callback objects holding this activity, the text and the tag. Sending goes through the
 * installed Weibo app when present, with results arriving as new intents at onResponse. Without
 * the app it uses web authorization with a stored token. Success calls NewsLoader.shareNews.
 */
package com.weltator.onfire.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltator.onfire.R;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.ui.news.NewsLoader;
import com.weltator.onfire.util.ImageLoader;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Posts an article to Weibo. It finishes once the SDK reports a result.
 */
public class WeiboShareActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * These extra keys must match the ones read in onCreate; the article travels as a Parcelable.
     */
    public static void start(Context context, Article news, String originUrl, boolean isRumor, String tag) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        intent.putExtra("news", news);
        intent.putExtra("originUrl", originUrl);
        intent.putExtra("isRumor", isRumor);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    private IWeiboShareAPI weiboShareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);
        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // Registration happens before both branches below, since each uses the API.
        weiboShareApi.registerApp();
        // A saved state means the activity was re-created, so only a pending response is handled
        // and the message is not sent again.
        if (savedInstanceState != null) {
            weiboShareApi.handleWeiboResponse(getIntent(), this);
        } else {
            shareNews(
                    (Article) getIntent().getParcelableExtra("news"),
                    getIntent().getStringExtra("originUrl"),
                    getIntent().getBooleanExtra("isRumor", false),
                    getIntent().getStringExtra("tag")
            );
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // The Weibo app returns its result to this activity as a new intent; handleWeiboResponse
        // decodes it and calls onResponse.
        weiboShareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes 0, 1 and 2 are the SDK's success, cancel and failure; any other code shows nothing
        // but still finishes.
        switch (baseResponse.errCode) {
            case 0:
                // The transaction is the tag with a timestamp appended by buildTransactionId, so
                // NewsLoader gets that string here and the bare tag on the web path.
                NewsLoader.shareNews(this, baseResponse.transaction);
                break;
            case 1:
                ToastUtils.showToastMessage(this, "已经取消");
                break;
            case 2:
                ToastUtils.showToastMessage(this, "分享失败 " + baseResponse.errMsg);
                break;
        }
        finish();
    }

    private void shareNews(Article news, String originUrl, boolean flag, String tag) {
        // A null or empty link is replaced by a fixed download page.
        if (TextUtils.isEmpty(originUrl)) {
            originUrl = "http://www.news-app.example/app/download";
        }
        if (originUrl.endsWith("?__from=app")) {
            originUrl = originUrl.substring(0, originUrl.indexOf("?__from=app"));
        }
        ImageObject imageObject = new ImageObject();
        imageObject.identify = Utility.generateGUID();
        TextObject textObject = new TextObject();
        textObject.identify = Utility.generateGUID();
        // Stays empty unless both title and summary exist; title "A" with summary "B" gives
        // "【A】B".
        String summary = "";
        if (news != null) {
            if (news.title != null && news.summary != null) {
                summary = String.format("【%s】%s", news.title, news.summary);
            }
            int urlLength = ScreenUtils.countWeiboChars(originUrl);
            // Example: urlLength 20 allows 120 for the summary; a summary counting 130 is cut to
            // its first 118 characters plus "..." before the link is appended.
            int length = ScreenUtils.countWeiboChars(summary);
            // shorten the summary so that summary and link fit into 140 characters
            textObject.text = (length > 140 - urlLength ?
                    summary.substring(0, 138 - urlLength) + "..."
                    : summary) + originUrl;
            String thumb;
            // Gallery articles use their first image, so images must hold at least one entry.
            if (news.type == ContentType.galley) {
                thumb = news.images.get(0).url;
            } else {
                thumb = news.thumb;
            }
            // With no thumbnail URL the launcher icon is used and the message goes out right away.
            if (TextUtils.isEmpty(thumb)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                textObject.setThumbImage(bitmap);
                sendMultiMessage(textObject, bitmap, tag);
            } else if (flag) {
                ImageLoader.loadBitmap(this, Uri.parse(thumb), WeiboTextShareCallback.create(this, textObject, tag));
            } else {
                ImageLoader.loadSmallBitmap(this, Uri.parse(thumb), WeiboImageShareCallback.create(this, textObject, tag));
            }
        }
    }

    /**
     * Package-visible entry point that only delegates to attachThumbAndSend.
     */
    final void sendWithThumb(TextObject textObject, String tag, Bitmap bitmap) {
        attachThumbAndSend(textObject, tag, bitmap);
    }

    void attachThumbAndSend(TextObject textObject, String shareTag, Bitmap bitmap) {
        // A null bitmap still sends the text, and sendMultiMessage then adds no image object.
        if (bitmap != null) {
            textObject.setThumbImage(bitmap);
        }
        sendMultiMessage(textObject, bitmap, shareTag);
    }

    private void sendMultiMessage(TextObject textObject, Bitmap thumb, String tag) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        if (thumb != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(thumb);
            weiboMessage.imageObject = imageObject;
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The tag plus current milliseconds, e.g. tag "x" at 123 gives "x123"; a null tag gives
        // just the milliseconds.
        request.transaction = buildTransactionId(tag);
        request.multiMessage = weiboMessage;

        // With the app installed, the request goes to the app and the outcome comes back through
        // onNewIntent.
        if (weiboShareApi.isWeiboAppInstalled()) {
            weiboShareApi.sendRequest(WeiboShareActivity.this, request);
        } else {
            AuthInfo authInfo = new AuthInfo(this,
                    "YOUR_WEIBO_APP_KEY",
                    "http://www.news-app.example",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            // A stored token is reused when present; otherwise an empty string is sent and the SDK
            // runs authorization.
            Oauth2AccessToken token = TokenStore.getToken(
                    getApplicationContext());
            String tempToken = "";
            if (token != null) {
                tempToken = token.getToken();
            }
            weiboShareApi.sendRequest(WeiboShareActivity.this, request, authInfo, tempToken, new WeiboAuthListener() {
                @Override
                public void onWeiboException(WeiboException e) {
                    ToastUtils.showToastMessage(WeiboShareActivity.this, "分享失败 " + e.getMessage());
                    finish();
                }

                @Override
                public void onComplete(Bundle bundle) {
                    Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                    // The token from the authorization bundle is saved, so later web shares can
                    // reuse it.
                    TokenStore.saveToken(getApplicationContext(), newToken);
                    // The web path reports the bare tag, not the transaction id.
                    NewsLoader.shareNews(WeiboShareActivity.this, tag);
                    finish();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showToastMessage(WeiboShareActivity.this, "已经取消分享");
                    finish();
                }
            });
        }
    }

    private static String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }
}
