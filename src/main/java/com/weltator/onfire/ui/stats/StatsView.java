/*
 * A FrameLayout that shows statistics as tabs over a view pager. On construction it inflates its
 * layout, receives ApiService by injection, binds its views and requests the column configuration
 * for the current menu type. When a response arrives and still matches the selected type and
 * filter, a pager adapter builds one StatsFragment per column, and the tabs follow the pager.
 * showPopMenu opens a menu whose listener passes a new type and filter to updateFilter, which
 * stores them and reloads.
 */
package com.weltator.onfire.ui.stats;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ColumnResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.base.HomeToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;

import javax.inject.Inject;

public class StatsView extends FrameLayout {
    @Bind(R.id.stats_tabs)
    TabLayout mStatsTabs;
    @Bind(R.id.stats_viewpager)
    ViewPager mViewpager;

    @Inject
    ApiService api;

    /**
     * The view starts at type tbc with no filter; loadStats and updateFilter compare both by
     * identity.
     */
    private MenuType statsType = MenuType.tbc;
    private SortType filter = null;

    private ColumnResponse statsData;
    private StatsPopMenu popMenu;

    public StatsView(Context context) {
        this(context, null);
    }

    public StatsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_stats_view, this);
        // Injection and binding must come before loadStats: the request uses api, and the callback
        // writes to mViewpager and mStatsTabs.
        AppComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);
        loadStats();
    }

    private void loadStats() {
        // The type and filter are captured when the request is sent so the callback can compare
        // them with the selection current at response time.
        final MenuType requestedType = statsType;
        final SortType requestedFilter = filter;
        api.getStatsConfig(statsType.getCode(), System.currentTimeMillis())
                .enqueue(new ApiCallback<ColumnResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<ColumnResponse> response) {
                        // A response for a scope or group that is no longer selected is ignored.
                        if (requestedType != statsType || requestedFilter != filter) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            statsData = response.getData();
                            // A limit of 4 keeps up to four pages on each side of the current one
                            // alive.
                            mViewpager.setOffscreenPageLimit(4);
                            // The context is assumed to be a BaseActivity. Each accepted response
                            // installs a new adapter in place of the previous one.
                            StatsPagerAdapter adapter = new StatsPagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager());
                            mViewpager.setAdapter(adapter);
                            mStatsTabs.setupWithViewPager(mViewpager);
                            // For pbc the pager opens on the second column (index 1) instead of
                            // the first.
                            if (statsType == MenuType.pbc) {
                                mViewpager.setCurrentItem(1);
                            }
                        }
                    }
                });
    }

    public void showPopMenu() {
        // Nothing is shown until a configuration with at least one column has loaded.
        if (statsData == null || statsData.columns.size() == 0) {
            return;
        }
        // The menu is built once and reused; only its listener is set again on each show.
        if (this.popMenu == null) {
            this.popMenu = new StatsPopMenu((Activity) getContext());
        }
        this.popMenu.setOnSortSelectedListener(StatsViewSelectionListener.create(this));
        // The context must be a HomeToolbarActivity, whose right menu anchors the pop-up.
        HomeToolbarActivity context = (HomeToolbarActivity) getContext();
        this.popMenu.show(context.getRightMenu(), statsType, filter);
    }

    class StatsPagerAdapter extends FragmentStatePagerAdapter {

        public StatsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return statsData.columns.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            // For example, with dataUrl "a", types pdc and pbc request "a" followed by the
            // filter's suffix, and every other type requests "a" unchanged; pdc and pbc therefore
            // need a filter to have been set.
            String key = statsData.columns.get(position).dataUrl;
            // player scopes append the selected group's suffix to the stat key
            return StatsFragment.newInstance(statsType == MenuType.pdc || statsType == MenuType.pbc ? key + filter.getSuffix() : key);
        }

        @Override
        public int getCount() {
            // statsData is null until the first successful load, which gives zero pages.
            return statsData != null ? statsData.columns.size() : 0;
        }
    }

    final void updateFilter(MenuType scope, SortType filter) {
        // If both values are identical to the current ones, nothing is requested and the title is
        // left as it is.
        if (this.statsType != scope || this.filter != filter) {
            this.statsType = scope;
            this.filter = filter;
            loadStats();
            if (this.statsType != null) {
                ((BaseActivity) getContext()).setTitle(this.statsType.getLabel());
            }
        }
    }
}
