/*
 * Drives a list of players followed by an optional load-more footer: replaceItems swaps in players
 * and setState changes the footer's LoadMoreState, both calling notifyDataSetChanged. getView
 * draws each player row with avatar, lastName, injury and a gray background when its id is in
 * selectedIds, and wires the avatar to OnPlayerClickListener. The footer in idle calls
 * OnLoadMoreListener while being drawn, in error waits for a tap, and in disable is dropped from
 * the count.
 */
package com.weltator.onfire.ui.game.pk;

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
import com.weltator.onfire.model.PlayerListResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class RandomBattlerPlayersListAdapter extends BaseAdapter {

    /**
     * replaceItems copies elements into this list, so later changes to the caller's list do not
     * show here.
     */
    private List<PlayerListResponse.Player> items = new ArrayList<>();
    /**
     * Checked with String.contains against each row's id; setSelectedIds does not notify, so a
     * change shows on the next redraw.
     */
    private String selectedIds = "";

    @Override
    public int getCount() {
        // With 20 players this is 21 in idle, loading or error, and 20 in disable.
        return items.size() + getFooterCount();
    }

    public void setPlayerClickListener(OnPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    private OnPlayerClickListener playerClickListener;


    public void setSelectedIds(String selectedIds) {
        this.selectedIds = selectedIds;
    }

    public enum LoadMoreState {
        idle, loading, error, disable
    }

    public void setState(LoadMoreState state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Starts as error, so the first footer shows the tap text and requests nothing until tapped or
     * set to idle.
     */
    private LoadMoreState state = LoadMoreState.error;

    public void replaceItems(List<PlayerListResponse.Player> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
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

    // One extra row for the load-more footer unless loading is disabled.
    private int getFooterCount() {
        return state == LoadMoreState.disable ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position at or past items.size() is the footer; with 3 players, position 3 is type 1.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // In idle, updateState calls loadMore here, then setState(loading) redraws the footer
            // in loading, which calls nothing more.
            holder.updateState(state, loadMoreListener);
            // Cleared on each draw so a recycled footer keeps a click listener only while in
            // error.
            holder.mContent.setOnClickListener(null);
            if (state == LoadMoreState.idle) {
                setState(LoadMoreState.loading);
            } else if (state == LoadMoreState.error) {
                holder.mContent.setOnClickListener(LoadMoreClickListener.create(this));
            }
        } else {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_random_battle_player_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Type 0 means position < items.size(), so getItem returns a player rather than null.
            PlayerListResponse.Player item = (PlayerListResponse.Player) getItem(position);
            // The avatar URI is a fixed address format with item.id substituted in.
            holder.avatarImg.setImageURI(Uri.parse(String.format("http://oss.media-host.example/stats/playerimages/%s.png", item.id)));
            holder.nameText.setText(item.lastName);

            // The match is also written back to item.selected, keeping the model in step with what
            // was drawn.
            if (selectedIds.contains(item.id)) {
                item.selected = true;
                convertView.setBackgroundColor(Color.parseColor("#b7b7b7"));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                item.selected = false;
            }

            // A new listener on every draw, so a recycled row reports its current player.
            holder.avatarImg.setOnClickListener(PlayerItemClickListener.create(this, item));

            // Null, empty, "None" and "NO" all show "-".
            if (!TextUtils.isEmpty(item.injury) && !"None".equals(item.injury) && !"NO".equals(item.injury)) {
                holder.injuryText.setText(item.injury);
            } else {
                holder.injuryText.setText("-");
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.random_battle_player_avatar)
        SimpleDraweeView avatarImg;
        @Bind(R.id.random_battle_player_name)
        TextView nameText;
        @Bind(R.id.random_battle_player_injury)
        TextView injuryText;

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
         * Idle and loading look alike, but only idle calls listener.loadMore.
         */
        void updateState(LoadMoreState state, OnLoadMoreListener listener) {
            switch (state) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (listener != null) {
                        listener.loadMore();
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
            }
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public interface OnPlayerClickListener {
        void loadPlayerInfo(String id, String name, int position, String injury);
    }

    /**
     * Switches to loading before calling the listener, so the next draw removes the tap handler.
     */
    void onLoadMoreClick(View v) {
        setState(LoadMoreState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.loadMore();
        }
    }

    /**
     * Ignored when no OnPlayerClickListener is set.
     */
    final void onPlayerClick(PlayerListResponse.Player player, View v) {
        if (playerClickListener != null) {
            playerClickListener.loadPlayerInfo(player.id, player.lastName, Integer.valueOf(player.position), player.injury);
        }
    }

}
