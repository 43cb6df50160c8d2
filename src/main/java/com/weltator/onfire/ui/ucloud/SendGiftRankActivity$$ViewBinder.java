/*
 * Looks up the pull-to-refresh list view in the activity's layout by id and stores it in the
 * activity's list field; unbind clears that field so the view is no longer referenced.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SendGiftRankActivity$$ViewBinder<T extends SendGiftRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.some_user_publish_list_view, "field 'mListView'");
    target.mListView = finder.<PullToRefreshListView>castView(view, R.id.some_user_publish_list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
