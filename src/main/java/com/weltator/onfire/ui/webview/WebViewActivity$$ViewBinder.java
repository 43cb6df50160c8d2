/*
 * Connects WebViewActivity to its layout. bind looks up twenty views by resource id in the given
 * source, casts each one to the type of its target field and stores it. It also attaches click
 * listeners that forward to onCommentClick, onShareClick and onBackClick. unbind clears the same
 * twenty fields so the activity stops holding its views. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, so every bound field is null until that call, and a missing id fails binding
 * at once rather than later when the field is used.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

/**
 * The type bound T lets one binder serve WebViewActivity and any subclass; the fields it writes
 * must stay non-private in the activity because they are assigned directly here.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses one local view: findRequiredView throws with the quoted description when the
   * id is absent, and castView checks the view against the field's declared type, so a layout
   * change that drops or retypes a view surfaces here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
    view = finder.findRequiredView(source, R.id.nonVideoLayout, "field 'mNonVideoLayout'");
    target.mNonVideoLayout = finder.castView(view, R.id.nonVideoLayout, "field 'mNonVideoLayout'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mLayoutError = finder.castView(view, R.id.layout_error, "field 'mLayoutError'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.video_layout, "field 'mVideoLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'");
    target.mGoBack = finder.castView(view, R.id.go_back, "field 'mGoBack'");
    view = finder.findRequiredView(source, R.id.go_forward, "field 'mGoForward'");
    target.mGoForward = finder.castView(view, R.id.go_forward, "field 'mGoForward'");
    view = finder.findRequiredView(source, R.id.open_other, "field 'mOpenOther'");
    target.mOpenOther = finder.castView(view, R.id.open_other, "field 'mOpenOther'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view = finder.findRequiredView(source, R.id.article_bar, "field 'mArticleBar'");
    target.mArticleBar = finder.castView(view, R.id.article_bar, "field 'mArticleBar'");
    // The comment entry view is both stored in mEtCommit and given a click handler;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap calls onCommentClick once.
    view = finder.findRequiredView(source, R.id.et_commit, "field 'mEtCommit' and method 'onCommentClick'");
    target.mEtCommit = finder.castView(view, R.id.et_commit, "field 'mEtCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_empty, "field 'mBtnEmpty'");
    target.mBtnEmpty = finder.castView(view, R.id.btn_empty, "field 'mBtnEmpty'");
    // tv_share is stored under the name mRightMenu, which the activity uses both to hide the share
    // control and to give it an icon label.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mRightMenu' and method 'onShareClick'");
    target.mRightMenu = finder.castView(view, R.id.tv_share, "field 'mRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bannerContainer, "field 'mBannerContainer'");
    target.mBannerContainer = finder.castView(view, R.id.bannerContainer, "field 'mBannerContainer'");
    view = finder.findRequiredView(source, R.id.banner_all_container, "field 'mAllBannerContainer'");
    target.mAllBannerContainer = finder.castView(view, R.id.banner_all_container, "field 'mAllBannerContainer'");
    view = finder.findRequiredView(source, R.id.close_ad, "field 'mCloseADImg'");
    target.mCloseADImg = finder.castView(view, R.id.close_ad, "field 'mCloseADImg'");
    // tv_back gets only a click handler and no field, so unbind has nothing to clear for it; its
    // click finishes the activity.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  /**
   * Nulls exactly the twenty view fields set in bind, in the same order; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mWebView = null;
    target.mProgressbar = null;
    target.mNonVideoLayout = null;
    target.mLayoutError = null;
    target.mVideoLayout = null;
    target.mRefresh = null;
    target.mLoading = null;
    target.mGoBack = null;
    target.mGoForward = null;
    target.mOpenOther = null;
    target.mBottomBar = null;
    target.mTvCommit = null;
    target.mArticleBar = null;
    target.mEtCommit = null;
    target.mBtnEmpty = null;
    target.mRightMenu = null;
    target.mBannerContainer = null;
    target.mAllBannerContainer = null;
    target.mCloseADImg = null;
  }
}
