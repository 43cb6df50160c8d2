/*
 * Connects a ContentViewHolder to its inflated row for ButterKnife. bind finds four views by id in
 * source, casts each to its field's type and stores it on the holder, and unbind clears the same
 * four fields.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MatchLiveAdapter$ContentViewHolder$$ViewBinder<T extends MatchLiveAdapter.ContentViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds a view of another
   * type under one, fails here. The quoted field name only labels that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_live_team_logo, "field 'teamLogo'");
    target.teamLogo = (SimpleDraweeView) finder.castView(view, R.id.match_live_team_logo, "field 'teamLogo'");
    view = finder.findRequiredView(source, R.id.match_live_time_text, "field 'timeText'");
    target.timeText = (TextView) finder.castView(view, R.id.match_live_time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.match_live_score, "field 'teamScoreText'");
    target.teamScoreText = (TextView) finder.castView(view, R.id.match_live_score, "field 'teamScoreText'");
    view = finder.findRequiredView(source, R.id.match_live_content, "field 'contentText'");
    target.contentText = (TextView) finder.castView(view, R.id.match_live_content, "field 'contentText'");
  }

  @Override public void unbind(T target) {
    target.teamLogo = null;
    target.timeText = null;
    target.teamScoreText = null;
    target.contentText = null;
  }
}
