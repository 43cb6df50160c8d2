/*
 * Sends feed requests for a NewsChannel and reports share actions. loadNews sends tag channels to
 * the tag feed, isManList channels to getManNews and all others to getNewsRoll, and passes the
 * channel's focus only on a top-of-list refresh. requestNews gathers the non-empty parameters into
 * an ordered map. shareNews reports a share by type prefix, then shows either a score toast or a
 * plain message.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.text.TextUtils;

import com.weltator.onfire.App;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.event.LoginEvent;
import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.model.ScoreResultResponse;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

public class NewsLoader {

  /**
   * isTag is checked first, then isManList, then the column feed. A tag channel with an empty
   * tagInfo sends nothing, so the callback is never called.
   */
  public static void loadNews(NewsChannel channel, ApiService api, ApiCallback<TagFeedResponse> callback, String offset,
      boolean isTopOfRefresh) {
    if (channel.isTag) {
      if (!TextUtils.isEmpty(channel.tagInfo)) {
        api.getTagNewsList(channel.tagInfo, offset).enqueue(callback);
      }
    } else if (channel.isManList) {
      // Focus is sent only with a top refresh; later pages pass null, so the focus parameter is
      // dropped.
      if (isTopOfRefresh && !TextUtils.isEmpty(channel.focus)) {
        loadTopPage(api, callback, offset, channel.focus, channel);
      }else {
        loadTopPage(api, callback, offset, null, channel);
      }
    } else {
      if (isTopOfRefresh && !TextUtils.isEmpty(channel.focus)) {
        loadPageWithFocus(api, callback, channel.columnId, offset, channel.focus, channel.isTop, channel);
      }else {
        loadPageWithFocus(api, callback, channel.columnId, offset, null, channel.isTop, channel);
      }
    }

  }

  /**
   * A plain column page with no focus and no is_top flag.
   */
  public static void loadPage(ApiService api, ApiCallback<TagFeedResponse> callback, String columnid, String offset, NewsChannel channel) {
    requestNews(api, callback, columnid, offset, null, false, null, channel);
  }

  private static void loadPageWithFocus(ApiService api, ApiCallback<TagFeedResponse> callback, String columnid, String offset, String focus,
      String isTop, NewsChannel channel) {
    requestNews(api, callback, columnid, offset, focus, false, isTop, channel);
  }

  private static void loadTopPage(ApiService api, ApiCallback<TagFeedResponse> callback, String offset, String focus, NewsChannel channel) {
    requestNews(api, callback, null, offset, focus, true, null, channel);
  }

  private static void requestNews(ApiService api, ApiCallback<TagFeedResponse> callback, String columnid, String offset, String focus,
      boolean isTop, String is_top,NewsChannel channel) {
    // LinkedHashMap keeps the parameters in insertion order. Null or empty values are left out
    // rather than sent blank.
    Map<String, String> tagMap = new LinkedHashMap<>();
    if (!TextUtils.isEmpty(columnid)) {
      tagMap.put("columnid", columnid);
    }
    if (!TextUtils.isEmpty(offset)) {
      tagMap.put("offset", offset);
    }
    if (!TextUtils.isEmpty(focus)) {
      tagMap.put("focus", focus);
    }
    // channel is null-checked here because callers may pass null.
    if (channel!=null&&!TextUtils.isEmpty(channel.maxTopType)) {
      tagMap.put("maxTopType", channel.maxTopType);
    }
    if (channel!=null&&!TextUtils.isEmpty(channel.maxFocusType)) {
      tagMap.put("maxFocusType", channel.maxFocusType);
    }
    if (channel!=null&&!TextUtils.isEmpty(channel.maxNewsType)) {
      tagMap.put("maxNewsType", channel.maxNewsType);
    }
    // is_top is sent only when the channel's isTop string is exactly "1"; any other value leaves
    // it out.
    if (!TextUtils.isEmpty(is_top) && is_top.equals("1")) {
      tagMap.put("is_top", "1");
    }

    // The boolean isTop picks the endpoint. It is separate from the is_top string parameter above.
    if (isTop) {
      api.getManNews(tagMap).enqueue(callback);
    } else {
      api.getNewsRoll(tagMap).enqueue(callback);
    }
  }

  public static void shareNews(final Context context, String type) {
    ApiService api = App.getInstance().getApi();
    // A successful response with a non-null scoreResult posts a LoginEvent and shows the score
    // change. Any other outcome still shows a generic share message.
    ApiCallback callback = new ApiCallback<ScoreResultResponse>() {
      @Override
      public void handleResponse(ApiResponse<ScoreResultResponse> apiResponse) {
        if (apiResponse.isSuccessful() && apiResponse.getData() != null && apiResponse.getData().scoreResult != null) {
          EventBus.getDefault().post(new LoginEvent());
          ToastUtils.showScoreChangeToast(context, apiResponse.getData().scoreResult);
        } else {
          ToastUtils.showToast("分享成功");
        }
      }
    };

    String deviceId=ScreenUtils.getDeviceId(App.getInstance());
    
    // Prefixes are tested in this order. A type matching none sends no request and shows nothing,
    // and type must be non-null.
    if (type.startsWith("news")) {
      api.reportShareNews(deviceId).enqueue(callback);
    } else if (type.startsWith("activity")) {
      api.reportShareActivity(deviceId).enqueue(callback);
    } else if (type.startsWith("game")) {
      api.reportShareFantasy(deviceId).enqueue(callback);
    }else if(type.startsWith("post")){
      api.reportSharePost(deviceId).enqueue(callback);
    }
  }

}
