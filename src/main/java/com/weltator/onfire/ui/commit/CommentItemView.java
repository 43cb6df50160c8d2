/*
 * Shows one comment row: avatar, name, optional tag or blacklist marker, time, content, attached
 * image, quoted parent, like count and rank badge, with an optional section header above it. The
 * constructor inflates the layout, binds the views and has the app component inject api.
 * bindComment fills the views from a Comment and stores it for the click handlers, which open the
 * article, the author or the image. A like tap runs a two-step scale animation. When that ends,
 * the icon is marked selected and one of two increment endpoints is called, chosen by
 * setMatchLive, with a TitledIndex event posted on success.
 */
package com.weltator.onfire.ui.commit;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.Comment;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.TitledIndex;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.AvatarAndSexLayout;
import com.weltator.onfire.widget.IconTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class CommentItemView extends FrameLayout {

    /**
     * hot and latest show the header and its divider with different labels; none hides both.
     */
    public enum HeaderStyle {
        hot, latest, none
    }

    /**
     * Set by bindComment and read by every click handler and by the like request, so bindComment
     * must run before any of them fires.
     */
    private Comment comment;
    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.tv_parent_name) TextView mTvParentName;
    @Bind(R.id.tv_parent_content) TextView mTvParentContent;
    @Bind(R.id.layout_replay) LinearLayout mLayoutReplay;
    @Bind(R.id.tv_content) TextView mTvContent;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.iv_avatar) AvatarAndSexLayout mIvAvatar;
    @Bind(R.id.tv_like) TextView mTvLike;
    @Bind(R.id.tv_header) IconTextView mTvHeader;
    @Bind(R.id.iv_header_divder) ImageView mIvHeaderDivder;
    @Bind(R.id.tv_link) TextView mTvLink;
    @Bind(R.id.icon_like) IconTextView mIconTextView;
    @Bind(R.id.comment_image) SimpleDraweeView mCommentImage;
    @Bind(R.id.comment_is_black) TextView mIsBlackText;
    @Bind(R.id.comment_tag) TextView mUserTag;
    @Bind(R.id.onfire_rank) SimpleDraweeView mOnfireRankImg;
    /**
     * Filled by the component injection in the constructor, not by ButterKnife.
     */
    ApiService api;
    /**
     * Chooses the like endpoint and is false unless setMatchLive is called. It is read when the
     * like animation ends, not at the moment of the tap.
     */
    private boolean matchLive = false;

    public CommentItemView(Context context) {
        this(context, null);
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate must add the children before ButterKnife.bind can find them; binding throws if
        // the layout lacks any required id.
        inflate(context, R.layout.layout_comment_item_view, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
    }

    /**
     * Each case sets the visibility of both the divider and the header, so a recycled row
     * switching from hot to none hides both.
     */
    public void setHeader(HeaderStyle header) {
        switch (header) {
            case hot:
                mIvHeaderDivder.setVisibility(VISIBLE);
                mTvHeader.setVisibility(VISIBLE);
                // Html.fromHtml turns the leading numeric character entity into a single character
                // shown before the label.
                mTvHeader.setText(Html.fromHtml("&#xe603; 热门评论"));
                break;
            case latest:
                mIvHeaderDivder.setVisibility(VISIBLE);
                mTvHeader.setVisibility(VISIBLE);
                mTvHeader.setText(Html.fromHtml("&#xe601; 最新评论"));
                break;
            case none:
                mIvHeaderDivder.setVisibility(GONE);
                mTvHeader.setVisibility(GONE);
                break;
        }
    }

    /**
     * Expects comment.user and comment.createTime to be non-null. In mixMode the relative time joins the
     * name line and the article title link is shown in place of the separate time view.
     */
    public void bindComment(Comment comment, boolean mixMode) {
        this.comment = comment;

        mIvAvatar.setData(comment.user.avatar, comment.user.gender);
        // The listener is reassigned on each bind and reads the comment field when tapped, so it
        // opens the author of the most recently bound comment.
        mIvAvatar.setOnClickListener(this::onAvatarClick);
        if (comment.image != null && !TextUtils.isEmpty(comment.image.dataUrl)){
            // The dataUrl passes through ImageUtils.toSizedUri with 120 and 80 before loading,
            // while the tap handler opens the unmodified dataUrl.
            mCommentImage.setImageURI(ImageUtils.toSizedUri(comment.image.dataUrl,120,80));
            mCommentImage.setVisibility(VISIBLE);
            mCommentImage.setOnClickListener(v -> onCommentImageClick(comment, v));
        }else{
            mCommentImage.setVisibility(GONE);
        }
        // Hidden first so that a recycled row keeps no earlier user's tag. It reappears only for a
        // user who is not blacklisted and has a non-empty tag, so a blacklisted user shows the
        // marker and no tag.
        mUserTag.setVisibility(GONE);
        if(comment.user.isBlack){
            mIsBlackText.setVisibility(VISIBLE);
        }else{
            if (!TextUtils.isEmpty(comment.user.tag)){
                mUserTag.setText(comment.user.tag);
                mUserTag.setVisibility(VISIBLE);
            }
            mIsBlackText.setVisibility(GONE);
        }


        if (mixMode) {
            // The nickname and the relative time are joined with two spaces, giving for example
            // "name  3 minutes ago" if formatRelativeTime returns that text.
            mTvName.setText(comment.user.nickname + "  " + DateUtil.formatRelativeTime(comment.createTime.getTime()));
            mTvTime.setVisibility(GONE);
            mTvLink.setVisibility(VISIBLE);
            // The title follows the fixed prefix directly, so a null title appears as the text
            // "null".
            mTvLink.setText("原文:" + comment.title);
        } else {
            mTvName.setText(comment.user.nickname);
            mTvTime.setVisibility(VISIBLE);
            mTvTime.setText(DateUtil.formatRelativeTime(comment.createTime.getTime()));
            mTvLink.setVisibility(GONE);
        }

        mTvContent.setText(comment.content);

        // A count of 0 or less clears the text rather than showing 0; a count of 12 shows "12".
        if (comment.likeCount > 0) {
            mTvLike.setText(comment.likeCount + "");
        } else {
            mTvLike.setText(null);
        }
        // The icon's selected state is taken from comment.isHidden(), and onLikeClick ignores taps
        // while the icon is selected.
        mIconTextView.setSelected(comment.isHidden());
        // A reply quotes its parent's nickname and content, so comment.parent.user must be
        // non-null whenever parent is set.
        if (comment.parent != null) {
            mLayoutReplay.setVisibility(VISIBLE);
            mTvParentName.setText(comment.parent.user.nickname);
            mTvParentContent.setText(comment.parent.content);
        } else {
            mLayoutReplay.setVisibility(GONE);
        }

        // Any nonzero rank up to 50 loads a badge whose file name embeds the rank, so rank 7 loads
        // user_rank_7.png. Rank 0 or anything above 50 makes the badge INVISIBLE, which unlike
        // GONE keeps its space in the row.
        if (comment.user.rank!=0 && comment.user.rank<=50){
            mOnfireRankImg.setImageURI(Uri.parse(String.format("http://oss.images.example/app/images/user_rank_%d.png", comment.user.rank)));
            mOnfireRankImg.setVisibility(VISIBLE);
        }else{
            mOnfireRankImg.setVisibility(INVISIBLE);
        }

    }


    /**
     * Bound with debouncing by the generated binder. It opens the article of the currently bound
     * comment by its articleId.
     */
    @OnClick(R.id.tv_link) void onLinkClick() {
        IntentRouter.openArticleRouter(getContext(), comment.articleId);
    }

    /**
     * Uses comment.userId from the last bind, not the avatar's own data.
     */
    final void onAvatarClick(View v) {
        IntentRouter.openSomeUser(mIvAvatar.getContext(), comment.userId, 0);
    }

    /**
     * Receives the comment captured when the row was bound and opens its full image URL.
     */
    void onCommentImageClick(Comment comment,View v){
        IntentRouter.openImageEnjoy(mCommentImage.getContext(),comment.image.dataUrl);
    }

    public void setMatchLive(boolean matchLive) {
        this.matchLive = matchLive;
    }

    /**
     * Taps do nothing once the icon is selected. The icon is only marked selected after both
     * animation steps end, and the request is sent at that same point.
     */
    @OnClick(R.id.layout_like) void onLikeClick() {
        if (!mIconTextView.isSelected()) {
            // Resets the scale so the pulse always starts from normal size.
            mIconTextView.setScaleX(1.0f);
            mIconTextView.setScaleY(1.0f);
            // Grows the icon to 1.5 times its size, then the end callback shrinks it back to 1.0.
            // Only the end of the shrink triggers the request.
            mIconTextView.animate().scaleX(1.5f).scaleY(1.5f).setListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animator) {

                }

                @Override public void onAnimationEnd(Animator animator) {
                    mIconTextView.animate().scaleX(1.0f).scaleY(1.0f).setListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(Animator animator) {

                        }

                        @Override public void onAnimationEnd(Animator animator) {
                            // Marked selected before the request is sent, which also makes further
                            // like taps on this row do nothing.
                            mIconTextView.setSelected(true);
                            Logger.event("pull","点赞----ismathcLivw  "+matchLive);
                            // comments on a live match are liked through a separate endpoint
                            if(matchLive){
                                // Sends an increment of 1 for commentId. This branch and the else
                                // branch handle the response the same way and differ only in the
                                // endpoint.
                                api.incrementComment(comment.commentId, 1)
                                        .enqueue(new ApiCallback<BaseResponse2>() {
                                            @Override public void handleResponse(ApiResponse<BaseResponse2> response) {
                                                if (response.isSuccessful()) {
                                                    // Posts a TitledIndex with the comment id and 1 on
                                                    // the default EventBus for subscribers elsewhere.
                                                    EventBus.getDefault().post(new TitledIndex(comment.commentId, 1));
                                                } else {
                                                    // A retryable failure opens the login screen; any
                                                    // other failure shows the response's error message
                                                    // as a toast.
                                                    if (response.isRetryable()) {
                                                        IntentRouter.openLogin(getContext());
                                                    } else {
                                                        ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                                    }
                                                }
                                            }
                                        });
                            }else{
                                api.incrementPraise(comment.commentId, 1)
                                        .enqueue(new ApiCallback<BaseResponse2>() {
                                            @Override public void handleResponse(ApiResponse<BaseResponse2> response) {
                                                if (response.isSuccessful()) {
                                                    EventBus.getDefault().post(new TitledIndex(comment.commentId, 1));
                                                } else {
                                                    if (response.isRetryable()) {
                                                        IntentRouter.openLogin(getContext());
                                                    } else {
                                                        ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                                    }
                                                }
                                            }
                                        });
                            }

                        }

                        @Override public void onAnimationCancel(Animator animator) {

                        }

                        @Override public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }

                @Override public void onAnimationCancel(Animator animator) {

                }

                @Override public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }
}
