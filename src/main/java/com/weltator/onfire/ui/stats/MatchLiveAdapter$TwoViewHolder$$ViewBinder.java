/*
 * Connects a TwoViewHolder to its image row layout for ButterKnife. bind finds four views by id in
 * source, casts each and stores it on the holder, and unbind clears them.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MatchLiveAdapter$TwoViewHolder$$ViewBinder<T extends MatchLiveAdapter.TwoViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_live_team_logo, "field 'teamLogo'");
    target.teamLogo = (SimpleDraweeView) finder.castView(view, R.id.match_live_team_logo, "field 'teamLogo'");
    view = finder.findRequiredView(source, R.id.match_live_content, "field 'contentText'");
    target.contentText = (TextView) finder.castView(view, R.id.match_live_content, "field 'contentText'");
    // contentImage is cast to SimpleDraweeView, like the logo, because the adapter loads a sized
    // image URI into it. A view of another type under this id fails the cast at bind time.
    view = finder.findRequiredView(source, R.id.match_live_image, "field 'contentImage'");
    target.contentImage = (SimpleDraweeView) finder.castView(view, R.id.match_live_image, "field 'contentImage'");
    view = finder.findRequiredView(source, R.id.live_members_name, "field 'memberNameText'");
    target.memberNameText = (TextView) finder.castView(view, R.id.live_members_name, "field 'memberNameText'");
  }

  @Override public void unbind(T target) {
    target.teamLogo = null;
    target.contentText = null;
    target.contentImage = null;
    target.memberNameText = null;
  }
}
