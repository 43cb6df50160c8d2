/*
 * Connects MessageFrommeAddCommentActivity's annotated fields and handler methods to its inflated
 * layout. bind looks up each view by id in the source, stores it in the matching target field, and
 * attaches listeners that call the target's handlers. unbind later nulls the same fields. The text
 * passed with each lookup names the field and methods involved, so a failed lookup or cast can
 * report which binding broke.
 */
package com.weltator.onfire.ui.commit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

/**
 * The binder is typed on T so it can bind any subclass of the activity. The fields it writes have
 * no access modifier in the activity, so this class must stay in the same package.
 */
public class MessageFrommeAddCommentActivity$$ViewBinder<T extends com.weltator.onfire.ui.commit.MessageFrommeAddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing. Every id used here
    // must therefore exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditClick', and method 'onTextChange'");
    // castView converts the view to the field's declared type. If a view's class changes in the
    // layout, the field's type in the activity must change with it.
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // on any of these views runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        target.onTextChange(i);
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.emoji_picker, "field 'mEmojiPicker'");
    target.mEmojiPicker = finder.castView(view, R.id.emoji_picker, "field 'mEmojiPicker'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onEmojiClick'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_simple_draweeview, "field 'mPhotoImage' and method 'onClickScanImage'");
    target.mPhotoImage = finder.castView(view, R.id.add_comment_simple_draweeview, "field 'mPhotoImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanImage();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_image_container, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.add_comment_image_container, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.onfire_emotion, "field 'mEmotionImg' and method 'onClick'");
    target.mEmotionImg = finder.castView(view, R.id.onfire_emotion, "field 'mEmotionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_del_image, "field 'mDelIamge' and method 'onClickDelImage'");
    target.mDelIamge = finder.castView(view, R.id.add_comment_del_image, "field 'mDelIamge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelImage();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.add_comment_recycle_view, "field 'mRecycleView'");
    // The last four views only receive click handlers, so no field is stored for them and unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.add_comment_at_friend, "method 'onAtFriendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtFriendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_photo, "method 'onClickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_take_photo, "method 'onClickTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTakePhoto();
      }
    });
  }

  /**
   * Nulls the eleven fields that bind stored. It does not remove the click or text listeners from
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtContent = null;
    target.mTvCount = null;
    target.mTvSubmit = null;
    target.mEmojiPicker = null;
    target.mLayoutRoot = null;
    target.mIvEmoji = null;
    target.mPhotoImage = null;
    target.mImageContainer = null;
    target.mEmotionImg = null;
    target.mDelIamge = null;
    target.mRecycleView = null;
  }
}
