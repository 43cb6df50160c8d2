/*
 * Copies the topic list and the progress bar out of an inflated hierarchy into a HotDetailView's
 * package-visible fields, and clears both fields again on unbind.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HotDetailView$$ViewBinder<T extends HotDetailView> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given field description when the id is missing, so
		// layout ids and fields must stay in step.
		view = finder.findRequiredView(source, R.id.hot_detail_list_view, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.hot_detail_list_view, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.hot_detail_progress_bar, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.hot_detail_progress_bar, "field 'mProgressBar'");
	}

	@Override
	public void unbind(T target) {
		target.mListView = null;
		target.mProgressBar = null;
	}
}
