/*
 * Binds a LoadMoreViewHolder's three fields to views found in a source by ID. bind looks up each
 * required view, casts the progress bar and text view to their field types, and stores the
 * container as it is. unbind sets all three back to null. The holder's constructor runs this
 * through ButterKnife.bind.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameRankAdapter$LoadMoreViewHolder$$ViewBinder<T extends NewGameRankAdapter.LoadMoreViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
        target.mProgressBar1 = finder.<ProgressBar>castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
        view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
        target.mText1 = finder.<TextView>castView(view, R.id.load_more_text, "field 'mText1'");
        // The container needs no cast because its field is a plain View.
        view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
        target.mContent = view;
    }

    @Override
    public void unbind(T target) {
        target.mProgressBar1 = null;
        target.mText1 = null;
        target.mContent = null;
    }
}
