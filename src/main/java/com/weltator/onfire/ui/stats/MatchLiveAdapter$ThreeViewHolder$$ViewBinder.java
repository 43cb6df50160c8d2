/*
 * Connects a ThreeViewHolder to its article row layout for ButterKnife. bind finds four views by
 * id in source, casts each to its field's type and stores it on the holder; unbind clears the same
 * four.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MatchLiveAdapter$ThreeViewHolder$$ViewBinder<T extends MatchLiveAdapter.ThreeViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_live_team_logo, "field 'memberLogo'");
    target.memberLogo = (SimpleDraweeView) finder.castView(view, R.id.match_live_team_logo, "field 'memberLogo'");
    view = finder.findRequiredView(source, R.id.match_live_content, "field 'commentText'");
    target.commentText = (TextView) finder.castView(view, R.id.match_live_content, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.live_members_name, "field 'memberNameText'");
    target.memberNameText = (TextView) finder.castView(view, R.id.live_members_name, "field 'memberNameText'");
    // Of the holders in this package, only this one reads the match_live_text id, so its layout is
    // the one that must carry it or binding fails here.
    view = finder.findRequiredView(source, R.id.match_live_text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.match_live_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.memberLogo = null;
    target.commentText = null;
    target.memberNameText = null;
    target.text = null;
  }
}
