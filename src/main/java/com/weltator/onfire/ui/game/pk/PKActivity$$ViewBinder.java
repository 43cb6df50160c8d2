/*
 * Copies fifteen views from the PK layout into the matching fields of a PKActivity and later
 * clears them. bind resolves each view id through the finder, casts the found view to the field's
 * declared type and assigns it. unbind sets the same fields back to null so the activity no longer
 * holds those views. The quoted field text only labels the view in the error raised when a
 * required view is missing or has the wrong type.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class PKActivity$$ViewBinder<T extends PKActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: a layout without one of these ids stops binding with an exception
    // naming the field, rather than leaving the field null.
    target.mNoPKContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_pk_container, "field 'mNoPKContainer'"), R.id.no_pk_container, "field 'mNoPKContainer'");
    target.mHasPKContainer = finder.castView((View) finder.findRequiredView(source, R.id.has_pk_container, "field 'mHasPKContainer'"), R.id.has_pk_container, "field 'mHasPKContainer'");
    target.mAvatarImg = finder.castView((View) finder.findRequiredView(source, R.id.pk_room_avatar, "field 'mAvatarImg'"), R.id.pk_room_avatar, "field 'mAvatarImg'");
    target.mNameText = finder.castView((View) finder.findRequiredView(source, R.id.pk_room_name, "field 'mNameText'"), R.id.pk_room_name, "field 'mNameText'");
    target.mPKNumText = finder.castView((View) finder.findRequiredView(source, R.id.pk_room_num, "field 'mPKNumText'"), R.id.pk_room_num, "field 'mPKNumText'");
    target.mIntroText = finder.castView((View) finder.findRequiredView(source, R.id.pk_room_intro, "field 'mIntroText'"), R.id.pk_room_intro, "field 'mIntroText'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.pk_view_pager, "field 'mViewPager'"), R.id.pk_view_pager, "field 'mViewPager'");
    target.mLastWeekText = finder.castView((View) finder.findRequiredView(source, R.id.pk_last_week, "field 'mLastWeekText'"), R.id.pk_last_week, "field 'mLastWeekText'");
    target.mCurrentWeekText = finder.castView((View) finder.findRequiredView(source, R.id.pk_current_week, "field 'mCurrentWeekText'"), R.id.pk_current_week, "field 'mCurrentWeekText'");
    target.mNextWeekText = finder.castView((View) finder.findRequiredView(source, R.id.pk_next_week, "field 'mNextWeekText'"), R.id.pk_next_week, "field 'mNextWeekText'");
    target.mCreatePKText = finder.castView((View) finder.findRequiredView(source, R.id.creak_pk, "field 'mCreatePKText'"), R.id.creak_pk, "field 'mCreatePKText'");
    target.mJoinPKText = finder.castView((View) finder.findRequiredView(source, R.id.join_pk, "field 'mJoinPKText'"), R.id.join_pk, "field 'mJoinPKText'");
    target.mCreateLineupText = finder.castView((View) finder.findRequiredView(source, R.id.pk_create_lineup, "field 'mCreateLineupText'"), R.id.pk_create_lineup, "field 'mCreateLineupText'");
    target.mPKTitleText = finder.castView((View) finder.findRequiredView(source, R.id.pk_title, "field 'mPKTitleText'"), R.id.pk_title, "field 'mPKTitleText'");
    target.mCloseImg = finder.castView((View) finder.findRequiredView(source, R.id.close_game_view, "field 'mCloseImg'"), R.id.close_game_view, "field 'mCloseImg'");
  }

  @Override
  public void unbind(T target) {
    target.mNoPKContainer = null;
    target.mHasPKContainer = null;
    target.mAvatarImg = null;
    target.mNameText = null;
    target.mPKNumText = null;
    target.mIntroText = null;
    target.mViewPager = null;
    target.mLastWeekText = null;
    target.mCurrentWeekText = null;
    target.mNextWeekText = null;
    target.mCreatePKText = null;
    target.mJoinPKText = null;
    target.mCreateLineupText = null;
    target.mPKTitleText = null;
    target.mCloseImg = null;
  }
}
