/*
 * ButterKnife binder that assigns seven views of a UCloudPreVideoActivity, or a subclass through
 * T, by resource id, and clears them again. bind looks each id up in source through the Finder. A
 * missing id fails with an error that quotes the field text, and the found view is then cast to
 * the field's type. unbind sets the same seven fields to null, so the activity must not use them
 * afterwards. The layout has to be in place before bind runs.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UCloudPreVideoActivity$$ViewBinder<T extends UCloudPreVideoActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's declared type. A view of a different type
    // under that id fails here, not at first use.
    target.mCancelText = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_cancle, "field 'mCancelText'"), R.id.ucloud_pre_cancle, "field 'mCancelText'");
    target.mNameEdit = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_name, "field 'mNameEdit'"), R.id.ucloud_pre_name, "field 'mNameEdit'");
    target.mAvatarImage = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_avatar, "field 'mAvatarImage'"), R.id.ucloud_pre_avatar, "field 'mAvatarImage'");
    target.mStartButton = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_start_video, "field 'mStartButton'"), R.id.ucloud_pre_start_video, "field 'mStartButton'");
    target.mLastNameText = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_name_last, "field 'mLastNameText'"), R.id.ucloud_pre_name_last, "field 'mLastNameText'");
    target.mLastAvatarImage = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_avatar_last, "field 'mLastAvatarImage'"), R.id.ucloud_pre_avatar_last, "field 'mLastAvatarImage'");
    target.mLastAvatarContainer = finder.castView((View) finder.findRequiredView(source, R.id.ucloud_pre_avatar_last_container, "field 'mLastAvatarContainer'"), R.id.ucloud_pre_avatar_last_container, "field 'mLastAvatarContainer'");
  }

  /**
   * Clearing the fields drops this object's references to the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.mCancelText = null;
    target.mNameEdit = null;
    target.mAvatarImage = null;
    target.mStartButton = null;
    target.mLastNameText = null;
    target.mLastAvatarImage = null;
    target.mLastAvatarContainer = null;
  }
}
