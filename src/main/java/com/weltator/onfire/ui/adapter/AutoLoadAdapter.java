/*
 * Base list adapter that adds one footer row after the subclass's items to drive paging. The
 * footer's look and its use of LoadMoreCallback follow the LoadState: idle fires the callback and
 * switches to loading, error shows a tap-to-retry row, and disable drops the footer row.
 * Subclasses supply the item count, the items and the item views. View type 0 is reserved for the
 * footer, and item types are shifted up by one.
 */
package com.weltator.onfire.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;

public abstract class AutoLoadAdapter extends BaseAdapter {

    /**
     * Current paging state; each change made through setLoadState redraws the list.
     */
    private LoadState loadState;

    private LoadMoreCallback loadCallback;

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setLoadCallback(LoadMoreCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public int getCount() {
        // Example: 10 items give 11 rows while idle, loading or error, and 10 rows when disabled.
        return this.getItemCount() + (loadState == LoadState.disable ? 0 : 1);
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no data item, so this returns null for it.
        return position < getItemCount() ? getItemAt(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Adds one type for the footer, so a subclass that overrides getLoadTypeCount to 2 gets 3
        // types in all.
        return getLoadTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with the default getLoadType: every position below the item count reports type 1
        // and the footer reports 0. Android requires each type to be below getViewTypeCount, so
        // getLoadType must stay below getLoadTypeCount.
        return position < getItemCount() ? getLoadType(position) + 1 : 0;
    }

    /**
     * Number of item view types the subclass uses; override it together with getLoadType.
     */
    public int getLoadTypeCount() {
        return 1;
    }

    public int getLoadType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View type 0 is the trailing load-more footer
        if (getItemViewType(position) == 0) {
            LoadMoreViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // Android only recycles a view into a position of the same type, and type-0 views
                // come from the branch above, so the tag holds a LoadMoreViewHolder.
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            holder.bindState(loadState, loadCallback);
            // Moving from idle to loading right after binding means the callback fires once per
            // idle period. The redraw then binds the footer as loading, and it stays that way
            // until another state is set.
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            }
            return convertView;
        } else {
            return getItemView(position, convertView, parent);
        }
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public abstract int getItemCount();

    public abstract Object getItemAt(int position);

    /**
     * Footer states: idle asks for more data when the footer is bound, loading waits, error waits
     * for a tap, and disable removes the footer row.
     */
    public enum LoadState {
        idle,
        loading,
        error,
        disable
    }

    public interface LoadMoreCallback {
        void onLoadMore();
    }

    /**
     * Views of the footer row, bound through ButterKnife in the constructor.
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

        void bindState(LoadState state, LoadMoreCallback callback) {
            switch (state) {
                // Shows the spinner and a "Loading..." text and asks for more data; getView then
                // moves the state to loading.
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (callback != null) {
                        callback.onLoadMore();
                    }
                    // Clears any tap handler left from an earlier error binding, because the
                    // footer view may be reused.
                    mContent.setOnClickListener(null);
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    mContent.setOnClickListener(null);
                    break;
                // Hides the spinner, shows "Tap to load more" and lets a tap on the content call
                // the callback again; the tap itself does not change the state.
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    mContent.setOnClickListener(LoadMoreClickListener.create(callback));
                    break;
                // Shows "No more" with no spinner and no tap action.
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    mContent.setOnClickListener(null);
                    break;
            }
        }

        static void invokeCallback(LoadMoreCallback callback, View v) {
            if (callback != null) {
                callback.onLoadMore();
            }
        }
    }
}
