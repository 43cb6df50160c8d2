/*
 * Connects a OneViewHolder to its row layout for ButterKnife. bind finds three views by id in
 * source, casts each to its field's type and stores it on the holder, and unbind clears the same
 * three fields.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MatchLiveAdapter$OneViewHolder$$ViewBinder<T extends MatchLiveAdapter.OneViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named memberLogo but is read from the same team-logo id the other row layouts
    // use, so this layout must define that id too.
    view = finder.findRequiredView(source, R.id.match_live_team_logo, "field 'memberLogo'");
    target.memberLogo = (SimpleDraweeView) finder.castView(view, R.id.match_live_team_logo, "field 'memberLogo'");
    view = finder.findRequiredView(source, R.id.match_live_content, "field 'commentText'");
    target.commentText = (TextView) finder.castView(view, R.id.match_live_content, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.live_members_name, "field 'memberNameText'");
    target.memberNameText = (TextView) finder.castView(view, R.id.live_members_name, "field 'memberNameText'");
  }

  @Override public void unbind(T target) {
    target.memberLogo = null;
    target.commentText = null;
    target.memberNameText = null;
  }
}
