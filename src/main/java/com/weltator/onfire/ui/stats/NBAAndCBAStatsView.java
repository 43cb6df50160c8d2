/*
 * Holds an NBA StatsView and a CBAStatsView in one frame; switchLeague shows one and removes the
 * other from layout, and callers reach each panel through its getter to load data.
 */
package com.weltator.onfire.ui.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.weltator.onfire.R;

public class NBAAndCBAStatsView extends FrameLayout {
    private StatsView nbaStatsView;
    private CBAStatsView cbaStatsView;

    public NBAAndCBAStatsView(Context context) {
        this(context, null);
    }

    public NBAAndCBAStatsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBAAndCBAStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_stats_nba_cba, this);
        initViews();
    }

    private void initViews() {
        nbaStatsView = (StatsView) findViewById(R.id.stats_nba_container);
        cbaStatsView = (CBAStatsView) findViewById(R.id.stats_cba_container);
    }

    /**
     * isShown is true only when the view and every ancestor are visible and attached, so the early
     * return skips a switch to the panel already on screen; while this container is itself hidden,
     * both panels report false and their visibilities are still reset.
     */
    public void switchLeague(boolean toNba) {
        if (toNba) {
            if (nbaStatsView.isShown()) {
                return;
            }
            nbaStatsView.setVisibility(VISIBLE);
            cbaStatsView.setVisibility(GONE);
        } else {
            if (cbaStatsView.isShown()) {
                return;
            }
            nbaStatsView.setVisibility(GONE);
            cbaStatsView.setVisibility(VISIBLE);
        }
    }

    public StatsView getNBAStatsView() {
        return nbaStatsView;
    }

    public CBAStatsView getCBAStatsView() {
        return cbaStatsView;
    }
}
