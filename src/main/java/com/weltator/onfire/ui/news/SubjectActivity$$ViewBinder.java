/*
 * Binds SubjectActivity's pull-to-refresh list and wires the left menu view so a tap calls
 * onClickCloseActivity. The tap goes through DebouncingOnClickListener, which suppresses rapid
 * repeat clicks.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class SubjectActivity$$ViewBinder<T extends com.weltator.onfire.ui.news.SubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_subject_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_subject_list_view, "field 'mListView'");
    // The menu view is looked up only to attach the listener and is not stored, so unbind clears
    // mListView alone.
    view = finder.findRequiredView(source, R.id.subject_menu_left, "method 'onClickCloseActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickCloseActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
