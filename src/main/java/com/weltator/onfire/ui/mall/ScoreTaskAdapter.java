/*
 * RecyclerView adapter for the score task list: position 0 is always a banner row and positions
 * after it map to task items. The activity sets the banner URL and item list, then must call
 * notifyDataSetChanged itself, since the setters do not notify. View type, view holder type and
 * data index all come from the position.
 */
package com.weltator.onfire.ui.mall;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.BannerList;
import com.weltator.onfire.router.IntentRouter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ScoreTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Null until setItems; while null the adapter reports zero rows.
    */
   private List<BannerList.BannerItem> items;
   /**
    * May stay null or empty; the banner row is then bound without an image.
    */
   private String bannerUrl;

   public void setItems(List<BannerList.BannerItem> items) {
      this.items = items;
   }

   public void setBannerUrl(String bannerUrl) {
      this.bannerUrl = bannerUrl;
   }

   @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder = null;
      // View type 0 comes only from position 0 (see getItemViewType), so the banner layout is used
      // for that row alone.
      if (viewType == 0) {
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mall_banner, parent, false);
         holder = new ScoreTaskBannerViewHolder(v);
      } else {
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_score_task_item, parent, false);
         holder = new ScoreTaskItemViewHolder(v);
      }
      return holder;
   }

   @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast matches because position 0 always has view type 0 and so a banner holder.
      if (position == 0) {
         ScoreTaskBannerViewHolder mHolder = (ScoreTaskBannerViewHolder) holder;
         if (!TextUtils.isEmpty(bannerUrl)) {
            mHolder.mIvBanner.setImageURI(Uri.parse(bannerUrl));
         }
         // A new click handler is attached on each bind of the banner row.
         mHolder.itemView.setOnClickListener(ScoreTaskBannerClickListener.create(mHolder));
      } else {
         // Shifts past the banner row: with three items there are four rows, and position 2 reads
         // items.get(1).
         int pos = position - 1;
         BannerList.BannerItem bannerItem = items.get(pos);
         // A null entry leaves the recycled holder showing whatever it held before.
         if (bannerItem != null) {
            ScoreTaskItemViewHolder mHolder = (ScoreTaskItemViewHolder) holder;
            mHolder.mIvIcon.setImageURI(Uri.parse(bannerItem.thumb));
            mHolder.mTvScoreTaskItemTitle.setText(bannerItem.description);
            mHolder.mTvScore.setText("+"+bannerItem.score);
            // The status view goes INVISIBLE, not GONE, so it still takes up its space and the row
            // layout does not shift between finished and unfinished tasks.
            if (bannerItem.finished) {
               mHolder.mTvScoreTaskItemGet.setVisibility(View.VISIBLE);
            } else {
               mHolder.mTvScoreTaskItemGet.setVisibility(View.INVISIBLE);
            }
         }
      }
   }

   /**
    * Opens the mall from the banner row's context; the clicked view is not used.
    */
   static void onBannerClick(ScoreTaskBannerViewHolder holder, View view) {
      IntentRouter.openMall(holder.itemView.getContext());
   }

   @Override public int getItemViewType(int position) {
      return position == 0 ? 0 : 1;
   }

   @Override public int getItemCount() {
      // The extra row is the banner, so a list of 0 items still shows one banner row, and only a
      // null list shows nothing.
      return items != null ? items.size() + 1 : 0;
   }

   static class ScoreTaskItemViewHolder extends RecyclerView.ViewHolder {

      @Bind(R.id.tv_score_task_item_title) TextView mTvScoreTaskItemTitle;
      @Bind(R.id.tv_score_task_item_get) TextView mTvScoreTaskItemGet;
      @Bind(R.id.layout_score_task_content) LinearLayout mLayoutScoreTaskContent;
      @Bind(R.id.iv_score_task_item_icon) SimpleDraweeView mIvIcon;
      @Bind(R.id.tv_score_item_task_score) TextView mTvScore;

      public ScoreTaskItemViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }

   static class ScoreTaskBannerViewHolder extends RecyclerView.ViewHolder {

      @Bind(R.id.iv_task_banner) SimpleDraweeView mIvBanner;

      public ScoreTaskBannerViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
