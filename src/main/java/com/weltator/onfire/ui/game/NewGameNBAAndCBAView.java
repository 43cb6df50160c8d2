/*
 * A frame holding two NewGameView panels, one given channel "1" and the other channel "2".
 * selectTab shows one panel and hides the other. The constructor inflates the layout and gives the
 * first panel its channel at once, matching the starting selectedIndex of 1.
 */
package com.weltator.onfire.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.weltator.onfire.R;

public class NewGameNBAAndCBAView extends FrameLayout {

    private int selectedIndex = 1;
    private NewGameView nbaView;
    private NewGameView cbaView;

    public NewGameNBAAndCBAView(Context context) {
        this(context, null);
    }

    public NewGameNBAAndCBAView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGameNBAAndCBAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_nba_cba_view, this);
        nbaView = (NewGameView) findViewById(R.id.new_game_nba_view);
        cbaView = (NewGameView) findViewById(R.id.new_game_cba_view);
        nbaView.setChannel("1");
    }

    /**
     * Acts only when the index changes, so calling selectTab(1) right after construction does
     * nothing. Any index other than 1 selects the second panel. Hidden panels use INVISIBLE, so
     * they keep their layout space.
     */
    public void selectTab(int selectIndex) {
        if (this.selectedIndex != selectIndex) {
            this.selectedIndex = selectIndex;
            if (1 == selectIndex) {
                nbaView.setVisibility(View.VISIBLE);
                cbaView.setVisibility(View.INVISIBLE);
                nbaView.setChannel("1");
            } else {
                nbaView.setVisibility(View.INVISIBLE);
                cbaView.setVisibility(View.VISIBLE);
                cbaView.setChannel("2");
            }
        }
    }
}
