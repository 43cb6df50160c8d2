/*
 * Feeds a list of users who rewarded a post, followed by a footer row that drives paging. Callers
 * fill the rows with setItems or appendItems and move the footer through PraiseLoadState with
 * setLoadState; each of these calls redraws the list. getCount adds the footer unless the state is
 * disable, and getView draws either a reward row or the footer. When an idle footer is drawn, it
 * asks the listener for the next page and switches to loading, so a later redraw does not ask
 * again; an error footer can be tapped to retry.
 */
package com.weltator.onfire.ui.circle;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.ConcurrencyPage;
import com.weltator.onfire.model.FeedResponse2;
import com.weltator.onfire.router.IntentRouter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞赏帖子的用户列表
 */
public class PraisePostUserListAdapter extends BaseAdapter {

    private List<ConcurrencyPage.ConcurrencyItem> praiseUsers = new ArrayList<>();
    /**
     * Because the state starts at error, a new adapter shows a tap-to-load footer until a state is
     * set.
     */
    private PraiseLoadState loadState = PraiseLoadState.error;
    private PraiseLoadMoreListener loadMoreListener;

    public void setItems(List<ConcurrencyPage.ConcurrencyItem> items) {
        praiseUsers.clear();
        praiseUsers.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<ConcurrencyPage.ConcurrencyItem> items) {
        praiseUsers.addAll(items);
        notifyDataSetChanged();
    }

    public void setLoadState(PraiseLoadState state) {
        loadState = state;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 5 users in idle state give 6 rows, with the footer last; in disable state
        // they give 5 rows.
        return praiseUsers.size() + getLoadMoreCount();
    }

    @Override
    public Object getItem(int i) {
        // A position at or past the user count is the footer, so it yields null.
        return i < praiseUsers.size() ? praiseUsers.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private int getLoadMoreCount() {
        if (loadState == PraiseLoadState.disable) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last user is the footer (type 1). With
        // getViewTypeCount at 2, recycled views are reused only within the same type.
        if (position == praiseUsers.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (type == 1) {
            final LoadMoreViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.pending_large, viewGroup, false);
                holder = new LoadMoreViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) view.getTag();
            }
            // When the state is idle, updateState calls the listener itself. Switching to loading
            // right after means the next redraw shows the spinner without sending a second
            // request.
            holder.updateState(loadState, loadMoreListener);
            // A recycled footer keeps its old listener, so the click is cleared first and set
            // again only in the error state.
            holder.mContent.setOnClickListener(null);
            if (loadState == PraiseLoadState.idle) {
                setLoadState(PraiseLoadState.loading);
            } else if (loadState == PraiseLoadState.error) {
                holder.mContent.setOnClickListener(this::onLoadMoreClick);
            }
        } else {
            PraiseViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.praise_post_user_list_item, viewGroup, false);
                holder = new PraiseViewHolder();
                holder.avatarView = (SimpleDraweeView) view.findViewById(R.id.praise_post_avatar);
                holder.nameText = (TextView) view.findViewById(R.id.praise_post_name);
                holder.infoText = (TextView) view.findViewById(R.id.praise_post_info);
                view.setTag(holder);
            } else {
                holder = (PraiseViewHolder) view.getTag();
            }

            // The cast holds because type 0 occurs only below the user count, where getItem
            // returns an item.
            ConcurrencyPage.ConcurrencyItem concurrencyItem = (ConcurrencyPage.ConcurrencyItem) getItem(i);
            FeedResponse2.UserRef userInfo = concurrencyItem.userInfo;

            // 设置图片
            if (!TextUtils.isEmpty(userInfo.avatarUrl)) {
                holder.avatarView.setImageURI(Uri.parse(userInfo.avatarUrl));
            } else {
                // Clearing the image keeps a recycled row from showing the previous user's avatar.
                holder.avatarView.setImageURI((Uri) null);
            }
            holder.nameText.setText(userInfo.screenName);
            // Kind "1" is shown as gold coins in a light gold colour, and any other kind as
            // diamonds in a rose colour; for example, kind "1" with count 3 reads as having
            // rewarded 3 gold coins.
            if ("1".equals(concurrencyItem.concurrency)) {
                holder.infoText.setText("赞赏了" + concurrencyItem.count + "个金币");
                holder.infoText.setTextColor(Color.parseColor("#ead286"));
            } else {
                holder.infoText.setText("赞赏了" + concurrencyItem.count + "个钻石");
                holder.infoText.setTextColor(Color.parseColor("#c05b72"));
            }

            // Each redraw replaces the click listener, so it captures this row's user and not the
            // one the recycled view last showed.
            holder.avatarView.setOnClickListener(v -> onAvatarClick(viewGroup, userInfo, v));
        }

        return view;
    }

    /**
     * Retry path for the error footer: it shows loading first, then asks the listener for the
     * page.
     */
    void onLoadMoreClick(View view) {
        setLoadState(PraiseLoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    static void onAvatarClick(ViewGroup viewGroup, FeedResponse2.UserRef userRef, View view) {
        // Opens the tapped user's page at tab 0.
        IntentRouter.openSomeUser(viewGroup.getContext(), userRef.userId, 0);
    }

    public enum PraiseLoadState {
        idle,
        loading,
        error,
        disable,
    }

    public void setLoadMoreListener(PraiseLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public static interface PraiseLoadMoreListener {
        void onLoadMore();
    }

    static class PraiseViewHolder {
        // 头像
        SimpleDraweeView avatarView;
        // 名称
        TextView nameText;
        // 赞赏信息
        TextView infoText;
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
         * Only idle calls the listener. The other states just set the spinner and the text:
         * loading text for loading, tap-to-load text for error, and no-more text for disable.
         */
        void updateState(PraiseLoadState state, PraiseLoadMoreListener listener) {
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
