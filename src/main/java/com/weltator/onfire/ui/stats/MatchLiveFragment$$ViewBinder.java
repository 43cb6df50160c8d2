/*
 * Binds the views of the match live fragment's layout to its fields through ButterKnife. bind
 * looks up ten views by resource id and assigns each, cast, to the matching field of the target.
 * unbind sets those same ten fields back to null.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class MatchLiveFragment$$ViewBinder<T extends MatchLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each findRequiredView/castView pair must
    // keep the same id so the error text names the right field.
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and castView fails if
    // the view's type does not fit the field, so a layout change that drops or retypes any of
    // these ids breaks binding here.
    view = finder.findRequiredView(source, R.id.match_live_list_view, "field 'mPullTorefreshListView'");
    target.mPullTorefreshListView = finder.castView(view, R.id.match_live_list_view, "field 'mPullTorefreshListView'");
    view = finder.findRequiredView(source, R.id.empty_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.empty_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgessBar'");
    target.mProgessBar = finder.castView(view, R.id.progressbar, "field 'mProgessBar'");
    view = finder.findRequiredView(source, R.id.match_live__comment_edit, "field 'mCommentEdit'");
    target.mCommentEdit = finder.castView(view, R.id.match_live__comment_edit, "field 'mCommentEdit'");
    view = finder.findRequiredView(source, R.id.match_live_imm_listener, "field 'mIMMListenerLayout'");
    target.mIMMListenerLayout = finder.castView(view, R.id.match_live_imm_listener, "field 'mIMMListenerLayout'");
    view = finder.findRequiredView(source, R.id.match_live_dan_mu, "field 'mDanMuLayout'");
    target.mDanMuLayout = finder.castView(view, R.id.match_live_dan_mu, "field 'mDanMuLayout'");
    view = finder.findRequiredView(source, R.id.danmu_toggle, "field 'mToggleImg'");
    target.mToggleImg = finder.castView(view, R.id.danmu_toggle, "field 'mToggleImg'");
    view = finder.findRequiredView(source, R.id.danmu_close, "field 'mCloseImage'");
    target.mCloseImage = finder.castView(view, R.id.danmu_close, "field 'mCloseImage'");
    view = finder.findRequiredView(source, R.id.danmu_container, "field 'mDanmuContainer'");
    target.mDanmuContainer = finder.castView(view, R.id.danmu_container, "field 'mDanmuContainer'");
    view = finder.findRequiredView(source, R.id.danmu_toggle_one, "field 'mToggleToContainer'");
    target.mToggleToContainer = finder.castView(view, R.id.danmu_toggle_one, "field 'mToggleToContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, so a field added to bind must also be nulled
    // here or the target keeps holding the old view.
    target.mPullTorefreshListView = null;
    target.mContainer = null;
    target.mProgessBar = null;
    target.mCommentEdit = null;
    target.mIMMListenerLayout = null;
    target.mDanMuLayout = null;
    target.mToggleImg = null;
    target.mCloseImage = null;
    target.mDanmuContainer = null;
    target.mToggleToContainer = null;
  }
}
