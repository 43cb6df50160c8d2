/*
 * Wires AboutActivity's layout to the activity. bind looks up the name label and stores it in
 * mTvName, then attaches click listeners to four views, each calling the matching handler method
 * on the target. bind must run after the layout is set, because every lookup is required. unbind
 * clears only mTvName, and the click listeners stay on their views.
 */
package com.weltator.onfire.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.about, "method 'onAboutClick'");
    // DebouncingOnClickListener lets one click through at a time, so a burst of rapid taps runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recruitment, "method 'onRecruitmentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecruitmentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.report, "method 'onRepprtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepprtClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cooperation, "method 'onCooperationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCooperationClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
  }
}
