/*
 * Connects a content row's image, title and time views to the holder's fields by looking each one
 * up by id in the inflated row, and clears those fields on unbind; the holder's constructor
 * reaches this binder through ButterKnife.bind(this, view).
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class MatchLiveHighLightsAdapter$ContentViewHolder$$ViewBinder<T extends MatchLiveHighLightsAdapter.ContentViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this id, so
    // renaming an id in the layout breaks binding here.
    view = finder.findRequiredView(source, R.id.high_lights_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.high_lights_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.high_lights_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.high_lights_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time, "field 'timeText'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleText = null;
    target.timeText = null;
  }
}
