/*
 * Feeds a ListView with praise notifications plus one trailing footer row that shows and drives
 * paging. Callers replace or extend the items with setItems and appendItems and report progress
 * through setLoadState; each of these calls notifyDataSetChanged. getView draws normal rows from
 * FeedItem fields and draws the footer from loadState. The footer is where more pages are
 * requested: through the LoadMoreListener when the state is idle, or by a tap when the state is
 * error.
 */
package com.weltator.onfire.ui.user;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.weltator.onfire.model.FeedPage2;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.widget.AvatarAndSexLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PraisePostAdapter extends BaseAdapter {

    private final List<FeedPage2.FeedItem> items = new ArrayList<>();

    private LoadMoreListener loadMoreListener;

    /**
     * Starts at error, so before any state is set the footer offers tap-to-load rather than
     * loading on its own.
     */
    private LoadState loadState = LoadState.error;

    public void setLoadState(LoadState state) {
        loadState = state;
        notifyDataSetChanged();
    }

    public void setItems(List<FeedPage2.FeedItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<FeedPage2.FeedItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one position for the footer unless loading is disabled. For example, 10 items give
        // 11 rows while idle, loading or error, and 10 rows when disable.
        return items.size() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last item is the footer (type 1). Under disable there
        // is no such position, because getCount stops before it.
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

    private int getFooterCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // For idle, bindState has already called onLoadMore. The state change below therefore
            // only switches the footer to loading, which stops the next getView from requesting
            // the same page again.
            holder.bindState(loadState, loadMoreListener);
            // Clears any click listener left from an earlier binding of this recycled footer; only
            // the error state adds one back.
            holder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                // In the error state, tapping the footer content retries through a listener built
                // around this adapter.
                holder.mContent.setOnClickListener(PraisePostAdapterClickListener.create(this));
            }
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_praise_message, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final FeedPage2.FeedItem item = (FeedPage2.FeedItem) getItem(position);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The heading is the user's screen name in one color followed by a fixed suffix in a
            // second color, built as two spans of a single text.
            SpannableString username = new SpannableString(item.userInfo.screenName);
            username.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString name = new SpannableString("   赞赏了我的帖子");
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(username).append(name);
            holder.nameTopicText.setText(builder);

            // Rows are recycled, so the comment text is hidden first and shown again only when
            // this item has a comment.
            holder.mContentText.setVisibility(View.GONE);
            if(item.comment != null) {
                holder.mContentText.setVisibility(View.VISIBLE);
                holder.mContentText.setText(item.comment.content);
            }
            holder.mLinkContainer.setVisibility(View.GONE);

            holder.mTimeText.setText(DateUtil.formatRelativeTime(new Date(item.createTime).getTime()));
            holder.mAvatar.setData(item.userInfo.headImageUrl, item.userInfo.sex);
            // The listener is rebuilt from this holder and item on every bind, so a recycled row
            // never keeps the previous item's listener.
            holder.mAvatar.setOnClickListener(PraisePostItemClickListener.create(holder, item));
            holder.mLinkContainer.setVisibility(View.VISIBLE);

            holder.mLinkText.setText(item.articleInfo.title);
            // A concurrency of "1" selects the first unit label and color, and any other value,
            // including null, selects the second. For example, count 5 with "1" shows 5 followed
            // by the first label.
            if("1".equals(item.concurrency)) {
                holder.mPraiseInfoText.setText(item.count + "金币");
                holder.mPraiseInfoText.setTextColor(Color.parseColor("#f9da4e"));
            }else {
                holder.mPraiseInfoText.setText(item.count + "钻石");
                holder.mPraiseInfoText.setTextColor(Color.parseColor("#e93453"));
            }

            holder.mLinkContainer.setOnClickListener(PraisePostGroupClickListener.create(parent, item));
        }
        return convertView;
    }

    /**
     * Sets the footer to loading before telling the listener, so the redrawn footer drops its
     * retry click listener; v is not read.
     */
    void triggerLoadMore(View v) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Opens the profile of the item's user with the avatar's context; the view argument is not
     * used.
     */
    static void openUserProfile(ViewHolder viewHolder, FeedPage2.FeedItem item, View view) {
        IntentRouter.openSomeUser(viewHolder.mAvatar.getContext(), item.userInfo.userId, 0);
    }

    static void openTopicLink(ViewGroup parent, FeedPage2.FeedItem item, View view) {
        IntentRouter.openHotPostItem(parent.getContext(), item.articleInfo.id);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * With idle, the footer requests the next page when drawn; loading shows only the spinner;
     * error waits for a tap to retry; disable removes the footer row entirely.
     */
    public enum LoadState {
        idle,
        loading,
        error,
        disable
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    static class ViewHolder {

        @Bind(R.id.attention_name_topic)
        TextView nameTopicText;
        @Bind(R.id.attention_content)
        TextView mContentText;
        @Bind(R.id.attention_link_container)
        ViewGroup mLinkContainer;
        @Bind(R.id.attention_link)
        TextView mLinkText;
        @Bind(R.id.attention_time)
        TextView mTimeText;
        @Bind(R.id.praise_info)
        TextView mPraiseInfoText;
        @Bind(R.id.attention_avatar)
        AvatarAndSexLayout mAvatar;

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
         * Only idle has a side effect, calling listener.onLoadMore; the other states only set the
         * spinner visibility and the footer text.
         */
        void bindState(LoadState state, LoadMoreListener listener) {
            switch (state) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
            }
        }
    }
}
