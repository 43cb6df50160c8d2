/*
 * Sends WeChat login requests and web-page shares through one lazily created IWXAPI. shareArticle
 * derives the link, thumbnail address and title from an Article, then asks ImageLoader for a small
 * bitmap. WeChatThumbCallback receives that bitmap and calls sendWebPageWithThumb, which picks the
 * title and hands off to sendWebPage. sendWebPage builds the web-page message, crops the thumbnail
 * to a square and JPEG-encodes it, tags the request with a timestamped transaction and sends it to
 * the chat or timeline scene.
 */
package com.weltator.onfire.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.weltator.onfire.App;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.ImageLoader;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareHelper {

  /**
   * Shared by every static method; getWxApi creates it on first use and no code here ever resets
   * it.
   */
  private static IWXAPI wxApi;

  public static boolean isTimelineSupported() {
    // Compares the API level the installed WeChat reports against a fixed minimum; timeline
    // sharing counts as available only at or above it.
    return getWxApi().getWXAppSupportAPI() >= 0x21020001;
  }

  public static boolean isWxAppInstalled() {
    return getWxApi().isWXAppInstalled();
  }

  public static IWXAPI getWxApi() {
    // The first call creates the API on the application context and registers the app id; later
    // calls return the same instance.
    if (wxApi == null) {
      wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID");
      wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    return wxApi;
  }

  public static void loginWeChat() {
    // Without the app installed only a toast is shown and no auth request is sent.
    if (!isWxAppInstalled()) {
      ToastUtils.showToastMessage(App.getInstance(), "您的手机未安装微信");
    } else {
      // The scope requests user info; the state string identifies this request when the auth
      // response comes back.
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "onfire_wx_login";
      getWxApi().sendReq(req);
    }
  }

  public static void shareArticle(Context context, Article content, String url, boolean isTimeLine,
      boolean withTitle, String transaction) {

    // An empty or null url falls back to a fixed download page.
    if (TextUtils.isEmpty(url)) {
      url = "http://www.sharehost.example/app/download";
    }

    String webUrl;
    // Strips the trailing '?__from=app' marker, so 'x/a?__from=app' becomes 'x/a'; indexOf cuts at
    // the first occurrence of the marker.
    if (url.endsWith("?__from=app")) {
      webUrl = url.substring(0, url.indexOf("?__from=app"));
    } else {
      webUrl = url;
    }

    String thumb;
    // Galley articles use their first image, so images must hold at least one entry or get(0)
    // throws; other types use thumb.
    if (content.type == ContentType.galley) {
      thumb = content.images.get(0).url;
    } else {
      thumb = content.thumb;
    }

    // Joins title and summary as 【title】summary; String.format prints a null part as 'null'.
    String title = String.format("【%s】%s", content.title, content.summary);

    // Anything longer than 36 characters is cut to 36 and gets '...' appended, so a 50-character
    // title becomes 39 characters.
    if (title.length() > 36) {
      title = title.substring(0, 36) + "...";
    }

    // An empty thumb falls back to a bundled resource URI; nothing is sent until ImageLoader
    // delivers the bitmap to the callback.
    ImageLoader.loadSmallBitmap(context, Uri.parse(
            TextUtils.isEmpty(thumb) ? "res://com.weltator.onfire/2130903040"
                : thumb),
        WeChatThumbCallback.create(webUrl, isTimeLine, withTitle, title, content, transaction));
  }

  static void sendWebPageWithThumb(String url, boolean isTimeLine, boolean withTitle, String title,
      Article content, String transaction, Bitmap thumb) {
    // Only a timeline share with withTitle uses the combined, truncated title; every other case
    // uses the bare article title, so isTimeLine=true with withTitle=false sends content.title.
    // The summary is always the description.
    sendWebPage(url, isTimeLine && withTitle ? title : content.title, content.summary, thumb,
        isTimeLine, transaction);
  }

  public static void sendWebPage(String url, String title, String description, Bitmap thumb,
      boolean isTimeLine, String transaction) {
    Logger.info(
        "wx sendWebPage: " + url + ", " + title + ", " + description + ", isTimeLine: " + isTimeLine);
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    // An empty description is replaced by the title.
    msg.description = TextUtils.isEmpty(description) ? title : description;
    if (thumb != null) {
      // recycle=false leaves the caller's bitmap usable after encoding; with a null thumb the
      // message carries no thumbData.
      msg.thumbData = compressThumb(thumb, false);
    }

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The transaction is the caller's tag plus '_webPage' plus the current milliseconds, so shares
    // made in different milliseconds get different ids.
    req.transaction = buildTransaction(transaction + "_webPage");
    req.message = msg;
    // true targets the timeline scene and false a one-to-one chat session.
    req.scene = toScene(isTimeLine);
    getWxApi().sendReq(req);
  }

  private static int toScene(boolean isTimeLine) {
    return isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
  }

  private static String buildTransaction(String eventName) {
    return eventName == null ? String.valueOf(System.currentTimeMillis()) : eventName + System.currentTimeMillis();
  }

  private static byte[] compressThumb(Bitmap origin, boolean recycle) {
    int w;
    // The square side is the shorter dimension, so a 300x200 bitmap gives a 200x200 result.
    if (origin.getHeight() > origin.getWidth()) {
      w = origin.getWidth();
    } else {
      w = origin.getHeight();
    }

    int h = w;
    // RGB_565 has no alpha channel.
    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(result);
    while (true) {
      // Copies the top-left w x h region without scaling, so the longer side is cropped on the
      // right or at the bottom.
      canvas.drawBitmap(origin, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
      if (recycle) {
        origin.recycle();
      }
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      result.recycle();
      byte[] bytes = baos.toByteArray();
      try {
        baos.close();
        return bytes;
      } catch (Exception e) {
        // retry using the height as the square side
        w = origin.getHeight();
        h = origin.getHeight();
      }
    }
  }
}
