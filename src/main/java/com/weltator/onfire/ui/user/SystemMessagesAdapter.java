/*
 * Supplies the row layout, holder and binding for a list of MessageItem system messages on top of
 * ItemAdapter. newView inflates the row and createViewHolder wraps it in this class's ViewHolder.
 * bindView casts the holder and item and hands them to bindMessage, so an item of any other type
 * fails with a ClassCastException.
 */
package com.weltator.onfire.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.MessageItem;
import com.weltator.onfire.ui.adapter.ItemAdapter;
import com.weltator.onfire.util.DateUtil;

public class SystemMessagesAdapter extends ItemAdapter {

    @Override
    public void bindView(ItemViewHolder _holder, Object item, int position) {
        ViewHolder holder = (ViewHolder) _holder;
        MessageItem message = (MessageItem) item;
        bindMessage(holder, message, position);
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public View newView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_system_message_item, parent, false);
    }

    public void bindMessage(ViewHolder holder, MessageItem message, int position) {
        holder.mTvContent.setText(message.message);
        // The time is formatted from ctime in epoch milliseconds; ctime must not be null.
        holder.mTvTime.setText(DateUtil.formatRelativeTime(message.ctime.getTime()));
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends ItemViewHolder {

        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
