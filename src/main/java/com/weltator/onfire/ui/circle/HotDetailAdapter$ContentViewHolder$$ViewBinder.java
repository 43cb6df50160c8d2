/*
 * Binds the fourteen views of a post row to the matching fields of ContentViewHolder, and releases
 * them again. bind looks up each view by its id in the source and casts it to the field's type.
 * unbind nulls the same fields, so the holder no longer refers to the row's views.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class HotDetailAdapter$ContentViewHolder$$ViewBinder<T extends HotDetailAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated row. The quoted field name is the text ButterKnife puts in
   * its error when a view is missing or cannot be cast. A layout that drops any of these ids
   * therefore fails here, when the holder is built, rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view, then casts and
    // stores it before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.hot_item_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.hot_item_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.hot_item_content, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.hot_item_content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.hot_item_time_from, "field 'timeAndFromText'");
    target.timeAndFromText = finder.castView(view, R.id.hot_item_time_from, "field 'timeAndFromText'");
    view = finder.findRequiredView(source, R.id.hot_item_comment, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.hot_item_comment, "field 'commentText'");
    // castView casts to whatever type the target field declares, so the view at this id must be an
    // AvatarAndSexLayout.
    view = finder.findRequiredView(source, R.id.hot_item_avatar, "field 'avatarDraweeView'");
    target.avatarDraweeView = finder.castView(view, R.id.hot_item_avatar, "field 'avatarDraweeView'");
    view = finder.findRequiredView(source, R.id.hot_item_image_container, "field 'imageContainer'");
    target.imageContainer = finder.castView(view, R.id.hot_item_image_container, "field 'imageContainer'");
    view = finder.findRequiredView(source, R.id.hot_item_image_one, "field 'oneDraweeView'");
    target.oneDraweeView = finder.castView(view, R.id.hot_item_image_one, "field 'oneDraweeView'");
    view = finder.findRequiredView(source, R.id.hot_item_image_two, "field 'twoDraweeView'");
    target.twoDraweeView = finder.castView(view, R.id.hot_item_image_two, "field 'twoDraweeView'");
    view = finder.findRequiredView(source, R.id.hot_item_image_three, "field 'threeDraweeView'");
    target.threeDraweeView = finder.castView(view, R.id.hot_item_image_three, "field 'threeDraweeView'");
    view = finder.findRequiredView(source, R.id.hot_item_is_top, "field 'mIsTopText'");
    target.mIsTopText = finder.castView(view, R.id.hot_item_is_top, "field 'mIsTopText'");
    view = finder.findRequiredView(source, R.id.hot_item_delete, "field 'mDeleteText'");
    target.mDeleteText = finder.castView(view, R.id.hot_item_delete, "field 'mDeleteText'");
    view = finder.findRequiredView(source, R.id.hot_item_praise_count, "field 'mPraiseCount'");
    target.mPraiseCount = finder.castView(view, R.id.hot_item_praise_count, "field 'mPraiseCount'");
    view = finder.findRequiredView(source, R.id.hot_item_voice_image, "field 'mVoiceImage'");
    target.mVoiceImage = finder.castView(view, R.id.hot_item_voice_image, "field 'mVoiceImage'");
    view = finder.findRequiredView(source, R.id.hot_item_image_count, "field 'imageCountText'");
    target.imageCountText = finder.castView(view, R.id.hot_item_image_count, "field 'imageCountText'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order. A field added to bind needs a
   * matching null here, or the holder keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.contentText = null;
    target.timeAndFromText = null;
    target.commentText = null;
    target.avatarDraweeView = null;
    target.imageContainer = null;
    target.oneDraweeView = null;
    target.twoDraweeView = null;
    target.threeDraweeView = null;
    target.mIsTopText = null;
    target.mDeleteText = null;
    target.mPraiseCount = null;
    target.mVoiceImage = null;
    target.imageCountText = null;
  }
}
