/*
 * Shows one match's live screen: team logos, names, score and period at the top, a two-sided
 * support bar with counts, a live-source popup and four tabbed pages below. The caller hands over
 * the match through setMatch, which stores it and calls populateViews. Every listener, the pager
 * adapter and the network calls read that stored match afterwards. Support counts come from
 * apiService and resize the two bar views in proportion; each tap on a support icon animates the
 * icon, bumps the shown count and reports the vote. Score and period follow the match data first
 * and then events pushed by the live-feed page.
 */
package com.weltator.onfire.ui.stats;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.BoxScoreResponse;
import com.weltator.onfire.model.NumberResponse;
import com.weltator.onfire.model.PlayByPlayData;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.model.TeamInfo;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.widget.IconTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The host context must be an AppCompatActivity for the pager. The close button, support bar and
 * popup also cast a context to MatchLiveActivity.
 */
public class MatchLiveView extends FrameLayout {

    /**
     * Filled by the component injection at the end of the three-argument constructor, so it is
     * null until that constructor finishes.
     */
    @Inject ApiService apiService;

    @Bind(R.id.match_live_home_logo) SimpleDraweeView mHomeLogoImage;
    @Bind(R.id.mach_live_top_bg) SimpleDraweeView mTopImage;
    @Bind(R.id.match_live_home_name) TextView mHomeNameText;
    @Bind(R.id.match_live_away_logo) SimpleDraweeView mAwayLogoImage;
    @Bind(R.id.match_live_away_name) TextView mAwayNameText;
    @Bind(R.id.match_live_score_text) TextView mScoreText;
    @Bind(R.id.match_live_period) TextView mPeroidText;
    @Bind(R.id.match_live_home_support_view) View mHomeSupportView;
    @Bind(R.id.match_live_away_support_view) View mAwaySupportView;
    @Bind(R.id.match_live_home_support_count) TextView mHomeCount;
    @Bind(R.id.match_live_away_support_count) TextView mAwayCount;
    @Bind(R.id.match_live_close_image) IconTextView mCloseText;
    @Bind(R.id.match_live_video_image) ImageView mLiveImage;
    @Bind(R.id.match_live_home_support_image) ImageView mHomeSupportImage;
    @Bind(R.id.match_live_away_support_image) ImageView mAwaySupportImage;
    @Bind(R.id.match_tabs) TabLayout mTabs;
    @Bind(R.id.match_viewpager) ViewPager mViewPager;
    @Bind(R.id.tab_line) View mTabLine;
    @Bind(R.id.match_live_tab_one) TextView mTabOneText;
    @Bind(R.id.match_live_tab_two) TextView mTabTwoText;
    @Bind(R.id.match_live_tab_three) TextView mTabThreeText;
    @Bind(R.id.match_live_tab_four) TextView mTabFourText;

    /**
     * Label currently styled as selected. Tab taps and pager swipes both reset it to grey,
     * highlight the new label and then replace it.
     */
    private TextView currentTab;
    /**
     * Set only by setMatch. populateViews, the click handlers, the popup and the pager pages all
     * read it, so none of them may run before setMatch.
     */
    private ScheduleResponse.Match match;

    /**
     * Given to the live-feed fragment on page zero. Each play event rewrites the score as away
     * then home, and applies the same status rules as populateViews, with event.quarter in place
     * of match.period. Status "3" shows the finished label, "2" a period label, and "1", "4" or
     * "5" the not-started label; any other status leaves the label as it was.
     */
    private MatchLiveFragment.OnEventsListener listener = new MatchLiveFragment.OnEventsListener() {
        @Override public void onEvent(PlayByPlayData.PlayEvent event) {
            mScoreText.setText(event.awayScore + " - " + event.homeScore);
            if (event.status.equals("1") || event.status.equals("4") || event.status.equals("5")) {
                mPeroidText.setText("未开始");
            } else if (event.status.equals("2")) {
                // Quarters 1 to 4 show as a numbered period. Above 4 the overtime number is per
                // minus 4, so quarter "6" shows overtime 2. quarter must hold an integer string
                // here.
                int per = Integer.valueOf(event.quarter);
                if (per <= 4) {
                    mPeroidText.setText("第" + event.quarter + "节");
                } else {
                    mPeroidText.setText("加时" + (per - 4));
                }
            } else if (event.status.equals("3")) {
                mPeroidText.setText("已结束");
            }
        }
    };

    //直播方式弹窗是否正在显示
    private boolean isWindowShowing = false;

    public MatchLiveView(Context context) {
        this(context, null);
    }

    public MatchLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters. The layout is inflated into this FrameLayout first so ButterKnife.bind can
     * find every bound id, and injection follows so that apiService is ready before setMatch
     * starts loading counts.
     */
    public MatchLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_match_live, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
    }

    private void populateViews() {

        //viewpager设置适配器
        currentTab = mTabOneText;
        mTabOneText.setOnClickListener(this::onTabOneClick);
        mTabTwoText.setOnClickListener(this::onTabTwoClick);
        mTabThreeText.setOnClickListener(this::onTabThreeClick);
        mTabFourText.setOnClickListener(this::onTabFourClick);

        // Cast to AppCompatActivity to reach its support FragmentManager; any other host context
        // throws a ClassCastException here.
        MatchPagerAdapter mAdapter = new MatchPagerAdapter(((AppCompatActivity)getContext()).getSupportFragmentManager());
        // With four pages, a limit of 3 keeps every other page alive beside the current one, so
        // switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // Maps the pager position to its label, so a swipe styles the tabs the same way a
                // tap does. The position must be 0 to 3 to index this four-entry array.
                TextView tab = new TextView[] {mTabOneText, mTabTwoText, mTabThreeText, mTabFourText}[position];
                currentTab.setBackgroundResource(0);
                currentTab.setTextColor(Color.parseColor("#c0c0c0"));
                tab.setBackgroundResource(R.drawable.tab_shape);
                tab.setTextColor(Color.WHITE);
                currentTab = tab;
            }
        });

        mTabs.setupWithViewPager(mViewPager);

        //设置顶部球队的信息
        mHomeLogoImage.setImageURI(Uri.parse("http://oss.sports-live.example/stats/teamimages/" + match.homeId + ".png"));
        // Both logos and the arena image are built from team ids appended to fixed image paths.
        // The arena image uses the home team id.
        mAwayLogoImage.setImageURI(Uri.parse("http://oss.sports-live.example/stats/teamimages/" + match.awayId + ".png"));
        mTopImage.setImageURI(Uri.parse("http://oss.sports-live.example/stats/arenaimages/" + match.homeId + ".png"));

        //设置球队名字,季后赛需要显示季后赛系列赛信息
        if ("3".equals(match.seasonType) && match.postVs != null) {
            // In season type "3" with series data, each name gets its series win count. postVs
            // keeps its own home side, so the counts swap when that side is this match's away
            // team. For example, if postVs.homeId is the away team with homeWin 3 and awayWin 1,
            // the home name shows (1) and the away name shows (3).
            if (match.homeId.equals(match.postVs.homeId)) {
                mHomeNameText.setText(match.homeTeam.name + "(" + match.postVs.homeWin + ")");
                mAwayNameText.setText(match.awayTeam.name + "(" + match.postVs.awayWin + ")");
            } else {
                mHomeNameText.setText(match.homeTeam.name + "(" + match.postVs.awayWin + ")");
                mAwayNameText.setText(match.awayTeam.name + "(" + match.postVs.homeWin + ")");
            }
        } else {
            mHomeNameText.setText(match.homeTeam.name);
            mAwayNameText.setText(match.awayTeam.name);
        }
        // Score reads away first, then home, the same as in the play-event listener.
        mScoreText.setText(match.awayScore + " - " + match.homeScore);

        // The live button is hidden when there are no live sources or the match has finished
        // (status "3"). Otherwise it opens the source popup. liveSource must not be null.
        if (match.liveSource.size() == 0 || match.status.equals("3")) {
            mLiveImage.setVisibility(GONE);
        } else {
            mLiveImage.setOnClickListener(this::onLiveClick);
        }


        //设置支持率
        loadSupportCounts();

        //设置节点信息
        if (match.status.equals("1") || match.status.equals("4") || match.status.equals("5")) {
            // Same status rules as the play-event listener, applied to match.period until the
            // first event arrives.
            mPeroidText.setText("未开始");
        } else if (match.status.equals("2")) {
            int per = Integer.valueOf(match.period);
            if (per <= 4) {
                mPeroidText.setText("第" + match.period + "节");
            } else {
                mPeroidText.setText("加时" + (per - 4));
            }
        } else if (match.status.equals("3")) {
            mPeroidText.setText("已结束");
        }

        //设置各点击监听
        mHomeSupportImage.setOnClickListener(this::onHomeSupportClick);
        mAwaySupportImage.setOnClickListener(this::onAwaySupportClick);
        mCloseText.setOnClickListener(this::onCloseClick);
        mHomeLogoImage.setOnClickListener(this::onHomeLogoClick);
        mAwayLogoImage.setOnClickListener(this::onAwayLogoClick);
    }

    /**
     * Resets the previous label to grey, highlights this one, records it and then moves the pager.
     * When the page changes, the page listener restyles the same label with an identical result.
     * The next three handlers differ only in the label and the page index 1, 2 or 3.
     */
    void onTabOneClick(View view) {
        currentTab.setBackgroundResource(0);
        currentTab.setTextColor(Color.parseColor("#c0c0c0"));

        mTabOneText.setBackgroundResource(R.drawable.tab_shape);
        mTabOneText.setTextColor(Color.WHITE);
        currentTab = mTabOneText;
        mViewPager.setCurrentItem(0);
    }

    void onTabTwoClick(View view) {
        currentTab.setBackgroundResource(0);
        currentTab.setTextColor(Color.parseColor("#c0c0c0"));

        mTabTwoText.setBackgroundResource(R.drawable.tab_shape);
        mTabTwoText.setTextColor(Color.WHITE);
        currentTab = mTabTwoText;
        mViewPager.setCurrentItem(1);
    }

    void onTabThreeClick(View view) {
        currentTab.setBackgroundResource(0);
        currentTab.setTextColor(Color.parseColor("#c0c0c0"));

        mTabThreeText.setBackgroundResource(R.drawable.tab_shape);
        mTabThreeText.setTextColor(Color.WHITE);
        currentTab = mTabThreeText;
        mViewPager.setCurrentItem(2);
    }

    void onTabFourClick(View view) {
        currentTab.setBackgroundResource(0);
        currentTab.setTextColor(Color.parseColor("#c0c0c0"));

        mTabFourText.setBackgroundResource(R.drawable.tab_shape);
        mTabFourText.setTextColor(Color.WHITE);
        currentTab = mTabFourText;
        mViewPager.setCurrentItem(3);
    }

    void onLiveClick(View v) {
        showLiveWayWindow();
    }

    /**
     * Widths are recomputed from the counts shown before this tap. The icon grows to 1.5 and
     * shrinks back. The shown count rises by one and the home vote is reported only when the
     * shrink ends.
     */
    void onHomeSupportClick(View v) {
        updateSupportWidths();
        mHomeSupportImage.animate().scaleX(1.5f).scaleY(1.5f)
                         .setListener(new Animator.AnimatorListener() {
                             @Override public void onAnimationStart(Animator animation) {

                             }

                             @Override public void onAnimationEnd(Animator animation) {
                                 mHomeSupportImage.animate().scaleY(1.0f).scaleX(1.0f)
                                                  .setListener(new Animator.AnimatorListener() {
                                                      @Override
                                                      public void onAnimationStart(Animator animation) {

                                                      }

                                                      // Parses the shown count, so the text must be a
                                                      // whole number by now. The incremented value is
                                                      // written back as text.
                                                      @Override
                                                      public void onAnimationEnd(Animator animation) {
                                                          //动画完成后再计算并显示
                                                          Long count = Long.valueOf(mHomeCount.getText().toString());
                                                          mHomeCount.setText((count + 1) + "");

                                                          //上报
                                                          reportSupport(match.homeId);
                                                      }

                                                      @Override
                                                      public void onAnimationCancel(Animator animation) {

                                                      }

                                                      @Override
                                                      public void onAnimationRepeat(Animator animation) {

                                                      }
                                                  });
                             }

                             @Override public void onAnimationCancel(Animator animation) {

                             }

                             @Override public void onAnimationRepeat(Animator animation) {

                             }
                         });
    }

    /**
     * Mirrors the home handler, using the away icon, the away count and the away team id.
     */
    void onAwaySupportClick(View v) {
        updateSupportWidths();
        mAwaySupportImage.animate().scaleY(1.5f).scaleX(1.5f)
                         .setListener(new Animator.AnimatorListener() {
                             @Override public void onAnimationStart(Animator animation) {

                             }

                             @Override public void onAnimationEnd(Animator animation) {
                                 mAwaySupportImage.animate().scaleX(1.0f).scaleY(1.0f)
                                                  .setListener(new Animator.AnimatorListener() {
                                                      @Override
                                                      public void onAnimationStart(Animator animation) {

                                                      }

                                                      @Override
                                                      public void onAnimationEnd(Animator animation) {
                                                          Long count = Long.valueOf(mAwayCount.getText().toString());
                                                          mAwayCount.setText((count + 1) + "");

                                                          // 上报
                                                          reportSupport(match.awayId);
                                                      }

                                                      @Override
                                                      public void onAnimationCancel(Animator animation) {

                                                      }

                                                      @Override
                                                      public void onAnimationRepeat(Animator animation) {

                                                      }
                                                  });
                             }

                             @Override public void onAnimationCancel(Animator animation) {

                             }

                             @Override public void onAnimationRepeat(Animator animation) {

                             }
                         });
    }

    /**
     * Closes the host activity, which must be a MatchLiveActivity.
     */
    void onCloseClick(View view) {
        ((MatchLiveActivity)mCloseText.getContext()).finish();
    }

    /**
     * Builds a box-score cell whose team carries only the home id and hands it to IntentRouter to
     * open that team's stats target.
     */
    void onHomeLogoClick(View view) {
        BoxScoreResponse.BoxScoreCell teamBoxScore = new BoxScoreResponse.BoxScoreCell();
        TeamInfo team = new TeamInfo();
        team.id = match.homeId;
        teamBoxScore.team = team;
        IntentRouter.openStatTarget(mHomeLogoImage.getContext(), teamBoxScore);
    }

    /**
     * Same as the home logo handler, but with the away team id.
     */
    void onAwayLogoClick(View view) {
        BoxScoreResponse.BoxScoreCell teamBoxScore = new BoxScoreResponse.BoxScoreCell();
        TeamInfo team = new TeamInfo();
        team.id = match.awayId;
        teamBoxScore.team = team;
        IntentRouter.openStatTarget(mHomeLogoImage.getContext(), teamBoxScore);
    }

    /**
     * The match must be non-null with ids, teams, status and liveSource set. Each call re-runs
     * populateViews, which adds another page-change listener and starts another count request.
     */
    public void setMatch(final ScheduleResponse.Match match) {
        this.match = match;
        populateViews();
    }

    private void loadSupportCounts() {
        // Both ids go in one asynchronous request. firstNumber becomes the home count and
        // secondNumber the away count. An unsuccessful response leaves the texts and bar widths
        // untouched.
        apiService.getTeamPraiseNum(match.homeId, match.awayId).enqueue(new ApiCallback<NumberResponse>() {
            @Override public void handleResponse(ApiResponse<NumberResponse> response) {
                if (response.isSuccessful()) {
                    String homeCount = response.getData().data.firstNumber;
                    String awayCount = response.getData().data.secondNumber;

                    mHomeCount.setText(homeCount);
                    mAwayCount.setText(awayCount);

                    updateSupportWidths();
                }
            }
        });
    }

    /**
     * Splits the usable width, screen width minus 40dp, between the two bar views by vote share;
     * an empty count text reads as 0. For example, a 1080px screen where 40dp is 120px leaves 960.
     * Home 30 and away 10 then give home 960 * 30 / 40 = 720 and away 240, cut toward zero by the
     * int cast.
     */
    private void updateSupportWidths() {
        DisplayMetrics dm = new DisplayMetrics();
        ((MatchLiveActivity)mAwaySupportView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        float a = 0f;
        float b = 0f;

        if (!TextUtils.isEmpty(mHomeCount.getText().toString())) {
            a = Long.valueOf(mHomeCount.getText().toString());
        }

        if (!TextUtils.isEmpty(mAwayCount.getText().toString())) {
            b = Long.valueOf(mAwayCount.getText().toString());
        }

        Logger.event("pull", DensityUtils.dpToPx(mAwaySupportView.getContext(), 40) + "款和高" + width);


        // When both counts are zero, nothing is resized. When one side is zero, the other side
        // alone gets the full usable width and the zero side keeps its current width.
        if (a != 0 || b != 0) {
            if (a == 0) {
                // The casts require the bar views' parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mAwaySupportView.getLayoutParams();
                lp.width = width - DensityUtils.dpToPx(mAwaySupportView.getContext(), 40);
                mAwaySupportView.setLayoutParams(lp);
            } else if (b == 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mHomeSupportView.getLayoutParams();
                lp.width = width - DensityUtils.dpToPx(mAwaySupportView.getContext(), 40);
                mHomeSupportView.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mAwaySupportView.getLayoutParams();
                lp.width = (int)((width - DensityUtils.dpToPx(mAwaySupportView.getContext(), 40)) * b / (a + b));
                mAwaySupportView.setLayoutParams(lp);

                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)mHomeSupportView.getLayoutParams();
                lp1.width = (int)((width - DensityUtils.dpToPx(mAwaySupportView.getContext(), 40)) * a / (a + b));
                mHomeSupportView.setLayoutParams(lp1);
            }
        }
    }

    /**
     * The response is ignored, so the shown count stays bumped whether or not the report succeeds.
     */
    private void reportSupport(String teamId) {
        apiService.praiseTeam(teamId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override public void handleResponse(ApiResponse<BaseResponse2> response) {

            }
        });
    }

    //弹出直播方式选择窗口,并在窗口后面加一层半透明遮罩
    private void showLiveWayWindow() {
        Activity activity = (MatchLiveActivity) getContext();
        // A null window token means the decor view is not in a window yet. In that case no popup
        // is shown and the event is only logged.
        if (activity.getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
        } else if (!isWindowShowing) {
            // The flag blocks a second popup and mask while one is open. It is cleared by the
            // cancel button, or after the mask fade-out that follows any dismissal.
            isWindowShowing = true;
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_live, null, false);
            PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setAnimationStyle(R.style.anim_menu_bottom_bar);
            LinearLayout wayContainer = (LinearLayout) contentView.findViewById(R.id.live_way_container);
            TextView cancelText = (TextView) contentView.findViewById(R.id.cancel_action_live);
            // Adds one 35dp-high row per live source; tapping a row dismisses the popup and opens
            // that source's URL. The list is non-empty here, because the live button is hidden
            // when there are no sources.
            for (ScheduleResponse.LiveSource source : match.liveSource) {
                TextView wayText = new TextView(getContext());
                wayText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dpToPx(getContext(), 35)));
                wayText.setText(source.liveName);
                wayText.setOnClickListener(v -> onWayItemClick(window, source, v));
                wayContainer.addView(wayText);
            }
            // Only on API 21 with a navigation bar, the content is padded at the bottom by the
            // bar's height.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && ScreenUtils.hasNavigationBar(activity)) {
                contentView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
            }
            // A full-screen mask with a translucent black foreground. It is added to the decor
            // view and faded in over 200ms behind the popup.
            FrameLayout maskLayout = new FrameLayout(activity);
            maskLayout.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20)));
            maskLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // setAttachedInDecor is available only from API 22, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                window.setAttachedInDecor(true);
            }
            cancelText.setOnClickListener(v -> onPopupCancel(window, v));
            window.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
            // Every dismissal runs onPopupDismiss with this activity and mask, which fades the
            // mask out and removes it.
            window.setOnDismissListener(() -> onPopupDismiss(activity, maskLayout));
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200L);
            maskLayout.setAnimation(animation);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.removeView(maskLayout);
            decorView.addView(maskLayout);
            // Anchored to the bottom of the decor view with no offset, at full width.
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Dismisses first, which also starts the mask fade-out through the dismiss listener, then
     * opens the chosen source's URL in the web view.
     */
    void onWayItemClick(PopupWindow window, ScheduleResponse.LiveSource source, View v) {
        window.dismiss();
        IntentRouter.openLiveWebView(getContext(), source.liveUrl);
    }

    /**
     * Clears the flag at once; the dismiss listener clears it again when the mask fade ends.
     */
    void onPopupCancel(PopupWindow window, View v) {
        window.dismiss();
        isWindowShowing = false;
    }

    /**
     * Fades the mask out over 200ms. Only when the fade ends does it remove the mask from the
     * decor view and allow the popup to open again.
     */
    void onPopupDismiss(Activity activity, FrameLayout maskLayout) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(maskLayout);
                isWindowShowing = false;
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        maskLayout.startAnimation(animation);
    }

    /**
     * Builds the four pages from the match id. Page 0 is the live feed and receives the play-event
     * listener, so the header follows its events.
     */
    class MatchPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 3 map to the live, data, highlights and guess fragments; any other
         * position returns null.
         */
        @Override public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    MatchLiveFragment liveFragment = MatchLiveFragment.newInstance(match.id);
                    liveFragment.setListener(listener);
                    fragment = liveFragment;
                    break;
                case 1:
                    fragment = MatchDataFragment.newInstance(match.id);
                    break;
                case 2:
                    fragment = MatchLiveHighLightsFragment.newInstance(match.id);
                    break;
                case 3:
                    fragment = MatchGuessFragment.newInstance(match.id);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        /**
         * Titles and the page count both come from ImageUtils.liveTabTitles, so its length must be
         * 4 to match getItem and the four tab labels.
         */
        @Override public CharSequence getPageTitle(int position) {
            return ImageUtils.liveTabTitles[position];
        }

        @Override public int getCount() {
            return ImageUtils.liveTabTitles.length;
        }
    }
}
