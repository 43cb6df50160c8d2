/*
 * Shows one of two LiveView panels, each given its own match as soon as the view is built, and
 * lets the caller switch which one is on screen.
 */
package com.weltator.onfire.ui.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.weltator.onfire.R;

public class MatchNBAAndCBAView extends RelativeLayout{
    private LiveView nbaLiveView;
    private LiveView cbaLiveView;

    public MatchNBAAndCBAView(Context context) {
        this(context, null);
    }

    public MatchNBAAndCBAView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchNBAAndCBAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this view itself, so the two LiveViews that initViews looks up
        // are its children and must exist in that layout.
        inflate(context, R.layout.layout_match_nba_cba, this);
        initViews();
    }

    private void initViews() {
        nbaLiveView = (LiveView) findViewById(R.id.nba_live_view);
        cbaLiveView = (LiveView) findViewById(R.id.cba_live_view);
        nbaLiveView.loadMatch("1");
        cbaLiveView.loadMatch("2");
    }

    /**
     * Every switch reloads live data for the chosen panel, even when it is already visible;
     * INVISIBLE keeps the hidden panel's space in the layout.
     */
    public void switchLeague(boolean toNba) {
        if (toNba) {
            nbaLiveView.loadLiveData();
            nbaLiveView.setVisibility(View.VISIBLE);
            cbaLiveView.setVisibility(View.INVISIBLE);
        } else {
            cbaLiveView.loadLiveData();
            nbaLiveView.setVisibility(View.INVISIBLE);
            cbaLiveView.setVisibility(View.VISIBLE);
        }
    }
}
