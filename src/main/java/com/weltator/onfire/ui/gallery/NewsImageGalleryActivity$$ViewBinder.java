/*
 * Connects the gallery activity's layout to its fields. bind looks up twelve required views by id,
 * casts each into the matching target field and attaches debounced click handlers to four of them:
 * download, comment, left menu and right menu. unbind clears the same twelve fields so the
 * activity no longer holds its views. bind must run after the content view is set, since every
 * lookup is required and fails when the id is absent.
 */
package com.weltator.onfire.ui.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.IconTextView;

public class NewsImageGalleryActivity$$ViewBinder<T extends NewsImageGalleryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field and any handler method; it
   * appears in the error raised when that id is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its
    // view is found and before the variable is reassigned.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_donwload, "field 'mTvDonwload' and method 'onDownLoadClick'");
    target.mTvDonwload = finder.castView(view, R.id.tv_donwload, "field 'mTvDonwload'");
    // Debounced, so a rapid second tap on download does not start a second save; the listener
    // ignores its own view argument and calls the handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDownLoadClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
    target.mTvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onCommentClick'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    // Same pattern for the comment label: the field is stored first and the handler is attached to
    // the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.bottom_bar, "field 'mBottomBar'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = (View) finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = finder.castView(view, R.id.iv_divider, "field 'mIvDivider'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.layout_text, "field 'mLayoutText'");
    target.mLayoutText = finder.castView(view, R.id.layout_text, "field 'mLayoutText'");
    view = (View) finder.findRequiredView(source, R.id.menu_left, "field 'mMenuLeft' and method 'onMenuLeftClick'");
    target.mMenuLeft = finder.castView(view, R.id.menu_left, "field 'mMenuLeft'");
    // The left and right menu icons get handlers the same way; the right one is the share action
    // in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuLeftClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.menu_right, "field 'mMenuRight' and method 'onMenuRightClick'");
    target.mMenuRight = finder.castView(view, R.id.menu_right, "field 'mMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuRightClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
    // The last required lookup; the order only changes which missing view is reported first.
    target.mLayoutFakeToolbar = finder.castView(view, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
  }

  /**
   * Nulls every field bound above; the click listeners set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.mTvDonwload = null;
    target.mTvIndex = null;
    target.mTvComment = null;
    target.mBottomBar = null;
    target.mViewpager = null;
    target.mIvDivider = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mLayoutText = null;
    target.mMenuLeft = null;
    target.mMenuRight = null;
    target.mLayoutFakeToolbar = null;
  }
}
