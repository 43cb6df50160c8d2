/*
 * Renders one comment row. The constructor inflates the row layout, binds its widgets and injects
 * the API service; setHeader shows an optional section title; bindComment fills the widgets from a
 * Comment and keeps it. The click handlers later read that kept comment for the author id, article
 * id, image URL and comment id, so bindComment must run before any click. Tapping the like area
 * plays a grow-and-shrink pulse on the icon, marks the icon selected and then sends the like with
 * the type given to setType.
 */
package com.weltator.onfire.ui.commit;

import android.animation.Animator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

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

public class LotteryOrGuessCommentItemView extends FrameLayout {

    /**
     * Selects the title setHeader shows: hot and latest each show a labelled header with its
     * divider, and none hides both.
     */
    public enum HeaderType {
        hot, latest, none;
    }

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_parent_name)
    TextView mTvParentName;

    @Bind(R.id.tv_parent_content)
    TextView mTvParentContent;

    @Bind(R.id.layout_replay)
    LinearLayout mLayoutReplay;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.iv_avatar)
    AvatarAndSexLayout mIvAvatar;

    @Bind(R.id.tv_like)
    TextView mTvLike;

    @Bind(R.id.tv_header)
    IconTextView mTvHeader;

    @Bind(R.id.iv_header_divder)
    ImageView mIvHeaderDivder;

    @Bind(R.id.tv_link)
    TextView mTvLink;


    @Bind(R.id.icon_like)
    IconTextView mIconTextView;

    @Bind(R.id.comment_image)
    SimpleDraweeView mCommentImage;

    @Bind(R.id.comment_is_black)
    TextView mIsBlackText;

    @Bind(R.id.comment_tag)
    TextView mUserTag;

    /**
     * Filled by the app component in the constructor and used only to send likes.
     */
    @Inject
    ApiService commentService;

    /**
     * Set by bindComment; the avatar, link and like handlers all read it, so it must be bound
     * before any of them fires.
     */
    private Comment comment;

    public LotteryOrGuessCommentItemView(Context context) {
        this(context, null);
    }

    public LotteryOrGuessCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryOrGuessCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating first adds the row's children to this frame, so ButterKnife.bind can then find
        // them by id. Injection afterwards supplies commentService.
        inflate(context, R.layout.layout_comment_item_view, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
    }

    /**
     * Html.fromHtml turns the numeric character reference into a single character placed before
     * the label text. The none case and any other value fall through to hiding both the header and
     * its divider.
     */
    public void setHeader(HeaderType headerType) {
        switch (headerType) {
            case hot:
                mIvHeaderDivder.setVisibility(VISIBLE);
                mTvHeader.setVisibility(VISIBLE);
                mTvHeader.setText(Html.fromHtml("&#xe603; 热门评论"));
                break;
            case latest:
                mIvHeaderDivder.setVisibility(VISIBLE);
                mTvHeader.setVisibility(VISIBLE);
                mTvHeader.setText(Html.fromHtml("&#xe601; 最新评论"));
                break;
            case none:
            default:
                mIvHeaderDivder.setVisibility(GONE);
                mTvHeader.setVisibility(GONE);
        }
    }

    /**
     * Each visibility toggled here is set on both paths of its condition, so rebinding the same
     * view to a different comment leaves nothing over from the previous one.
     */
    public void bindComment(Comment comment, boolean isUserHome) {
        this.comment = comment;
        mIvAvatar.setData(comment.user.avatar, comment.user.gender);
        mIvAvatar.setOnClickListener(this::onAvatarClick);
        // The inline null check lets the log line run for comments without an image.
        Logger.event("pull", comment.image + "---" + (comment.image != null ? comment.image.dataUrl : null));
        if (comment.image != null && !TextUtils.isEmpty(comment.image.dataUrl)) {
            // The image URL goes through ImageUtils.toSizedUri with 120 and 80. The click handler
            // opening the image is attached only when a URL exists.
            mCommentImage.setImageURI(ImageUtils.toSizedUri(comment.image.dataUrl, 120, 80));
            mCommentImage.setVisibility(VISIBLE);
            mCommentImage.setOnClickListener(v -> onImageClick(comment, v));
        } else {
            mCommentImage.setVisibility(GONE);
        }

        // The tag starts hidden and is shown only for a user who is not blacklisted and has a
        // non-empty tag. For example, with isBlack true and tag "x", the blacklist label shows and
        // the tag stays hidden.
        mUserTag.setVisibility(GONE);
        if(comment.user.isBlack) {
            mIsBlackText.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(comment.user.tag)) {
                mUserTag.setText(comment.user.tag);
                mUserTag.setVisibility(VISIBLE);
            }

            mIsBlackText.setVisibility(View.GONE);
        }

        // On a user's home, the relative time is appended to the name after two spaces and the
        // separate time view is hidden. A link reading "原文:" plus the comment title appears
        // instead. Elsewhere the name stands alone, the time gets its own view and the link is
        // hidden.
        if (isUserHome) {
            mTvName.setText(comment.user.nickname + "  " + DateUtil.formatRelativeTime(comment.createTime.getTime()));
            mTvTime.setVisibility(GONE);
            mTvLink.setVisibility(VISIBLE);
            mTvLink.setText("原文:" + comment.title);
        } else {
            mTvName.setText(comment.user.nickname);
            mTvTime.setVisibility(VISIBLE);
            mTvTime.setText(DateUtil.formatRelativeTime(comment.createTime.getTime()));
            mTvLink.setVisibility(GONE);
        }

        mTvContent.setText(comment.content);

        // A count of zero or less leaves the like text empty rather than showing "0"; a count of 3
        // shows "3".
        if (comment.likeCount > 0) {
            mTvLike.setText(comment.likeCount + "");
        } else {
            mTvLike.setText(null);
        }

        // The icon's selected state follows comment.isHidden(), and onLikeClick treats a selected
        // icon as already liked.
        mIconTextView.setSelected(comment.isHidden());

        // The reply block, with the parent's author and content, appears only when the comment has
        // a parent.
        if (comment.parent != null) {
            mLayoutReplay.setVisibility(VISIBLE);
            mTvParentName.setText(comment.parent.user.nickname);
            mTvParentContent.setText(comment.parent.content);
        } else {
            mLayoutReplay.setVisibility(GONE);
        }
    }

    final void onAvatarClick(View v) {
        // Opens the author's profile using the stored comment's userId.
        IntentRouter.openSomeUser(mIvAvatar.getContext(), comment.userId, 0);
    }

    void onImageClick(Comment comment, View v) {
        // Reads the URL from the comment passed in. This handler is attached only when that URL is
        // non-empty.
        IntentRouter.openImageEnjoy(mCommentImage.getContext(), comment.image.dataUrl);
    }

    /**
     * Defaults to 5 until setType changes it; sent as the third argument of the like request.
     */
    private int commentType = 5;

    public void setType(int type) {
        this.commentType = type;
    }

    @OnClick(R.id.tv_link)
    void onLinkClick() {
        // Reachable only when the link is visible, which bindComment allows just for the user-home
        // layout.
        IntentRouter.openArticleRouter(getContext(), comment.articleId);
    }

    // Pulse the like icon, then send the like to the server once the animation ends.
    @OnClick(R.id.layout_like)
    void onLikeClick() {

        // A selected icon ends the tap here, with no animation and no request.
        if (mIconTextView.isSelected()) {
            return;
        }

        // Resetting the scale to 1 makes the pulse start from normal size even if an earlier pulse
        // was left part-way. The icon then grows to 1.5 times its size.
        mIconTextView.setScaleX(1);
        mIconTextView.setScaleY(1);
        mIconTextView.animate().scaleX(1.5f).scaleY(1.5f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The shrink back to normal size starts only after the grow finishes, and the
                // request waits for the shrink to end.
                mIconTextView.animate().scaleX(1).scaleY(1).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Selecting the icon before the request is sent makes later taps return
                        // early, even while the request is pending or after it fails.
                        mIconTextView.setSelected(true);

                        // The request carries the comment id, the value 1 and commentType.
                        commentService
                                .incrementUserPraise(comment.commentId, 1, commentType)
                                .enqueue(new ApiCallback<BaseResponse2>() {
                                    @Override
                                    public void handleResponse(ApiResponse<BaseResponse2> response) {
                                        // On success, a TitledIndex with the comment id and 1 is
                                        // posted on the default EventBus. A retryable failure
                                        // opens the login screen. Any other failure shows the
                                        // server's error message as a toast.
                                        if (response.isSuccessful()) {
                                            EventBus.getDefault().post(new TitledIndex(comment.commentId, 1));
                                        } else if (response.isRetryable()) {
                                            IntentRouter.openLogin(getContext());
                                        } else {
                                            ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

}
