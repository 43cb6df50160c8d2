/*
 * Connects the item view's layout to its fields and click handlers. bind looks up each id in
 * source through the finder and casts the view onto the matching target field. For the left, right
 * and root views it also installs a listener that forwards clicks to the target's handler method.
 * unbind clears the six view fields but leaves the listeners on the views.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class RumorNewsItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.RumorNewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onLeftClick'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onRightClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The root has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_item_root, "method 'onRootClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onRootClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mIvThumb = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvTime = null;
  }
}
