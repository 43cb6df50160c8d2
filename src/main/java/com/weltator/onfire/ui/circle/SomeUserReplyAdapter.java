/*
 * Adapter for a ListView of replies, drawn with UserReplyViewItem, followed by one footer row that
 * shows the paging state. The footer exists unless the state is disable. Drawing it in the idle
 * state asks the listener for the next page and moves the state to loading. In the error state the
 * footer becomes tappable to retry. Callers drive it with setReplies or appendReplies and
 * setLoadState; each call refreshes the list.
 */
package com.weltator.onfire.ui.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.CommentListResponse;

import java.util.ArrayList;
import java.util.List;

public class SomeUserReplyAdapter extends BaseAdapter {
    private List<CommentListResponse.CommentItem> replies = new ArrayList<>();
    /**
     * The state starts as error, so an adapter that has not been given a state yet shows one
     * tappable footer row.
     */
    private LoadState loadState = LoadState.error;
    private OnLoadMoreListener loadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public enum LoadState {
        idle, loading, error, disable
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Example: 5 replies in idle gives a count of 6. Position 5 is then the footer, whose getItem
     * is null and whose view type is 1.
     */
    private int getFooterCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    public void setReplies(List<CommentListResponse.CommentItem> replies) {
        this.replies.clear();
        this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    public void appendReplies(List<CommentListResponse.CommentItem> replies) {
        this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    public int getCount() {
        return replies.size() + getFooterCount();
    }

    public Object getItem(int position) {
        return position < replies.size() ? replies.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a reply row and type 1 the footer, matching the two types declared above.
        return position < replies.size() ? 0 : 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            View view = convertView;
            final LoadMoreViewHolder holder;
            if (view != null) {
                holder = (LoadMoreViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(view);
                view.setTag(holder);
            }
            // When the state is idle, bindState calls onLoadMore. The following
            // setLoadState(loading) refreshes the list, so the footer redraws as loading and the
            // request is not sent again on the next redraw.
            holder.bindState(loadState, loadMoreListener);
            // A recycled footer may still carry the retry listener from an earlier error state, so
            // it is cleared before the state decides whether to set it again.
            holder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                holder.mContent.setOnClickListener(v -> onLoadMoreClick(v));
            }

            return view;
        } else {
            View replyItem = convertView;
            if (replyItem == null) {
                replyItem = new UserReplyViewItem(parent.getContext());
            }
            // Positions of type 0 are below replies.size(), so getItem returns a CommentItem here,
            // never null.
            UserReplyViewItem.class.cast(replyItem).setData(CommentListResponse.CommentItem.class.cast(getItem(position)));
            return replyItem;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The state is set to loading before the listener is called, so the redraw shows progress and
     * cannot start a second request from the idle path.
     */
    void onLoadMoreClick(View view) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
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
            ButterKnife.bind(this,view);
        }

        /**
         * Only shows the matching progress bar and text; in the idle case it also asks the
         * listener for the next page.
         */
        void bindState(LoadState state, OnLoadMoreListener listener) {
            switch (state) {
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
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    // Request Next Page
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                    break;
            }
        }
    }
}
