/*
 * Click handler tied to one MatchItemView and one Match. Each click is first reported to the
 * GrowingIO VdsAgent and then passed, with the tapped view, to openMatchDetailAlt.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import com.weltator.onfire.model.Match;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchItemClickListener implements View.OnClickListener {
  private final MatchItemView matchView;
  private final Match item;

  private MatchItemClickListener(MatchItemView matchView,Match match) {
    this.matchView = matchView;
    this.item = match;
  }

  public static View.OnClickListener create(MatchItemView matchView, Match match) {
    return new MatchItemClickListener(matchView, match);
  }

  @Override
  @Instrumented
  public void onClick(View clickedView) {
    // The click is reported before it is forwarded, so it is tracked even if opening the detail
    // throws.
    VdsAgent.onClick(this, clickedView);
    matchView.openMatchDetailAlt(item, clickedView);
  }
}
