/*
 * Builds the rows of the subscription list: newView inflates a row, the holder binds its views,
 * and bindView casts the item to FollowItem and fills the row. Each row shows a thumbnail, the tag
 * as title, and the summary and relative time of the tag's latest news. A tap opens that tag's
 * subscription screen.
 */
package com.weltator.onfire.ui.user;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.FollowItem;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.ItemAdapter;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class MySubscriptionListAdapter extends ItemAdapter {
    @Override
    public ItemViewHolder createViewHolder(View v) {
        return newViewHolder(v);
    }

    @Override
    public View newView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_subscription_item, parent, false);
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position) {
        // The casts expect every item to be a FollowItem and every holder to be a ViewHolder;
        // anything else throws ClassCastException.
        bindSubscription((ViewHolder) holder, (FollowItem) item, position);
    }

    public void bindSubscription(ViewHolder holder, FollowItem item, int position) {
        // The thumbnail falls back from the tag's own info.thumb to the latest news thumb. With
        // neither, a null URI clears any image left on a recycled row.
        if (item.info != null && !TextUtils.isEmpty(item.info.thumb)) {
            holder.mIvThumb.setImageURI(Uri.parse(item.info.thumb));
        } else {
            if (item.latestNews != null && !TextUtils.isEmpty(item.latestNews.thumb)) {
                holder.mIvThumb.setImageURI(Uri.parse(item.latestNews.thumb));
            } else {
                holder.mIvThumb.setImageURI((Uri) null);
            }
        }

        holder.mTvTitle.setText(item.tag);
        if (item.latestNews != null && item.latestNews.summary != null) {
            holder.mTvSummary.setText(item.latestNews.summary);
        } else {
            // Summary and time are reset to empty text when missing, so a reused row does not keep
            // another item's values.
            holder.mTvSummary.setText("");
        }

        if (item.latestNews != null) {
            holder.mTvTime.setText(DateUtil.formatRelativeTime(item.latestNews.createTime.getTime()));
        } else {
            holder.mTvTime.setText("");
        }

        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        holder.mLayoutSubscriptionContent.setOnClickListener(
                v -> openSubscription(holder, item, v)
        );
    }

    /**
     * Starts the screen from the content view's context, keyed by the item's tag.
     */
    static void openSubscription(ViewHolder holder, FollowItem item, View v) {
        IntentRouter.openSubscription(holder.mLayoutSubscriptionContent.getContext(), item.tag);
    }

    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends ItemViewHolder {

        @Bind(R.id.iv_thumb)
        SimpleDraweeView mIvThumb;

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.tv_summary)
        TextView mTvSummary;

        @Bind(R.id.layout_subscription_content)
        View mLayoutSubscriptionContent;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
