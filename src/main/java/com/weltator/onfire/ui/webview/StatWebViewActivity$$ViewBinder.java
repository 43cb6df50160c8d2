/*
 * Binds five views of StatWebViewActivity by id and wires the back, close and share views to the
 * activity's onBackClick, onCloseClick and onShareClick. Each click handler is a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks before calling the target.
 * unbind nulls the five field references only.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class StatWebViewActivity$$ViewBinder<T extends StatWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted text names the
    // affected field in that error.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and the method, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The listener goes on the view that was found; the cast is only for the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onCloseClick'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
    // Close always finishes, whatever the WebView history holds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onShareClick'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    // Share builds its content from the page currently shown when the click arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  /**
   * The listeners set in bind remain on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvClose = null;
    target.mTvShare = null;
  }
}
