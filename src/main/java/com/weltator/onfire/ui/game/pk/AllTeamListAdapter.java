/*
 * List adapter for the team list. It shows each BattleItem as a row, plus one footer row that
 * drives paging unless state is disable. State is set both by the activity and by the adapter
 * itself. Rendering the footer while idle fires the LoadMoreListener and switches to loading;
 * tapping an error footer leads to a retry. replaceItems, appendItems and setState all call
 * notifyDataSetChanged, so each one re-renders the list.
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
import com.weltator.onfire.model.JoinedBattleResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class AllTeamListAdapter extends BaseAdapter {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public enum LoadState {
        idle, // waiting for next scroll
        loading,// waiting for response
        error,// click for loading
        disable,// no more data
    }

    private List<JoinedBattleResponse.BattleItem> items;
    private LoadState state;
    private LoadMoreListener loadMoreListener;

    public AllTeamListAdapter() {
        // Starts in error, so the footer reads as a tap-to-load row until the owner sets another
        // state.
        this.state = LoadState.error;
        this.items = new ArrayList<>();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setState(LoadState state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public void replaceItems(List<JoinedBattleResponse.BattleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<JoinedBattleResponse.BattleItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 20 items while idle give 21 rows with the footer at position 20. Under
        // disable the count is just 20.
        return items.size() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        // The footer position maps to null, so callers must type-check the result.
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
        return state == LoadState.disable ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a team row and type 1 the footer. This matches getViewTypeCount's 2, so a
        // recycled convertView always carries the holder tag that the casts below expect.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // While idle, updateState calls listener.onLoadMore, so merely showing the footer
            // requests the next page.
            holder.updateState(state, loadMoreListener);
            // A recycled footer may still carry an earlier click handler. Clearing it first means
            // only the error state ends up clickable.
            holder.mContent.setOnClickListener(null);
            if (state == LoadState.idle) {
                // Switching to loading right after the request prevents the re-render triggered by
                // notifyDataSetChanged from firing a second request.
                setState(LoadState.loading);
            }
            else if (state == LoadState.error) {
                holder.mContent.setOnClickListener(AllTeamListClickListener.create(this));
            }
        }
        else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pk_rank_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final JoinedBattleResponse.BattleItem item = (JoinedBattleResponse.BattleItem) getItem(position);
            holder.avatarImg.setImageURI(Uri.parse(item.thumb));
            holder.nameText.setText(item.name);
            holder.introText.setText(item.intro);
            // When the team is full, for example count 5 of maxCount 5, it shows the full label.
            // Otherwise it shows a ratio such as "3/5".
            if (item.maxCount.equals(item.count)) {
                holder.scoreText.setText("已满");
            } else {
                holder.scoreText.setText(String.format("%s/%s", item.count, item.maxCount));
            }
            holder.scoreText.setTextColor(Color.WHITE);
            // The rank number is still filled in, but this list keeps it hidden.
            holder.positionText.setVisibility(View.GONE);
            holder.positionText.setText(String.valueOf(position + 1));
        }
        return convertView;
    }

    /**
     * Retry entry point. Setting loading first shows the spinner and keeps the next footer render
     * from firing another request. Only then is the listener asked for the page.
     */
    void onLoadMoreClick(View v) {
        setState(LoadState.loading);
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
            ButterKnife.bind(this, view);
        }

        /**
         * Besides onLoadMoreClick, the idle case here is the only place in the adapter that calls
         * listener.onLoadMore. The caller must move the state off idle afterwards, or every render
         * repeats the request.
         */
        void updateState(LoadState state, LoadMoreListener listener) {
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
                    mText1.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.pk_rank_item_avatar)
        SimpleDraweeView avatarImg;
        @Bind(R.id.pk_rank_item_name)
        TextView nameText;
        @Bind(R.id.pk_rank_item_intro)
        TextView introText;
        @Bind(R.id.pk_rank_item_score)
        TextView scoreText;
        @Bind(R.id.pk_rank_position)
        TextView positionText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
