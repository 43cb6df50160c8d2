/*
 * Lists a post's comments, hot ones first and latest ones after, plus one footer row that always
 * stays in the count and shows the paging state. setComments replaces both sections and records
 * how many hot entries lead the list. appendComments adds further comments at the end, and
 * setLoadState drives the footer. A footer in the error or idle state reaches the caller through
 * the retry listener. getView picks a section header for each comment row from its position
 * relative to hotCount.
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
import com.weltator.onfire.model.CommentResponse;

import java.util.ArrayList;
import java.util.List;

public class PostCommentAdapter extends BaseAdapter {
    public enum PostCommentLoadState {idle, loading, error, disable}

    /**
     * Number of leading hot comments; when above zero, it is also the position where the latest
     * section starts.
     */
    private int hotCount = 0;
    /**
     * Only passed through to the section headers.
     */
    private int totalCount = 0;
    private String postId = "";
    private PostCommentLoadState loadState = PostCommentLoadState.error;
    private PostCommentRetryListener retryListener;
    private List<CommentResponse.Comment> comments = new ArrayList<>();

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRetryListener(PostCommentRetryListener listener) {
        this.retryListener = listener;
    }

    public void setLoadState(PostCommentLoadState state) {
        this.loadState = state;
        this.notifyDataSetChanged();
    }

    /**
     * Example: 2 hot and 5 latest comments give hotCount 2, comments at positions 0 to 6 and the
     * footer at 7, with the latest header on position 2.
     */
    public void setComments(List<CommentResponse.Comment> latestComments, List<CommentResponse.Comment> hotComments, int totalCount) {
        this.hotCount = hotComments.size();
        this.comments.clear();
        this.totalCount = totalCount;
        this.comments.addAll(hotComments);
        this.comments.addAll(latestComments);

        notifyDataSetChanged();
    }

    /**
     * hotCount stays unchanged, so appended comments extend the latest section.
     */
    public void appendComments(List<CommentResponse.Comment> comments) {
        this.comments.addAll(comments);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The footer is counted in every state; under disable, getView hides it instead of
        // dropping it.
        return comments.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < comments.size() ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < comments.size() ? 0 : 1;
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
            // A recycled footer may have been made invisible in the disable state, so its
            // visibility is reset before the state is applied.
            convertView.setVisibility(View.VISIBLE);
            holder.bindState(loadState, retryListener);
            // Only the error branch re-attaches a click listener, so in every other state the
            // footer cannot be tapped.
            holder.mContent.setOnClickListener(null);

            // bindState has just fired the retry for idle. Moving to loading rebinds the footer
            // once more without repeating the retry.
            if (loadState == PostCommentLoadState.idle) {
                setLoadState(PostCommentLoadState.loading);
            } else if (loadState == PostCommentLoadState.error) {
                holder.mContent.setOnClickListener(this::onLoadMoreClick);
            } else if (loadState == PostCommentLoadState.disable) {
                // INVISIBLE rather than GONE keeps the row's space while hiding the end text set
                // by bindState.
                convertView.setVisibility(View.INVISIBLE);
            }
        } else {

            PostCommentViewItem postCommentViewItem;
            if (convertView == null) {
                // Item rows are PostCommentViewItem instances themselves, with no holder tag; the
                // view type ensures a recycled convertView here is one.
                convertView = new PostCommentViewItem(parent.getContext());
            }
            postCommentViewItem = (PostCommentViewItem) convertView;
            // Position 0 gets the hot header if there are hot comments, otherwise the latest
            // header. Position hotCount opens the latest section, and all other rows get none.
            // With hotCount 0, only position 0 has a header.
            if (position == 0) {
                if (hotCount > 0) {
                    postCommentViewItem.bindHeader(CommentResponse.CommentSort.hot, hotCount, totalCount);
                } else {
                    postCommentViewItem.bindHeader(CommentResponse.CommentSort.latest, hotCount, totalCount);
                }
            } else if (hotCount > 0 && position == hotCount) {
                postCommentViewItem.bindHeader(CommentResponse.CommentSort.latest, hotCount, totalCount);
            } else {
                postCommentViewItem.bindHeader(CommentResponse.CommentSort.none, hotCount, totalCount);
            }
            postCommentViewItem.bindComment((CommentResponse.Comment) getItem(position), postId);
        }
        return convertView;
    }

    /**
     * Shows the spinner and drops the click listener on the next bind, then asks the caller to
     * load again.
     */
    void onLoadMoreClick(View view) {
        setLoadState(PostCommentLoadState.loading);
        if (retryListener != null) retryListener.onRetry();
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar) ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text) TextView mText1;
        @Bind(R.id.load_more_content) View mContent;

        LoadMoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The idle case also calls the retry listener, so binding an idle footer starts a load.
         */
        void bindState(PostCommentLoadState state, PostCommentRetryListener retryListener) {
            switch (state) {
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (retryListener != null) retryListener.onRetry();
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
            }
        }
    }

    public interface PostCommentRetryListener {
        void onRetry();
    }
}
