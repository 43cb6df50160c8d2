/*
 * Binds the footer layout's progress bar, status text and clickable container to
 * LoadMoreViewHolder, and nulls all three fields on unbind. Each lookup is required, so the finder
 * fails if the layout lacks any of the ids.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class LiveAdapter$LoadMoreViewHolder$$ViewBinder<T extends LiveAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
        target.mProgressBar1 = (ProgressBar) finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
        view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
        target.mText1 = (TextView) finder.castView(view, R.id.load_more_text, "field 'mText1'");
        view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
        // The container field is a plain View, so no cast is needed.
        target.mContent = view;
    }

    /**
     * Clearing the fields drops the holder's references to the footer views.
     */
    @Override public void unbind(T target) {
        target.mProgressBar1 = null;
        target.mText1 = null;
        target.mContent = null;
    }
}
