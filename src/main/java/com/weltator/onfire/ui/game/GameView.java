/*
 * Shows a game panel with a strategy link, a start button and a ranks entry. On construction it
 * inflates its layout, binds its views, gets its API service injected and requests today's week
 * navigation. The response sets the shown week and fills matchDate, which the start and ranks
 * handlers pass on, so matchDate is null until a successful response arrives.
 */
package com.weltator.onfire.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.model.WeekNavigation;
import com.weltator.onfire.model.WeekNavigationResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class GameView extends FrameLayout {

    @Bind(R.id.layout_player1)
    View mLayoutPlayer1;
    @Bind(R.id.layout_player2)
    View mLayoutPlayer2;
    @Bind(R.id.layout_player3)
    View mLayoutPlayer3;
    @Bind(R.id.layout_player4)
    View mLayoutPlayer4;
    @Bind(R.id.layout_player5)
    View mLayoutPlayer5;
    @Bind(R.id.tv_max_score)
    TextView mTvMaxScore;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.layout_stats)
    View mLayoutStats;
    @Bind(R.id.layout_content)
    LinearLayout mLayoutContent;
    @Bind(R.id.layout_ranks)
    LinearLayout mLayoutRanks;
    @Bind(R.id.tv_remind)
    TextView mTvRemind;
    @Inject
    ApiService apiService;

    WeekNavigation matchDate;

    @OnClick(R.id.tv_strategy)
    public void onStrategyClick() {
        // The article id is fixed, so the link opens the same article every time.
        IntentRouter.openArticleWebView(getContext(), "2038");
    }

    @OnClick(R.id.bt_start)
    public void onStartClick() {
        // Records a start event with the analytics service before leaving the panel.
        MobclickAgent.onEvent(getContext(), "game_start");
        // Passes matchDate as it is at the time of the tap, which is null if today's dates have
        // not loaded, together with page index 2.
        IntentRouter.openGame(getContext(), matchDate, 2);
    }

    public GameView(Context context) {
        this(context, null);
    }

    /**
     * Today's week navigation arrives here, so the start button and the ranks open on the same
     * dates as the panel.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views must be inflated before binding, and the service must be injected before the
        // request below uses it.
        inflate(context, R.layout.layout_game_view, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        // The handler reads matchDate at tap time, so it opens the current week once loaded and
        // sends null before that.
        mLayoutRanks.setOnClickListener(v -> IntentRouter.openRank(getContext(),
                matchDate == null ? null : matchDate.currentWeek, 0));
        apiService.getTodayDates().enqueue(new ApiCallback<WeekNavigationResponse>() {
            @Override
            public void handleResponse(ApiResponse<WeekNavigationResponse> response) {
                // A failed response leaves matchDate null and the time text unchanged.
                if (response.isSuccessful()) {
                    matchDate = response.getData().weekNav;
                    mTvTime.setText(ScreenUtils.formatWeekTime(matchDate.currentWeek));
                }
            }
        });
    }
}
