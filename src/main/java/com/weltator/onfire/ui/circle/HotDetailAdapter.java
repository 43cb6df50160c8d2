/*
 * Supplies an AdapterView with post rows followed by an optional footer row that drives paging.
 * setItems and appendItems fill the post list, and setLoadState switches the footer between
 * loading, retry, end-of-list and hidden; each of these calls notifyDataSetChanged so the rows are
 * rebuilt. getView draws the footer at the position equal to the post count, and drawing it in the
 * idle state both asks the load-more listener for data and moves the state to loading. Post rows
 * fill a recycled ContentViewHolder with text, badges and up to three sized thumbnails, and hand
 * avatar and delete taps to the router and the listener.
 */
package com.weltator.onfire.ui.circle;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.widget.AvatarAndSexLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotDetailAdapter extends BaseAdapter {
    private OnLoadMoreListener loadMoreListener;
    /**
     * The footer starts in error and shows the tap-to-load prompt until a caller sets another
     * state. Only disable removes the footer from the count.
     */
    private LoadState loadState = LoadState.error;
    /**
     * setItems copies the caller's elements into this list instead of keeping the caller's list,
     * so later changes to that list are not seen here.
     */
    private List<FeedResponse.Post> items = new ArrayList<>();
    private boolean avatarClickable = true;
    private boolean deleteEnabled = false;
    private OnTopicClickListener topicClickListener;

    public HotDetailAdapter() {
    }

    /**
     * Replaces all posts. A null list throws from addAll after the old posts have already been
     * cleared.
     */
    public void setItems(List<FeedResponse.Post> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end without clearing, as for a next page. Appending alone does not change the
     * footer state, so a footer left in loading stays in loading.
     */
    public void appendItems(List<FeedResponse.Post> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Posts plus the footer: with 10 posts and state loading this is 11; with state disable it
        // is 10.
        return items.size() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        // The footer's position returns null. getView casts the result only for view type 0.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is for posts and type 1 for the footer. The widget recycles a convertView only
        // into a row of the same type, so the tag casts in getView hold.
        return 2;
    }

    private int getFooterCount() {
        int footerCount = 0;
        footerCount += (loadState == LoadState.disable ? 0 : 1);
        return footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the one position equal to the post count; with 10 posts it is position 10.
        // When the state is disable that position lies beyond getCount, so every shown row is type
        // 0.
        return position == items.size() ? 1 : 0;
    }

    /**
     * Read only when a row is drawn, so rows already on screen keep the old setting until the list
     * redraws them.
     */
    public void setAvatarClickable(boolean b) {
        avatarClickable = b;
    }

    public void setDeleteEnabled(boolean b) {
        deleteEnabled = b;
    }

    public void setTopicClickListener(OnTopicClickListener listener) {
        topicClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // The holder updates its own text and progress bar, and in the idle state it also
            // calls the load-more listener. This runs before the state changes below, so the
            // listener is reached from the idle drawing.
            holder.updateState(loadState, loadMoreListener);
            // A recycled footer may still carry the retry handler from an earlier error drawing,
            // so the handler is cleared before the state decides whether to set it again.
            holder.mContent.setOnClickListener(null);
            // Moving from idle to loading notifies the adapter. The footer is then drawn again as
            // loading, and updateState does not call the listener a second time for the same page.
            if (loadState == LoadState.idle) {
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                // Only the error state makes the footer tappable; a tap goes to onLoadMoreClicked.
                holder.mContent.setOnClickListener(this::onLoadMoreClicked);
            }
        } else {
            ContentViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_hot_item, parent, false);
                holder = new ContentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ContentViewHolder) convertView.getTag();
            }
            // Type 0 positions are always below items.size(), so this is a post, not the footer's
            // null.
            FeedResponse.Post item = (FeedResponse.Post) getItem(position);
            holder.titleText.setText(item.title);
            holder.avatarDraweeView.setData(item.userInfo.headImageUrl, item.userInfo.sex);
            // The listener opens the poster's profile through openAvatarProfile.
            if (avatarClickable) {
                holder.avatarDraweeView.setOnClickListener(v -> openAvatarProfile(parent, item, v));
            }
            // isTop is compared as the string "1"; null or any other value hides the pinned badge.
            if ("1".equals(item.isTop)) {
                holder.mIsTopText.setVisibility(View.VISIBLE);
            } else {
                holder.mIsTopText.setVisibility(View.GONE);
            }
            // Hidden first so a recycled row does not keep the button from an earlier drawing. It
            // is shown again only when deleteEnabled is set, and its tap passes this post to
            // onDeleteClicked.
            holder.mDeleteText.setVisibility(View.GONE);
            if (deleteEnabled) {
                holder.mDeleteText.setVisibility(View.VISIBLE);
                holder.mDeleteText.setOnClickListener(v -> onDeleteClicked(item, v));
            }

            // The voice icon needs both a voice object and a non-empty voiceUrl.
            if (item.voice != null && !TextUtils.isEmpty(item.voice.voiceUrl)) {
                holder.mVoiceImage.setVisibility(View.VISIBLE);
            } else {
                holder.mVoiceImage.setVisibility(View.GONE);
            }
            // A null or empty summary hides the content text instead of leaving an empty line.
            if (!TextUtils.isEmpty(item.summary)) {
                holder.contentText.setText(item.summary);
                holder.contentText.setVisibility(View.VISIBLE);
            } else {
                holder.contentText.setVisibility(View.GONE);
            }
            // The totals are inserted with %s, so a null total prints as null inside the label.
            holder.commentText.setText(String.format("评论(%s)", item.commentTotal));
            holder.mPraiseCount.setText(String.format("赞(%s)", item.praiseTotal));
            // topicInfo must be non-null. Its name is coloured blue and appended after the grey
            // time text on one line.
            SpannableString topic = new SpannableString(item.topicInfo.name);
            topic.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, topic.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Date.parse turns createTime into epoch milliseconds for the relative-time formatter.
            // A string it cannot parse throws IllegalArgumentException, and this row is not drawn.
            SpannableString time = new SpannableString(DateUtil.formatRelativeTime(Date.parse(item.createTime)) + "    发表于");
            time.setSpan(new ForegroundColorSpan(Color.parseColor("#939393")), 0, time.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Time first, then topic, so the line reads as the relative time and its label,
            // followed by the topic name.
            SpannableStringBuilder source = new SpannableStringBuilder();
            source.append(time).append(topic);
            holder.timeAndFromText.setText(source);
            // images must be non-null; an empty list hides the whole thumbnail area.
            if (item.images.size() != 0) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                // three thumbnails per row, with 40dp of horizontal spacing in total
                int itemWidth = (ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils.dpToPx(parent.getContext(), 40.0F))
                        / 3;
                // Worked example: a 1080 px screen at 3 px per dp gives 40 dp = 120 px, so
                // itemWidth = (1080 - 120) / 3 = 320 and itemHeight = 240, a 4:3 thumbnail.
                double itemHeight = itemWidth * 0.75;
                // The layout params of all three thumbnails are changed in place, so every slot
                // gets the same size even if some are hidden below.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.oneDraweeView.getLayoutParams();
                layoutParams1.height = (int) itemHeight;
                layoutParams1.width = itemWidth;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.twoDraweeView.getLayoutParams();
                layoutParams2.height = (int) itemHeight;
                layoutParams2.width = itemWidth;
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) holder.threeDraweeView.getLayoutParams();
                layoutParams3.height = (int) itemHeight;
                layoutParams3.width = itemWidth;
                // At most three slots are laid out here. More images fill all three slots and
                // show the total count.
                if (item.images.size() > 3) {
                    // With 5 images, the three slots show images 0 to 2 and this badge reads 5.
                    // With 3 or fewer images the badge is hidden.
                    holder.imageCountText.setText(String.valueOf(item.images.size()));
                    holder.imageCountText.setVisibility(View.VISIBLE);
                } else {
                    holder.imageCountText.setVisibility(View.GONE);
                }
                // Capping at 3 sends every larger list to case 3. A size of zero never reaches
                // here because of the check above.
                switch (Math.min(item.images.size(), 3)) {
                    case 3:
                        // Slots two and three are made visible again because a recycled row may
                        // have hidden them for a post with fewer images.
                        holder.twoDraweeView.setVisibility(View.VISIBLE);
                        holder.threeDraweeView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.images.get(0).url)) {
                            Uri uri = ImageUtils.toSizedUri(item.images.get(0).url, itemWidth, (int) itemHeight);
                            holder.oneDraweeView.setImageURI(uri);
                            // The tag mirrors what the slot shows: the sized Uri, or null when the
                            // slot's url is empty and its image is cleared.
                            holder.oneDraweeView.setTag(uri);
                        } else {
                            holder.oneDraweeView.setImageURI((Uri) null);
                            holder.oneDraweeView.setTag(null);
                        }
                        if (!TextUtils.isEmpty(item.images.get(1).url)) {
                            Uri uri = ImageUtils.toSizedUri(item.images.get(1).url, itemWidth, (int) itemHeight);
                            holder.twoDraweeView.setImageURI(uri);
                            holder.twoDraweeView.setTag(uri);
                        } else {
                            holder.twoDraweeView.setImageURI((Uri) null);
                            holder.twoDraweeView.setTag(null);
                        }
                        if (!TextUtils.isEmpty(item.images.get(2).url)) {
                            Uri uri = ImageUtils.toSizedUri(item.images.get(2).url, itemWidth, (int) itemHeight);
                            holder.threeDraweeView.setImageURI(uri);
                            holder.threeDraweeView.setTag(uri);
                        } else {
                            holder.threeDraweeView.setImageURI((Uri) null);
                            holder.threeDraweeView.setTag(null);
                        }
                        break;
                    case 2:
                        holder.twoDraweeView.setVisibility(View.VISIBLE);
                        // Two images: the third slot is hidden, and the first two are loaded the
                        // same way as in case 3.
                        holder.threeDraweeView.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(item.images.get(0).url)) {
                            Uri uri = ImageUtils.toSizedUri(item.images.get(0).url, itemWidth, (int) itemHeight);
                            holder.oneDraweeView.setImageURI(uri);
                            holder.oneDraweeView.setTag(uri);
                        } else {
                            holder.oneDraweeView.setImageURI((Uri) null);
                            holder.oneDraweeView.setTag(null);
                        }
                        if (!TextUtils.isEmpty(item.images.get(1).url)) {
                            Uri uri = ImageUtils.toSizedUri(item.images.get(1).url, itemWidth, (int) itemHeight);
                            holder.twoDraweeView.setImageURI(uri);
                            holder.twoDraweeView.setTag(uri);
                        } else {
                            holder.twoDraweeView.setImageURI((Uri) null);
                            holder.twoDraweeView.setTag(null);
                        }
                        break;
                    case 1:
                        // One image: only the first slot is loaded, and the other two slots are
                        // hidden.
                        if (!TextUtils.isEmpty(item.images.get(0).url)) {
                            Uri uri = ImageUtils.toSizedUri(item.images.get(0).url, itemWidth, (int) itemHeight);
                            holder.oneDraweeView.setImageURI(uri);
                            holder.oneDraweeView.setTag(uri);
                        } else {
                            holder.oneDraweeView.setImageURI((Uri) null);
                            holder.oneDraweeView.setTag(null);
                        }
                        holder.twoDraweeView.setVisibility(View.GONE);
                        holder.threeDraweeView.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Retry path from the error footer. The state becomes loading first, which redraws the footer
     * with progress and without the tap handler, and only then is the listener asked for data.
     */
    void onLoadMoreClicked(View view) {
        setLoadState(LoadState.loading);
        if (null != loadMoreListener) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Passes the post's id to onTopicClick. With no listener set, the tap does nothing.
     */
    final void onDeleteClicked(FeedResponse.Post item, View view) {
        if (null != topicClickListener) {
            topicClickListener.onTopicClick(item.id);
        }
    }


    /**
     * Read on each footer drawing and retry tap, so a listener set after the items is still used
     * the next time the footer is idle or tapped.
     */
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Footer states. idle makes the next footer drawing request data and switch to loading;
     * loading shows progress; error shows a tap-to-retry prompt; disable removes the footer row
     * from the count.
     */
    public enum LoadState {
        idle,
        loading,
        error,
        disable
    }

    /**
     * Receives a post's id when its delete button is tapped.
     */
    public static interface OnTopicClickListener {
        public void onTopicClick(String topic);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Opens the user page for the post's userId, using the list's context and 0 as the last
     * argument.
     */
    static void openAvatarProfile(ViewGroup parent, FeedResponse.Post item, View view) {
        IntentRouter.openSomeUser(parent.getContext(), item.userId, 0);
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_content)
        View mContent;
        @Bind(R.id.load_more_progressBar)
        ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text)
        TextView mText1;

        LoadMoreViewHolder(View firstFloorDetail) {
            ButterKnife.bind(this, firstFloorDetail);
        }

        /**
         * Sets progress visibility and status text for the state. idle and loading look the same,
         * but only idle calls the listener, so each idle drawing starts one load.
         */
        void updateState(LoadState loadState, OnLoadMoreListener listener) {
            switch (loadState) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (null != listener) {
                        listener.onLoadMore();
                    }
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
            }
        }
    }

    /**
     * Views of one post row, looked up once when the row is inflated and reused while the widget
     * recycles it.
     */
    static class ContentViewHolder {
        @Bind(R.id.hot_item_title)
        TextView titleText;
        @Bind(R.id.hot_item_content)
        TextView contentText;
        @Bind(R.id.hot_item_time_from)
        TextView timeAndFromText;
        @Bind(R.id.hot_item_comment)
        TextView commentText;
        @Bind(R.id.hot_item_avatar)
        AvatarAndSexLayout avatarDraweeView;
        @Bind(R.id.hot_item_image_container)
        ViewGroup imageContainer;
        @Bind(R.id.hot_item_image_one)
        SimpleDraweeView oneDraweeView;
        @Bind(R.id.hot_item_image_two)
        SimpleDraweeView twoDraweeView;
        @Bind(R.id.hot_item_image_three)
        SimpleDraweeView threeDraweeView;
        @Bind(R.id.hot_item_is_top)
        TextView mIsTopText;
        @Bind(R.id.hot_item_delete)
        TextView mDeleteText;
        @Bind(R.id.hot_item_praise_count)
        TextView mPraiseCount;
        @Bind(R.id.hot_item_voice_image)
        ImageView mVoiceImage;
        @Bind(R.id.hot_item_image_count)
        TextView imageCountText;

        ContentViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }
}
