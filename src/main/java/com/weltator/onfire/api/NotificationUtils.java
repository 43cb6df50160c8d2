/*
 * Turns push message JSON into system notifications whose tap opens a screen chosen by the message
 * type, and cancels them by id. handlePushMessage reads title, summary and type, builds the target
 * Intent and passes it to showNotification. showNotification uses the same integer both as the
 * notification id and as the PendingIntent request code, and cancelNotification takes that id to
 * remove a shown notification.
 */
package com.weltator.onfire.api;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.weltator.onfire.R;
import com.weltator.onfire.model.DataResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.circle.HotPostItemDetailActivity;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.home.RouterActivity;
import com.weltator.onfire.ui.stats.MatchLiveActivity;
import com.weltator.onfire.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtils {

    /**
     * 发出 notification
     *
     * @param context
     * @param id 大图标资源id
     * @param title
     * @param content
     * @param ctxId notification id
     * @param intent
     */
    public static void showNotification(Context context, int id, String title, String content, int ctxId, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.notification);//设置状态栏里面的图标（小图标）
        builder.setColor(Color.parseColor("#0071c7"));//设置状态栏里面的背景色
        builder.setContentTitle(title);//设置标题
        builder.setContentText(content);//设置内容
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), id));// 设置下拉列表中的图标(大图标)

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);//自定义声音

        // The pattern alternates off and on durations in milliseconds: wait 0, vibrate 100, wait
        // 200, vibrate 300.
        long[] vibrates = {0, 100, 200, 300};
        builder.setVibrate(vibrates);//自定义震动效果
        builder.setLights(Color.GREEN, 3000, 3000);//设置灯光
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a newer message for the same id opens its own target.
        builder.setContentIntent(PendingIntent.getActivity(context, ctxId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager noification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        noification.notify(ctxId, builder.build());
    }

    /**
     * 处理收到的消息, 弹出 notification
     *
     * type:
     * 1 跳转到文章详情页 =》id
     * 2 跳转到帖子详情页 =》id
     * 3 跳转到商品详情页  =》id
     * 4 跳转到比赛直播页面  =》Match
     * 5 跳转到预言  =》id(match id)
     *
     * @param context
     * @param id 图标id
     * @param body 消息body
     */
    public static void handlePushMessage(Context context, int id, String body) {
        try {
            JSONObject bodyJson = new JSONObject(body);
            String title = bodyJson.optString("title");
            String desc = bodyJson.optString("summary");
            // optInt gives 0 for a missing type, which matches no branch, so nothing is shown.
            int type = bodyJson.optInt("type");//消息类型
            if (type == 1) {//新闻文章消息
                // getJSONObject throws JSONException when data is absent; the catch below then
                // drops the message.
                String articleId = bodyJson.getJSONObject("data").optString("id");
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra(HomeActivity.EXTRA_ARTICLE_ID, articleId);
                // The id is the hash of the article id, so repeated pushes for one article update
                // one notification; a hash can be zero or negative, and cancelNotification ignores
                // such ids.
                showNotification(context, id, title, desc, articleId.hashCode(), intent);
            } else if (type == 2) {//帖子消息
                String postId = bodyJson.getJSONObject("data").optString("id");
                Intent intent = new Intent(context, HotPostItemDetailActivity.class);
                intent.putExtra("id", postId);
                showNotification(context, id, title, desc, postId.hashCode(), intent);
            } else if (type == 3) {//商品消息
                String goodsId = bodyJson.getJSONObject("data").optString("id");
                // Goods messages go through RouterActivity with the product URL as data and type
                // 12.
                Uri uri = Uri.parse("http://shop.example/api/product/detail?p=mall&goods_id=" + goodsId);
                Intent intent = new Intent(context, RouterActivity.class);
                intent.setData(uri);
                intent.putExtra("type", 12);
                intent.putExtra("article_id", goodsId);
                showNotification(context, id, title, desc, goodsId.hashCode(), intent);
            } else if (type == 4) {//比赛消息
                // Match messages are parsed again as a whole with Gson into DataResponse, and its
                // data field becomes the match extra; the notification id comes from the title
                // hash.
                DataResponse dataResponse = new com.google.gson.Gson().fromJson(body, DataResponse.class);
                Intent intent = new Intent(context, MatchLiveActivity.class);
                intent.putExtra("match", dataResponse.data);
                showNotification(context, id, title, desc, title.hashCode(), intent);
            } else if (type == 5) {//比赛预言消息
                String matchId = bodyJson.getJSONObject("data").optString("id");
                // Type 5 opens the guess screen right away through IntentRouter and posts no
                // notification.
                IntentRouter.openGuessWebView(context, matchId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消 notify
     *
     * @param ctxId 消息列表中的 id
     * @param context
     */
    public static void cancelNotification(Context context, int ctxId) {
        // Ids of zero or below are skipped, so a notification posted with such a hash id is not
        // cancelled here.
        if (ctxId > 0) {
            Logger.event("NotificationUtils", "cancel notify: " + ctxId);
            NotificationManager mNotify = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotify.cancel(ctxId);
        }
    }
}
