/*
 * Click handler tied to one MatchItemView and one Match. Each click is reported to the GrowingIO
 * VdsAgent and then passed, with the tapped view, to openMatchDetail.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import com.weltator.onfire.model.Match;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchItemOptionClickListener implements View.OnClickListener {
  private final MatchItemView matchView;
  private final Match item;

  private MatchItemOptionClickListener(MatchItemView matchView, Match match) {
    this.matchView = matchView;
    this.item = match;
  }

  public static View.OnClickListener create(MatchItemView matchView, Match match) {
    return new MatchItemOptionClickListener(matchView, match);
  }

  @Override
  @Instrumented
  public void onClick(View clickedView) {
    VdsAgent.onClick(this, clickedView);
    // This is the only line that differs from MatchItemClickListener, which calls
    // openMatchDetailAlt instead.
    matchView.openMatchDetail(item, clickedView);
  }
}
