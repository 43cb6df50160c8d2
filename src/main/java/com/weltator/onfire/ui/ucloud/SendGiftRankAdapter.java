/*
 * Adapts ranking items to a list whose rows are the items, followed by one footer row that mirrors
 * a load state unless paging is disabled. The activity feeds pages in through setItems and
 * appendItems and drives setLoadState, and each of these calls notifyDataSetChanged. When the
 * footer is drawn in the idle state it asks the load-more listener for the next page at once; in
 * the error state it waits for a tap that does the same.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.RankResponse;
import com.weltator.onfire.ui.circle.SomeUserAttentionAdapter;
import com.weltator.onfire.widget.AvatarAndSexLayout;

import java.util.ArrayList;
import java.util.List;

public class SendGiftRankAdapter extends BaseAdapter {
    private SomeUserAttentionAdapter.AttentionLoadMoreListener loadMoreListener;

    private List<RankResponse.RankItem> items = new ArrayList<>();

    /**
     * Starts as error, so before any setLoadState call the footer offers a tap instead of loading
     * by itself.
     */
    private SomeUserAttentionAdapter.AttentionLoadState loadState = SomeUserAttentionAdapter.AttentionLoadState.error;

    public void setLoadMoreListener(SomeUserAttentionAdapter.AttentionLoadMoreListener listener) {
        loadMoreListener = listener;

    }

    public void setLoadState(SomeUserAttentionAdapter.AttentionLoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setItems(List<RankResponse.RankItem> items) {
        this.items.clear();
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not change the rows.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<RankResponse.RankItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the footer unless paging is disabled: 12 items in the idle state give
        // 13 rows, and 7 items in disable give 7.
        return items.size() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        // Footer positions have no item and yield null.
        return position < items.size() ? items.get(position) : null;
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
        return loadState == SomeUserAttentionAdapter.AttentionLoadState.disable ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a rank row and type 1 is the footer; with two types declared, ListView hands
        // back a convertView of the same type, so its tag holds the matching holder.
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

            holder.updateState(loadState, loadMoreListener);
            // Clears any click listener left on a recycled footer before the state decides whether
            // one is needed.
            holder.mContent.setOnClickListener(null);
            // When idle, updateState has already asked for the next page; if the listener did not
            // change the state, moving to loading here keeps later redraws of the footer from
            // asking again.
            if (loadState == SomeUserAttentionAdapter.AttentionLoadState.idle) {
                setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
            } else if (loadState == SomeUserAttentionAdapter.AttentionLoadState.error) {
                holder.mContent.setOnClickListener(this::onFooterClick);
            }
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_play_user_rank_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only rank positions reach this branch, so getItem returns a RankItem rather than the
            // footer's null.
            RankResponse.RankItem item = (RankResponse.RankItem) getItem(position);
            // An empty avatar clears the avatar view so a recycled row shows no stale image.
            holder.mAvatarDraweeView.setData(item.userInfo.headImageUrl, item.userInfo.sex);
            holder.mDiamondCountText.setText(item.diamond);
            holder.mNameText.setText(item.userInfo.screenName);
            holder.mOrderText.setText(item.order);

        }
        return convertView;
    }

    /**
     * Tap handler for the error footer. It switches to loading first, so the redraw shows progress
     * and drops the click listener, and then requests the next page.
     */
    void onFooterClick(View v) {
        setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar) ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text) TextView mText1;
        @Bind(R.id.load_more_content) View mContent;

        LoadMoreViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        /**
         * Sets the footer's progress bar and text for the state; only idle has a side effect,
         * calling the listener to load the next page.
         */
        void updateState(SomeUserAttentionAdapter.AttentionLoadState loadState, SomeUserAttentionAdapter.AttentionLoadMoreListener listener) {

            switch (loadState) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
            }

        }
    }

    static class ViewHolder {
        @Bind(R.id.play_user_rank_avatar)
        AvatarAndSexLayout mAvatarDraweeView;
        @Bind(R.id.play_user_rank_name) TextView mNameText;
        @Bind(R.id.play_user_rank_order) TextView mOrderText;
        @Bind(R.id.play_user_rank_diamond_count) TextView mDiamondCountText;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
