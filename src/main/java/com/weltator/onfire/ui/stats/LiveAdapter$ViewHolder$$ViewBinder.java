/*
 * Binds the twelve views of one match row to LiveAdapter.ViewHolder: the two team logos and names,
 * the score, the video icon and source text, the hot-index container, icon and text, the ticket
 * link and the lottery marker. Each view is found by id in the row layout through
 * findRequiredView, so a missing id stops binding. Each view is then cast to its field's type.
 * unbind nulls the same twelve fields so the holder no longer points into the row's view tree.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveAdapter$ViewHolder$$ViewBinder<T extends LiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is cast and stored before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.live_team_one_image, "field 'oneLogoImage'");
        target.oneLogoImage = (SimpleDraweeView) finder.castView(view, R.id.live_team_one_image, "field 'oneLogoImage'");
        view = finder.findRequiredView(source, R.id.live_team_one_name, "field 'oneNameText'");
        target.oneNameText = (TextView) finder.castView(view, R.id.live_team_one_name, "field 'oneNameText'");
        view = finder.findRequiredView(source, R.id.live_team_two_image, "field 'twoLogoImage'");
        target.twoLogoImage = (SimpleDraweeView) finder.castView(view, R.id.live_team_two_image, "field 'twoLogoImage'");
        view = finder.findRequiredView(source, R.id.live_team_two_name, "field 'twoNameText'");
        target.twoNameText = (TextView) finder.castView(view, R.id.live_team_two_name, "field 'twoNameText'");
        view = finder.findRequiredView(source, R.id.live_team_score, "field 'scoreText'");
        target.scoreText = (TextView) finder.castView(view, R.id.live_team_score, "field 'scoreText'");
        view = finder.findRequiredView(source, R.id.match_live_shipin, "field 'shipinImage'");
        target.shipinImage = (ImageView) finder.castView(view, R.id.match_live_shipin, "field 'shipinImage'");
        view = finder.findRequiredView(source, R.id.match_live_one_text, "field 'sourceText'");
        target.sourceText = (TextView) finder.castView(view, R.id.match_live_one_text, "field 'sourceText'");
        // The hot-index container is kept as a ViewGroup, while its icon and text are bound
        // separately just below.
        view = finder.findRequiredView(source, R.id.hot_index_container, "field 'container'");
        target.container = (ViewGroup) finder.castView(view, R.id.hot_index_container, "field 'container'");
        view = finder.findRequiredView(source, R.id.hot_index_image, "field 'hotImage'");
        target.hotImage = (ImageView) finder.castView(view, R.id.hot_index_image, "field 'hotImage'");
        view = finder.findRequiredView(source, R.id.hot_index_text, "field 'hotText'");
        target.hotText = (TextView) finder.castView(view, R.id.hot_index_text, "field 'hotText'");
        view = finder.findRequiredView(source, R.id.math_take_ticks, "field 'takeTicksText'");
        target.takeTicksText = (TextView) finder.castView(view, R.id.math_take_ticks, "field 'takeTicksText'");
        // The lottery marker is an ImageView that getView shows or hides for each match.
        view = finder.findRequiredView(source, R.id.match_has_lottery, "field 'hasLottery'");
        target.hasLottery = (ImageView) finder.castView(view, R.id.match_has_lottery, "field 'hasLottery'");
    }

    /**
     * Every field set in bind is cleared here, in the same order.
     */
    @Override public void unbind(T target) {
        target.oneLogoImage = null;
        target.oneNameText = null;
        target.twoLogoImage = null;
        target.twoNameText = null;
        target.scoreText = null;
        target.shipinImage = null;
        target.sourceText = null;
        target.container = null;
        target.hotImage = null;
        target.hotText = null;
        target.takeTicksText = null;
        target.hasLottery = null;
    }
}
