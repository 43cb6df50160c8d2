/*
 * Binds each view field of AnswerActivity to its view in the given source by resource id, and
 * clears those fields again. bind looks up every id with findRequiredView and then casts the
 * result to the field's declared type with castView. unbind sets the same fields back to null so
 * the activity stops holding references to its views. Both methods must cover the same set of
 * fields, so adding or removing a bound field means editing both.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * T is bounded by AnswerActivity, so subclasses of the activity can use this binder too; the
 * fields are assigned directly, which works because they are declared without a private modifier
 * in the same package.
 */
public class AnswerActivity$$ViewBinder<T extends com.weltator.onfire.ui.news.answer.AnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup; each value is consumed by the cast on the
    // next line before being overwritten.
    View view;
    // findRequiredView fails with an error when the id is not in the inflated layout, and the
    // quoted field description is what that error names; castView then checks the view against the
    // field's type, so a layout that changes a view's class breaks here at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.answer_top_container, "field 'mTopContainer'");
    target.mTopContainer = finder.castView(view, R.id.answer_top_container, "field 'mTopContainer'");
    view = finder.findRequiredView(source, R.id.answer_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.answer_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.answer_th, "field 'mThText'");
    target.mThText = finder.castView(view, R.id.answer_th, "field 'mThText'");
    view = finder.findRequiredView(source, R.id.answer_image_container, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.answer_image_container, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.answer_image, "field 'mAnswerImage'");
    target.mAnswerImage = finder.castView(view, R.id.answer_image, "field 'mAnswerImage'");
    view = finder.findRequiredView(source, R.id.answer_triangle, "field 'mTriangleImage'");
    target.mTriangleImage = finder.castView(view, R.id.answer_triangle, "field 'mTriangleImage'");
    view = finder.findRequiredView(source, R.id.answer_status, "field 'mStatusText'");
    target.mStatusText = finder.castView(view, R.id.answer_status, "field 'mStatusText'");
    view = finder.findRequiredView(source, R.id.answer_status_start, "field 'mStatusStartText'");
    target.mStatusStartText = finder.castView(view, R.id.answer_status_start, "field 'mStatusStartText'");
    view = finder.findRequiredView(source, R.id.answer_triangle_container, "field 'mTriangleContainer'");
    target.mTriangleContainer = finder.castView(view, R.id.answer_triangle_container, "field 'mTriangleContainer'");
    view = finder.findRequiredView(source, R.id.answer_all_container, "field 'mAllContainer'");
    target.mAllContainer = finder.castView(view, R.id.answer_all_container, "field 'mAllContainer'");
    view = finder.findRequiredView(source, R.id.answer_content_container, "field 'mAnswerContentContainer'");
    target.mAnswerContentContainer = finder.castView(view, R.id.answer_content_container, "field 'mAnswerContentContainer'");
    view = finder.findRequiredView(source, R.id.answer_submit, "field 'mAnswerSubmit'");
    target.mAnswerSubmit = finder.castView(view, R.id.answer_submit, "field 'mAnswerSubmit'");
    view = finder.findRequiredView(source, R.id.answer_answer_right, "field 'mRightAnswerText'");
    target.mRightAnswerText = finder.castView(view, R.id.answer_answer_right, "field 'mRightAnswerText'");
    view = finder.findRequiredView(source, R.id.answer_answer_des, "field 'mAnswerDesText'");
    target.mAnswerDesText = finder.castView(view, R.id.answer_answer_des, "field 'mAnswerDesText'");
    view = finder.findRequiredView(source, R.id.answer_popup_menu, "field 'mPopupWindowMenuShow'");
    target.mPopupWindowMenuShow = finder.castView(view, R.id.answer_popup_menu, "field 'mPopupWindowMenuShow'");
    view = finder.findRequiredView(source, R.id.answer_answer_image, "field 'mAnswerContentImage'");
    target.mAnswerContentImage = finder.castView(view, R.id.answer_answer_image, "field 'mAnswerContentImage'");
    view = finder.findRequiredView(source, R.id.answer_item_container, "field 'mAnswerItemContainer'");
    target.mAnswerItemContainer = finder.castView(view, R.id.answer_item_container, "field 'mAnswerItemContainer'");
    view = finder.findRequiredView(source, R.id.answer_answer, "field 'mAnswerText'");
    target.mAnswerText = finder.castView(view, R.id.answer_answer, "field 'mAnswerText'");
    view = finder.findRequiredView(source, R.id.answer_time, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.answer_time, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.answer_time_container, "field 'mAnswerTimeContainer'");
    target.mAnswerTimeContainer = finder.castView(view, R.id.answer_time_container, "field 'mAnswerTimeContainer'");
    view = finder.findRequiredView(source, R.id.answer_ruler_icon, "field 'mRulerImage'");
    target.mRulerImage = finder.castView(view, R.id.answer_ruler_icon, "field 'mRulerImage'");
    // mMenuLeft is bound last here although it is declared first in the activity; each lookup is
    // independent, so the order of these pairs does not matter.
    view = finder.findRequiredView(source, R.id.answer_menu_left, "field 'mMenuLeft'");
    target.mMenuLeft = finder.castView(view, R.id.answer_menu_left, "field 'mMenuLeft'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here in the same order, so the activity releases its views
    // once unbinding runs.
    target.mTopContainer = null;
    target.mTitleText = null;
    target.mThText = null;
    target.mImageContainer = null;
    target.mAnswerImage = null;
    target.mTriangleImage = null;
    target.mStatusText = null;
    target.mStatusStartText = null;
    target.mTriangleContainer = null;
    target.mAllContainer = null;
    target.mAnswerContentContainer = null;
    target.mAnswerSubmit = null;
    target.mRightAnswerText = null;
    target.mAnswerDesText = null;
    target.mPopupWindowMenuShow = null;
    target.mAnswerContentImage = null;
    target.mAnswerItemContainer = null;
    target.mAnswerText = null;
    target.mTimeText = null;
    target.mAnswerTimeContainer = null;
    target.mRulerImage = null;
    target.mMenuLeft = null;
  }
}
