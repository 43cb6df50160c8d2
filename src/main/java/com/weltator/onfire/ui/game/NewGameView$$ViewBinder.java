/*
 * Copies view references from an inflated layout into the fields of a NewGameView, and clears them
 * again. bind looks up each of 27 view ids under source, fails if any is absent, casts the view to
 * the field's declared type and stores it on target. unbind sets the same 27 fields back to null.
 * NewGameView reaches bind through ButterKnife.bind(this) in its constructor, right after
 * inflating its layout, so every id here must exist in that layout by then. No listeners are
 * attached here; NewGameView wires its clicks itself later, in initView.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * The type parameter lets the same binder fill any subclass of NewGameView, since it touches only
 * fields declared there. Those fields are package-private, so this class must stay in the same
 * package to assign them directly.
 */
public class NewGameView$$ViewBinder<T extends NewGameView> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view searched for ids, which for NewGameView is the view itself. Each pair of
     * lines resolves one id and then stores it. A failure on any id throws and stops binding, so
     * the fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView into castView.
        View view;
        // The quoted description names the target field and serves only to build the error message
        // when the id is missing or the cast fails.
        view = finder.findRequiredView(source, R.id.new_game_home_public_room, "field 'mPublicRoomContainer'");
        target.mPublicRoomContainer = finder.castView(view, R.id.new_game_home_public_room, "field 'mPublicRoomContainer'");
        view = finder.findRequiredView(source, R.id.new_game_home_private_room, "field 'mPrivateRoomContainer'");
        target.mPrivateRoomContainer = finder.castView(view, R.id.new_game_home_private_room, "field 'mPrivateRoomContainer'");
        view = finder.findRequiredView(source, R.id.new_game_home_message_container, "field 'mMessageGroup'");
        target.mMessageGroup = finder.castView(view, R.id.new_game_home_message_container, "field 'mMessageGroup'");
        // mScrollView is declared as the pull-to-refresh wrapper type, so the layout must use that
        // class at home_scroll_view rather than a plain ScrollView, or castView throws. The same
        // holds for the SimpleDraweeView fields further down.
        view = finder.findRequiredView(source, R.id.home_scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.home_scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.new_game_message_red_point, "field 'mMessageImg'");
        target.mMessageImg = finder.castView(view, R.id.new_game_message_red_point, "field 'mMessageImg'");
        view = finder.findRequiredView(source, R.id.new_game_home_no_room, "field 'mNoRoomText'");
        target.mNoRoomText = finder.castView(view, R.id.new_game_home_no_room, "field 'mNoRoomText'");
        view = finder.findRequiredView(source, R.id.gold_pk, "field 'mGoldPKContainer'");
        target.mGoldPKContainer = finder.castView(view, R.id.gold_pk, "field 'mGoldPKContainer'");
        view = finder.findRequiredView(source, R.id.diamond_pk, "field 'mDiamondPKContainer'");
        target.mDiamondPKContainer = finder.castView(view, R.id.diamond_pk, "field 'mDiamondPKContainer'");
        view = finder.findRequiredView(source, R.id.team_pk, "field 'mTeamPKContainer'");
        target.mTeamPKContainer = finder.castView(view, R.id.team_pk, "field 'mTeamPKContainer'");
        view = finder.findRequiredView(source, R.id.deep_room_name, "field 'mDeepRoomNameText'");
        target.mDeepRoomNameText = finder.castView(view, R.id.deep_room_name, "field 'mDeepRoomNameText'");
        view = finder.findRequiredView(source, R.id.deep_room_intro, "field 'mDeepRoomIntroText'");
        target.mDeepRoomIntroText = finder.castView(view, R.id.deep_room_intro, "field 'mDeepRoomIntroText'");
        view = finder.findRequiredView(source, R.id.deep_room_rule, "field 'mDeepRoomRuleText'");
        target.mDeepRoomRuleText = finder.castView(view, R.id.deep_room_rule, "field 'mDeepRoomRuleText'");
        view = finder.findRequiredView(source, R.id.deep_room_avatar, "field 'mDeepRoomAvatarImg'");
        target.mDeepRoomAvatarImg = finder.castView(view, R.id.deep_room_avatar, "field 'mDeepRoomAvatarImg'");
        view = finder.findRequiredView(source, R.id.deep_room_container, "field 'mDeepRoomContainer'");
        target.mDeepRoomContainer = finder.castView(view, R.id.deep_room_container, "field 'mDeepRoomContainer'");
        view = finder.findRequiredView(source, R.id.no_pk_notice, "field 'mNoPKNoticeText'");
        target.mNoPKNoticeText = finder.castView(view, R.id.no_pk_notice, "field 'mNoPKNoticeText'");
        view = finder.findRequiredView(source, R.id.pk_container, "field 'mPKContainer'");
        target.mPKContainer = finder.castView(view, R.id.pk_container, "field 'mPKContainer'");
        view = finder.findRequiredView(source, R.id.creak_private_room, "field 'mCreateRoomText'");
        target.mCreateRoomText = finder.castView(view, R.id.creak_private_room, "field 'mCreateRoomText'");
        view = finder.findRequiredView(source, R.id.find_private_room, "field 'mFindRoomText'");
        target.mFindRoomText = finder.castView(view, R.id.find_private_room, "field 'mFindRoomText'");
        view = finder.findRequiredView(source, R.id.fantasy_rule, "field 'mRuleText'");
        target.mRuleText = finder.castView(view, R.id.fantasy_rule, "field 'mRuleText'");
        view = finder.findRequiredView(source, R.id.fantasyer_xinde, "field 'mXinDeText'");
        target.mXinDeText = finder.castView(view, R.id.fantasyer_xinde, "field 'mXinDeText'");
        view = finder.findRequiredView(source, R.id.new_game_final_notice, "field 'mNoticeText'");
        target.mNoticeText = finder.castView(view, R.id.new_game_final_notice, "field 'mNoticeText'");
        view = finder.findRequiredView(source, R.id.star_vs_container, "field 'mStarVsContainer'");
        target.mStarVsContainer = finder.castView(view, R.id.star_vs_container, "field 'mStarVsContainer'");
        view = finder.findRequiredView(source, R.id.star_vs_one, "field 'mStarVsImgOne'");
        target.mStarVsImgOne = finder.castView(view, R.id.star_vs_one, "field 'mStarVsImgOne'");
        view = finder.findRequiredView(source, R.id.star_vs_two, "field 'mStarVsImgTwo'");
        target.mStarVsImgTwo = finder.castView(view, R.id.star_vs_two, "field 'mStarVsImgTwo'");
        view = finder.findRequiredView(source, R.id.star_vs_name_one, "field 'mStarVsOneNameText'");
        target.mStarVsOneNameText = finder.castView(view, R.id.star_vs_name_one, "field 'mStarVsOneNameText'");
        view = finder.findRequiredView(source, R.id.star_vs_name_two, "field 'mStarVsTwoNameText'");
        target.mStarVsTwoNameText = finder.castView(view, R.id.star_vs_name_two, "field 'mStarVsTwoNameText'");
        // This field is typed as plain View, so no cast is needed and the found view is assigned
        // as is.
        view = finder.findRequiredView(source, R.id.star_vs_top_black_view, "field 'mStarVsTopBlackView'");
        target.mStarVsTopBlackView = view;
    }

    /**
     * Clears exactly the 27 fields that bind set, dropping this view's hold on the layout's views.
     * After this, any use of those fields in NewGameView sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mPublicRoomContainer = null;
        target.mPrivateRoomContainer = null;
        target.mMessageGroup = null;
        target.mScrollView = null;
        target.mMessageImg = null;
        target.mNoRoomText = null;
        target.mGoldPKContainer = null;
        target.mDiamondPKContainer = null;
        target.mTeamPKContainer = null;
        target.mDeepRoomNameText = null;
        target.mDeepRoomIntroText = null;
        target.mDeepRoomRuleText = null;
        target.mDeepRoomAvatarImg = null;
        target.mDeepRoomContainer = null;
        target.mNoPKNoticeText = null;
        target.mPKContainer = null;
        target.mCreateRoomText = null;
        target.mFindRoomText = null;
        target.mRuleText = null;
        target.mXinDeText = null;
        target.mNoticeText = null;
        target.mStarVsContainer = null;
        target.mStarVsImgOne = null;
        target.mStarVsImgTwo = null;
        target.mStarVsOneNameText = null;
        target.mStarVsTwoNameText = null;
        target.mStarVsTopBlackView = null;
    }
}
