/*
 * Fills the activity's twelve ButterKnife-annotated view fields from views found by ID in the
 * given source, and clears the same twelve on unbind. bind looks up each view with
 * findRequiredView and then converts it with castView to the field's declared type, passing the
 * field name as the description so an error can name the field. The activity calls
 * ButterKnife.bind right after setContentView, so these lookups run against the inflated layout.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class QiNiuVideoActivity$$ViewBinder<T extends QiNiuVideoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing ID makes findRequiredView fail with an error naming the field, and a view of
		// the wrong type makes castView fail the same way, so binding stops at the first bad
		// field.
		view = finder.findRequiredView(source, R.id.ucloud_video_icon, "field 'mVideoImage'");
		target.mVideoImage = finder.castView(view, R.id.ucloud_video_icon, "field 'mVideoImage'");
		view = finder.findRequiredView(source, R.id.ucloud_video_title, "field 'mVideoTitle'");
		target.mVideoTitle = finder.castView(view, R.id.ucloud_video_title, "field 'mVideoTitle'");
		view = finder.findRequiredView(source, R.id.ucloud_video_name, "field 'mVideoName'");
		target.mVideoName = finder.castView(view, R.id.ucloud_video_name, "field 'mVideoName'");
		view = finder.findRequiredView(source, R.id.ucloud_video_count, "field 'mVideoCount'");
		target.mVideoCount = finder.castView(view, R.id.ucloud_video_count, "field 'mVideoCount'");
		view = finder.findRequiredView(source, R.id.video_data_container, "field 'mDataContainer'");
		target.mDataContainer = finder.castView(view, R.id.video_data_container, "field 'mDataContainer'");
		view = finder.findRequiredView(source, R.id.video_camera, "field 'mCameraSwitch'");
		target.mCameraSwitch = finder.castView(view, R.id.video_camera, "field 'mCameraSwitch'");
		view = finder.findRequiredView(source, R.id.ucloud_say, "field 'mSayText'");
		target.mSayText = finder.castView(view, R.id.ucloud_say, "field 'mSayText'");
		view = finder.findRequiredView(source, R.id.ucloud_comment_list, "field 'mCommentListView'");
		target.mCommentListView = finder.castView(view, R.id.ucloud_comment_list, "field 'mCommentListView'");
		// R.id.content is cast to the field's type, IMMListenerRelativeLayout, so the layout must
		// use that widget for this ID.
		view = finder.findRequiredView(source, R.id.content, "field 'mRootView'");
		target.mRootView = finder.castView(view, R.id.content, "field 'mRootView'");
		view = finder.findRequiredView(source, R.id.qi_niu_bottom_container, "field 'mBottomContainer'");
		target.mBottomContainer = finder.castView(view, R.id.qi_niu_bottom_container, "field 'mBottomContainer'");
		view = finder.findRequiredView(source, R.id.qi_niu_bottom_chat, "field 'mChatImg'");
		target.mChatImg = finder.castView(view, R.id.qi_niu_bottom_chat, "field 'mChatImg'");
		view = finder.findRequiredView(source, R.id.qi_niu_bottom_close, "field 'mCloseImg'");
		target.mCloseImg = finder.castView(view, R.id.qi_niu_bottom_close, "field 'mCloseImg'");
	}

	/**
	 * Drops every reference bind created, so the view fields must not be read again until bind
	 * runs anew.
	 */
	@Override public void unbind(T target) {
		target.mVideoImage = null;
		target.mVideoTitle = null;
		target.mVideoName = null;
		target.mVideoCount = null;
		target.mDataContainer = null;
		target.mCameraSwitch = null;
		target.mSayText = null;
		target.mCommentListView = null;
		target.mRootView = null;
		target.mBottomContainer = null;
		target.mChatImg = null;
		target.mCloseImg = null;
	}
}
