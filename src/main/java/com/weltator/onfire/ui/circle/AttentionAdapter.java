/*
 * Lists feed activity entries; each row shows who acted on which topic, the comment text, an
 * optional post title, a relative time and the avatar. After the feed rows, the adapter can append
 * one footer row whose look and behaviour follow loadMoreState. Rendering the footer in the idle
 * state calls the load-more listener and moves the state to loading, so scrolling to the end
 * starts the next page by itself. In the error state the footer waits for a tap to retry, and the
 * disable state removes the footer from the count.
 */
package com.weltator.onfire.ui.circle;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.FeedResponse2;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttentionAdapter extends BaseAdapter {

    private  List<FeedResponse2.FeedItem> items = new ArrayList<>();
    /**
     * Starts as null, which still counts a footer row because only disable hides it; bindState
     * draws nothing for that footer until a state is set.
     */
    private LoadMoreState loadMoreState;
    private LoadMoreListener loadMoreListener;

    public enum LoadMoreState {
        idle, loading, error, disable
    }

    public void setLoadMoreState(LoadMoreState state) {
        this.loadMoreState = state;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getCount() {
        // Example: 10 items with state idle give 11 rows, the last being the footer; with disable
        // they give 10.
        return items.size() + getLoadMoreCount();
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no data, so null is returned there.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the footer, which always sits right after the last feed item; the two view
        // types let the list recycle the two row layouts separately.
        return position == items.size() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private int getLoadMoreCount() {
        return loadMoreState == LoadMoreState.disable ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // For idle, this call already fires the listener, before the state changes below.
            holder.bindState(loadMoreState, loadMoreListener);

            // Cleared first because a recycled footer may still carry the retry handler from an
            // earlier error state.
            holder.mContent.setOnClickListener(null);
            if (loadMoreState == LoadMoreState.idle) {
                // Switching to loading right after the listener fires triggers a redraw, so the
                // footer shows the loading state and won't call the listener a second time.
                this.setLoadMoreState(LoadMoreState.loading);
            } else if (loadMoreState == LoadMoreState.error) {
                // Only an error footer responds to taps, retrying through onLoadMoreClicked.
                holder.mContent.setOnClickListener(this::onLoadMoreClicked);
            }
        } else {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attention_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FeedResponse2.FeedItem feedItem = (FeedResponse2.FeedItem) getItem(position);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The header line is built from four coloured parts: screen name, a connector, topic
            // name and action verb. Names and topic share one colour, and the connecting words use
            // another.
            SpannableString nameText = new SpannableString(feedItem.user.screenName);
            nameText.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, nameText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString atText = new SpannableString("在");
            atText.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString topicText = new SpannableString(feedItem.topic.name);
            topicText.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, topicText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Action verb by feed item type
            String who="";
              // Types 4 and 5 share one verb; any other type leaves the verb empty, so the header
              // ends after the topic name.
              switch (feedItem.type){
                  case "1":
                      who="发表了";
                      break;
                  case "2":
                      who="评论了";
                      break;
                  case "3":
                      who="回复了";
                      break;
                  case "4":
                  case "5":
                      who="赞了";
                      break;
              }
            SpannableString whoText = new SpannableString(who);
            whoText.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, whoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(nameText).append(atText).append(topicText).append(whoText);
            holder.nameTopicText.setText(builder);
            // A row without a comment gets empty text, so a recycled row never keeps the previous
            // item's comment.
            if (null != feedItem.comment) {
                holder.mContentText.setText(feedItem.comment.content);
            } else {
                holder.mContentText.setText("");
            }
            // Hidden first for the same recycling reason, then shown only when the post has a
            // non-empty title.
            holder.mLinkContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(feedItem.post.title)) {
                holder.mLinkContainer.setVisibility(View.VISIBLE);
                holder.mLinkText.setText(feedItem.post.title);
            }
            holder.mTimeText.setText(DateUtil.formatRelativeTime(new Date(feedItem.createTime).getTime()));
            holder.mAvatar.setImageURI(Uri.parse(feedItem.user.avatarUrl));
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.attention_name_topic)
        TextView nameTopicText;
        @Bind(R.id.attention_content)
        TextView mContentText;
        @Bind(R.id.attention_link_container)
        ViewGroup mLinkContainer;
        @Bind(R.id.attention_link)
        TextView  mLinkText;
        @Bind(R.id.attention_time)
        TextView mTimeText;
        @Bind(R.id.attention_avatar)
        SimpleDraweeView mAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar)
        ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text)
        TextView mText1;
        @Bind(R.id.load_more_content)
        View mContent;

        LoadMoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * A null state leaves the footer's views as they were, as happens before setLoadMoreState
         * has ever been called.
         */
        void bindState(LoadMoreState state, LoadMoreListener listener) {
            if (state == null) {
                return;
            }
            switch (state) {
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    // Only the idle case calls the listener, and only when one has been set.
                    if (null != listener) {
                        listener.onLoadMore();
                    }
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
            }
        }
    }

    /**
     * Sets loading first, so the footer redraws with its spinner and its tap handler cleared while
     * the listener's request runs.
     */
    void onLoadMoreClicked(View view) {
        setLoadMoreState(LoadMoreState.loading);

        if (null != loadMoreListener) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Invoked from an idle footer render or an error-footer tap; the outcome reaches the footer
     * again through setLoadMoreState.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
