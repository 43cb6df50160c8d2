/*
 * Feeds a list view with member rows followed by one load-more footer row whose look and click
 * behaviour follow a LoadState. setMembers replaces the rows and setLoadState changes the footer,
 * and both redraw through notifyDataSetChanged. getView reuses recycled rows through holders
 * stored as view tags. From the footer it either starts loading (idle) or sets a tap that calls
 * onLoadMoreClicked (error). The state starts as error, so the first footer asks for a tap rather
 * than loading by itself.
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
import com.weltator.onfire.model.MatchDetailResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NewGameMemberAdapter extends BaseAdapter {
    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public enum LoadState {
        idle, loading, error, disable
    }

    private LoadState loadState;

    /**
     * Copies the given entries into the adapter's own list, so later changes to the argument don't
     * reach the view.
     */
    public void setMembers(List<MatchDetailResponse.MemberUser> members) {
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    private List<MatchDetailResponse.MemberUser> members;

    public NewGameMemberAdapter() {
        this.loadState = LoadState.error;
        this.members = new ArrayList<>();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;

    // One extra row at the end for the load-more footer
    @Override
    public int getCount() {
        return members.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < members.size() ? members.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a member row and type 1 the footer; a list view hands back recycled views only
        // for the same type, so the tag casts in getView match the holder kind.
        return position < members.size() ? 0 : 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder loadMoreViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                loadMoreViewHolder = new LoadMoreViewHolder(convertView);
                convertView.setTag(loadMoreViewHolder);
            } else
                loadMoreViewHolder = (LoadMoreViewHolder) convertView.getTag();

            // updateState runs before the state changes below. In idle it shows the loading text
            // and calls the listener, then setLoadState moves to loading, and the resulting redraw
            // shows the same footer without calling the listener again.
            loadMoreViewHolder.updateState(loadState, loadMoreListener);
            // The click handler is cleared on every bind because footer views are reused; only the
            // error state sets it again.
            loadMoreViewHolder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) setLoadState(LoadState.loading);

            else if (loadState == LoadState.error)
                loadMoreViewHolder.mContent.setOnClickListener(this::onLoadMoreClicked);
        } else {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_game_member_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewHolder) convertView.getTag();
            MatchDetailResponse.MemberUser item = (MatchDetailResponse.MemberUser) getItem(position);
            // isEmpty is true for null as well as empty strings, and the null URI clears a
            // recycled row's old avatar instead of leaving it visible.
            if (!TextUtils.isEmpty(item.headImgUrl))
                viewHolder.mAvatarDraweeView.setImageURI(Uri.parse(item.headImgUrl));
            else
                viewHolder.mAvatarDraweeView.setImageURI((Uri) null);
            viewHolder.mNameText.setText(item.screenName);
        }
        return convertView;
    }

    /**
     * Switching to loading first means the next redraw drops the tap handler, so repeated taps
     * don't start more loads while one is running.
     */
    void onLoadMoreClicked(View view) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null)
            loadMoreListener.onLoadMore();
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
         * Idle and loading show the spinner with the loading text, error hides the spinner and
         * shows the tap prompt, and disable hides both while the row is still counted. Text
         * visibility is reset first because disable may have hidden it on a reused view.
         */
        void updateState(LoadState loadState, LoadMoreListener loadMoreListener) {
            mText1.setVisibility(View.VISIBLE);
            switch (loadState) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (loadMoreListener != null)
                        loadMoreListener.onLoadMore();
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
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

    static class ViewHolder {
        @Bind(R.id.new_game_member_avatar)
        SimpleDraweeView mAvatarDraweeView;
        @Bind(R.id.new_game_member_name)
        TextView mNameText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
