/*
 * Wires the five child views of an activity news item into the item's fields, looking each one up
 * by id and casting it to the field's type; unbind drops those references again.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ActivityNewsItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.ActivityNewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with a message naming the field if the id is absent from source, so the
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mTvSlogan'");
    target.mTvSlogan = finder.castView(view, R.id.tv_slogan, "field 'mTvSlogan'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_report_icon, "field 'mTvReportIcon'");
    target.mTvReportIcon = finder.castView(view, R.id.tv_report_icon, "field 'mTvReportIcon'");
    view = finder.findRequiredView(source, R.id.tv_report_text, "field 'mTvReportText'");
    target.mTvReportText = finder.castView(view, R.id.tv_report_text, "field 'mTvReportText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released while the target lives on.
    target.mTvSlogan = null;
    target.mIvThumb = null;
    target.mTvTime = null;
    target.mTvReportIcon = null;
    target.mTvReportText = null;
  }
}
