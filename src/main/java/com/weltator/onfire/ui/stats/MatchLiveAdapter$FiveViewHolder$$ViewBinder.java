/*
 * Connects a FiveViewHolder to its comment-row layout for ButterKnife. bind finds five views by id
 * in source, casts each and stores it on the holder, and unbind clears them all.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MatchLiveAdapter$FiveViewHolder$$ViewBinder<T extends MatchLiveAdapter.FiveViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the holder's constructor through ButterKnife.bind, so the row must be inflated from
   * a layout holding all five ids before the holder is built. Any missing id makes
   * findRequiredView fail, naming the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_live_team_logo, "field 'teamLogo'");
    target.teamLogo = (SimpleDraweeView) finder.castView(view, R.id.match_live_team_logo, "field 'teamLogo'");
    view = finder.findRequiredView(source, R.id.match_live_content, "field 'contentText'");
    target.contentText = (TextView) finder.castView(view, R.id.match_live_content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.match_live_comment_name, "field 'commentNameText'");
    target.commentNameText = (TextView) finder.castView(view, R.id.match_live_comment_name, "field 'commentNameText'");
    view = finder.findRequiredView(source, R.id.match_live_comment_content, "field 'commentContentText'");
    target.commentContentText = (TextView) finder.castView(view, R.id.match_live_comment_content, "field 'commentContentText'");
    view = finder.findRequiredView(source, R.id.live_members_name, "field 'memberNameText'");
    target.memberNameText = (TextView) finder.castView(view, R.id.live_members_name, "field 'memberNameText'");
  }

  /**
   * Leaves the holder with no view references, so it must be bound again before its fields are
   * used.
   */
  @Override public void unbind(T target) {
    target.teamLogo = null;
    target.contentText = null;
    target.commentNameText = null;
    target.commentContentText = null;
    target.memberNameText = null;
  }
}
