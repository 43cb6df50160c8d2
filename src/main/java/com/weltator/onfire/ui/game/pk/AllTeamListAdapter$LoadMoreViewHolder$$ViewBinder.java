/*
 * Binds the load-more footer's views into a LoadMoreViewHolder. bind looks up the progress bar,
 * the text and the content container by id; findRequiredView fails if an id is missing, and the
 * quoted field name identifies it in the error. unbind nulls all three fields.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AllTeamListAdapter$LoadMoreViewHolder$$ViewBinder<T extends AllTeamListAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
        target.mProgressBar1 = (ProgressBar) finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
        view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
        target.mText1 = (TextView) finder.castView(view, R.id.load_more_text, "field 'mText1'");
        view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
        // mContent is declared as a plain View, so no castView step is needed.
        target.mContent = view;
    }

    @Override
    public void unbind(T target) {
        target.mProgressBar1 = null;
        target.mText1 = null;
        target.mContent = null;
    }
}
