/*
 * Feeds a ListView with guess records followed by one footer row that drives paging. The footer's
 * look follows the LoadState. In idle, binding the footer calls the LoadMoreListener and the
 * adapter moves itself to loading. In error, the footer becomes tappable to retry. In disable, the
 * footer is left out of the count. Records are replaced with setItems or extended with
 * appendItems, and every data or state change refreshes the list. Rows reuse their views through
 * holders kept in each view's tag.
 */
package com.weltator.onfire.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.GameListResponse;
import com.weltator.onfire.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuessNoteAdapter extends BaseAdapter {
    /**
     * Called when the footer asks for the next page: either when it is bound in idle, or when it
     * is tapped in error.
     */
    public interface LoadMoreListener{
        void onLoadMore();
    }

    /**
     * idle asks for a page on the next footer bind; loading and error show their footer look;
     * disable drops the footer row.
     */
    public enum LoadState {
        idle, loading, error, disable
    }

    private LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    private List<GameListResponse.GameRecord> items = new ArrayList<>();


    /**
     * Copies the given records into the adapter's own list, so later changes to the caller's list
     * do not show. An empty list clears all rows, and a null list makes addAll throw.
     */
    public void setItems(List<GameListResponse.GameRecord> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<GameListResponse.GameRecord> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 12 records in idle give 13 rows, the last being the footer; in disable the same
        // records give 12 rows.
        return items.size() + getFooterCount();
    }

    /**
     * 缺省情况下，有1项
     */
    private int getFooterCount() {
        return this.state == LoadState.disable ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position lies past the last record, so it maps to null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the footer, directly after the last record, and every record row is type 1. In
        // disable, getCount ends before that position, so type 0 is never requested.
        return position == items.size() ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, ListView only hands getView a recycled view of the same kind, which
        // keeps the holder casts in getView matching.
        return 2;
    }

    /**
     * Starts in error, so until setState is called the footer shows the tap-to-load text and
     * retries on a tap.
     */
    private LoadState state = LoadState.error;

    /**
     * Refreshes the list so the footer redraws in the new state, or appears and disappears when
     * moving into or out of disable.
     */
    public void setState(LoadState state) {
        this.state = state;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Logger.event("pull", "type-->"+type);
        if (type == 0) {
            LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // In idle, bindState also calls the listener before the state moves on.
            holder.bindState(state, loadMoreListener);
            // Clears any click listener left from an earlier bind of this recycled footer, so only
            // the error state is tappable.
            holder.mContent.setOnClickListener(null);
            if (state == LoadState.idle) {
                // Switching to loading right after the idle bind means the redraw this triggers
                // shows loading instead of calling the listener a second time.
                setState(LoadState.loading);
            } else if (state == LoadState.error) {
                holder.mContent.setOnClickListener(this::onLoadMoreClick);
            }
        } else {

            ViewHolder holder;
            if(null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_guess_note_item,parent,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            // Type 1 positions all lie below items.size(), so getItem returns a record here.
            GameListResponse.GameRecord record = (GameListResponse.GameRecord)getItem(position);

            //去掉秒数
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The L suffix makes the product a long, turning ctime into the milliseconds Date
            // takes.
            String dateS = sdf.format(new Date(record.ctime*1000L));
            holder.goodsDate.setText(dateS);
            holder.goodsName.setText(record.game.title);
            // Requests an 80 by 80 sized image URI for the thumb.
            holder.goodsImage.setImageURI(ImageUtils.toSizedUri(record.game.thumb, 80, 80));

            // Status "4" shows guess_yes when isWin is "1" and guess_no otherwise. Any other
            // status, including null, shows guessing.
            if("4".equals(record.game.status)) {
                if("1".equals(record.isWin)) {
                    holder.goodsStatusImage.setImageResource(R.drawable.guess_yes);
                }
                else {
                    holder.goodsStatusImage.setImageResource(R.drawable.guess_no);
                }
            }
            else {
                holder.goodsStatusImage.setImageResource(R.drawable.guessing);
            }
        }
        return convertView;
    }


    /**
     * Handles a tap on the error footer. It moves to loading first, so the redraw removes the tap
     * listener, and only then asks the listener for a page. With no listener set, the footer stays
     * in loading.
     */
    void onLoadMoreClick(View btn) {
        setState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }


    /**
     * Holds the footer's progress bar, label and tappable content row, all filled by ButterKnife.
     */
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
         * Only updates the footer's views and, in idle, calls the listener. The adapter's own
         * state is changed by the caller. In idle with a null listener, the footer just shows its
         * loading look.
         */
        void bindState(LoadState state, LoadMoreListener listener) {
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
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
            }
        }
    }


    /**
     * Holds a record row's image, name, date and status image.
     */
    static class ViewHolder {
        @Bind(R.id.guess_note_goods_image)
        SimpleDraweeView goodsImage;
        @Bind(R.id.guess_note_goods_name)
        TextView goodsName;
        @Bind(R.id.guess_note_goods_date)
        TextView goodsDate;
        @Bind(R.id.guess_note_goods_status)
        ImageView goodsStatusImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
