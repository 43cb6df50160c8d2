/*
 * Hosts a tab strip above a ViewPager of news feeds. The constructor inflates and binds the
 * layout, injects dependencies, reads the column list from AppSettings once and attaches a
 * TabPagerAdapter. setupWithViewPager then builds the tabs from the adapter's page titles. When
 * that list is null or empty, the page count, titles and fragments all come from
 * NewsCategory.values() instead, so all three stay consistent. For each page, the feedType decides
 * which fragment class is created.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.ui.circle.HotPostFragment;
import com.weltator.onfire.ui.news.subscribe.SubscribeNewsFragment;

import java.util.ArrayList;

public class NewsTabView extends FrameLayout {

    @Bind(R.id.news_tabs)
    TabLayout mTabs;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    AppSettings appSettings;

    private TabPagerAdapter pagerAdapter;

    private ArrayList<NewsChannel> columns;

    public NewsTabView(Context context) {
        this(context, null);
    }

    public NewsTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_news_tabview, this);
        ButterKnife.bind(this);
        // Must run before the next line, which reads the injected appSettings.
        AppComponentProvider.getComponent().inject(this);
        // Read once at construction; later changes to the settings are not seen by this view.
        columns = appSettings.getNewsColumns();
        // Keeps up to four pages on each side of the current one alive instead of rebuilding them.
        mViewPager.setOffscreenPageLimit(4);
        // The context must be a BaseActivity, or this cast throws ClassCastException. Pages are
        // managed by that activity's fragment manager.
        pagerAdapter = new TabPagerAdapter(((BaseActivity) context).getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    /**
     * Inner class, so every method reads the outer columns field and falls back to NewsCategory in
     * the same way.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (columns == null || columns.isEmpty()) {
                // The position indexes NewsCategory in declaration order, so tab 0 is the first
                // constant.
                return NewsCategory.values()[position].displayName;
            } else {
                return columns.get(position).title;
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (columns == null || columns.isEmpty()) {
                // A temporary channel is built only to read the category's feedType; a non-special
                // category gets a fresh channel below.
                NewsChannel column = new NewsChannel(NewsCategory.values()[position]);
                if ("circle".equals(column.feedType)) {
                    return new HotPostFragment();
                } else if ("subscribe".equals(column.feedType)) {
                    return SubscribeNewsFragment.newInstance();
                } else {
                    return NewsFragment.newInstance(new NewsChannel(NewsCategory.values()[position]));
                }
            } else {

                if (columns != null && !columns.isEmpty()) {
                    if ("circle".equals(columns.get(position).feedType)) {
                        return new HotPostFragment();
                    } else if ("subscribe".equals(columns.get(position).feedType)) {
                        return SubscribeNewsFragment.newInstance();
                    }
                }

                // Any feedType other than "circle" or "subscribe", including null, gives a plain
                // news list for that column.
                return NewsFragment.newInstance(columns.get(position));
            }
        }

        @Override
        public int getCount() {
            // For example, six configured columns give six pages; none give one page per
            // NewsCategory constant.
            return columns == null || columns.isEmpty() ? NewsCategory.values().length : columns.size();
        }
    }
}
