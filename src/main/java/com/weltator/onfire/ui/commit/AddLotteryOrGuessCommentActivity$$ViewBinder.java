/*
 * Wires the comment screen's layout views into the activity's fields and routes their clicks and
 * text changes to its handler methods. `bind` must run before any bound field is read. It looks up
 * each view in `source`, casts it to its field type and stores it on `target`, then attaches
 * listeners that call back into `target`. `unbind` clears the stored fields, but the listeners
 * stay attached to the views. The text passed with each lookup names the field or method that
 * needed the view; it is used only to describe a failed lookup or cast.
 */
package com.weltator.onfire.ui.commit;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.weltator.onfire.emoji.EmojiPickerView;
import com.weltator.onfire.emoji.EmojiconEditText;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddLotteryOrGuessCommentActivity$$ViewBinder<T extends AddLotteryOrGuessCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each `findRequiredView` call fails when the id is missing from `source`, so every id used here
   * must exist in the inflated layout. The fields are then filled one by one in this fixed order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The content field gets three hookups: the field itself, a click handler and a text watcher.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditClick', and method 'onTextChange'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // `DebouncingOnClickListener` suppresses rapid repeat clicks, so a double tap reaches `target`
    // once; `doClick` ignores the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(start);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    // The submit button is both stored and clickable, so `onSubmitClick` can fire as soon as
    // `bind` returns.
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
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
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
    // Tapping the preview image opens it, and the small delete icon bound just below clears it.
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
    // The last five views (at-friend, finish, photo, take photo, emotion) are looked up only to
    // attach click handlers and are never stored on `target`, so `unbind` has nothing to clear for
    // them.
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
    view = finder.findRequiredView(source, R.id.onfire_emotion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls all eleven fields set in `bind` so `target` no longer holds the views. Listeners already
   * set on the views are not removed.
   */
  @Override public void unbind(T target) {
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
