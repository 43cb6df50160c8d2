/*
 * Fills a SomeUserView's bound widgets from a user-profile API response: avatar, rank, join date,
 * name with badge and gender icon, follow icon, intro, banner and city. The view creates this
 * callback with a reference to itself and enqueues it on the profile request, and handleResponse
 * runs when the response arrives. It writes the view's package-private fields directly, including
 * following, which the attention click later reads to choose between follow and unfollow. An
 * unsuccessful response changes nothing.
 */
package com.weltator.onfire.ui.circle;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

class ProfileCallback extends ApiCallback<UserProfileResponse> {

    ProfileCallback(SomeUserView someuserview) {
        super();
        outer = someuserview;
    }

    @Override
    public void handleResponse(ApiResponse<UserProfileResponse> response) {
        if (response.isSuccessful()) {
            // The avatar click lambda captures this profile, so later clicks open the head image
            // URL from this response and not from a later reload.
            final UserProfileResponse.UserProfile profile = response.getData().data;
            // Rank, join date and the avatar click listener are set only inside this branch, so a
            // profile with an empty head image URL leaves those widgets as they already were.
            if (!TextUtils.isEmpty(profile.headImageUrl)) {
                // The request is resized to a 60dp square, converted to pixels with the avatar
                // view's context, so the decoded bitmap is sized to the avatar rather than to the
                // source image.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(profile.headImageUrl))
                        .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(outer.mAvatarDraweeView.getContext(), 60.0F), DensityUtils.dpToPx(outer.mAvatarDraweeView.getContext(), 60.0F)))
                        .build();
                // Passing the current controller lets Fresco reuse it when the profile reloads
                // instead of building a fresh one.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(outer.mAvatarDraweeView.getController())
                        .setImageRequest(request)
                        .build();
                outer.mAvatarDraweeView.setController(controller);

                outer.mRankText.setText(profile.onfire);

                // Ranks up to 50 load a per-rank remote image by substituting the rank into the
                // pattern, e.g. rank 7 gives a path ending user_rank_7.png; higher ranks use a
                // fixed resource URI instead.
                if (profile.rank <= 50) {
                    outer.mRankImg.setImageURI(Uri.parse(String.format("http://oss.rankimages.example/app/images/user_rank_%d.png", profile.rank)));
                } else {
                    outer.mRankImg.setImageURI(Uri.parse("res://com.weltator.onfire/2130837883"));
                }

                // createTime is handed to the Date(String) constructor, so it must be in a form
                // that constructor can parse.
                if (!TextUtils.isEmpty(profile.createTime)) {
                    // The pattern puts literal characters after year, month and day, and the
                    // formatted date then gets a fixed suffix appended; no locale is passed, so
                    // the default one applies.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy\u5E74MM\u6708dd\u65E5");
                    outer.mJoinTimeText.setText(format.format(new Date(profile.createTime)) + "\u52A0\u5165\u4E0A\u706B");
                }
                outer.mAvatarDraweeView.setOnClickListener(view -> onAvatarClick(profile, view));
            }
            outer.mNameText.setText(profile.screenName);
            // An empty vtype or "0" leaves the badge's visibility untouched. Values 1 to 3 each
            // pick a badge drawable, and any other non-zero value makes the view visible without
            // changing its image.
            if (!TextUtils.isEmpty(profile.vtype) && !"0".equals(profile.vtype)) {
                outer.mImageView.setVisibility(View.VISIBLE);

                if ("1".equals(profile.vtype)) {
                    outer.mImageView.setImageResource(R.drawable.vtype);
                } else if ("2".equals(profile.vtype)) {
                    outer.mImageView.setImageResource(R.drawable.vtype_2);
                } else if ("3".equals(profile.vtype)) {
                    outer.mImageView.setImageResource(R.drawable.vtype_3);
                }
            }

            // sex "1" and "2" each choose an icon to show to the right of the name; any other
            // value clears the icon and its padding.
            Drawable drawable = null;
            if (profile.sex.equals("1")) {
                drawable = outer.getResources().getDrawable(R.drawable.avatar_boy);
            }
            if (profile.sex.equals("2")) {
                drawable = outer.getResources().getDrawable(R.drawable.avatar_girl);
            }

            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; without bounds the icon has no size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                outer.mNameText.setCompoundDrawables(null, null, drawable, null);
                outer.mNameText.setCompoundDrawablePadding(DensityUtils.dpToPx(outer.getContext(), 3.0F));
            } else {
                outer.mNameText.setCompoundDrawables(null, null, null, null);
                outer.mNameText.setCompoundDrawablePadding(0);
            }

            // Seeds the flag that onAttentionSomeUserClick reads, and the icon below is picked
            // from the same value so the two start in agreement.
            outer.following = profile.isFriend;
            Drawable drawable1;
            if (profile.isFriend) {
                drawable1 = outer.getResources().getDrawable(R.drawable.some_user_attention_yes);
            } else {
                drawable1 = outer.getResources().getDrawable(R.drawable.some_user_attention_no);
            }
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            outer.mAttentionText.setCompoundDrawables(drawable1, null, null, null);

            if (!TextUtils.isEmpty(profile.intro)) {
                outer.mMingYanText.setText(profile.intro);
            } else {
                // An empty intro is replaced by fixed placeholder text.
                outer.mMingYanText.setText("\u8FD9\u4E2A\u4EBA\u5F88\u61D2\uFF0C\u4EC0\u4E48\u90FD\u6CA1\u6709\u7559\u4E0B");
            }

            if (!TextUtils.isEmpty(profile.banner)) {
                // The banner is requested at full screen width by 200dp height through
                // ImageUtils.toSizedUri.
                outer.mBgDraweeView.setImageURI(ImageUtils.toSizedUri(profile.banner, ScreenUtils.getScreenWidth(outer.context), DensityUtils.dpToPx(outer.context, 200.0F)));
            }

            // The city view is made visible only when a city is present; otherwise its visibility
            // stays as the layout set it.
            if (!TextUtils.isEmpty(profile.city)) {
                outer.mCityText.setText(profile.city);
                outer.mCityText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the head image in the image viewer reached through IntentRouter, using the avatar
     * view's context.
     */
    final void onAvatarClick(UserProfileResponse.UserProfile userprofile, View view) {
        IntentRouter.openImageEnjoy(outer.mAvatarDraweeView.getContext(), userprofile.headImageUrl);
    }

    /**
     * The view every write in handleResponse goes to; set once in the constructor.
     */
    final SomeUserView outer;

}
