/*
 * Connects CircleView's view fields to the views of its inflated layout, and releases them again.
 * CircleView's constructor starts bind through ButterKnife.bind(this) right after inflating its
 * layout. bind looks up each view by id in a fixed order, casts it to the field's declared type
 * and stores it on the target. It also wires the menu view's click to openMenu. unbind only resets
 * the same fields to null, so a target must be bound again before those fields are used.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class CircleView$$ViewBinder<T extends CircleView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when its id is absent
   * from source, so every one of these ids must exist in the layout. The single local view is
   * reused for each lookup, which is why the click listener is attached right after the menu
   * lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.circle_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.menu_left, "field 'mOpenMenu' and method 'openMenu'");
    target.mOpenMenu = finder.castView(view, R.id.menu_left, "field 'mOpenMenu'");
    // The debouncing listener drops clicks that arrive before its previous click has been cleared
    // on the main thread, so a quick burst of taps on the menu area results in one openMenu call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.circle_avatar, "field 'mAvatarImage'");
    target.mAvatarImage = finder.castView(view, R.id.circle_avatar, "field 'mAvatarImage'");
    view = finder.findRequiredView(source, R.id.circle_red_point, "field 'mRedPointImage'");
    target.mRedPointImage = finder.castView(view, R.id.circle_red_point, "field 'mRedPointImage'");
    view = finder.findRequiredView(source, R.id.circle_topic, "field 'mTopicText'");
    target.mTopicText = finder.castView(view, R.id.circle_topic, "field 'mTopicText'");
    view = finder.findRequiredView(source, R.id.circle_hot_post, "field 'mHotText'");
    target.mHotText = finder.castView(view, R.id.circle_hot_post, "field 'mHotText'");
    view = finder.findRequiredView(source, R.id.circle_attention, "field 'mAttentionText'");
    target.mAttentionText = finder.castView(view, R.id.circle_attention, "field 'mAttentionText'");
    view = finder.findRequiredView(source, R.id.circle_newest, "field 'mNewestTest'");
    target.mNewestTest = finder.castView(view, R.id.circle_newest, "field 'mNewestTest'");
    view = finder.findRequiredView(source, R.id.circle_tab_image, "field 'mTabImage'");
    target.mTabImage = finder.castView(view, R.id.circle_tab_image, "field 'mTabImage'");
    view = finder.findRequiredView(source, R.id.circe_post_button, "field 'mPostImage'");
    target.mPostImage = finder.castView(view, R.id.circe_post_button, "field 'mPostImage'");
    view = finder.findRequiredView(source, R.id.onfire_fifty, "field 'mOnfireFiftyText'");
    target.mOnfireFiftyText = finder.castView(view, R.id.onfire_fifty, "field 'mOnfireFiftyText'");
  }

  /**
   * Clears the eleven fields set in bind and does nothing to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mOpenMenu = null;
    target.mAvatarImage = null;
    target.mRedPointImage = null;
    target.mTopicText = null;
    target.mHotText = null;
    target.mAttentionText = null;
    target.mNewestTest = null;
    target.mTabImage = null;
    target.mPostImage = null;
    target.mOnfireFiftyText = null;
  }
}
