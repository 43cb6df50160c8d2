/*
 * Applies a successful live room detail response to the play activity. It fills the header views,
 * stores the room's id and user id, shows the stream snapshot as the background, starts the event
 * and comment fetches, and wires the share button; a failed response changes nothing.
 */
package com.weltator.onfire.ui.ucloud;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.LiveResponse;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.DensityUtils;

class PlayDetailCallback extends ApiCallback<LiveResponse> {
  final QiNiuPlayActivity playActivity;

  PlayDetailCallback( final QiNiuPlayActivity playActivity) {
    this.playActivity = playActivity;
  }

  @Override
  public  void handleResponse( final ApiResponse<LiveResponse> response) {
    if (response.isSuccessful()) {
      this.playActivity.mDataContainer.setVisibility(View.VISIBLE);
      final LiveResponse.LiveRoom liveRoom = response.getData().data;
      if (!TextUtils.isEmpty(liveRoom.thumb)) {
        // An empty thumb leaves the icon unchanged; otherwise the image is requested at 60 dp
        // square, converted to pixels.
        this.playActivity.mVideoImage.setImageURI(ImageUtils.toSizedUri(liveRoom.thumb, DensityUtils.dpToPx(this.playActivity.activity, 60.0f), DensityUtils.dpToPx(this.playActivity.activity, 60.0f)));
      }
      // videoId is set before the two fetches below because they send it as the room id.
      this.playActivity.videoId = liveRoom.id;
      this.playActivity.extraInfo = liveRoom.userid;
      this.playActivity.mVideoTitle.setText(liveRoom.name);
      this.playActivity.mVideoName.setText(liveRoom.userInfo.screenName);
      this.playActivity.mVideoCount.setText(liveRoom.usercount);
      // The snapshot is keyed by steamid, not id; the activity's info listener hides this image
      // once the video starts rendering.
      this.playActivity.mBackGroundImg.setImageURI(Uri.parse("http://snapshot.live.example/stream/" + liveRoom.steamid + ".jpg"));
      this.playActivity.fetchFirstComment(liveRoom.id);
      this.playActivity.fetchNewComments();
      this.playActivity.mShareImg.setOnClickListener(v -> shareVideo(liveRoom, v));
    }
  }
  
  /**
   * Shares the room's thumbnail, share title and summary, with a link built from the activity's
   * streamId; the dialog's first option is hidden.
   */
  final  void shareVideo( final LiveResponse.LiveRoom liveRoom,  final View view) {
    final ShareDialog shareDialog = new ShareDialog(this.playActivity.activity);
    shareDialog.setOption1Visible(false);
    final Article article = new Article();
    article.url = liveRoom.thumb;
    article.title = liveRoom.shareTitle;
    article.summary = liveRoom.shareSummary;
    final String spec = "http://www.site.example/q_live/web/" + this.playActivity.streamId;
    shareDialog.show(article, spec, false, "post");
  }
}
