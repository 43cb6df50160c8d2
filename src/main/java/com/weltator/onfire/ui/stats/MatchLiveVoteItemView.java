/*
 * Displays one live poll from a play-by-play event and lets the user vote on it. setVote copies
 * the title, the two answer names, the team name, the text and the logo into the views, and
 * switches to the result bars if preferences already record the poll id. A vote tap disables both
 * answers and sends the option through ApiService. On success it records the poll id, adds one to
 * the local count, shows the result and starts the spring. While the view is attached, the spring
 * listener grows both bars from zero to their percentage share. Answer index 0 is shown as
 * negative and index 1 as positive.
 */
package com.weltator.onfire.ui.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.PlayByPlayData;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.ui.news.NumberProgressBar;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class MatchLiveVoteItemView extends FrameLayout {

    @Bind(R.id.tv_vote_title) TextView mTvVoteTitle;
    @Bind(R.id.vote_progress_negative) NumberProgressBar mVoteProgressNegative;
    @Bind(R.id.vote_progress_positive) NumberProgressBar mVoteProgressPositive;
    @Bind(R.id.layout_vote_progress) LinearLayout mLayoutVoteProgress;
    @Bind(R.id.tv_vote_negative) TextView mTvVoteNegative;
    @Bind(R.id.tv_vote_positive) TextView mTvVotePositive;
    @Bind(R.id.layout_vote_button) LinearLayout mLayoutVoteButton;
    @Bind(R.id.progress_bar_vote) ProgressBar mProgressBar;
    @Bind(R.id.match_live_team_logo)
    SimpleDraweeView liveMemberImage;
    @Bind(R.id.vote_text) TextView text;
    @Bind(R.id.match_live_name_text) TextView memberTextName;
    ApiService apiService;
    SharedPreferences preferences;
    /**
     * A single spring is shared by both bars; its value runs from 0 toward the end value 1 that
     * animateToEnd sets.
     */
    private Spring spring;
    private PlayByPlayData.VoteInfo vote;
    // Animates both progress bars from 0 to their share of the votes.
    SimpleSpringListener progressListener = new SimpleSpringListener() {
        @Override
        public void onSpringUpdate(Spring spring) {
            double value = spring.getCurrentValue();

            float num1 = vote.voteAnswer.get(0).num;
            float num2 = vote.voteAnswer.get(1).num;
            // Maps the spring value 0..1 onto 0..share percent. Example: counts 3 and 1 at spring
            // value 0.5 give 37.5 for the negative bar and 12.5 for the positive one.
            float mapped = (float)SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, num1/ (num1+ num2) * 100.0f);
            float mapped2 = (float)SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, num2/ (num1+ num2) * 100.0f);

            mVoteProgressNegative.setProgress(mapped);
            mVoteProgressPositive.setProgress(mapped2);
        }
    };

    public MatchLiveVoteItemView(Context context) {
        this(context, null);
    }

    public MatchLiveVoteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before ButterKnife.bind so the bound ids exist, and injection supplies
     * apiService and preferences before setVote reads them.
     */
    public MatchLiveVoteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_match_live_vote_item, this, true);
        ButterKnife.bind(this);

        AppComponentProvider.getComponent().inject(this);

        spring = SpringSystem.create().createSpring();
        // Rebound spring with origami tension 40 and friction 14, which set the speed and bounce
        // of the bar growth.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 14));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is attached only while the view is in a window, so spring updates after
        // detach no longer touch the bars.
        spring.addListener(progressListener);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.removeListener(progressListener);
    }

    /**
     * Needs a non-null voteInfo with at least two answers. The vote field set here is also read by
     * the click handlers and the spring listener.
     */
    public void setVote(PlayByPlayData.PlayEvent playEvent) {
        vote = playEvent.voteInfo;
        mTvVoteTitle.setText(vote.title);
        mTvVoteNegative.setText(vote.voteAnswer.get(0).name);
        mTvVotePositive.setText(vote.voteAnswer.get(1).name);
        memberTextName.setText(playEvent.teamName);
        text.setText(playEvent.text);
        // The logo URL is built from a fixed path, the team id and a .png suffix.
        liveMemberImage.setImageURI(Uri.parse("http://oss.cdn.example/stats/reporters/" + playEvent.teamId + ".png"));
        // Already voted on this poll: show the result instead of the buttons.
        if (preferences.getBoolean(vote.pid, false)) {
            showResult();
        }
    }

    @OnClick(R.id.tv_vote_negative)
    void onNegativeClick() {
        mProgressBar.setVisibility(VISIBLE);
        // Both answers stay disabled until the response arrives, so a second vote cannot be sent
        // while one is pending.
        mTvVoteNegative.setEnabled(false);
        mTvVotePositive.setEnabled(false);
        // Option 0 is the negative answer. The same object is updated below, so showResult and the
        // spring listener see the new count.
        final PlayByPlayData.VoteOption option = vote.voteAnswer.get(0);
        apiService.answerVote(option.parentId, option.optionId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToast(response.getData().status.message);
                    // This runs only when the request succeeded. The poll is marked answered and
                    // the local count raised by one.
                    preferences.edit().putBoolean(vote.pid, true).apply();
                    option.num += 1.0;
                    showResult();
                    animateToEnd();
                }
                // Runs on success and failure alike, so after a failed request the user can vote
                // again.
                mProgressBar.setVisibility(GONE);
                mTvVoteNegative.setEnabled(true);
                mTvVotePositive.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.tv_vote_positive)
    void onPositiveClick() {
        mProgressBar.setVisibility(VISIBLE);
        mTvVoteNegative.setEnabled(false);
        mTvVotePositive.setEnabled(false);
        // Mirrors onNegativeClick for option 1, the positive answer; marking the poll, updating
        // the count and showing the result follow the same order.
        apiService.answerVote(vote.voteAnswer.get(1).parentId, vote.voteAnswer.get(1).optionId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToast(response.getData().status.message);
                    preferences.edit().putBoolean(vote.pid, true).apply();
                    vote.voteAnswer.get(1).num += 1.0;
                    showResult();
                    animateToEnd();
                }
                mProgressBar.setVisibility(GONE);
                mTvVoteNegative.setEnabled(true);
                mTvVotePositive.setEnabled(true);
            }
        });
    }

    private void showResult() {
        // INVISIBLE rather than GONE keeps the buttons' space in the layout while the progress
        // bars are shown.
        mLayoutVoteButton.setVisibility(INVISIBLE);
        mLayoutVoteProgress.setVisibility(VISIBLE);
        mVoteProgressNegative.setProgressTitle(vote.voteAnswer.get(0).name);
        mVoteProgressPositive.setProgressTitle(vote.voteAnswer.get(1).name);

        float one = vote.voteAnswer.get(0).num;
        float two = vote.voteAnswer.get(1).num;
        // Sets the final percentages directly. Example: counts 3 and 1 give 25 for the positive
        // bar and 75 for the negative one; animateToEnd then replays this growth through the
        // spring listener.
        mVoteProgressPositive.setProgress(two / (one + two) * 100.0f);
        mVoteProgressNegative.setProgress(one / (one + two) * 100.0f);
        Logger.event("pull",  one + "--one---" + (two / (one + two) * 100.0f) + "--" + two + "--" + (one / (two + one) * 100.0f));
    }

    private void animateToEnd() {
        // Nothing in this class resets the spring to 0, so the growth animation plays only for the
        // first successful vote in this view.
        spring.setEndValue(1);
    }
}
