/*
 * ButterKnife binder that sets the activity's mWebView from the required web_view view on bind and
 * sets it back to null on unbind.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ForMoneyFromUserActivity$$ViewBinder<T extends ForMoneyFromUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the view is absent from the layout, and its message names the
    // field.
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
