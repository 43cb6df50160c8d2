/*
 * Wires RankActivity's annotated view fields and click handlers to the views of its layout. bind
 * looks up each required view in source, casts it into the matching field and, for the clickable
 * views, attaches a DebouncingOnClickListener that forwards the click to the target's handler.
 * unbind nulls the fields again.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is not found, so every id
    // used here has to exist in the activity's layout.
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    View view;
    // One lookup serves both the field and the click binding, so the listener lands on the same
    // View the field holds.
    view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onDayClick'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDayClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onWeekClick'");
    target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWeekClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'mTvMouth' and method 'onMonthClick'");
    target.mTvMouth = finder.castView(view, R.id.tv_month, "field 'mTvMouth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMonthClick();
      }
    });
    // menu_right is both a field and a click target because RankActivity enables and disables it
    // as share data comes and goes.
    view = (View) finder.findRequiredView(source, R.id.menu_right, "field 'mMenuRight' and method 'onMenuRightClick'");
    target.mMenuRight = finder.castView(view, R.id.menu_right, "field 'mMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuRightClick();
      }
    });
    // menu_left has no field in RankActivity, so it is only looked up to receive its listener and
    // unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.menu_left, "method 'onMenuLeftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuLeftClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMouth = null;
    target.mMenuRight = null;
  }
}
