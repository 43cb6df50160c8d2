/*
 * Wires the game screen's header and pager to the activity. Six views are looked up and stored in
 * fields, and four views forward clicks to the activity's handlers. Unbinding clears the stored
 * fields only; the listeners stay on the views.
 */
package com.weltator.onfire.ui.game;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class GameActivity$$ViewBinder<T extends GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The lookup text names both the field and the handler, so a missing id points at both.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onIvLeftClick'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // The debouncing listener ignores clicks that follow one it has just accepted until the main
    // thread has run again, so a fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onIvLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onIvRightClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onIvRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_right, "field 'mMenuRight' and method 'onMenuRightClick'");
    target.mMenuRight = finder.castView(view, R.id.menu_right, "field 'mMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onMenuRightClick();
      }
    });
    // The close button only needs a click handler, so no field is stored for it and unbind has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onMenuLeftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onMenuLeftClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mMenuRight = null;
  }
}
