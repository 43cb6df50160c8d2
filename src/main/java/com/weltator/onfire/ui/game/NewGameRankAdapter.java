/*
 * Feeds a list view with ranked user rows, followed by one footer row that shows and drives
 * paging. Callers replace the rows with setItems and move the footer through LoadState with
 * setState; both calls redraw the list. getView picks the layout by position: user rows first,
 * then the footer. The footer asks the registered listener for more data on its own in the idle
 * state, or on a tap in the error state, and the disable state drops it from the count.
 */
package com.weltator.onfire.ui.game;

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
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.model.OnFireUserResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NewGameRankAdapter extends BaseAdapter {

    private List<OnFireUserResponse.OnFireUser> items;
    /**
     * Starts in error, so the footer shows the tap prompt until a caller sets another state.
     */
    private LoadState mState = LoadState.error;

    public NewGameRankAdapter() {
        items = new ArrayList<>();
    }

    public void setState(LoadState state) {
        this.mState = state;
        notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's own rows with the given ones, so later changes to the caller's list
     * do not reach the adapter.
     */
    public void setItems(List<OnFireUserResponse.OnFireUser> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one slot for the footer unless the state is disable; for example, 20 users in the
        // loading state give 21 rows.
        return items.size() + getLoadMoreCount();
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
        // There are two types, users (0) and the footer (1), so the list only reuses a view in a
        // slot of the same type, which keeps the tag casts in getView valid.
        return 2;
    }

    private int getLoadMoreCount() {
        return mState == LoadState.disable ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    /**
     * Footer tap handler for the error state: it marks loading first so the redraw shows progress,
     * then asks the listener for data.
     */
    void requestLoadMore(View view) {
        setState(LoadState.loading);
        if (loadMoreListener != null)
            loadMoreListener.onLoadMore();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 1) {
            LoadMoreViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                viewHolder = new LoadMoreViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LoadMoreViewHolder) convertView.getTag();
            }
            // In the idle state bindState also calls the listener, so showing the footer starts a
            // load.
            viewHolder.bindState(mState, loadMoreListener);
            // Clears any tap handler left from an earlier binding of this reused view, so only the
            // error state responds to taps.
            viewHolder.mContent.setOnClickListener(null);
            if (mState == LoadState.idle) {
                // Moving to loading here keeps the next redraw from calling the listener again.
                setState(LoadState.loading);
            } else if (mState == LoadState.error) {
                viewHolder.mContent.setOnClickListener(this::requestLoadMore);
            }
        } else {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_game_rank_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            OnFireUserResponse.OnFireUser game = (OnFireUserResponse.OnFireUser) getItem(position);
            if (position == 0) {
                // the first row shows no rank number
                viewHolder.positionText.setText("");
                // A score that parses to zero shows a fixed label. Any other number shows one
                // decimal, so "8.46" becomes "8.5", and text that does not parse is shown as it
                // is.
                try {
                    float socre = Float.parseFloat(game.onfire);
                    if (socre == 0f) {
                        viewHolder.onfireText.setText("未参赛");
                    } else {
                        viewHolder.onfireText.setText(String.format("%.1f", socre));
                    }
                } catch (Exception e) {
                    viewHolder.onfireText.setText(game.onfire);
                }
            } else {
                // Shows the row's index as its rank, so position 3 reads "3" and numbering starts
                // at 1 on the second row.
                viewHolder.positionText.setText(String.valueOf(position));
                try {
                    viewHolder.onfireText.setText(String.format("%.1f", Float.parseFloat(game.onfire)));
                } catch (Exception e) {
                    viewHolder.onfireText.setText(game.onfire);
                }
            }

            FeedResponse.HotUser user = game.user;
            // The avatar is only loaded when the user has a non-empty image address.
            if (!TextUtils.isEmpty(user.headImageUrl)) {
                viewHolder.avatarImg.setImageURI(Uri.parse(user.headImageUrl));
            }
            viewHolder.nameText.setText(user.screenName);
        }


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rank_item_position)
        TextView positionText;
        @Bind(R.id.rank_item_avatar)
        SimpleDraweeView avatarImg;
        @Bind(R.id.rank_item_name)
        TextView nameText;
        @Bind(R.id.rank_item_onfire)
        TextView onfireText;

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
         * Sets the progress bar and text for the state; only idle also calls the listener, which
         * may be null.
         */
        void bindState(LoadState state, OnLoadMoreListener listener) {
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
            }
        }
    }

    /**
     * idle starts a load when the footer is shown, loading shows progress, error shows a tap
     * prompt, and disable removes the footer row.
     */
    public enum LoadState {
        idle, loading, error, disable
    }

    /**
     * Called whenever the footer asks for more data; while it is null, no load is requested.
     */
    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
