/*
 * Shows CBA statistics as tabs over a view pager whose columns come from a configuration request.
 * The constructor inflates the layout, injects the API service, binds the views and then calls
 * loadData, which fetches the columns for the current menu type. On success it installs a new
 * fragment pager adapter; the adapter takes each tab title and page from the column list held in
 * statsData. showPopMenu opens a menu whose selection comes back through updateFilter, which
 * stores the new type and filter, reloads and retitles the host. The context is cast to
 * BaseActivity, HomeToolbarActivity and Activity, so the host must be all three.
 */
package com.weltator.onfire.ui.stats;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.inject.Inject;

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

public class CBAStatsView extends FrameLayout {
    @Bind(R.id.stats_tabs)
    TabLayout mStatsTabs;
    @Bind(R.id.stats_cba_viewpager)
    ViewPager mViewpager;
    @Inject
    ApiService api;

    /**
     * Starts as tbc. Its code is sent with each request, and pbc makes the pager open on its
     * second page after loading.
     */
    private MenuType statsType = MenuType.tbc;
    /**
     * Null until the menu supplies one. It is only compared in updateFilter and handed to the
     * menu; loadData does not send it.
     */
    private SortType statsFilter = null;
    /**
     * Null until the first successful response. showPopMenu and the adapter's getCount both check
     * it before reading columns.
     */
    private ColumnResponse statsData;
    private CBAStatsPopMenu popMenu;

    public CBAStatsView(Context context) {
        this(context, null);
    }

    public CBAStatsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: inflate creates the views ButterKnife binds, and injection must come before
     * loadData because loadData uses api.
     */
    public CBAStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_stats_cba_view, this);
        AppComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);

        loadData();
    }

    private void loadData() {
        api.getCbaStatsConfig(statsType.getCode(), System.currentTimeMillis()).enqueue(new ApiCallback<ColumnResponse>() {
            @Override
            public void handleResponse(ApiResponse<ColumnResponse> response) {
                // A failed response changes nothing, so any earlier adapter and tabs stay on
                // screen.
                if (response.isSuccessful()) {
                    statsData = response.getData();
                    // Keeps up to four pages on each side of the current one alive.
                    mViewpager.setOffscreenPageLimit(4);
                    // A new adapter on every load makes the tabs and pages follow the newly
                    // fetched column list.
                    CBAStatsPagerAdapter adapter = new CBAStatsPagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager());
                    mViewpager.setAdapter(adapter);

                    // Runs after setAdapter so the tabs are built from the adapter's page titles.
                    mStatsTabs.setupWithViewPager(mViewpager);
                    if (statsType == MenuType.pbc) {
                        mViewpager.setCurrentItem(1);
                    }
                }
            }
        });
    }

    public void showPopMenu() {
        // The menu only opens once data with at least one column has loaded.
        if (statsData != null && statsData.columns.size() != 0) {
            // The menu is created once and reused, but its listener is set again on each call.
            if (popMenu == null) {
                popMenu = new CBAStatsPopMenu((Activity) getContext());
            }
            popMenu.setListener(this::updateFilter);
            HomeToolbarActivity homeToolbarActivity = (HomeToolbarActivity) getContext();
            popMenu.show(homeToolbarActivity.getRightMenu(), statsType, statsFilter);
        }
    }

    /**
     * Only a change of type or filter reloads; picking the same pair again does nothing.
     */
    final void updateFilter(MenuType type, SortType filter) {
        if (statsType != type || statsFilter != filter) {
            statsType = type;
            statsFilter = filter;
            loadData();
            if (statsType != null) {
                ((BaseActivity) getContext()).setTitle(statsType.getLabel());
            }
        }
    }

    /**
     * Reads statsData live instead of keeping its own copy. getPageTitle and getItem assume it is
     * non-null, which holds because getCount returns 0 while it is null.
     */
    class CBAStatsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        public CBAStatsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return statsData.columns.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment is built from its column's data URL.
            return CBAStatsFragment.newInstance(statsData.columns.get(position).dataUrl);
        }

        @Override
        public int getCount() {
            return statsData != null ? statsData.columns.size() : 0;
        }
    }
}
