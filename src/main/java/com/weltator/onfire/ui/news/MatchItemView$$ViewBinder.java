/*
 * Connects the MatchItemView fields to the views of its inflated layout, and later lets go of
 * them. When MatchItemView calls ButterKnife.bind(this), ButterKnife finds this binder by its
 * $$ViewBinder name and runs bind. For each field, bind first looks up the view by id in the
 * source and then casts it to the field's declared type. unbind sets the same twenty-two fields
 * back to null. The two methods must cover the same fields, so a new @Bind field in MatchItemView
 * needs a matching pair of lines in bind and a null assignment in unbind.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * The type parameter lets one binder serve MatchItemView and any subclass of it. Every assignment
 * goes through the target's package-visible fields, so this class must stay in the same package.
 */
public class MatchItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.MatchItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value is taken by the castView on the next
        // line before it is overwritten.
        View view;
        // findRequiredView fails with an error that quotes the description string if no view with
        // this id exists. A layout that drops or renames an id therefore breaks at bind time
        // instead of leaving a null field. The string is used only in that message.
        view = finder.findRequiredView(source, R.id.one_time, "field 'oneTimeText'");
        // castView converts the found view to the field's declared type, TextView here. If the
        // layout declares an incompatible widget class for this id, the cast fails and the same
        // description is reported.
        target.oneTimeText = finder.castView(view, R.id.one_time, "field 'oneTimeText'");
        view = finder.findRequiredView(source, R.id.one_title, "field 'oneTitleText'");
        target.oneTitleText = finder.castView(view, R.id.one_title, "field 'oneTitleText'");
        view = finder.findRequiredView(source, R.id.live_team_one_name, "field 'oneTeamNameText'");
        target.oneTeamNameText = finder.castView(view, R.id.live_team_one_name, "field 'oneTeamNameText'");
        view = finder.findRequiredView(source, R.id.live_team_one_image, "field 'oneTeamLogoImage'");
        target.oneTeamLogoImage = finder.castView(view, R.id.live_team_one_image, "field 'oneTeamLogoImage'");
        view = finder.findRequiredView(source, R.id.live_team_one_score, "field 'oneTeamScoreText'");
        target.oneTeamScoreText = finder.castView(view, R.id.live_team_one_score, "field 'oneTeamScoreText'");
        view = finder.findRequiredView(source, R.id.live_team_two_name, "field 'twoTeamNameText'");
        target.twoTeamNameText = finder.castView(view, R.id.live_team_two_name, "field 'twoTeamNameText'");
        view = finder.findRequiredView(source, R.id.live_team_two_image, "field 'twoTeamLogoImage'");
        target.twoTeamLogoImage = finder.castView(view, R.id.live_team_two_image, "field 'twoTeamLogoImage'");
        view = finder.findRequiredView(source, R.id.live_team_two_score, "field 'twoTeamScoreText'");
        target.twoTeamScoreText = finder.castView(view, R.id.live_team_two_score, "field 'twoTeamScoreText'");
        view = finder.findRequiredView(source, R.id.one_live_source, "field 'oneLiveSource'");
        target.oneLiveSource = finder.castView(view, R.id.one_live_source, "field 'oneLiveSource'");
        // The description keeps the field's spelling, oneStatusIamge, because it names the field
        // as declared in MatchItemView.
        view = finder.findRequiredView(source, R.id.one_match_status, "field 'oneStatusIamge'");
        target.oneStatusIamge = finder.castView(view, R.id.one_match_status, "field 'oneStatusIamge'");
        // The container fields are typed ViewGroup, so any layout class is accepted for these ids.
        // MatchItemView sets its click listeners on them.
        view = finder.findRequiredView(source, R.id.one_live_container, "field 'oneContainer'");
        target.oneContainer = finder.castView(view, R.id.one_live_container, "field 'oneContainer'");
        view = finder.findRequiredView(source, R.id.two_live_container, "field 'twoContainer'");
        target.twoContainer = finder.castView(view, R.id.two_live_container, "field 'twoContainer'");
        view = finder.findRequiredView(source, R.id.two_time, "field 'twoTimeText'");
        target.twoTimeText = finder.castView(view, R.id.two_time, "field 'twoTimeText'");
        view = finder.findRequiredView(source, R.id.two_title, "field 'twoTitleText'");
        target.twoTitleText = finder.castView(view, R.id.two_title, "field 'twoTitleText'");
        view = finder.findRequiredView(source, R.id.live_team_three_name, "field 'threeTeamNameText'");
        target.threeTeamNameText = finder.castView(view, R.id.live_team_three_name, "field 'threeTeamNameText'");
        view = finder.findRequiredView(source, R.id.live_team_three_image, "field 'threeTeamLogoImage'");
        target.threeTeamLogoImage = finder.castView(view, R.id.live_team_three_image, "field 'threeTeamLogoImage'");
        view = finder.findRequiredView(source, R.id.live_team_three_score, "field 'threeTeamScoreText'");
        target.threeTeamScoreText = finder.castView(view, R.id.live_team_three_score, "field 'threeTeamScoreText'");
        view = finder.findRequiredView(source, R.id.live_team_four_name, "field 'fourTeamNameText'");
        target.fourTeamNameText = finder.castView(view, R.id.live_team_four_name, "field 'fourTeamNameText'");
        view = finder.findRequiredView(source, R.id.live_team_four_image, "field 'fourTeamLogoImage'");
        target.fourTeamLogoImage = finder.castView(view, R.id.live_team_four_image, "field 'fourTeamLogoImage'");
        view = finder.findRequiredView(source, R.id.live_team_four_score, "field 'fourTeamScoreText'");
        target.fourTeamScoreText = finder.castView(view, R.id.live_team_four_score, "field 'fourTeamScoreText'");
        view = finder.findRequiredView(source, R.id.two_live_source, "field 'twoLiveSource'");
        target.twoLiveSource = finder.castView(view, R.id.two_live_source, "field 'twoLiveSource'");
        view = finder.findRequiredView(source, R.id.two_match_status, "field 'twoStatusIamge'");
        target.twoStatusIamge = finder.castView(view, R.id.two_match_status, "field 'twoStatusIamge'");
    }

    /**
     * Nulling the fields drops the target's references to its child views. Any use of these fields
     * after this call sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.oneTimeText = null;
        target.oneTitleText = null;
        target.oneTeamNameText = null;
        target.oneTeamLogoImage = null;
        target.oneTeamScoreText = null;
        target.twoTeamNameText = null;
        target.twoTeamLogoImage = null;
        target.twoTeamScoreText = null;
        target.oneLiveSource = null;
        target.oneStatusIamge = null;
        target.oneContainer = null;
        target.twoContainer = null;
        target.twoTimeText = null;
        target.twoTitleText = null;
        target.threeTeamNameText = null;
        target.threeTeamLogoImage = null;
        target.threeTeamScoreText = null;
        target.fourTeamNameText = null;
        target.fourTeamLogoImage = null;
        target.fourTeamScoreText = null;
        target.twoLiveSource = null;
        target.twoStatusIamge = null;
    }
}
