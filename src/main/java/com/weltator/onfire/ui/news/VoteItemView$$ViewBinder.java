/*
 * Binds the child views of a VoteItemView. bind looks up each required view by id in the source,
 * casts it into the matching field of the target, and gives the two vote labels debounced click
 * listeners that call onNegativeClick and onPositiveClick. unbind clears the fields that bind set.
 * bind must run before any of these fields are read.
 */
package com.weltator.onfire.ui.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class VoteItemView$$ViewBinder<T extends VoteItemView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted text names
        // the field in that error; castView throws the same way when the view's type does not fit
        // the field.
        view = finder.findRequiredView(source, R.id.tv_vote_title, "field 'mTvVoteTitle'");
        target.mTvVoteTitle = finder.castView(view, R.id.tv_vote_title, "field 'mTvVoteTitle'");
        view = finder.findRequiredView(source, R.id.vote_progress_negative, "field 'mVoteProgressNegative'");
        target.mVoteProgressNegative = finder.castView(view, R.id.vote_progress_negative, "field 'mVoteProgressNegative'");
        view = finder.findRequiredView(source, R.id.vote_progress_positive, "field 'mVoteProgressPositive'");
        target.mVoteProgressPositive = finder.castView(view, R.id.vote_progress_positive, "field 'mVoteProgressPositive'");
        view = finder.findRequiredView(source, R.id.layout_vote_progress, "field 'mLayoutVoteProgress'");
        target.mLayoutVoteProgress = finder.castView(view, R.id.layout_vote_progress, "field 'mLayoutVoteProgress'");
        view = finder.findRequiredView(source, R.id.tv_vote_negative, "field 'mTvVoteNegative' and method 'onNegativeClick'");
        target.mTvVoteNegative = finder.castView(view, R.id.tv_vote_negative, "field 'mTvVoteNegative'");
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so a burst of taps gives a single doClick and one vote request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onNegativeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vote_positive, "field 'mTvVotePositive' and method 'onPositiveClick'");
        target.mTvVotePositive = finder.castView(view, R.id.tv_vote_positive, "field 'mTvVotePositive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onPositiveClick();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_vote_button, "field 'mLayoutVoteButton'");
        target.mLayoutVoteButton = finder.castView(view, R.id.layout_vote_button, "field 'mLayoutVoteButton'");
        view = finder.findRequiredView(source, R.id.progress_bar_vote, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar_vote, "field 'mProgressBar'");
    }

    /**
     * Sets the same eight fields back to null; the click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.mTvVoteTitle = null;
        target.mVoteProgressNegative = null;
        target.mVoteProgressPositive = null;
        target.mLayoutVoteProgress = null;
        target.mTvVoteNegative = null;
        target.mTvVotePositive = null;
        target.mLayoutVoteButton = null;
        target.mProgressBar = null;
    }
}
