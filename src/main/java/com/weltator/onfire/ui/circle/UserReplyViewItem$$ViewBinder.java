/*
 * Connects the child views of a UserReplyViewItem to its annotated fields, and later clears them.
 * bind looks up each of nine ids in source, casts the view to the field's type and stores it;
 * unbind sets the same nine fields back to null. The quoted strings name the field and appear in
 * the finder's error messages.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.AvatarAndSexLayout;

public class UserReplyViewItem$$ViewBinder<T extends UserReplyViewItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when an id is absent from source, so every one of these ids must
        // exist in the inflated layout. castView then fails when the found view is not of the
        // field's type.
        view = (View) finder.findRequiredView(source, R.id.user_reply_avatar, "field 'mAvatarDraweeView'");
        // The cast type has to match the field's declared type in UserReplyViewItem, here
        // AvatarAndSexLayout; changing either side alone breaks binding at runtime.
        target.mAvatarDraweeView = (AvatarAndSexLayout) finder.castView(view, R.id.user_reply_avatar, "field 'mAvatarDraweeView'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_name, "field 'mNameText'");
        target.mNameText = (TextView) finder.castView(view, R.id.user_reply_name, "field 'mNameText'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_time, "field 'mTimeText'");
        target.mTimeText = (TextView) finder.castView(view, R.id.user_reply_time, "field 'mTimeText'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_content, "field 'mContentText'");
        target.mContentText = (TextView) finder.castView(view, R.id.user_reply_content, "field 'mContentText'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_parent_name, "field 'mParentNameText'");
        target.mParentNameText = (TextView) finder.castView(view, R.id.user_reply_parent_name, "field 'mParentNameText'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_parent_content, "field 'mParentContentText'");
        target.mParentContentText = (TextView) finder.castView(view, R.id.user_reply_parent_content, "field 'mParentContentText'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_link_container, "field 'mLinkContainer'");
        // The container ids are cast to ViewGroup, so the layout may use any ViewGroup subclass
        // for them.
        target.mLinkContainer = (ViewGroup) finder.castView(view, R.id.user_reply_link_container, "field 'mLinkContainer'");
        view = (View) finder.findRequiredView(source, R.id.user_replay_parent_container, "field 'mParentContainer'");
        target.mParentContainer = (ViewGroup) finder.castView(view, R.id.user_replay_parent_container, "field 'mParentContainer'");
        view = (View) finder.findRequiredView(source, R.id.user_reply_link, "field 'mLinkText'");
        target.mLinkText = (TextView) finder.castView(view, R.id.user_reply_link, "field 'mLinkText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released with the layout; any use of these fields
        // after unbind meets null.
        target.mAvatarDraweeView = null;
        target.mNameText = null;
        target.mTimeText = null;
        target.mContentText = null;
        target.mParentNameText = null;
        target.mParentContentText = null;
        target.mLinkContainer = null;
        target.mParentContainer = null;
        target.mLinkText = null;
    }

}
