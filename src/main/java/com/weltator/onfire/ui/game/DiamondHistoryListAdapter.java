/*
 * Shows diamond change records as list rows. newView inflates the row layout, createViewHolder
 * wraps it in a holder whose fields are bound when it is built, and bindView fills that holder
 * from one record. Gains and losses are told apart by the selected state of the flag icon and the
 * value text, so the layout decides how each one looks.
 */
package com.weltator.onfire.ui.game;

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

public class DiamondHistoryListAdapter extends ItemAdapter {

    @Override
    public void bindView(ItemViewHolder holder, Object data, int position) {
        // Every item the list hands over must be a change record, and every holder must be one
        // made by newViewHolder, or these casts fail.
        bindHistoryItem((ViewHolder) holder, (PagedScoreList.ChangeRecord) data, position);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public View newView(ViewGroup parent) {
        // Passing the parent without attaching gives the row the parent's layout params while
        // leaving attachment to the list.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_score_history_item, parent, false);
    }

    public void bindHistoryItem(ViewHolder holder, PagedScoreList.ChangeRecord item, int position) {
        holder.mTvScoreChangeReason.setText(item.description);
        holder.mTvScoreChangeTime.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", item.createTime.getTime()));
        // Only positive changes count as gains and get a plus sign: 5 shows as +5 and is selected,
        // while -3 shows as -3 and 0 shows as 0, both unselected.
        if (item.change > 0) {
            holder.mIvScoreChangeFlag.setSelected(true);
            holder.mTvScoreChangeValue.setSelected(true);
            holder.mTvScoreChangeValue.setText("+" + item.change);
        } else {
            holder.mIvScoreChangeFlag.setSelected(false);
            holder.mTvScoreChangeValue.setSelected(false);
            holder.mTvScoreChangeValue.setText("" + item.change);
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends ItemAdapter.ItemViewHolder {
        @Bind(R.id.iv_score_change_flag)
        ImageView mIvScoreChangeFlag;
        @Bind(R.id.tv_score_change_reason)
        TextView mTvScoreChangeReason;
        @Bind(R.id.tv_score_change_time)
        TextView mTvScoreChangeTime;
        @Bind(R.id.tv_score_change_value)
        TextView mTvScoreChangeValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
