/*
 * List adapter for a user's score change history. Each row shows a change record's description,
 * its creation time and the signed change value, with the flag icon and value text put into the
 * selected state for gains. Its three ItemAdapter overrides inflate a row, wrap it in a ViewHolder
 * and fill it from a record.
 */
package com.weltator.onfire.ui.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.PagedScoreList;
import com.weltator.onfire.ui.adapter.ItemAdapter;
import com.weltator.onfire.util.DateUtil;

public class ScoreHistoryListAdapter extends ItemAdapter{

   @Override public void bindView(ItemViewHolder holder, Object item, int position) {
      // The casts assume every holder came from createViewHolder and every item is a ChangeRecord;
      // any other type throws ClassCastException.
      bindItem((ViewHolder) holder, (PagedScoreList.ChangeRecord) item, position);
   }

   @Override public ItemViewHolder createViewHolder(View itemView) {
      return createViewHolder3(itemView);
   }

   @Override public View newView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_score_history_item, parent, false);
   }

   public void bindItem(ViewHolder holder, PagedScoreList.ChangeRecord item, int pos) {
      holder.mTvScoreChangeReason.setText(item.description);
      // createTime must be non-null; the date is shown to minute precision.
      holder.mTvScoreChangeTime.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm",item.createTime.getTime()));
      // Only positive changes get a plus sign and the selected state: 5 shows "+5", -3 shows "-3",
      // and 0 shows "0" unselected.
      if(item.change > 0){
         holder.mIvScoreChangeFlag.setSelected(true);
         holder.mTvScoreChangeValue.setSelected(true);
         holder.mTvScoreChangeValue.setText("+"+item.change);
      }else{
         // Both branches set the selected state explicitly because a recycled holder keeps the
         // state of the row it showed before.
         holder.mIvScoreChangeFlag.setSelected(false);
         holder.mTvScoreChangeValue.setSelected(false);
         holder.mTvScoreChangeValue.setText(""+item.change);
      }
   }

   public ViewHolder createViewHolder3(View view) {
      return new ViewHolder(view);
   }

   public static class ViewHolder extends ItemViewHolder {

      @Bind(R.id.iv_score_change_flag) ImageView mIvScoreChangeFlag;
      @Bind(R.id.tv_score_change_reason) TextView mTvScoreChangeReason;
      @Bind(R.id.tv_score_change_time) TextView mTvScoreChangeTime;
      @Bind(R.id.tv_score_change_value) TextView mTvScoreChangeValue;

      public ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
