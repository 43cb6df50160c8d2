/*
 * Connects HotPostItemView's annotated view fields to the views in its inflated layout. For each
 * of the seven ids, bind looks the view up in the source, casts it to the field's type and assigns
 * it. unbind nulls those same fields.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class HotPostItemView$$ViewBinder<T extends HotPostItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is absent from source.
   * castView then converts the found View to the field's declared type, so a type mismatch in the
   * layout also shows up here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_post_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hot_post_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.post_item_report, "field 'mReportText'");
    target.mReportText = finder.castView(view, R.id.post_item_report, "field 'mReportText'");
    view = finder.findRequiredView(source, R.id.hot_post_item_collection, "field 'mCollectionText'");
    target.mCollectionText = finder.castView(view, R.id.hot_post_item_collection, "field 'mCollectionText'");
    view = finder.findRequiredView(source, R.id.hot_post_item_comment, "field 'mCommentText'");
    target.mCommentText = finder.castView(view, R.id.hot_post_item_comment, "field 'mCommentText'");
    view = finder.findRequiredView(source, R.id.hot_post_item_delete, "field 'mDetelteContent'");
    target.mDetelteContent = finder.castView(view, R.id.hot_post_item_delete, "field 'mDetelteContent'");
    view = finder.findRequiredView(source, R.id.hot_post_bottom_container, "field 'mBottomContainer'");
    target.mBottomContainer = finder.castView(view, R.id.hot_post_bottom_container, "field 'mBottomContainer'");
    view = finder.findRequiredView(source, R.id.hot_post_item_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.hot_post_item_progress, "field 'mProgressBar'");
  }

  /**
   * Clears every field that bind set, so the target stops holding its view references.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mReportText = null;
    target.mCollectionText = null;
    target.mCommentText = null;
    target.mDetelteContent = null;
    target.mBottomContainer = null;
    target.mProgressBar = null;
  }
}
