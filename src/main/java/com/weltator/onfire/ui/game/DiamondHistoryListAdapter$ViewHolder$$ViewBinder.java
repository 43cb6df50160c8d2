/*
 * Connects the four views of one diamond history row to its holder: each id is looked up in the
 * row, cast to the field's type and stored, and unbinding clears the same four fields.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class DiamondHistoryListAdapter$ViewHolder$$ViewBinder<T extends DiamondHistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here instead of leaving a null field, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.iv_score_change_flag, "field 'mIvScoreChangeFlag'");
    target.mIvScoreChangeFlag = finder.castView(view, R.id.iv_score_change_flag, "field 'mIvScoreChangeFlag'");
    view = finder.findRequiredView(source, R.id.tv_score_change_reason, "field 'mTvScoreChangeReason'");
    target.mTvScoreChangeReason = finder.castView(view, R.id.tv_score_change_reason, "field 'mTvScoreChangeReason'");
    view = finder.findRequiredView(source, R.id.tv_score_change_time, "field 'mTvScoreChangeTime'");
    target.mTvScoreChangeTime = finder.castView(view, R.id.tv_score_change_time, "field 'mTvScoreChangeTime'");
    view = finder.findRequiredView(source, R.id.tv_score_change_value, "field 'mTvScoreChangeValue'");
    target.mTvScoreChangeValue = finder.castView(view, R.id.tv_score_change_value, "field 'mTvScoreChangeValue'");
  }

  @Override public void unbind(T target) {
    // Dropping these references means the holder no longer keeps the row's views alive.
    target.mIvScoreChangeFlag = null;
    target.mTvScoreChangeReason = null;
    target.mTvScoreChangeTime = null;
    target.mTvScoreChangeValue = null;
  }
}
