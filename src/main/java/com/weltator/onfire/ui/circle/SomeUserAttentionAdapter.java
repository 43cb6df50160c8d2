/*
 * Feeds a paged list of user profiles, each row showing an avatar with sex and the screen name,
 * followed by a footer row for paging. setItems replaces the rows, appendItems adds to them,
 * setLoadState sets the footer's state, and each of these redraws the list. The footer counts as a
 * row unless the state is disable. Drawing the footer while idle makes it call the load-more
 * listener and switch to loading, and an error footer retries on tap.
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
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.widget.AvatarAndSexLayout;

import java.util.ArrayList;
import java.util.List;

public class SomeUserAttentionAdapter extends BaseAdapter {

    /**
     * Until the owner sets a state, the footer shows the tap-to-load text.
     */
    private AttentionLoadState loadState = AttentionLoadState.error;
    private AttentionLoadMoreListener loadMoreListener;
    private List<UserProfileResponse.UserProfile> items = new ArrayList<>();

    public void setLoadMoreListener(AttentionLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadState(AttentionLoadState state) {
        loadState = state;
        notifyDataSetChanged();
    }

    public void setItems(List<UserProfileResponse.UserProfile> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<UserProfileResponse.UserProfile> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // With 12 profiles in idle state this returns 13; in disable state it returns 12.
        return items.size() + getLoadMoreCount();
    }

    @Override
    public Object getItem(int i) {
        return i < items.size() ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private int getLoadMoreCount() {
        if (loadState == AttentionLoadState.disable) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from the item count on is the footer. Since the footer is counted only
        // when not disabled, that is just the last row.
        if (position < items.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 1) {
            final LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.pending_large, parent,
                        false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // When idle, this call fires the listener. Setting loading next makes the following
            // redraw show the spinner and not request again.
            holder.updateState(loadState, loadMoreListener);
            // A recycled footer may still carry the error listener, so the listener is cleared
            // before the state is checked.
            holder.mContent.setOnClickListener(null);
            if (loadState == AttentionLoadState.idle) {
                setLoadState(AttentionLoadState.loading);
            } else if (loadState == AttentionLoadState.error) {
                holder.mContent
                        .setOnClickListener(this::onLoadMoreClick);
            }
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_some_user_attention_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            UserProfileResponse.UserProfile userProfile = (UserProfileResponse.UserProfile) getItem(position);
            // Type 0 means getItem returned a profile here. The layout widget takes the image URL
            // and the sex together.
            holder.mAvatarDraweeView.setData(userProfile.headImageUrl, userProfile.sex);
            holder.mNameText.setText(userProfile.screenName);
        }
        return convertView;

    }

    /**
     * Tapping an error footer shows loading, then requests the next page through the listener.
     */
    void onLoadMoreClick(View view) {
        setLoadState(AttentionLoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    static class ViewHolder {
        @Bind(R.id.some_user_attention_avatar)
        AvatarAndSexLayout mAvatarDraweeView;
        @Bind(R.id.some_user_attention_name)
        TextView mNameText;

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
         * idle fires the listener on top of the loading display, while disable hides both the
         * spinner and the text.
         */
        void updateState(AttentionLoadState state, AttentionLoadMoreListener listener) {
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
     * The owner implements this to start fetching the next page.
     */
    public static interface AttentionLoadMoreListener {
        void onLoadMore();
    }

    /**
     * In disable the footer is left out of the count. In idle, drawing the footer requests a page.
     * In error, the footer waits for a tap.
     */
    public enum AttentionLoadState {
        idle,
        loading,
        error,
        disable,
    }

}
