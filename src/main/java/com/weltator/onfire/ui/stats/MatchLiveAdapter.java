/*
 * Feeds a list widget with play-by-play events plus an optional footer row that drives paging.
 * addItems merges new events into a sorted set and rebuilds the indexable list from it, so rows
 * follow the events' natural order and an event that compares equal to one already held is kept
 * once. getItemViewType maps each eventType code to a row kind, and getView inflates or reuses the
 * matching layout and holder, fills it and sets click handlers that route through IntentRouter.
 * The footer sits at index items.size() whenever loadState is not disable, and its state moves
 * through getView, setLoadState and the OnLoadMoreListener.
 */
package com.weltator.onfire.ui.stats;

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

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.PlayByPlayData;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MatchLiveAdapter extends BaseAdapter {

    /**
     * Static, so every adapter instance shares this one lock around the merge and rebuild in
     * addItems.
     */
    private static final Object LOCK = new Object();
    /**
     * 不带图
     */
    private final int viewTypeOne = 1;

    /**
     * 带图
     */
    private final int viewTypeTwo = 2;

    private final int viewTypeThree = 3;

    /**
     * 带评论
     */
    private final int viewTypeFive = 5;

    private final int viewTypeSix = 6;

    private OnLoadMoreListener loadMoreListener;

    /**
     * Indexable copy of sortedItems, used by every position-based method; addItems rebuilds it
     * whole.
     */
    private List<PlayByPlayData.PlayEvent> items = new ArrayList<>();
    /**
     * Holds every event received so far, in PlayEvent's natural ordering; an event comparing equal
     * to one already present is not added again.
     */
    private TreeSet<PlayByPlayData.PlayEvent> sortedItems = new TreeSet<>();
    /**
     * Starts at disable, so no footer row is shown until a caller sets another state.
     */
    private LoadState loadState = LoadState.disable;

    /**
     * Merges item into the sorted set, replaces items with the set's full contents, then asks the
     * list to redraw. An empty list returns early with no redraw, and a null list throws
     * NullPointerException at item.size(). Example: with A and C held and [B, C] passed, the set
     * keeps one C, and if B sorts between them items becomes A, B, C.
     */
    public synchronized void addItems(List<PlayByPlayData.PlayEvent> item) {
        if (item.size() == 0) return;
        synchronized (LOCK) {
            sortedItems.addAll(item);
            items.clear();
            items.addAll(sortedItems);
            this.notifyDataSetChanged();
        }
    }

    public PlayByPlayData.PlayEvent getFirstItem() {
        return items.size() != 0 ? items.get(0) : null;
    }

    /**
     * Every state change triggers a redraw, because the footer's presence and text depend on
     * loadState.
     */
    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        this.notifyDataSetChanged();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public boolean isDataEmpty() {
        return items.size() == 0;
    }

    @Override
    public int getCount() {
        // Adds one slot for the footer: 20 events with loadState loading give 21 rows, and with
        // disable they give 20.
        return items.size() + getLoadMoreCount();
    }

    public int getLoadMoreCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for event rows; getView calls it only for those, never for the footer
        // position items.size().
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id moves to a different event when addItems inserts rows ahead
        // of it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers view type values 0 through 7; getItemViewType must return values below this
        // count.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // The first index past the events is the footer row, type 0.
        if (position == items.size()) {
            return 0;
        }

        PlayByPlayData.PlayEvent item = items.get(position);
        // eventType 10004 gives the vote row, type 4. Codes 10001, 10002, 10003, 10005 and 10006
        // give types 1, 2, 3, 5 and 6. Any other code, including a null eventType, falls to 7, the
        // timed score row drawn by ContentViewHolder. Example: eventType 10002 gives viewTypeTwo.
        return
                "10004".equals(item.eventType) ? 4 :
                        "10001".equals(item.eventType) ? viewTypeOne :
                                "10002".equals(item.eventType) ? viewTypeTwo :
                                        "10003".equals(item.eventType) ? viewTypeThree :
                                                "10005".equals(item.eventType) ? viewTypeFive :
                                                        "10006".equals(item.eventType) ? viewTypeSix : 7;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each branch casts the recycled view's tag to its own holder class, which relies on the
        // list passing back only views made for the same type.
        int viewType = getItemViewType(position);
        Logger.event("pull", "type--" + viewType);

        if (viewType == 0) {
            LoadMoreViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) view.getTag();
            }

            // bindState sets the progress bar and text; in the idle state it also calls onLoadMore
            // itself.
            holder.bindState(loadState, loadMoreListener);

            // Clears any retry listener left from an earlier error state before a new one may be
            // set.
            holder.mContent.setOnClickListener(null);
            // Idle has just fired one load in bindState and is moved to loading here, so the
            // redraw from setLoadState shows progress without calling onLoadMore a second time.
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                // Tapping the footer retries only in the error state, through onLoadMoreClick.
                holder.mContent.setOnClickListener(this::onLoadMoreClick);
            }
        } else if (viewType == 7) {
            ContentViewHolder holder;

            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_list_view_item, parent, false);
                holder = new ContentViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ContentViewHolder) view.getTag();
            }

            PlayByPlayData.PlayEvent item = (PlayByPlayData.PlayEvent) getItem(position);
            holder.contentText.setText(item.text);
            // The team logo URI is built by appending teamId and .png to a fixed team image path.
            holder.teamLogo.setImageURI(Uri.parse("http://static.example/stats/teamimages/" + item.teamId + ".png"));
            // Shows the away score first, then the home score, e.g. 98 - 102.
            holder.teamScoreText.setText(item.awayScore + " - " + item.homeScore);


            // A second below 10 gets a leading 0 so it shows as two digits, e.g. minute 5 and
            // second 7 become -5:07.
            if (Float.valueOf(item.second) < 10) {
                holder.timeText.setText("-" + item.minute + ":" + "0" + item.second);
            } else {
                holder.timeText.setText("-" + item.minute + ":" + item.second);
            }

        }else if (viewType == 4) {
            PlayByPlayData.PlayEvent item = items.get(position);
            MatchLiveVoteItemView singleFeedDetailMatchItemView = new MatchLiveVoteItemView(parent.getContext());


            singleFeedDetailMatchItemView.setVote(item);

            view = singleFeedDetailMatchItemView;

        }
        else if (viewType == viewTypeOne) {
            OneViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_list_view_one_item, parent, false);
                holder = new OneViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (OneViewHolder) view.getTag();
            }

            PlayByPlayData.PlayEvent item = items.get(position);
            holder.commentText.setText(item.text);
            holder.memberNameText.setText(item.teamName);
            // Rows of types 1, 2, 3, 5 and 6 load the logo from a reporters path keyed by teamId,
            // unlike the team image path used by type 7.
            holder.memberLogo.setImageURI(Uri.parse("http://static.example/stats/reporters/" + item.teamId + ".png"));

        } else if (viewType == viewTypeTwo) {
            TwoViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_list_view_two_item, parent, false);
                holder = new TwoViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (TwoViewHolder) view.getTag();
            }

            PlayByPlayData.PlayEvent item = items.get(position);
            holder.contentText.setText(item.text);
            holder.memberNameText.setText(item.teamName);
            holder.contentImage.setImageURI(ImageUtils.toSizedUri(item.url, 320, 180));
            // The listener is replaced on every bind, so a recycled row opens the image of the
            // event it now shows.
            holder.contentImage.setOnClickListener(v -> openContent(parent, item, v));
            holder.teamLogo.setImageURI(Uri.parse("http://static.example/stats/reporters/" + item.teamId + ".png"));
        } else if (viewType == viewTypeThree) {
            ThreeViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_list_view_three_item, parent, false);
                holder = new ThreeViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ThreeViewHolder) view.getTag();
            }

            PlayByPlayData.PlayEvent item = items.get(position);
            holder.memberNameText.setText(item.teamName);
            holder.memberLogo.setImageURI(Uri.parse("http://static.example/stats/reporters/" + item.teamId + ".png"));
            holder.memberNameText.setText(item.teamName);
            // Reads item.article.title, so a type 3 event needs a non-null article; the same
            // article's id is used when the title is tapped.
            holder.commentText.setText(item.article.title);
            holder.commentText.setTextColor(Color.parseColor("#46b1e9"));
            holder.text.setText(item.text);

            holder.commentText.setOnClickListener(v -> openComment(parent, item, v));
        } else if (viewType == viewTypeFive) {
            FiveViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_list_view_five_item, parent, false);
                holder = new FiveViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (FiveViewHolder) view.getTag();
            }

            PlayByPlayData.PlayEvent item = items.get(position);
            holder.memberNameText.setText(item.teamName);
            holder.contentText.setText(item.text);
            holder.teamLogo.setImageURI(Uri.parse("http://static.example/stats/reporters/" + item.teamId + ".png"));
            holder.memberNameText.setText(item.teamName);
            // Needs comment and comment.userInfo to be non-null. Shown as "@name:".
            holder.commentNameText.setText("@" + item.comment.userInfo.screenName + ":");
            holder.commentContentText.setText(item.comment.content);
        } else if (viewType == viewTypeSix) {
            SixViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_list_view_six_item, parent, false);
                holder = new SixViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (SixViewHolder) view.getTag();
            }

            PlayByPlayData.PlayEvent item = (PlayByPlayData.PlayEvent) getItem(position);
            holder.memberNameText.setText(item.teamName);
            holder.memberLogo.setImageURI(Uri.parse("http://static.example/stats/reporters/" + item.teamId + ".png"));
            holder.memberNameText.setText(item.teamName);
            holder.commentText.setText(item.text);
            holder.commentText.setTextColor(Color.parseColor("#46b1e9"));

            holder.commentText.setOnClickListener(v -> openReporter(parent, item, v));
        }

        return view;
    }

    /**
     * Footer click handler in the error state. It moves the state to loading, which redraws the
     * footer with progress, then asks the listener for more if one is set.
     */
    void onLoadMoreClick(View view) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Opens the event's full image URL rather than the sized one shown in the row.
     */
    static void openContent(ViewGroup parent, PlayByPlayData.PlayEvent item, View view) {
        IntentRouter.openImageEnjoy(parent.getContext(), item.url);
    }

    /**
     * Opens the article, by its id, in a web view.
     */
    static void openComment(ViewGroup parent, PlayByPlayData.PlayEvent item, View view) {
        IntentRouter.openArticleWebView(parent.getContext(), item.article.articleId);
    }

    static void openReporter(ViewGroup parent, PlayByPlayData.PlayEvent item, View view) {
        IntentRouter.openLiveWebView(parent.getContext(), item.url);
    }

    /**
     * Returns sequenceNum of the first event in sort order, or an empty string when none are held.
     */
    public String getFirstItemKey() {
        return items.size() != 0 ? items.get(0).sequenceNum : "";
    }

    public String getLastItemKey() {
        return items.size() != 0 ? items.get(items.size() - 1).sequenceNum : "";
    }

    /**
     * Called from bindState in the idle state and from onLoadMoreClick after a retry tap.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Holds the footer views; the same holder is reused each time the footer row is redrawn.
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
         * Loading and idle show progress with the loading text. Error hides progress and shows the
         * retry text, and disable hides it and shows the no-more text. Only idle calls the
         * listener, which is why getView moves idle to loading right after.
         */
        void bindState(LoadState loadState, OnLoadMoreListener loadMoreListener) {
            switch (loadState) {
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
            }
        }
    }

    static class OneViewHolder {
        @Bind(R.id.match_live_content)
        TextView commentText;

        @Bind(R.id.match_live_team_logo)
        SimpleDraweeView memberLogo;


        @Bind(R.id.live_members_name)
        TextView memberNameText;


        OneViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TwoViewHolder {

        @Bind(R.id.match_live_content)
        TextView contentText;

        @Bind(R.id.match_live_team_logo)
        SimpleDraweeView teamLogo;

        @Bind(R.id.match_live_image)
        SimpleDraweeView contentImage;

        @Bind(R.id.live_members_name)
        TextView memberNameText;

        TwoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ThreeViewHolder {
        @Bind(R.id.match_live_content)
        TextView commentText;

        @Bind(R.id.match_live_team_logo)
        SimpleDraweeView memberLogo;


        @Bind(R.id.live_members_name)
        TextView memberNameText;

        @Bind(R.id.match_live_text)
        TextView text;


        ThreeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class FiveViewHolder {

        @Bind(R.id.match_live_content)
        TextView contentText;

        @Bind(R.id.match_live_team_logo)
        SimpleDraweeView teamLogo;


        @Bind(R.id.live_members_name)
        TextView memberNameText;

        @Bind(R.id.match_live_comment_name)
        TextView commentNameText;

        @Bind(R.id.match_live_comment_content)
        TextView commentContentText;


        FiveViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SixViewHolder {
        @Bind(R.id.match_live_content)
        TextView commentText;

        @Bind(R.id.match_live_team_logo)
        SimpleDraweeView memberLogo;


        @Bind(R.id.live_members_name)
        TextView memberNameText;


        SixViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the fallback type 7 row, the only row kind with time and score views.
     */
    static class ContentViewHolder {
        @Bind(R.id.match_live_team_logo)
        SimpleDraweeView teamLogo;

        @Bind(R.id.match_live_time_text)
        TextView timeText;

        @Bind(R.id.match_live_score)
        TextView teamScoreText;

        @Bind(R.id.match_live_content)
        TextView contentText;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * idle starts a load when the footer is drawn, loading shows progress, error waits for a tap,
     * and disable removes the footer row.
     */
    public enum LoadState {
        idle, loading, error, disable
    }
}
