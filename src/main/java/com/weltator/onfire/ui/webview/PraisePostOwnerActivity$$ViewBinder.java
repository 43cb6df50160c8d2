/*
 * ButterKnife binder that fills mWebView and mProgressBar from the required report_web_view and
 * report_progress views on bind. On unbind it sets both to null so the activity no longer holds
 * its views.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class PraisePostOwnerActivity$$ViewBinder<T extends PraisePostOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails if its view is missing from the layout, and the message names the field.
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.report_web_view, "field 'mWebView'"), R.id.report_web_view, "field 'mWebView'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.report_progress, "field 'mProgressBar'"), R.id.report_progress, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
