/*
 * Shows a match's roll of days and matches under sticky day headers, loaded page by page from the
 * server for one match id. loadMatch must run first: it stores matchId, requests the first page,
 * and wires item clicks, scroll and touch tracking and the refresh button. Each successful first
 * load builds a new LiveAdapter, and its first and last dates become the earliestDate and
 * latestDate cursors. A downward drag released at the top of the list calls loadEarlier with
 * earliestDate, and the adapter's load-more callback calls loadLater with latestDate. When a
 * loaded match falls on the current day with a status other than "3", a single-thread executor
 * re-requests rows every 30 seconds until the view is detached or the schedule is restarted.
 */
package com.weltator.onfire.ui.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.component.injector.AppInjector;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LiveView extends FrameLayout {

    private  boolean atTop = false;//屏幕是否滑到顶部
    private boolean atBottom = false;//是否滑到底部
    /**
     * Keeps loadEarlier from sending overlapping requests: it is set when a request starts and
     * cleared in that request's callback. loadLiveData also clears it, and loadLater never reads
     * it.
     */
    private boolean loading = false;
    /**
     * On ACTION_UP the release Y is compared with this value to decide whether the gesture was a
     * downward drag longer than 5 dp.
     */
    private float touchStartY = 0; //记录首次触摸位置

    private StickyListHeadersListView listView;
    private LiveAdapter adapter;
    private ProgressBar progressBar;

    /**
     * Paging cursors: earliestDate goes to getMatchRollBefore and latestDate to getMatchRollAfter.
     * Both stay null until the first successful loadLiveData response sets them from the adapter.
     */
    private String earliestDate;
    private String latestDate;

    /**
     * Stays empty until loadMatch sets it; every request in this view sends it.
     */
    private String matchId = "";

    /**
     * Holds the periodic refresh thread. scheduleRefresh replaces it each time it runs, and
     * onDetachedFromWindow shuts it down.
     */
    private ScheduledExecutorService refreshExecutor;


    /**
     * Set by component.inject in the constructor, so it is non-null for every request made after
     * construction.
     */
    @Inject
    ApiService api;

    /**
     * Each new adapter gets this listener, so the adapter asks for the next page by calling
     * loadLater.
     */
    private LiveAdapter.OnLoadMoreListener loadMoreListener = new LiveAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadLater();
        }
    };

    private ImageView refreshButton;

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame first, so the findViewById lookups can find the
     * children. The injection then fills api.
     */
    public LiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_live_view, this);

        listView = (StickyListHeadersListView) findViewById(R.id.live_sticky_list);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        refreshButton = (ImageView)findViewById(R.id.match_live_refresh_button);
        AppInjector component = AppComponentProvider.getComponent();
        component.inject(this);
    }

    /**
     * Starts the first load before attaching listeners, because the listeners only read fields and
     * need nothing from the response. Calling this again sets new listeners, which replace the old
     * ones, and reloads.
     */
    public void loadMatch(String matchId) {
        this.matchId = matchId;
        loadLiveData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards the click to VdsAgent before handling it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Null items are ignored. Any other item is cast to ScheduleResponse.Match, so a
                // non-Match item would throw ClassCastException.
                Object item = parent.getItemAtPosition(position);
                if (item != null) {
                    ScheduleResponse.Match match = (ScheduleResponse.Match)item;
                    IntentRouter.openMatchLive(parent.getContext(), match);
                }
            }
        });

        setupListeners();

        // One tap both spins the button and reloads the data.
        refreshButton.setOnClickListener(v -> animateRefresh(v));
    }

    /**
     * Rotates the button about its centre. With a repeat count of 2 it turns three times at 700 ms
     * each, about 2.1 s in all. loadLiveData starts at once and does not wait for the animation.
     */
    void animateRefresh(View view) {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(2);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(700);

        refreshButton.startAnimation(animation);
        loadLiveData();
    }

    /**
     * Rebuilds the list from scratch, and clearing loading here lets a later pull at the top start
     * loadEarlier again.
     */
    public void loadLiveData() {
        loading = false;
        progressBar.setVisibility(VISIBLE);
        api.getMatchRollV2(matchId).enqueue(new ApiCallback<ScheduleResponse>() {
            @Override
            public void handleResponse(ApiResponse<ScheduleResponse> response) {
                if (response.isSuccessful()) {
                    // Each success makes a new adapter, so rows added earlier by loadEarlier or
                    // loadLater are dropped.
                    adapter = new LiveAdapter(response.getData().days);
                    listView.setAdapter(adapter);
                    adapter.setLoadState(LiveAdapter.LoadState.idle);
                    adapter.setLoadMoreListener(loadMoreListener);

                    earliestDate = adapter.getFirstDate();
                    latestDate = adapter.getLastDate();

                    // The 30-second refresh starts only when hasLiveMatches finds a match for
                    // today that is not in status "3". Otherwise this call leaves any running
                    // schedule as it is.
                    if (hasLiveMatches(response.getData().days)) {
                        scheduleRefresh();
                    }
                    // Jumps to the row at index adapter.getPageSize() instead of leaving the list
                    // at position 0.
                    listView.setSelection(adapter.getPageSize());
                    Logger.event("pull","\u6ed1\u52a8\u8ddd\u79bb@@"+adapter.getPageSize());
                } else {
                    // On failure the new adapter is not set on the list, so the list keeps the
                    // adapter it already had.
                    adapter = new LiveAdapter(null);
                }
                // The progress bar is hidden on both success and failure.
                progressBar.setVisibility(GONE);
            }
        });
    }

    /**
     * Pull-to-load-earlier is split across two listeners. The scroll listener keeps atTop and
     * atBottom current, and the touch listener reads atTop when the finger lifts.
     */
    private void setupListeners() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // atTop is set only when row 0 is visible and its top edge is not above the list.
                // If row 0 is visible but partly scrolled off, this branch leaves atTop as it was.
                if (visibleItemCount > 0 && firstVisibleItem == 0) {
                    View firstVisibleItemView = view.getChildAt(0);
                    if (firstVisibleItemView.getTop() >= 0) {
                        atTop = true;
                    }
                } else if (totalItemCount > 0 && view.getLastVisiblePosition() == totalItemCount - 1) {
                    if (view.getBottom() == view.getChildAt(view.getChildCount() - 1).getBottom()) {
                        atBottom = true;
                    }
                } else {
                    // Any scroll position between the two ends clears both flags.
                    atBottom = false;
                    atTop = false;
                }
            }
        });
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Y grows downward, so a positive difference means the finger moved down
                        // the screen. Example: press at y=100 and release at y=140 gives 40 px. At
                        // density 3, 5 dp is 15 px, so upDirection is true.
                        boolean upDirection = event.getY() - touchStartY > DensityUtils.dpToPx(v.getContext(), 5.0f);
                        if (atTop && upDirection) {
                            loadEarlier();
                        }
                        break;
                }
                // Returning false passes the event on to the list, so normal scrolling and item
                // clicks still work.
                return false;
            }
        });
    }

    /**
     * Requests days before earliestDate and adds them with adapter.appendItems.
     */
    private void loadEarlier() {
        if (loading) {
            return;
        }
        loading = true;
        progressBar.setVisibility(VISIBLE);

        api.getMatchRollBefore(earliestDate, matchId).enqueue(new ApiCallback<ScheduleResponse>() {
            @Override
            public void handleResponse(ApiResponse<ScheduleResponse> response) {
                if (response.isSuccessful()) {
                    if (response.getData().days.size() != 0)
                    {
                        // The first returned day becomes the new earliest cursor. An empty page
                        // leaves the cursor unchanged, so the next pull asks for the same range.
                        earliestDate = response.getData().days.get(0).date;
                    }

                    if (adapter != null) {
                        adapter.appendItems(response.getData().days);
                    }
                }
                // Cleared after success and after failure alike, so a later pull can try again.
                loading = false;
                progressBar.setVisibility(GONE);
            }
        });
    }

    /**
     * Called by the adapter's load-more callback. An empty-string cursor stops paging. A null
     * cursor, before the first load finishes, passes this check.
     */
    private void loadLater() {

        if ("".equals(latestDate))
        {
            return;
        }
        progressBar.setVisibility(VISIBLE);
        api.getMatchRollAfter(latestDate, matchId).enqueue(new ApiCallback<ScheduleResponse>() {
            @Override
            public void handleResponse(ApiResponse<ScheduleResponse> response) {
                if (response.isSuccessful()) {
                    if (response.getData().days.size() != 0)
                    {
                        // latestDate takes the date of the first day in the returned page.
                        latestDate = response.getData().days.get(0).date;
                    }
                    if (adapter != null) {
                        adapter.appendItems(response.getData().days);
                        if (response.getData().days.size() != 0) {
                            Logger.event("pull","----"+response.getData().days.size()+"equals(response.getResult().data.get(0).date)--"+response.getData().days.get(0).date);
                        }
                        // If the page's first day has an empty date, the adapter switches to
                        // disable and load-more ends. Any other success, including an empty page,
                        // puts it back to idle.
                        if (response.getData().days.size() != 0 && "".equals(response.getData().days.get(0).date)){

                            adapter.setLoadState(LiveAdapter.LoadState.disable);
                        }else {
                            adapter.setLoadState(LiveAdapter.LoadState.idle);
                        }
                    }
                } else if (adapter != null) {
                    // A failed request puts the adapter into error state, if an adapter exists.
                    adapter.setLoadState(LiveAdapter.LoadState.error);
                }
                progressBar.setVisibility(GONE);
            }
        });
    }

    /**
     * Returns true at the first match whose dateNum, parsed as yyyyMMdd, is today according to
     * DateUtil.isSameDay and whose status is not "3". If a dateNum fails to parse, the scan stops
     * there and returns false without checking the remaining matches.
     */
    private boolean hasLiveMatches(List<ScheduleResponse.MatchDay> data) {
        String temp = "yyyyMMdd";
        boolean resultFlag = false;
        for (int i = 0; i < data.size(); i++) {
            ScheduleResponse.MatchDay item = data.get(i);
            for (int j = 0; j < item.matches.size(); j++) {
                ScheduleResponse.Match m =  item.matches.get(j);
                SimpleDateFormat df = new SimpleDateFormat(temp);
                try {
                    if (DateUtil.isSameDay(df.parse(m.dateNum).getTime()) && (!m.status.equals("3")) ) {
                        return true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return resultFlag;
                }
            }
        }
        return resultFlag;
    }

    /**
     * Shows the progress bar and shuts down any earlier executor, so only one refresh loop runs.
     * It then schedules a run 30 s after this call and every 30 s after that.
     */
    private void scheduleRefresh() {
        Logger.event("pull","\u6211\u5f00\u59cb\u5b9a\u65f6\u66f4\u65b0\u6bd4\u8d5b\u4e86");
        //显示加载的progress
        progressBar.setVisibility(VISIBLE);
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
        }
        refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        refreshExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                //调用刷新的线程
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                // Each run builds its cursor from the clock, not from latestDate: the current date
                // minus one day, formatted as yyyyMMdd.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());//把当前时间赋给日历
                calendar.add(Calendar.DAY_OF_MONTH, -1  );

                // The request is enqueued from the executor thread. Its results go to
                // adapter.updateItems, not appendItems.
                api.getMatchRollAfter(df.format(calendar.getTime()), matchId).enqueue(new ApiCallback<ScheduleResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<ScheduleResponse> response) {
                        if (response.isSuccessful()) {
                            if (adapter != null) {
                                adapter.updateItems(response.getData().days);
                                Logger.event("pull", "\u66f4\u65b0\u4e86\u6570\u636e" + df.format(calendar.getTime()));
                            }
                        }
                        progressBar.setVisibility(GONE);
                    }
                });

            }
        }, 30, 30, TimeUnit.SECONDS);
    }

    /**
     * Stops the refresh loop when the view leaves the window, so no further scheduled requests are
     * started.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
        }
    }
}
