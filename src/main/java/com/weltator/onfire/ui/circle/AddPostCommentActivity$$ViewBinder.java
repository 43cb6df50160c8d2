/*
 * Connects the comment screen's layout to its activity when binding runs. For each listed id it
 * finds the view, fails if the view is absent, and stores it in the matching field of the target.
 * Most views also get a click listener that calls a target method. The text field also gets a text
 * watcher. Some views (finish, at-friend, photo, take-photo, voice, emotion) are wired only for
 * clicks and get no field. unbind clears the stored fields again.
 */
package com.weltator.onfire.ui.circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class AddPostCommentActivity$$ViewBinder<T extends AddPostCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order against the same source. The first id missing from the
   * layout aborts binding, so any fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names every field and method that depend on this id. ButterKnife uses
    // it in the error it throws when the view is absent.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditClick', and method 'onTextChange'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // Every click listener here is ButterKnife's debouncing kind. After one click it ignores
    // further clicks until the main thread re-enables it, and that flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditClick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Passes the start offset of the change, not the text. The target recounts the text
        // itself.
        target.onTextChange(p1);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.emoji_picker, "field 'mEmojiPicker'");
    target.mEmojiPicker = finder.castView(view, R.id.emoji_picker, "field 'mEmojiPicker'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.add_comment_image_container, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.add_comment_image_container, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onEmojiClick'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmojiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_simple_draweeview, "field 'mPhotoImage' and method 'onClickScanImage'");
    target.mPhotoImage = finder.castView(view, R.id.add_comment_simple_draweeview, "field 'mPhotoImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickScanImage();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_del_image, "field 'mDelIamge' and method 'onClickDelImage'");
    target.mDelIamge = finder.castView(view, R.id.add_comment_del_image, "field 'mDelIamge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDelImage();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.add_comment_recycle_view, "field 'mRecycleView'");
    // Ids bound only for a method have no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_at_friend, "method 'onAtFriendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAtFriendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_photo, "method 'onClickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_take_photo, "method 'onClickTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTakePhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.add_voice, "method 'onClickAddVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.onfire_emotion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls only the view fields. The click listeners and text watcher stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvCount = null;
    target.mTvSubmit = null;
    target.mEmojiPicker = null;
    target.mLayoutContent = null;
    target.mLayoutRoot = null;
    target.mImageContainer = null;
    target.mIvEmoji = null;
    target.mPhotoImage = null;
    target.mDelIamge = null;
    target.mRecycleView = null;
  }
}
