/*
 * Feeds a list of praise notifications into a ListView, with a trailing footer row that drives
 * paged loading. Callers replace or extend the items through setItems and appendItems and steer
 * the footer through setLoadState, and each of these triggers a redraw. The footer's state decides
 * its text and spinner, and rendering it in the idle state fires the registered LoadMoreListener,
 * so scrolling the footer into view pulls the next page with no further calls. Ordinary rows
 * combine the sender's coloured name and a praise suffix, an optional comment, a relative time and
 * a link, and clicks open the user, article, match or post.
 */
package com.weltator.onfire.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.weltator.onfire.model.FeedPage2;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.widget.AvatarAndSexLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PraiseMeMessageAdapter extends BaseAdapter {
    public enum LoadState {
        idle, loading, error, disable
    }

    /**
     * Rows in display order; the list object is kept and only its contents are replaced, so
     * getItem always indexes the same instance.
     */
    private List<FeedPage2.FeedItem> items = new ArrayList<>();
    /**
     * Starts as error, so until setLoadState is called the footer shows a click-to-load prompt
     * instead of fetching by itself.
     */
    private LoadState loadState = LoadState.error;

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setItems(List<FeedPage2.FeedItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<FeedPage2.FeedItem> newItems) {
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 items and any state but disable this gives 4, the footer sitting at position 3;
        // with disable it gives 3 and no footer row exists.
        return this.items.size() + getLoadMoreCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns null at the footer position, which getView never casts because it checks the
        // view type first.
        return position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last item is the footer, type 1; both types must stay
        // below getViewTypeCount.
        return position == items.size() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private int getLoadMoreCount() {
        return this.loadState == LoadState.disable ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        // Recycled views come back only for the same view type, so the tag cast below matches the
        // holder created for that layout.
        if (getItemViewType(i) == 1) {
            LoadMoreViewHolder loadMoreViewHolder;

            if (null == view) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pending_large, viewGroup, false);
                loadMoreViewHolder = new LoadMoreViewHolder(view);
                view.setTag(loadMoreViewHolder);
            } else {
                loadMoreViewHolder = (LoadMoreViewHolder) view.getTag();
            }

            loadMoreViewHolder.updateState(loadState, loadMoreListener);
            // Clears a listener left from an earlier error render, so only the error state makes
            // the footer clickable.
            loadMoreViewHolder.mContent.setOnClickListener(null);

            // In idle, updateState has already called the listener; switching to loading redraws
            // the footer as a spinner, and loading does not call the listener again, so one idle
            // render requests one page.
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                loadMoreViewHolder.mContent.setOnClickListener(this::onLoadMoreClick);
            }
        } else {
            final ViewHolder viewHolder;
            if (null == view) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_praise_message, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // The footer position went to the other branch, so i is below items.size() and the
            // cast gets a real item.
            FeedPage2.FeedItem item = (FeedPage2.FeedItem) getItem(i);
            SpannableStringBuilder taContentSB = new SpannableStringBuilder();

            SpannableString ta = new SpannableString(item.userInfo.screenName);
            ta.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, ta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Types 1 to 3 share one suffix and type 4 uses another; any other type keeps the
            // suffix empty, so the row shows only the coloured name.
            String by = "";
            switch (item.type) {
                case "1":
                    by = "   赞了我的评论";
                    break;
                case "2":
                    by = "   赞了我的评论";
                    break;
                case "3":
                    by = "   赞了我的评论";
                    break;
                case "4":
                    by = "   赞了我的帖子";
                    break;
            }


            SpannableString byStr = new SpannableString(by);
            byStr.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, by.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            taContentSB.append(ta).append(byStr);
            viewHolder.nameTopicText.setText(taContentSB);
            // Hidden first so a recycled row that showed a comment does not keep it when this item
            // has none.
            viewHolder.mContentText.setVisibility(View.GONE);
            if (null != item.comment) {
                viewHolder.mContentText.setVisibility(View.VISIBLE);
                viewHolder.mContentText.setText(item.comment.content);
            }
            // Reset to hidden for reused rows; the type checks below show it again, and for types
            // outside 1 to 4 it stays hidden.
            viewHolder.mLinkContainer.setVisibility(View.GONE);
            viewHolder.mTimeText.setText(com.weltator.onfire.util.DateUtil.formatRelativeTime(new Date(item.createTime).getTime()));
            viewHolder.mAvatar.setData(item.userInfo.headImageUrl, item.userInfo.sex);
            viewHolder.mAvatar.setOnClickListener(v -> onAvatarClick(viewHolder, item, v));

            if ("1".equals(item.type)) {
                viewHolder.mLinkText.setText(item.articleInfo.title);
                // The title is set before this check, but an empty title keeps the container
                // hidden.
                if (TextUtils.isEmpty(item.articleInfo.title)) {
                    viewHolder.mLinkContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.mLinkContainer.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(item.type)) {
                viewHolder.mLinkContainer.setVisibility(View.VISIBLE);
                // Shown as the away team name, then VS, then the home team name, with no spaces
                // added.
                viewHolder.mLinkText.setText(item.match.awayTeam.name + "VS" + item.match.homeTeam.name);
            } else if ("3".equals(item.type) || "4".equals(item.type)) {
                viewHolder.mLinkContainer.setVisibility(View.VISIBLE);
                viewHolder.mLinkText.setText(item.postInfo.title);
            }

            // Attached for every type; onLinkClick does nothing for types other than 1 to 4.
            viewHolder.mLinkContainer.setOnClickListener(v -> onLinkClick(item, viewGroup, v));
        }
        return view;
    }


    /**
     * Footer click handler in the error state: it shows the spinner first and then asks the
     * listener for the next page.
     */
    void onLoadMoreClick(View v) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    static void onAvatarClick(PraiseMeMessageAdapter.ViewHolder viewHolder, FeedPage2.FeedItem item, View v) {
        IntentRouter.openSomeUser(viewHolder.mAvatar.getContext(), item.userInfo.userId, 0);
    }

 /**
  * Chooses the target screen from item.type: articles open a gallery or a web view, matches open
  * the live screen and posts open the post view.
  */
 static void onLinkClick(FeedPage2.FeedItem item, ViewGroup viewGroup, View v) {

     if ("1".equals(item.type)) {
         Article news = new Article();
         news.articleId = item.articleInfo.articleId;
         news.title = item.articleInfo.title;
  // An article whose own type is 4 goes to the image gallery with the Article under the extra key
  // news; every other article opens in the web view.
  if("4".equals(item.articleInfo.type)) {
             Intent intent=new Intent(viewGroup.getContext(),NewsImageGalleryActivity.class);
             intent.putExtra("news",news);
             viewGroup.getContext().startActivity(intent);
         }else{
      IntentRouter.openNewsWebView(viewGroup.getContext(), news);

         }

     } else if ("2".equals(item.type)) {

         // Copies the feed's match into the schedule model the live screen takes, field by field,
         // including scores, period and season type.
         ScheduleResponse.Match owner = new ScheduleResponse.Match();
         owner.status = item.match.status;
         owner.id = item.match.id;
         owner.awayScore = item.match.awayScore;
         owner.homeScore = item.match.homeScore;
         owner.homeId = item.match.homeId;
         owner.awayId = item.match.awayId;
         owner.period = item.match.period;
         owner.seasonType = item.match.seasonType;


         // The home side uses the ticket team type while the away side uses the plain team type;
         // each gets only id and name.
         ScheduleResponse.TicketTeam homeTeam = new ScheduleResponse.TicketTeam();
         homeTeam.id = item.match.homeTeam.id;
         homeTeam.name = item.match.homeTeam.name;
         owner.homeTeam = homeTeam;

         ScheduleResponse.Team awayTeam = new ScheduleResponse.Team();
         awayTeam.id = item.match.awayTeam.id;
         awayTeam.name = item.match.awayTeam.name;
         owner.awayTeam = awayTeam;

         // Each live source is copied by name and URL and appended to the new match's liveSource
         // list, which must already exist on a fresh Match for add to work.
         for (int i = 0; i < item.match.liveSources.size(); i++) {
             ScheduleResponse.LiveSource source = new ScheduleResponse.LiveSource();
             source.liveName = item.match.liveSources.get(i).liveName;
             source.liveUrl = item.match.liveSources.get(i).liveUrl;
             owner.liveSource.add(source);
         }


         IntentRouter.openMatchLive(viewGroup.getContext(),owner);
     } else if ("3".equals(item.type) || "4".equals(item.type)) {
         IntentRouter.openHotPostItem(viewGroup.getContext(), item.postInfo.id);
     }
 }


    /**
     * Holds one praise row's views, filled by ButterKnife.bind from the annotated ids and stored
     * as the row's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.attention_avatar)
        AvatarAndSexLayout mAvatar;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 加载更多
    private LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called when the footer wants the next page, on an idle render or an error-state click; the
     * adapter never moves the state on by itself, so the result must come back through
     * setLoadState.
     */
    public interface LoadMoreListener {
        void onLoadMore();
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
         * Maps each state to spinner visibility and footer text: error and disable hide the
         * spinner and show a prompt or an end message, idle and loading show it, and only idle
         * calls the listener.
         */
        void updateState(LoadState state, LoadMoreListener loadMoreListener) {
            switch (state) {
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
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
            }
        }
    }
}
