/*
 * Wires AddCommentActivity's views and handlers. bind looks up each view id in the source, stores
 * the view in the matching activity field and attaches listeners that call the activity's handler
 * methods; unbind clears the stored fields. Each lookup uses findRequiredView, so if the layout
 * lacks any of these ids, bind fails with the quoted description naming the field or method. Views
 * used only for clicks are never stored, so unbind has nothing to clear for them.
 */
package com.weltator.onfire.ui.commit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The content field gets three bindings on one view: the field itself, a debounced click
    // handler and a text watcher. The same view reference is reused for each.
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditClick', and method 'onTextChange'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // DebouncingOnClickListener drops clicks that arrive before its shared debounce flag is reset
    // on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the start offset reaches onTextChange. The text and the before and after counts are
        // dropped, and the before and after callbacks do nothing.
        target.onTextChange(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    // The submit click passes through the same debounce as every other click here.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.emoji_picker, "field 'mEmojiPicker'");
    target.mEmojiPicker = finder.castView(view, R.id.emoji_picker, "field 'mEmojiPicker'");
    view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    // The emoji icon's click goes to onEmojiClick, which toggles the emoji picker.
    view = (View) finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onEmojiClick'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_comment_simple_draweeview, "field 'mPhotoImage' and method 'onClickScanImage'");
    target.mPhotoImage = finder.castView(view, R.id.add_comment_simple_draweeview, "field 'mPhotoImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanImage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_comment_image_container, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.add_comment_image_container, "field 'mImageContainer'");
    view = (View) finder.findRequiredView(source, R.id.add_comment_del_image, "field 'mDelIamge' and method 'onClickDelImage'");
    target.mDelIamge = finder.castView(view, R.id.add_comment_del_image, "field 'mDelIamge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelImage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_comment_recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.add_comment_recycle_view, "field 'mRecycleView'");
    // From here on the views carry only click handlers, so no activity field is set and unbind
    // never touches them.
    view = (View) finder.findRequiredView(source, R.id.add_comment_at_friend, "method 'onAtFriendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtFriendClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_comment_photo, "method 'onClickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_comment_take_photo, "method 'onClickTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTakePhoto();
      }
    });
    // This view calls the activity's no-argument onClick method, which opens the sticker list.
    view = (View) finder.findRequiredView(source, R.id.onfire_emotion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtContent = null;
    target.mTvCount = null;
    target.mTvSubmit = null;
    target.mEmojiPicker = null;
    target.mLayoutContent = null;
    target.mLayoutRoot = null;
    target.mIvEmoji = null;
    target.mPhotoImage = null;
    target.mImageContainer = null;
    target.mDelIamge = null;
    target.mRecycleView = null;
  }
}
