/*
 * Turns a list of match records into ListView rows and adds one trailing footer row that drives
 * paging. The footer's look and behaviour follow loadState. Drawing it while idle asks the
 * LoadMoreListener for the next page and switches to loading, the error state makes it tappable to
 * retry, and disable removes it from the count. The owner feeds results back through setItems,
 * appendItems and setLoadState, and each of these calls notifyDataSetChanged so the list redraws.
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
import com.weltator.onfire.model.MatchHistoryResponse;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class LineupHistoryAdapter extends BaseAdapter {

    private LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public enum LoadState {
        idle,      // 闲置的
        loading,   // 正在加载
        error,     // 加载错误
        disable,   // 不能加载了
    }

    /**
     * Starts as error, so the footer is counted until the owner sets another state.
     */
    private LoadState loadState = LoadState.error;

    public void setLoadState(LoadState state) {
        this.loadState = state;
        notifyDataSetChanged();
    }

    private List<MatchHistoryResponse.MatchRecord> items = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list are not
     * seen.
     */
    public void setItems(List<MatchHistoryResponse.MatchRecord> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<MatchHistoryResponse.MatchRecord> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One footer row is added unless loading is disabled. For example, 10 records while idle
        // give 11 rows, with the footer at position 10.
        return items.size() + getLoadMoreCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the footer position.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row types, records (0) and footer (1), so ListView recycles each kind only into a
        // view of the same kind, and the tag casts in getView hold.
        return 2;
    }

    private int getLoadMoreCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (getItemViewType(position) == 1) { //返回加载更多按钮
            LoadMoreViewHolder mHolder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pending_large, viewGroup, false);
                mHolder = new LoadMoreViewHolder(view);
                view.setTag(mHolder);
            } else {
                mHolder = (LoadMoreViewHolder) view.getTag();
            }

            // While idle, bindState calls onLoadMore. The state then moves to loading, so the
            // redraw from notifyDataSetChanged does not request the same page again.
            mHolder.bindState(loadState, loadMoreListener);
            // A recycled footer may still carry the retry listener. It is cleared first so that
            // only the error state responds to taps.
            mHolder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                mHolder.mContent.setOnClickListener(v -> onLoadMoreClicked(v));
            }
        } else {//返回阵容历史条目
            ViewHolder mHolder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_lineup_history_item, viewGroup, false);
                mHolder = new ViewHolder(view);
                view.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) view.getTag();
            }

            // Positions below items.size() always reach this branch, so getItem returns a record
            // here and not null.
            MatchHistoryResponse.MatchRecord item = (MatchHistoryResponse.MatchRecord) getItem(position);
            mHolder.onfireText.setText(item.ofScore);
            String awardString = item.awardInfo;
            // An empty or null awardInfo means there is no result yet, shown as the
            // match-not-finished message.
            if(TextUtils.isEmpty(awardString)){
                mHolder.awardStatusText.setText("比赛还未结束");
            }else{
                mHolder.awardStatusText.setText(awardString);
            }

            // playerIds is comma-separated. For example, "12,34,56" yields three avatars, each
            // loaded from an image URL built from one id.
            String[] ids = item.playerIds.split(",");
            FlowLayout mFlowLayout = mHolder.lineupContainer;
            // A recycled row may still hold the previous record's avatars, so they are removed
            // before the new ones are added.
            mFlowLayout.removeAllViews();
            for(int i=0; i < ids.length; i++){
                SimpleDraweeView avatar = (SimpleDraweeView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_new_game_player_avatar, mFlowLayout, false);
                avatar.setImageURI(Uri.parse(String.format("http://oss.playerstats.example/stats/playerimages/%s.png", ids[i])));
                mFlowLayout.addView(avatar);
            }
            mHolder.nameText.setText(item.room.name);
            mHolder.timeText.setText(DateUtil.formatRelativeTime(item.createTime.getTime()));
        }

        return view;
    }

    /**
     * Retry path for the error footer. It sets loading first so the footer shows the spinner, then
     * asks the owner to fetch.
     */
    void onLoadMoreClicked(View v) {
        setLoadState(LoadState.loading);

        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    static class ViewHolder {
        @Bind(R.id.lineup_history_onfire)
        TextView onfireText;
        @Bind(R.id.lineup_history_status)
        TextView awardStatusText;
        @Bind(R.id.lineup_history_room_name)
        TextView nameText;
        @Bind(R.id.lineup_history_lineup_container)
        FlowLayout lineupContainer;
        @Bind(R.id.lineup_history_time)
        TextView timeText;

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
         * Sets the progress bar and text for each state. The idle case also calls the listener,
         * which is how a visible footer starts the next page.
         */
        void bindState(LoadState loadState, LoadMoreListener loadMoreListener) {
            switch (loadState) {
                case idle:   // 闲置的
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    break;

                case loading: // 正在加载
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;

                case error:   // 加载错误
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;

                case disable: // 不能加载了
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setVisibility(View.GONE);
                    break;
            }
        }
    }

    // 加载更多
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
