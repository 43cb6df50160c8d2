/*
 * Fills the three footer view fields of a LoadMoreViewHolder from a source view and clears them
 * again. bind looks up each id with findRequiredView, so a layout missing one of the ids fails
 * during bind and does not leave a null field behind.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameMessageAdapter$LoadMoreViewHolder$$ViewBinder<T extends NewGameMessageAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
        target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
        view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
        target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
        // mContent is declared as a plain View, so it is assigned straight from findRequiredView
        // with no castView step.
        target.mContent = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind by nulling the same three fields; after this the holder must not be used to
        // update the footer.
        target.mProgressBar1 = null;
        target.mText1 = null;
        target.mContent = null;
    }
}
