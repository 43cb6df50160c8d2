/*
 * Assigns each view field of a MatchLiveView from its child view in an inflated layout, and clears
 * those fields again. bind looks up every id through the supplied Finder, which resolves the id
 * against the source object and casts the result to the field's declared type. unbind sets the
 * same fields back to null. MatchLiveView's constructor reaches bind through
 * ButterKnife.bind(this) after inflating its layout, so every id must already exist under the view
 * at that point.
 */
package com.weltator.onfire.ui.stats;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * Typed on any subtype of MatchLiveView, so subclasses reuse the same assignments. The target
 * fields must stay non-private and keep these names and types for the assignments below to
 * compile.
 */
public class MatchLiveView$$ViewBinder<T extends MatchLiveView> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so any id missing from the source makes binding fail
     * with an exception whose message carries the quoted field description. No field is left
     * optionally null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The id appears twice. The first use finds the view; the second lets castView name the
        // field if the found view is not of the field's type, here a SimpleDraweeView.
        target.mHomeLogoImage = finder.castView(finder.findRequiredView(
                source, R.id.match_live_home_logo, "field 'mHomeLogoImage'"),
                R.id.match_live_home_logo, "field 'mHomeLogoImage'");
        target.mTopImage = finder.castView(finder.findRequiredView(
                source, R.id.mach_live_top_bg, "field 'mTopImage'"),
                R.id.mach_live_top_bg, "field 'mTopImage'");
        target.mHomeNameText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_home_name, "field 'mHomeNameText'"),
                R.id.match_live_home_name, "field 'mHomeNameText'");
        target.mAwayLogoImage = finder.castView(finder.findRequiredView(
                source, R.id.match_live_away_logo, "field 'mAwayLogoImage'"),
                R.id.match_live_away_logo, "field 'mAwayLogoImage'");
        target.mAwayNameText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_away_name, "field 'mAwayNameText'"),
                R.id.match_live_away_name, "field 'mAwayNameText'");
        target.mScoreText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_score_text, "field 'mScoreText'"),
                R.id.match_live_score_text, "field 'mScoreText'");
        target.mPeroidText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_period, "field 'mPeroidText'"),
                R.id.match_live_period, "field 'mPeroidText'");
        // Fields declared as plain View need no cast, so the found view is assigned directly. The
        // same holds for the away support view and the tab line.
        target.mHomeSupportView = finder.findRequiredView(
                source, R.id.match_live_home_support_view, "field 'mHomeSupportView'");
        target.mAwaySupportView = finder.findRequiredView(
                source, R.id.match_live_away_support_view, "field 'mAwaySupportView'");
        target.mHomeCount = finder.castView(finder.findRequiredView(
                source, R.id.match_live_home_support_count, "field 'mHomeCount'"),
                R.id.match_live_home_support_count, "field 'mHomeCount'");
        target.mAwayCount = finder.castView(finder.findRequiredView(
                source, R.id.match_live_away_support_count, "field 'mAwayCount'"),
                R.id.match_live_away_support_count, "field 'mAwayCount'");
        target.mCloseText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_close_image, "field 'mCloseText'"),
                R.id.match_live_close_image, "field 'mCloseText'");
        target.mLiveImage = finder.castView(finder.findRequiredView(
                source, R.id.match_live_video_image, "field 'mLiveImage'"),
                R.id.match_live_video_image, "field 'mLiveImage'");
        target.mHomeSupportImage = finder.castView(finder.findRequiredView(
                source, R.id.match_live_home_support_image, "field 'mHomeSupportImage'"),
                R.id.match_live_home_support_image, "field 'mHomeSupportImage'");
        target.mAwaySupportImage = finder.castView(finder.findRequiredView(
                source, R.id.match_live_away_support_image, "field 'mAwaySupportImage'"),
                R.id.match_live_away_support_image, "field 'mAwaySupportImage'");
        // The tab strip and pager are both required here because MatchLiveView later links them
        // with setupWithViewPager.
        target.mTabs = finder.castView(finder.findRequiredView(
                source, R.id.match_tabs, "field 'mTabs'"),
                R.id.match_tabs, "field 'mTabs'");
        target.mViewPager = finder.castView(finder.findRequiredView(
                source, R.id.match_viewpager, "field 'mViewPager'"),
                R.id.match_viewpager, "field 'mViewPager'");
        target.mTabLine = finder.findRequiredView(
                source, R.id.tab_line, "field 'mTabLine'");
        target.mTabOneText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_tab_one, "field 'mTabOneText'"),
                R.id.match_live_tab_one, "field 'mTabOneText'");
        target.mTabTwoText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_tab_two, "field 'mTabTwoText'"),
                R.id.match_live_tab_two, "field 'mTabTwoText'");
        target.mTabThreeText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_tab_three, "field 'mTabThreeText'"),
                R.id.match_live_tab_three, "field 'mTabThreeText'");
        target.mTabFourText = finder.castView(finder.findRequiredView(
                source, R.id.match_live_tab_four, "field 'mTabFourText'"),
                R.id.match_live_tab_four, "field 'mTabFourText'");
    }

    /**
     * Drops every reference that bind set, in the same order, so the target no longer holds its
     * child views. Any later use of these fields on the target meets null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mHomeLogoImage = null;
        target.mTopImage = null;
        target.mHomeNameText = null;
        target.mAwayLogoImage = null;
        target.mAwayNameText = null;
        target.mScoreText = null;
        target.mPeroidText = null;
        target.mHomeSupportView = null;
        target.mAwaySupportView = null;
        target.mHomeCount = null;
        target.mAwayCount = null;
        target.mCloseText = null;
        target.mLiveImage = null;
        target.mHomeSupportImage = null;
        target.mAwaySupportImage = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.mTabLine = null;
        target.mTabOneText = null;
        target.mTabTwoText = null;
        target.mTabThreeText = null;
        target.mTabFourText = null;
    }
}
