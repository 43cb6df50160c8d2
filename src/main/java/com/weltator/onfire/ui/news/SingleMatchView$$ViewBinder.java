/*
 * Connects a SingleMatchView to the child views of its inflated layout. bind looks up each
 * required view by resource id and casts it into the matching package-private field. unbind clears
 * those same nine fields. The id-to-field pairs here must match the @Bind annotations in
 * SingleMatchView, because ButterKnife.bind on that view runs this class.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class SingleMatchView$$ViewBinder<T extends com.weltator.onfire.ui.news.SingleMatchView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does two steps. findRequiredView fails if the id is absent from source, and
   * its quoted text names the field in that failure. castView then converts the found view to the
   * field's declared type, so a layout view of the wrong type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.one_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.one_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.one_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.one_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.live_team_one_image, "field 'oneLogoImage'");
    target.oneLogoImage = finder.castView(view, R.id.live_team_one_image, "field 'oneLogoImage'");
    view = finder.findRequiredView(source, R.id.live_team_one_name, "field 'oneNameText'");
    target.oneNameText = finder.castView(view, R.id.live_team_one_name, "field 'oneNameText'");
    view = finder.findRequiredView(source, R.id.live_team_two_image, "field 'twoLogoImage'");
    target.twoLogoImage = finder.castView(view, R.id.live_team_two_image, "field 'twoLogoImage'");
    view = finder.findRequiredView(source, R.id.live_team_two_name, "field 'twoNameText'");
    target.twoNameText = finder.castView(view, R.id.live_team_two_name, "field 'twoNameText'");
    view = finder.findRequiredView(source, R.id.live_team_score, "field 'scoreText'");
    target.scoreText = finder.castView(view, R.id.live_team_score, "field 'scoreText'");
    view = finder.findRequiredView(source, R.id.match_live_shipin, "field 'shipinImage'");
    target.shipinImage = finder.castView(view, R.id.match_live_shipin, "field 'shipinImage'");
    view = finder.findRequiredView(source, R.id.match_live_one_text, "field 'sourceText'");
    target.sourceText = finder.castView(view, R.id.match_live_one_text, "field 'sourceText'");
  }

  /**
   * Sets every field assigned in bind back to null so the target stops holding references to its
   * child views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.timeText = null;
    target.oneLogoImage = null;
    target.oneNameText = null;
    target.twoLogoImage = null;
    target.twoNameText = null;
    target.scoreText = null;
    target.shipinImage = null;
    target.sourceText = null;
  }
}
