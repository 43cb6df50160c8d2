/*
 * Fills a list row's holder with the avatar, name, match text, two stat texts and injury icon
 * found in the row view, and releases them again in unbind. Each id goes through findRequiredView
 * and castView, so a row layout lacking one of these ids fails at bind time instead of leaving a
 * null field. The holder's constructor starts this binding for each newly inflated row.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RealTimeLineUpActivity$ViewHolder$$ViewBinder<T extends RealTimeLineUpActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.create_lineup_avatar, "field 'avatarImg'");
        target.avatarImg = finder.castView(view, R.id.create_lineup_avatar, "field 'avatarImg'");
        view = finder.findRequiredView(source, R.id.create_lineup_name, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.create_lineup_name, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.create_lineup_match, "field 'matchText'");
        target.matchText = finder.castView(view, R.id.create_lineup_match, "field 'matchText'");
        view = finder.findRequiredView(source, R.id.create_lineup_late_stats, "field 'lateStatsText'");
        target.lateStatsText = finder.castView(view, R.id.create_lineup_late_stats, "field 'lateStatsText'");
        view = finder.findRequiredView(source, R.id.create_lineup_season_stats, "field 'seasonStatsText'");
        target.seasonStatsText = finder.castView(view, R.id.create_lineup_season_stats, "field 'seasonStatsText'");
        view = finder.findRequiredView(source, R.id.create_lineup_is_injury, "field 'injuryImage'");
        target.injuryImage = finder.castView(view, R.id.create_lineup_is_injury, "field 'injuryImage'");
    }

    /**
     * Nulls the six fields set in bind; the two lists must stay matched whenever a field is added.
     */
    @Override
    public void unbind(T target) {
        target.avatarImg = null;
        target.nameText = null;
        target.matchText = null;
        target.lateStatsText = null;
        target.seasonStatsText = null;
        target.injuryImage = null;
    }
}
