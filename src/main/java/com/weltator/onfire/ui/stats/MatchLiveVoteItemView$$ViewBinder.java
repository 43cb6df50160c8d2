/*
 * Binds the eleven child views of the poll view to MatchLiveVoteItemView's fields by id and wires
 * its two answer views to the click methods; unbind nulls each field. It is reached through
 * ButterKnife.bind(this) in the view's constructor, which runs after the layout is inflated so
 * that every required id can be found.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class MatchLiveVoteItemView$$ViewBinder<T extends MatchLiveVoteItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vote_title, "field 'mTvVoteTitle'");
    target.mTvVoteTitle = finder.castView(view, R.id.tv_vote_title, "field 'mTvVoteTitle'");
    view = finder.findRequiredView(source, R.id.vote_progress_negative, "field 'mVoteProgressNegative'");
    target.mVoteProgressNegative = finder.castView(view, R.id.vote_progress_negative, "field 'mVoteProgressNegative'");
    view = finder.findRequiredView(source, R.id.vote_progress_positive, "field 'mVoteProgressPositive'");
    target.mVoteProgressPositive = finder.castView(view, R.id.vote_progress_positive, "field 'mVoteProgressPositive'");
    view = finder.findRequiredView(source, R.id.layout_vote_progress, "field 'mLayoutVoteProgress'");
    target.mLayoutVoteProgress = finder.castView(view, R.id.layout_vote_progress, "field 'mLayoutVoteProgress'");
    // The lookup description names both the field and the click method, because this view serves
    // both purposes; a missing id reports both in the error.
    view = finder.findRequiredView(source, R.id.tv_vote_negative, "field 'mTvVoteNegative' and method 'onNegativeClick'");
    target.mTvVoteNegative = finder.castView(view, R.id.tv_vote_negative, "field 'mTvVoteNegative'");
    // Clicks on the left answer go to onNegativeClick, which votes for option 0. The debouncing
    // listener drops a second click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vote_positive, "field 'mTvVotePositive' and method 'onPositiveClick'");
    target.mTvVotePositive = finder.castView(view, R.id.tv_vote_positive, "field 'mTvVotePositive'");
    // Same wiring for the right answer, which calls onPositiveClick and votes for option 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositiveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vote_button, "field 'mLayoutVoteButton'");
    target.mLayoutVoteButton = finder.castView(view, R.id.layout_vote_button, "field 'mLayoutVoteButton'");
    view = finder.findRequiredView(source, R.id.progress_bar_vote, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar_vote, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.match_live_team_logo, "field 'liveMemberImage'");
    target.liveMemberImage = finder.castView(view, R.id.match_live_team_logo, "field 'liveMemberImage'");
    view = finder.findRequiredView(source, R.id.vote_text, "field 'text'");
    target.text = finder.castView(view, R.id.vote_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.match_live_name_text, "field 'memberTextName'");
    target.memberTextName = finder.castView(view, R.id.match_live_name_text, "field 'memberTextName'");
  }

  /**
   * Releases only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvVoteTitle = null;
    target.mVoteProgressNegative = null;
    target.mVoteProgressPositive = null;
    target.mLayoutVoteProgress = null;
    target.mTvVoteNegative = null;
    target.mTvVotePositive = null;
    target.mLayoutVoteButton = null;
    target.mProgressBar = null;
    target.liveMemberImage = null;
    target.text = null;
    target.memberTextName = null;
  }
}
