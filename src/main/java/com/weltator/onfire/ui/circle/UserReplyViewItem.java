/*
 * Shows one comment from a CommentListResponse as a row: avatar, name, relative time, text, an
 * optional quoted parent comment, and an optional link to the item the comment belongs to. The
 * constructors inflate the layout into this view and bind its fields, so setData can fill them.
 * setData also attaches click listeners, built from the same comment, to the avatar and the link
 * container. openAuthorProfile and openLinkedContent take that comment and open other screens.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.CommentListResponse;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.widget.AvatarAndSexLayout;

import java.util.Date;

public class UserReplyViewItem extends FrameLayout {
    @Bind(R.id.user_reply_avatar)
    AvatarAndSexLayout mAvatarDraweeView;

    @Bind(R.id.user_reply_name)
    TextView mNameText;

    @Bind(R.id.user_reply_time)
    TextView mTimeText;

    @Bind(R.id.user_reply_content)
    TextView mContentText;

    @Bind(R.id.user_reply_parent_name)
    TextView mParentNameText;

    @Bind(R.id.user_reply_parent_content)
    TextView mParentContentText;

    @Bind(R.id.user_reply_link_container)
    ViewGroup mLinkContainer;

    @Bind(R.id.user_replay_parent_container)
    ViewGroup mParentContainer;
    @Bind(R.id.user_reply_link)
    TextView mLinkText;

    public UserReplyViewItem(Context context) {
        // Chains to the three-argument constructor with null attrs and style 0, so inflation and
        // binding happen in one place.
        this(context, null);
    }

    public UserReplyViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserReplyViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The static View.inflate with a non-null root adds the layout as a child of this
        // FrameLayout. ButterKnife.bind has to come after it, or the lookups find no views.
        inflate(context, R.layout.layout_user_reply_item_view, this);
        ButterKnife.bind(this);
    }

    public void setData(CommentListResponse.CommentItem item) {
        // The avatar and its click target are set only when an avatar URL is present; otherwise
        // the avatar is hidden.
        if (!TextUtils.isEmpty(item.user.avatarUrl)) {
            mAvatarDraweeView.setVisibility(VISIBLE);
            mAvatarDraweeView.setData(item.user.avatarUrl, item.user.gender);
            mAvatarDraweeView.setOnClickListener(UserReplyViewItemSecondaryClickListener.create(this, item));
        } else {
            // INVISIBLE keeps the avatar's space in the layout. The listener is cleared so that
            // one set by an earlier setData call does not remain.
            mAvatarDraweeView.setVisibility(INVISIBLE);
            mAvatarDraweeView.setOnClickListener(null);
        }
        mNameText.setText(item.user.screenName);
        // formatRelativeTime receives the timestamp as milliseconds, taken from Date.getTime.
        mTimeText.setText(DateUtil.formatRelativeTime(new Date(item.createTime).getTime()));
        mContentText.setText(item.content);
        // The parent block is hidden first and shown only when a parent with non-empty content
        // exists, so a second setData call does not keep an earlier parent.
        mParentContainer.setVisibility(GONE);
        if (item.parent != null && !TextUtils.isEmpty(item.parent.content)) {
            // TODO: 判断是否删除提示语
            mParentContainer.setVisibility(VISIBLE);
            // item.parent.user is read without a null check, so a parent that has content must
            // carry a user.
            mParentNameText.setText(item.parent.user.screenName);
            mParentContentText.setText(item.parent.content);
        }
        // type picks the link target: "1" is an article, "2" a match, "3" or "4" a post.
        // openLinkedContent uses the same codes. Only "1" can hide the container, when the title
        // is empty.
        if ("1".equals(item.type)) {
            // The title is set even when empty; only the container's visibility depends on it.
            mLinkText.setText(item.article.title);
            if (TextUtils.isEmpty(item.article.title)) {
                mLinkContainer.setVisibility(GONE);
            } else {
                mLinkContainer.setVisibility(VISIBLE);
            }
        } else if ("2".equals(item.type)) {
            // The away team comes first with no spaces, so an away team A and a home team B give
            // "AVSB".
            mLinkText.setText(item.match.awayTeam.teamName + "VS" + item.match.homeTeam.teamName);
            mLinkContainer.setVisibility(VISIBLE);
        } else if ("3".equals(item.type) || "4".equals(item.type)) {
            mLinkText.setText(item.post.title);
            mLinkContainer.setVisibility(VISIBLE);
        }
        // For a type other than 1 to 4, neither the link text nor the container's visibility is
        // touched above, so they keep what the layout or an earlier setData left. The listener is
        // still replaced for every type.
        mLinkContainer.setOnClickListener(UserReplyViewItemClickListener.create(this, item));
    }

    final void openAuthorProfile(CommentListResponse.CommentItem commentItem, View view) {
        // The user is taken from commentItem.userId, not from item.user; the clicked view is not
        // used.
        IntentRouter.openSomeUser(mAvatarDraweeView.getContext(), commentItem.userId, 0);
    }

    final void openLinkedContent(CommentListResponse.CommentItem commentItem, View view) {
        // Each type builds a fresh model from the comment's nested data and passes it to another
        // screen; a type other than 1 to 4 does nothing.
        if ("1".equals(commentItem.type)) {
            // Only articleId and title are copied into the Article that is passed on.
            Article article = new Article();
            article.articleId = commentItem.article.articleId;
            article.title = commentItem.article.title;
            // An article whose own type is "4" opens NewsImageGalleryActivity, with the Article
            // under the extra key "news"; every other article type opens the news web view.
            if ("4".equals(commentItem.article.type)) {
                Intent galleryIntent = new Intent(getContext(), NewsImageGalleryActivity.class);
                galleryIntent.putExtra("news", article);
                getContext().startActivity(galleryIntent);
            } else {
                IntentRouter.openNewsWebView(getContext(), article);
            }
        } else if ("2".equals(commentItem.type)) {
            // The match for the live screen is rebuilt field by field: homeTeam becomes a
            // TicketTeam and awayTeam a Team, each given only an id and a name.
            ScheduleResponse.Match match = new ScheduleResponse.Match();
            match.status = commentItem.match.status;
            match.id = commentItem.match.matchId;
            match.awayScore = commentItem.match.awayScore;
            match.homeScore = commentItem.match.homeScore;
            match.homeId = commentItem.match.homeId;
            match.awayId = commentItem.match.awayId;
            match.period = commentItem.match.period;
            match.seasonType = commentItem.match.seasonType;
            ScheduleResponse.TicketTeam tickerTeam = new ScheduleResponse.TicketTeam();
            tickerTeam.id = commentItem.match.homeTeam.teamId;
            tickerTeam.name = commentItem.match.homeTeam.teamName;
            match.homeTeam = tickerTeam;
            ScheduleResponse.Team team = new ScheduleResponse.Team();
            team.id = commentItem.match.awayTeam.teamId;
            team.name = commentItem.match.awayTeam.teamName;
            match.awayTeam = team;
            // A null liveSources adds no sources. Otherwise each entry's name and URL are copied
            // in order, which needs match.liveSource to be a list already after new
            // ScheduleResponse.Match(), since add is called on it directly.
            if (commentItem.match.liveSources != null) {
                for (int i = 0; i < commentItem.match.liveSources.size(); i++) {
                    ScheduleResponse.LiveSource source = new ScheduleResponse.LiveSource();
                    source.liveName = commentItem.match.liveSources.get(i).liveName;
                    source.liveUrl = commentItem.match.liveSources.get(i).liveUrl;
                    match.liveSource.add(source);
                }
            }
            IntentRouter.openMatchLive(getContext(), match);
        } else if ("3".equals(commentItem.type) || "4".equals(commentItem.type)) {
            //打开帖子信息
            IntentRouter.openHotPostItem(getContext(), commentItem.post.postId);
        }
    }
}
