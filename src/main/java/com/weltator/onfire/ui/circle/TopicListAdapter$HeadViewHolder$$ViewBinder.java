/*
 * Binds the header text field of a TopicListAdapter.HeadViewHolder from a source view, failing
 * when the id is absent, and clears the field in unbind.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class TopicListAdapter$HeadViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.circle.TopicListAdapter.HeadViewHolder>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field is named dateText, but TopicListAdapter puts each topic's category name in it.
    view = finder.findRequiredView(source, R.id.live_sticky_list_header_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.live_sticky_list_header_text, "field 'dateText'");
  }

  @Override
  public void unbind(T target) {
    target.dateText = null;
  }
}
