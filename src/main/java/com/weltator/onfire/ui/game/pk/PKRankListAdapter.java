/*
 * Feeds a list view with ranked battle items followed by one load-more footer row. Callers replace
 * or append items with setItems and appendItems, and drive the footer through setLoadState; each
 * of these calls notifyDataSetChanged so the list redraws. getView picks the row type from the
 * position and fills team rows from each item's team info. The footer row asks the
 * LoadMoreListener for the next page by itself when the state is idle, or after a tap when the
 * state is error.
 */
package com.weltator.onfire.ui.game.pk;

import android.graphics.Color;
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
import com.weltator.onfire.model.JoinedBattleResponse.BattleItem;
import com.weltator.onfire.model.TeamResponse.TeamInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PKRankListAdapter extends BaseAdapter {

    /**
     * Footer states: idle requests more as soon as the footer is drawn, loading shows progress,
     * error waits for a tap, and disable removes the footer row.
     */
    public enum LoadState {
        idle, loading, error, disable
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private List<BattleItem> items = new ArrayList<>();
    private LoadMoreListener loadMoreListener;
    /**
     * Starts in error, so the footer first appears as a tap-to-load prompt rather than loading on
     * its own.
     */
    private LoadState loadState = LoadState.error;
    private String rankKey = "";
    /**
     * A value of 2 makes rows show team fill (count/maxCount) in white text instead of the score,
     * and hides the rank number.
     */
    private int rankMode = 0;

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show here; appendItems adds to the end without clearing.
     */
    public void setItems(final List<BattleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setRank(String rankKey, int rankMode) {
        this.rankKey = rankKey;
        this.rankMode = rankMode;
    }

    public String getItemCountText() {
        return String.valueOf(items.size());
    }

    public void appendItems(final List<BattleItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 20 items in any state but disable give 21 rows, the last being the footer.
        return items.size() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        // Footer positions have no data item and return null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a team row and type 1 the footer; getItemViewType keeps to these two values,
        // so a recycled view always carries the matching holder.
        return 2;
    }

    // The load-more footer is hidden only when loading is disabled
    private int getFooterCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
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
            // For idle, updateState has already called onLoadMore; switching to loading right
            // after keeps the next redraw of the footer from requesting the same page again.
            holder.updateState(loadState, loadMoreListener);
            // The listener is cleared first because a recycled footer may still carry one from an
            // earlier error state.
            holder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                holder.mContent.setOnClickListener(v -> onLoadMoreClick(v));
            }
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pk_rank_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Team rows have positions below items.size(), so this item is never null.
            final BattleItem item = (BattleItem) getItem(position);
            final TeamInfo teamInfo = item.teamInfo;
            holder.avatarImg.setImageURI(Uri.parse(teamInfo.thumb));
            holder.nameText.setText(teamInfo.name);
            holder.introText.setText(teamInfo.intro);

            if (rankMode == 2) {
                // When count equals maxCount the label reads full; otherwise, for example, count 3
                // and maxCount 5 give "3/5".
                if (teamInfo.maxCount.equals(teamInfo.count)) {
                    holder.scoreText.setText("已满");
                } else {
                    holder.scoreText.setText(String.format("%s/%s", teamInfo.count, teamInfo.maxCount));
                }
                holder.scoreText.setTextColor(Color.WHITE);
                holder.positionText.setVisibility(View.GONE);
            } else {
                holder.scoreText.setText(item.score);
            }
            // Ranks are 1-based: position 0 shows 1.
            holder.positionText.setText(String.valueOf(position + 1));
        }
        return convertView;
    }

    /**
     * Marks the footer as loading before notifying the listener, so the redraw that follows leaves
     * the footer without a click listener.
     */
    void onLoadMoreClick(View v) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    static class ViewHolder {
        @Bind(R.id.pk_rank_item_avatar) SimpleDraweeView avatarImg;
        @Bind(R.id.pk_rank_item_name) TextView nameText;
        @Bind(R.id.pk_rank_item_intro) TextView introText;
        @Bind(R.id.pk_rank_item_score) TextView scoreText;
        @Bind(R.id.pk_rank_position) TextView positionText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar) ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text) TextView mText1;
        @Bind(R.id.load_more_content) View mContent;

        LoadMoreViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        /**
         * Changes only the footer's visuals, except in idle, where it also calls the listener's
         * onLoadMore when one is set.
         */
        void updateState(LoadState state, LoadMoreListener listener) {
            switch (state) {
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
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
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
