/*
 * Looks up ReportActivity's web view and progress bar by id in the given source and assigns them
 * to its fields. unbind clears both fields again.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.report_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.report_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.report_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.report_progress, "field 'mProgressBar'");
  }

  /**
   * Nulling the fields drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
