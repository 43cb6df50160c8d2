/*
 * Wires the five message-category rows of MyMessagesActivity. bind looks up each row by id in the
 * source, stores it in the matching LinearItem field, and attaches a debounced click listener that
 * calls the activity's open method for that row. unbind nulls the five fields. bind must run
 * before any of those fields are read, which the activity does from onCreate through
 * ButterKnife.bind.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class MyMessagesActivity$$ViewBinder<T extends MyMessagesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if an id is absent from the layout, so every
   * row named here must exist in the inflated view. target is final because the anonymous
   * listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.at_message, "field 'mAtMeMessage' and method 'openAtMeMessageActivity'");
    target.mAtMeMessage = finder.castView(view, R.id.at_message, "field 'mAtMeMessage'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openAtMeMessageActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_message, "field 'mMyMessage' and method 'openMessageFromMeActivity'");
    target.mMyMessage = finder.castView(view, R.id.my_message, "field 'mMyMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openMessageFromMeActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.system_message, "field 'mSystemMessage' and method 'openMessageFromSystemActivity'");
    target.mSystemMessage = finder.castView(view, R.id.system_message, "field 'mSystemMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openMessageFromSystemActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.praise_message, "field 'mPraiseMessage' and method 'openPraiseMessage'");
    target.mPraiseMessage = finder.castView(view, R.id.praise_message, "field 'mPraiseMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openPraiseMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.praise_post, "field 'mPraisePost' and method 'openPraisePostActivity'");
    target.mPraisePost = finder.castView(view, R.id.praise_post, "field 'mPraisePost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openPraisePostActivity();
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mAtMeMessage = null;
    target.mMyMessage = null;
    target.mSystemMessage = null;
    target.mPraiseMessage = null;
    target.mPraisePost = null;
  }
}
