/*
 * A vote card for an Article: it shows its title and two answers from voteAnswers, with index 0 as
 * the negative side and index 1 as the positive side. Tapping an answer sends it through
 * apiService. On success the article's pid is stored as true in SharedPreferences, that answer's
 * local score goes up by one, the buttons give way to two progress bars, and a rebound spring
 * animates the bars to each side's share. setNews must run before any click or spring update,
 * because both read the news field.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.Category;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;

public class VoteItemView extends FrameLayout {

    @Inject SharedPreferences preferences;
    @Inject ApiService apiService;

    @Bind(R.id.tv_vote_title) TextView mTvVoteTitle;
    @Bind(R.id.vote_progress_negative) NumberProgressBar mVoteProgressNegative;
    @Bind(R.id.vote_progress_positive) NumberProgressBar mVoteProgressPositive;
    @Bind(R.id.layout_vote_progress) LinearLayout mLayoutVoteProgress;
    @Bind(R.id.tv_vote_negative) TextView mTvVoteNegative;
    @Bind(R.id.tv_vote_positive) TextView mTvVotePositive;
    @Bind(R.id.layout_vote_button) LinearLayout mLayoutVoteButton;
    @Bind(R.id.progress_bar_vote) ProgressBar mProgressBar;

    private Article news;

    public VoteItemView(Context context) {
        this(context, null);
    }

    public VoteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflation and ButterKnife.bind come first, so the bound views and the injected
        // preferences and apiService exist before setNews or a click handler uses them.
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_vote_item, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        // Each view has one spring; origami tension 40 and friction 14 set how fast and how
        // springy the bars fill. Its listener is registered only while the view is attached to a
        // window.
        spring = com.facebook.rebound.SpringSystem.create().createSpring();
        spring.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(40, 14));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spring.addListener(springListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.removeListener(springListener);
    }

    /**
     * voteAnswers must hold at least two entries, or get(0) and get(1) throw. The flag is read
     * under the article pid, the same key the click handlers write, so an article voted on earlier
     * shows its results straight away, without animation.
     */
    public void setNews(Article news) {
        this.news = news;
        mTvVoteTitle.setText(news.title);
        mTvVoteNegative.setText(news.voteAnswers.get(0).name);
        mTvVotePositive.setText(news.voteAnswers.get(1).name);

        if (preferences.getBoolean(news.pid, false)) {
            updateVoteProgress();
        }
    }

    @OnClick(R.id.tv_vote_negative)
    void onNegativeClick() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The answer object is captured before the request, so the callback increments the same
        // Category whose pid and kid were sent.
        final Category category = news.voteAnswers.get(0);
        apiService.answerVote(category.pid, category.kid).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful() && response.getData() != null) {
                    ToastUtils.showToast(response.getData().status.message);
                    // The article is marked as voted before rendering, so a later setNews for the
                    // same pid goes directly to the results.
                    preferences.edit().putBoolean(news.pid, true).apply();
                    category.score = category.score + 1;
                    updateVoteProgress();
                    animateProgress();
                } else {
                    ToastUtils.showToast(response.getErrorMessage());
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_vote_positive)
    void onPositiveClick() {
        mProgressBar.setVisibility(View.VISIBLE);
        apiService.answerVote(news.voteAnswers.get(1).pid, news.voteAnswers.get(1).kid).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful() && response.getData() != null) {
                    ToastUtils.showToast(response.getData().status.message);
                    preferences.edit().putBoolean(news.pid, true).apply();
                    // Follows the same flow as the negative handler but with index 1; here the
                    // loading bar is hidden inside each branch instead of after them.
                    news.voteAnswers.get(1).score = news.voteAnswers.get(1).score + 1;
                    updateVoteProgress();
                    animateProgress();
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(response.getErrorMessage());
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each bar gets its side's percentage of the total, so the two add up to 100. For example, 3
     * negative and 1 positive give 75 and 25. If both scores are zero, the float division gives
     * NaN.
     */
    private void updateVoteProgress() {
        mLayoutVoteButton.setVisibility(View.INVISIBLE);
        mLayoutVoteProgress.setVisibility(View.VISIBLE);

        mVoteProgressNegative.setProgressTitle(news.voteAnswers.get(0).name);
        mVoteProgressPositive.setProgressTitle(news.voteAnswers.get(1).name);
        float negative = news.voteAnswers.get(0).score;
        float positive = news.voteAnswers.get(1).score;
        mVoteProgressPositive.setProgress(positive / (negative + positive) * 100);
        mVoteProgressNegative.setProgress(negative / (positive + negative) * 100);
    }

    // Scales both progress bars from 0 up to their vote share as the spring advances.
    com.facebook.rebound.SimpleSpringListener springListener = new com.facebook.rebound.SimpleSpringListener() {
        @Override
        public void onSpringUpdate(com.facebook.rebound.Spring animatedSpring) {
            // p moves from the spring's current value toward its end value of 1, and
            // mapValueFromRangeToRange scales it linearly. For example, at p = 0.5 with a 75
            // percent share, the negative bar shows 37.5. If the spring overshoots, p passes 1 for
            // a moment and the bars go past their share before they settle.
            double p = animatedSpring.getCurrentValue();
            float nagativeScore = news.voteAnswers.get(0).score;
            float positiveScore = news.voteAnswers.get(1).score;
            float nagative = (float) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(p, 0, 1, 0, nagativeScore / (positiveScore + nagativeScore) * 100);
            float positive = (float) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(p, 0, 1, 0, positiveScore / (nagativeScore + positiveScore) * 100);
            mVoteProgressNegative.setProgress(nagative);
            mVoteProgressPositive.setProgress(positive);
        }
    };

    private com.facebook.rebound.Spring spring;

    /**
     * A rebound spring starts at 0, so the first call animates both bars up from empty, replacing
     * the static values that updateVoteProgress has just set.
     */
    private void animateProgress() {
        spring.setEndValue(1);
    }
}
