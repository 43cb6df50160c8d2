/*
 * Feeds a list of article rows plus an optional trailing footer that drives paging. Callers push
 * data with appendItems or replaceItems and move the footer through LoadState with setLoadState,
 * and each of these refreshes the list. While the state is not disable, the row after the last
 * article is the footer. Binding the footer in state idle asks the listener for the next page and
 * switches to loading, and in state error it makes the footer tappable to retry. Content rows show
 * a thumbnail, a title, and the comment count with a relative time.
 */
package com.weltator.onfire.ui.stats;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.ArticleListResponse;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveHighLightsAdapter extends BaseAdapter {

    /**
     * Grows through appendItems and is reset by replaceItems; the footer row is never stored here
     * and is only added in getCount.
     */
    private List<ArticleListResponse.Article> items = new ArrayList<>();
    private LoadState loadState = LoadState.disable;
    private OnLoadMoreListener loadMoreListener;

    public void appendItems(List<ArticleListResponse.Article> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<ArticleListResponse.Article> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public int getCount() {
        // Example: 10 articles in state idle give 11 rows, with position 10 being the footer; in
        // state disable the same data gives 10 rows.
        return items.size() + getFooterCount();
    }

    // One extra row for the load-more footer unless loading is disabled.
    public int getFooterCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    @Override
    public Object getItem(int i) {
        // Position items.size() is the footer slot, which has no data object behind it; getView
        // reads this only for content positions.
        if (i == items.size()) {
            return null;
        } else {
            return items.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // There are two row layouts, footer (0) and article (1), so ListView hands a recycled row
        // back only to a position of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int i) {
        // Uses the same index test as getItem, so the two methods agree on which row is the
        // footer.
        if (i == items.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Recycled views arrive only for the same view type, so the tag cast below matches the
        // holder kind that was created for that type.
        if (getItemViewType(i) == 0) {
            LoadMoreViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pending_large,
                        viewGroup, false);
                holder = new LoadMoreViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) view.getTag();
            }
            holder.bindState(loadState, loadMoreListener);
            // Cleared first so that a recycled footer left over from state error does not keep its
            // retry click after the state changes.
            holder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                // In state idle, bindState has already called the listener. Switching to loading
                // here, which also calls notifyDataSetChanged, stops the next bind of this row
                // from requesting the page again.
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                holder.mContent.setOnClickListener(this::onLoadMoreClick);
            }
        } else {
            ContentViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_match_live_high_light_list_view_item, viewGroup, false);
                holder = new ContentViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ContentViewHolder) view.getTag();
            }
            // The cast holds because view type 1 occurs only for indices below items.size().
            final ArticleListResponse.Article item = (ArticleListResponse.Article) getItem(i);

            holder.imageView.setImageURI(Uri.parse(item.thumb));
            // The label is the comment count in parentheses after a fixed prefix, followed by
            // ctime in milliseconds as formatted by DateUtil.formatRelativeTime.
            holder.timeText.setText("评论(" + item.commentTotal + ")" + DateUtil.formatRelativeTime(item.ctime.getTime()));
            holder.titleText.setText(item.title);
        }

        return view;

    }

    /**
     * Retry path for the error footer: the state becomes loading before the listener runs, so the
     * footer shows progress while the request is pending.
     */
    void onLoadMoreClick(View view) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public static enum LoadState {
        /**
         * In this class, idle makes the footer request a page when bound, loading shows only
         * progress, error offers a tap to retry, and disable removes the footer row.
         */
        idle, loading, error, disable
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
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
         * Sets the spinner and label for the state; only idle has a side effect, which is calling
         * the listener to start the next page.
         */
        void bindState(LoadState loadState, OnLoadMoreListener listener) {
            switch (loadState) {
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

    static class ContentViewHolder {
        @Bind(R.id.high_lights_image)
        SimpleDraweeView imageView;

        @Bind(R.id.high_lights_title)
        TextView titleText;
        @Bind(R.id.time)
        TextView timeText;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
