package com.weltator.onfire;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Image addresses for the drawee views, and the fixed tab titles of the home screen and the
 * match live room.
 */
public class ImageUtils {

    /**
     * The home tabs in TabView's order: news, matches, fantasy, stats, circle.
     */
    public static final String[] mainTabTitles = {"新闻", "直播", "范特西", "数据", "圈子"};

    /**
     * The live room pages in MatchLiveView's order: live, data, highlights, guess.
     */
    public static final String[] liveTabTitles = {"直播", "数据", "集锦", "竞猜"};

    /**
     * Null for an empty address, so the view shows its placeholder.
     */
    public static Uri toImageUri(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    /**
     * Asks the image host for a variant that fits within width x height pixels, keeping the
     * aspect ratio, e.g. ".../a.jpg" at 62x62 gives ".../a.jpg?x-oss-process=image/resize,w_62,h_62".
     * An address that already has a query is left as it is.
     */
    public static Uri toSizedUri(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || url.contains("?") || !url.startsWith("http")) {
            return toImageUri(url);
        }
        return Uri.parse(url + "?x-oss-process=image/resize,w_" + width + ",h_" + height);
    }

    /**
     * A list thumbnail: at most 180x180, the size ImageLoader decodes small images to.
     */
    public static Uri toSmallImageUri(String url) {
        return toSizedUri(url, 180, 180);
    }
}
