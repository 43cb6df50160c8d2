/*
 * Adapts a list of feed items, in which other users mention the current user, for a ListView, and
 * adds one footer row that drives paging. Callers fill the single items list through replaceItems
 * or appendItems and report paging progress through setLoadState, and every change calls
 * notifyDataSetChanged. getCount adds the footer unless the state is disable. getView renders the
 * footer by state: in idle it asks the listener for more and moves to loading, and in error a
 * click retries. Item rows show a coloured name with a topic by type, an optional comment, the
 * time, the avatar and a link. Clicks open the user's profile or the linked article, match or
 * post.
 */
package com.weltator.onfire.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.FeedPage2;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.widget.AvatarAndSexLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AtMeMessageAdapter extends BaseAdapter {

    /**
     * Holds the views of one item row. It is stored as the row view's tag so that a recycled view
     * reuses the lookups.
     */
    static class ViewHolder {

        @Bind(R.id.attention_name_topic)
        TextView nameTopicText;

        @Bind(R.id.attention_content)
        TextView mContentText;

        @Bind(R.id.attention_link_container)
        ViewGroup mLinkContainer;

        @Bind(R.id.attention_link)
        TextView mLinkText;

        @Bind(R.id.attention_time)
        TextView mTimeText;

        @Bind(R.id.attention_avatar)
        AvatarAndSexLayout mAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the footer's spinner, its text and its clickable content area. It is stored as the
     * footer view's tag.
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
         * idle and loading show the spinner, and error and disable hide it. Only idle also calls
         * the listener directly, so rendering an idle footer starts a load.
         */
        void updateState(LoadState state, OnLoadMoreListener listener) {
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
                    mText1.setText("没有更多了");
                    break;
            }
        }
    }

    /**
     * idle means more can be fetched on the next footer render. loading means a request is
     * pending. error shows a click-to-retry footer. disable removes the footer row entirely.
     */
    public enum LoadState {
        idle, loading, error, disable
    }

    private List<FeedPage2.FeedItem> items = new ArrayList<>();
    /**
     * Starts in error, so before any setLoadState call the footer is shown with its click-to-load
     * text and a retry click handler.
     */
    private LoadState loadState = LoadState.error;

    /**
     * Refreshes the list so the footer is redrawn, or added or removed, for the new state.
     */
    public void setLoadState(LoadState mLoadState) {
        this.loadState = mLoadState;
        notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not affect the rows.
     */
    public void replaceItems(List<FeedPage2.FeedItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<FeedPage2.FeedItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // For example, 10 items in the loading state give 11 rows, while in disable they give 10.
        return items.size() + getLoadMoreCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the footer position, which follows the last item.
        if (position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just after the last item is the footer. For example, with 10 items
        // position 10 is type 1. In disable that position is beyond getCount, so it is never
        // requested.
        if (position == items.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep item and footer views in separate recycle pools, so the tag casts
        // below always get the matching holder type.
        return 2;
    }

    private int getLoadMoreCount() {
        if (loadState == LoadState.disable) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder loadMoreViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                loadMoreViewHolder = new LoadMoreViewHolder(convertView);
                convertView.setTag(loadMoreViewHolder);
            } else {
                loadMoreViewHolder = (LoadMoreViewHolder) convertView.getTag();
            }
            // updateState runs before the state change below. An idle footer therefore calls the
            // listener once and then switches to loading. The notifyDataSetChanged inside
            // setLoadState redraws the footer as loading, which does not call the listener again.
            loadMoreViewHolder.updateState(loadState, loadMoreListener);
            // A recycled footer may still hold the retry handler from an earlier error render, so
            // it is cleared before the state decides whether to set it again.
            loadMoreViewHolder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                loadMoreViewHolder.mContent.setOnClickListener(v -> requestLoadMore(v));
            }
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_praise_message, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The cast is valid because type 0 positions are all below items.size().
            FeedPage2.FeedItem item = (FeedPage2.FeedItem) getItem(position);
            SpannableStringBuilder total = new SpannableStringBuilder();
            // The screen name is coloured over its full length, then joined with the grey topic
            // text into one styled line.
            SpannableString name = new SpannableString(item.userInfo.screenName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0071c7"));
            name.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Types other than "1" to "4" leave topic empty, so only the name is shown.
            String topic = "";
            switch (item.type) {
                case "1":
                case "2":
                case "3":
                    topic = "   " + "在评论中提到了我";
                    break;
                case "4":
                    topic = "   " + "在帖子中提到了我";
                    break;
            }
            SpannableString spanText = new SpannableString(topic);
            ForegroundColorSpan spanTextColor = new ForegroundColorSpan(Color.parseColor("#909090"));
            spanText.setSpan(spanTextColor, 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            total.append(name).append(spanText);
            holder.nameTopicText.setText(total);
            // Recycled rows may carry a visible comment from another item, so the row is hidden
            // first and shown only when this item has a comment.
            holder.mContentText.setVisibility(View.GONE);
            if (item.comment != null) {
                holder.mContentText.setVisibility(View.VISIBLE);
                holder.mContentText.setText(item.comment.content);
            }
            // The link is hidden by default. Only types "1" to "4" below can show it again.
            holder.mLinkContainer.setVisibility(View.GONE);
            holder.mTimeText.setText(DateUtil.formatRelativeTime(new Date(item.createTime).getTime()));
            holder.mAvatar.setData(item.userInfo.headImageUrl, item.userInfo.sex);
            holder.mAvatar.setOnClickListener(v -> openUserProfile(holder, item, v));
            // For an article, the link title is set even when it is empty, but the container is
            // shown only for a non-empty title.
            if ("1".equals(item.type)) {
                holder.mLinkText.setText(item.articleInfo.title);
                if (TextUtils.isEmpty(item.articleInfo.title)) {
                    holder.mLinkContainer.setVisibility(View.GONE);
                } else {
                    holder.mLinkContainer.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(item.type)) {
                holder.mLinkContainer.setVisibility(View.VISIBLE);
                // Joins the away team name and the home team name with "VS" and no spaces between
                // them.
                holder.mLinkText.setText(item.match.awayTeam.name + "VS" + item.match.homeTeam.name);
            } else if ("3".equals(item.type) || "4".equals(item.type)) {
                holder.mLinkContainer.setVisibility(View.VISIBLE);
                holder.mLinkText.setText(item.postInfo.title);
            }
            // The handler is set on every row, and openLinkTarget decides the destination by type.
            holder.mLinkContainer.setOnClickListener(v -> openLinkTarget(item, parent, v));
        }
        return convertView;
    }

    /**
     * Switching to loading first redraws the footer without its retry handler, so repeated taps do
     * not send a second request before the state changes again.
     */
    void requestLoadMore(View v) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Opens the profile of the user who mentioned this one, using the avatar's context.
     */
    static void openUserProfile(ViewHolder holder, FeedPage2.FeedItem item,View v) {
        IntentRouter.openSomeUser(holder.mAvatar.getContext(), item.userInfo.userId, 0);
    }

    /**
     * Type "1" builds a minimal Article from the id and title. It opens the image gallery with the
     * article under the "news" extra when the article type is "4", and the news web view
     * otherwise. Type "2" copies the feed's match into a ScheduleResponse.Match for the live
     * screen. Types "3" and "4" open the post by its id.
     */
    static void openLinkTarget(FeedPage2.FeedItem item, ViewGroup parent, View v) {
        if ("1".equals(item.type)) {
            Article article = new Article();
            article.articleId = item.articleInfo.articleId;
            article.title = item.articleInfo.title;
            if ("4".equals(item.articleInfo.type)) {
                Intent intent = new Intent(parent.getContext(), NewsImageGalleryActivity.class);
                intent.putExtra("news", article);
                parent.getContext().startActivity(intent);
            } else {
                IntentRouter.openNewsWebView(parent.getContext(), article);
            }
        } else if ("2".equals(item.type)) {
            ScheduleResponse.Match match = new ScheduleResponse.Match();
            match.status = item.match.status;
            match.id = item.match.id;
            match.hotIndex = item.match.hotIndex;
            match.seasonType = item.match.seasonType;
            match.homeId = item.match.homeId;
            match.awayId = item.match.awayId;
            match.period = item.match.period;
            match.awayScore = item.match.awayScore;
            // The home team goes into a TicketTeam and the away team into a Team, because those
            // are the types the ScheduleResponse match fields take.
            ScheduleResponse.TicketTeam ticketTeam = new ScheduleResponse.TicketTeam();
            ticketTeam.id = item.match.homeTeam.id;
            ticketTeam.name = item.match.homeTeam.name;
            match.homeTeam = ticketTeam;
            ScheduleResponse.Team team = new ScheduleResponse.Team();
            team.id = item.match.awayTeam.id;
            team.name = item.match.awayTeam.name;
            match.awayTeam = team;
            // Copies each live source name and URL into match.liveSource in the original order.
            for (int i = 0; i < item.match.liveSources.size(); i++) {
                ScheduleResponse.LiveSource liveSource = new ScheduleResponse.LiveSource();
                liveSource.liveName = item.match.liveSources.get(i).liveName;
                liveSource.liveUrl = item.match.liveSources.get(i).liveUrl;
                match.liveSource.add(liveSource);

            }
            IntentRouter.openMatchLive(parent.getContext(), match);
        } else if ("3".equals(item.type) || "4".equals(item.type)) {
            IntentRouter.openHotPostItem(parent.getContext(), item.postInfo.id);
        }
    }

    /**
     * Called when the footer wants the next page. The implementer should later call setLoadState
     * with the outcome.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Read on every footer render and retry. It may be null, in which case the state still changes
     * but no load is requested.
     */
    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
