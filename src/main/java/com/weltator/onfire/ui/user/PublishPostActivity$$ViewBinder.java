/*
 * Connects the publish-post screen's layout to its fields and click handlers. For each id, bind
 * looks up the view in the source, casts it to the field's type and stores it in the target
 * activity. Where a handler is declared, it also attaches a click listener that calls that
 * handler. unbind clears every field that bind set, but leaves the listeners on the views.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

/**
 * The binder is generic over T so it also serves subclasses of the activity. It writes the
 * activity's fields directly, so those fields cannot be private.
 */
public class PublishPostActivity$$ViewBinder<T extends com.weltator.onfire.ui.user.PublishPostActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the inflated layout, findRequiredView fails with an error that
        // quotes the field and method text given here. A renamed id therefore breaks at bind time,
        // not later through a null field.
        view = finder.findRequiredView(source, R.id.publish_post_title, "field 'mTitleEdit' and method 'onTitleClick'");
        target.mTitleEdit = finder.castView(view, R.id.publish_post_title, "field 'mTitleEdit'");
        // A DebouncingOnClickListener drops a click that arrives before it is re-enabled after the
        // previous one, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.publish_post_content, "field 'mContentEdit' and method 'onContentClik'");
        target.mContentEdit = finder.castView(view, R.id.publish_post_content, "field 'mContentEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClik();
            }
        });
        view = finder.findRequiredView(source, R.id.publish_post_take_photo, "field 'mTakePhotoImage' and method 'onTakePhotoClick'");
        target.mTakePhotoImage = finder.castView(view, R.id.publish_post_take_photo, "field 'mTakePhotoImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePhotoClick();
            }
        });
        view = finder.findRequiredView(source, R.id.publish_post_photo, "field 'mPhotoImage' and method 'onPhotoClick'");
        target.mPhotoImage = finder.castView(view, R.id.publish_post_photo, "field 'mPhotoImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick();
            }
        });
        // No click handler is bound for this view or the next few. The activity sets listeners on
        // mAtImage and mLastTopicContianer itself in setupListeners.
        view = finder.findRequiredView(source, R.id.publish_post_at, "field 'mAtImage'");
        target.mAtImage = finder.castView(view, R.id.publish_post_at, "field 'mAtImage'");
        view = finder.findRequiredView(source, R.id.publish_post_emoji_picker_one, "field 'mContentPickerView'");
        target.mContentPickerView = finder.castView(view, R.id.publish_post_emoji_picker_one, "field 'mContentPickerView'");
        view = finder.findRequiredView(source, R.id.publish_post_emoji_picker_two, "field 'mTitlePickerView'");
        target.mTitlePickerView = finder.castView(view, R.id.publish_post_emoji_picker_two, "field 'mTitlePickerView'");
        view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
        target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
        view = finder.findRequiredView(source, R.id.add_voice, "field 'mAddVoice' and method 'onClickAddVoice'");
        target.mAddVoice = finder.castView(view, R.id.add_voice, "field 'mAddVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddVoice();
            }
        });
        view = finder.findRequiredView(source, R.id.send_post_last_name, "field 'mLastNameText'");
        target.mLastNameText = finder.castView(view, R.id.send_post_last_name, "field 'mLastNameText'");
        view = finder.findRequiredView(source, R.id.send_post_last_thumb, "field 'mLastThumbImg'");
        target.mLastThumbImg = finder.castView(view, R.id.send_post_last_thumb, "field 'mLastThumbImg'");
        view = finder.findRequiredView(source, R.id.send_post_last_container, "field 'mLastTopicContianer'");
        target.mLastTopicContianer = finder.castView(view, R.id.send_post_last_container, "field 'mLastTopicContianer'");
        // The emoji and finish buttons are looked up only to attach their handlers. They keep no
        // field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.publish_post_emoji, "method 'showEmoji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEmoji();
            }
        });
        view = finder.findRequiredView(source, R.id.publish_post_finish, "method 'closeEmoji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeEmoji();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field stops the activity from keeping view references after
        // unbinding. The click listeners stay attached to the views.
        target.mTitleEdit = null;
        target.mContentEdit = null;
        target.mTakePhotoImage = null;
        target.mPhotoImage = null;
        target.mAtImage = null;
        target.mContentPickerView = null;
        target.mTitlePickerView = null;
        target.mLayoutRoot = null;
        target.mAddVoice = null;
        target.mLastNameText = null;
        target.mLastThumbImg = null;
        target.mLastTopicContianer = null;
    }
}
