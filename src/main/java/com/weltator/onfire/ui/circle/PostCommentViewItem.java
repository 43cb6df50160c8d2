/*
 * Shows one comment in a post's comment list: an optional section header, the author's avatar,
 * name, badges and rank image, the text and image, a quoted parent comment, and a praise button.
 * The constructor inflates the layout, fills the view fields through ButterKnife and injects the
 * API service, so binding can follow. bindComment resets each optional view before deciding
 * whether to show it, so the same instance can be bound again. A praise tap runs a two-stage scale
 * animation and only then sends the increment request, updating the comment object and the views
 * on success.
 */
package com.weltator.onfire.ui.circle;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.CommentResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.FollowEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.AvatarAndSexLayout;
import com.weltator.onfire.widget.IconTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The static HotPostItemView.sAttached flag is shared by every instance. bindComment reads it to
 * colour the order label, and toggleHotOrder flips it.
 */
public class PostCommentViewItem extends FrameLayout {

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
    @Bind(R.id.user_replay_parent_container)
    ViewGroup mParentContainer;
    @Bind(R.id.post_comment_like_count)
    TextView mPraiseCount;
    @Bind(R.id.post_comment_icon_like)
    IconTextView mLikeIcon;
    @Bind(R.id.post_comment_like)
    ViewGroup mPraiseContainer;
    @Bind(R.id.comment_tag)
    TextView mUserTagText;
    @Bind(R.id.post_louzhu)
    TextView mLouzhuText;

    @Bind(R.id.tv_header)
    TextView mHeaderText;
    @Bind(R.id.iv_header_divder)
    ImageView mHeaderDividerImage;
    @Bind(R.id.post_comment_header_container)
    ViewGroup mHeaderContainer;
    @Bind(R.id.user_reply_follow)
    TextView mFollowText;
    @Bind(R.id.post_common_order)
    TextView mOrderText;
    @Bind(R.id.post_comment_image)
    SimpleDraweeView mCommentImage;
    @Bind(R.id.onfire_rank)
    SimpleDraweeView mOnfireRankImg;

    @Inject
    ApiService api;
    @Inject
    AppSettings appSettings;

    public PostCommentViewItem(Context context) {
        this(context, null);
    }

    public PostCommentViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks
     * the ids up among the inflated children and fails on a missing one. Injection must run before
     * any praise click, since api stays null until then.
     */
    public PostCommentViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_post_common_item_view, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
    }

    /**
     * commentSort must not be null, since switching on a null enum throws. Example: hot with
     * postHotCount 3 shows header text ending in (3) and hides the order label; latest with
     * postCommentCount 20 ends in (20) and shows the order label.
     */
    public void bindHeader(CommentResponse.CommentSort commentSort, int postHotCount, int postCommentCount) {

        switch (commentSort) {
            case hot:
                mHeaderContainer.setVisibility(View.VISIBLE);
                mHeaderDividerImage.setVisibility(View.VISIBLE);
                mOrderText.setVisibility(View.GONE);
                mHeaderText.setText("热门评论" + "(" + postHotCount + ")");
                mHeaderText.setTextColor(Color.parseColor("#0071c7"));
                break;
            case latest:
                mHeaderContainer.setVisibility(View.VISIBLE);
                mOrderText.setVisibility(View.VISIBLE);
                mHeaderDividerImage.setVisibility(View.VISIBLE);
                mHeaderText.setText(" 最新评论" + "(" + postCommentCount + ")");
                mHeaderText.setTextColor(Color.parseColor("#a9a9a9"));

                break;
            // Any other sort hides the header container and divider, but leaves the order label
            // and header text as an earlier bind set them.
            default:
                mHeaderContainer.setVisibility(View.GONE);
                mHeaderDividerImage.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * comment.userInfo and comment.userInfo.userId must be non-null. posterUserId may be null, which leaves
     * the poster badge hidden.
     */
    public void bindComment(CommentResponse.Comment comment, String posterUserId) {

        mAvatarDraweeView.setData(comment.userInfo.headImageUrl, comment.userInfo.sex);
        mAvatarDraweeView.setOnClickListener(PostCommentItemClickListener.create(this, comment));

        //评论图片
        if (comment.image != null && !TextUtils.isEmpty(comment.image.dataUrl)) {
            mCommentImage.setImageURI(ImageUtils.toSizedUri(comment.image.dataUrl, 120, 80));
            mCommentImage.setVisibility(View.VISIBLE);
            mCommentImage.setOnClickListener(PostCommentReplyListener.create(this, comment));
        } else {
            mCommentImage.setVisibility(View.GONE);
        }

        // The order label's colour mirrors the shared static flag, so items bound after a toggle
        // show the same ordering state.
        if (HotPostItemView.sAttached) {
            mOrderText.setTextColor(Color.parseColor("#0071c7"));
        } else {
            mOrderText.setTextColor(Color.parseColor("#a9a9a9"));
        }
        mOrderText.setOnClickListener(PostCommentViewClickListener.create(this));

        // The badge is hidden first so one from an earlier bind never carries over. It is shown
        // only when the author id equals posterUserId.
        mLouzhuText.setVisibility(GONE);
        if (comment.userInfo.userId.equals(posterUserId)) {
            mLouzhuText.setVisibility(View.VISIBLE);
        }

        mUserTagText.setVisibility(GONE);
        // A non-empty utag wins over the blocked state: a user with both gets only the utag badge,
        // with its own colour and background.
        if (!TextUtils.isEmpty(comment.userInfo.utag)) {
            mUserTagText.setVisibility(View.VISIBLE);
            mUserTagText.setTextColor(Color.parseColor("#fdaa64"));
            mUserTagText.setBackgroundResource(R.drawable.user_tag_bg);
            mUserTagText.setText(comment.userInfo.utag);
        } else if (comment.userInfo.isBlack) {
            mUserTagText.setVisibility(View.VISIBLE);
            mUserTagText.setTextColor(Color.parseColor("#e93454"));
            mUserTagText.setBackgroundResource(R.drawable.can_not_comment_bg);
            mUserTagText.setText("禁言");
        }

        mNameText.setText(comment.userInfo.screenName);
        long postTime = new Date(comment.createTime).getTime();
        mTimeText.setText(DateUtil.formatRelativeTime(postTime));
        mContentText.setText(comment.content);

        mParentContainer.setVisibility(GONE);
        // Example: floor "12" shows 12 followed by the floor suffix. A null or empty floor clears
        // the text so an older value does not remain.
        if (!TextUtils.isEmpty(comment.floor)) {
            mFollowText.setText(comment.floor + "楼");
        } else {
            mFollowText.setText("");
        }
        // The quoted parent needs parentInfo.userInfo to be non-null. Because the container was
        // hidden above, it shows only for replies.
        if (comment.parentInfo != null) {
            mParentContainer.setVisibility(View.VISIBLE);
            mParentNameText.setText(comment.parentInfo.userInfo.screenName);
            mParentContentText.setText(comment.parentInfo.content);
        }

        // praiseCount is a string: exactly "0" shows an empty count, and any other value is passed
        // to setText unchanged.
        if (!"0".equals(comment.praiseCount)) {
            mPraiseCount.setText(comment.praiseCount);
        } else {
            mPraiseCount.setText("");
        }
        // Only praised equal to "0" counts as not praised; null or any other string marks the icon
        // selected.
        if ("0".equals(comment.praised)) {
            mLikeIcon.setSelected(false);
        } else {
            mLikeIcon.setSelected(true);
        }

        mParentContainer.setOnClickListener(null);

        // The praise listener is attached only while the icon is unselected, so a comment shown as
        // praised cannot be praised again from this view.
        if (!mLikeIcon.isSelected()) {
            mPraiseContainer.setOnClickListener(v -> onPraiseClick(comment, v));
        } else {
            mPraiseContainer.setOnClickListener(null);
        }

        // Any nonzero rank up to 50 loads the image whose file name carries that rank; for
        // example, rank 7 uses the file numbered 7. Rank 0 or a rank above 50 makes the view
        // INVISIBLE, which unlike GONE keeps its space in the layout.
        if (comment.userInfo.rank != 0 && comment.userInfo.rank <= 50) {
            mOnfireRankImg.setImageURI(Uri.parse(String.format("http://cdn.sample-host.example/app/images/user_rank_%d.png", comment.userInfo.rank)));
            mOnfireRankImg.setVisibility(View.VISIBLE);
        } else {
            mOnfireRankImg.setVisibility(INVISIBLE);
        }

    }

    /**
     * Uses comment.userId, not comment.userInfo.userId.
     */
    final void openUserProfile(final CommentResponse.Comment comment, View view) {
        IntentRouter.openSomeUser(mAvatarDraweeView.getContext(), comment.userId, 0);
    }

    /**
     * Requires comment.image to be non-null. bindComment shows the image only when both image and
     * its dataUrl are present.
     */
    final void openCommentImage(final CommentResponse.Comment comment, View view) {
        IntentRouter.openImageEnjoy(mCommentImage.getContext(), comment.image.dataUrl);
    }

    /**
     * Flips the shared static flag and recolours only this item's label, then posts a FollowEvent
     * on the default EventBus. Other items keep their colour until they are bound again.
     */
    final void toggleHotOrder(View view) {
        if (!HotPostItemView.sAttached) {
            mOrderText.setTextColor(Color.parseColor("#0071c7"));
            HotPostItemView.sAttached = true;
        } else {
            mOrderText.setTextColor(Color.parseColor("#a9a9a9"));
            HotPostItemView.sAttached = false;
        }

        EventBus.getDefault().post(new FollowEvent());
    }

    /**
     * The request is sent only after both scale stages end, first up to 1.5 and then back to 1.0.
     * The second animate call installs its own listener on the view's animator, replacing the
     * first.
     */
    void onPraiseClick(final CommentResponse.Comment comment, View view) {

        mLikeIcon.animate().scaleX(1.5F).scaleY(1.5F).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLikeIcon.animate().scaleX(1.0F).scaleY(1.0F).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", comment.id);
                        params.put("inc", "1");
                        // The request sends the comment id with an increment of 1. On failure the
                        // views stay unpraised and the listener stays attached, so the user can
                        // tap again.
                        api.incrementCommentCircle(params).enqueue(new ApiCallback<BaseResponse2>() {
                            @Override
                            public void handleResponse(ApiResponse<BaseResponse2> response) {
                                if (response.isSuccessful()) {
                                    mLikeIcon.setSelected(true);
                                    comment.praised = "1";
                                    // Example: "4" becomes "5" and "0" becomes "1". The count is
                                    // parsed as an integer, so it must hold digits at this point.
                                    comment.praiseCount = (Integer.valueOf(comment.praiseCount) + 1) + "";
                                    mPraiseCount.setText(comment.praiseCount);
                                    mPraiseContainer.setOnClickListener(null);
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
