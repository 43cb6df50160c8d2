/*
 * Hosts three ranking pages in a ViewPager, each a RankFragment for the same date_num and a
 * position of 0, 1 or 2, with three tab labels that jump to a page and show which one is selected.
 * The activity keeps currentPage and currentGame, and the share button menu_right is enabled only
 * while currentGame is non-null. currentGame is set from two places: a fragment calling
 * onRankLoaded after its data arrives, and onPageSelected reading the selected fragment's
 * currentGame, which is still null if that page has not loaded yet.
 */
package com.weltator.onfire.ui.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity
{

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_day)
    TextView mTvDay;
    @Bind(R.id.tv_week)
    TextView mTvWeek;
    @Bind(R.id.tv_month)
    TextView mTvMouth;
    @Bind(R.id.menu_right)
    TextView mMenuRight;

    /**
     * Filled by the component injection in onCreate, not by this class.
     */
    ApiService apiService;
    private String dateNum;
    private int currentPage;
    private ShareDialog shareHelper;
    private RankPagerAdapter pagerAdapter;
    private Article currentGame = null;

    /**
     * Holds the three pages in position order; the adapter swaps in the instances the
     * FragmentManager actually uses, so fragments.get(position) reaches the live fragment.
     */
    private List<RankFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);

        // Binding has to happen before mViewPager and the tab views are touched below.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        // page defaults to 0 when the intent carries no such extra; a value outside 0 to 2 leaves
        // every tab unselected in updateTabSelection.
        currentPage = getIntent().getIntExtra("page", 0);
        dateNum = getIntent().getStringExtra("date_num");

        // With a limit of 3 the pages' views are not destroyed when swiping away, so a page's
        // loaded list and currentGame stay available when it is shown again.
        mViewPager.setOffscreenPageLimit(3);
        fragments.add(RankFragment.newInstance(dateNum, 0));
        fragments.add(RankFragment.newInstance(dateNum, 1));
        fragments.add(RankFragment.newInstance(dateNum, 2));
        pagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
                // Takes whatever share data the newly selected page already holds; if it has not
                // loaded yet this disables sharing until that page's onRankLoaded call arrives.
                setCurrentGame(fragments.get(position).currentGame);
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        // Jumps without animation. The page-change listener may not fire when the requested page
        // is already current, as with page 0, so the tabs are updated directly after.
        mViewPager.setCurrentItem(currentPage, false);
        updateTabSelection(currentPage);
    }

    /**
     * Enables menu_right exactly when game is non-null, so onMenuRightClick only ever runs with
     * share data.
     */
    public void setCurrentGame(Article game)
    {
        this.currentGame = game;
        if (currentGame == null)
        {
            mMenuRight.setEnabled(false);
        }
        else
        {
            mMenuRight.setEnabled(true);
        }
    }

    // Only the page that is currently shown decides what gets shared
    public void onRankLoaded(Article game, int position)
    {
        // Results for pages that are not shown are ignored here; onPageSelected later picks them
        // up from the fragment's currentGame instead.
        if (position == currentPage)
        {
            setCurrentGame(game);
        }
    }

    @OnClick(R.id.tv_day)
    public void onDayClick()
    {
        // Tabs map to pages 0, 1 and 2; the page listener then updates currentPage, currentGame
        // and the tab selection.
        mViewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tv_week)
    public void onWeekClick()
    {
        mViewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.tv_month)
    public void onMonthClick()
    {
        mViewPager.setCurrentItem(2, false);
    }

    @OnClick(R.id.menu_left)
    public void onMenuLeftClick()
    {
        finish();
    }

    @OnClick(R.id.menu_right)
    public void onMenuRightClick()
    {
        // Nothing happens while no share data is loaded, which is also when the button is
        // disabled.
        if (currentGame != null)
        {
            if (shareHelper == null)
            {
                // The dialog is created on the first share and reused afterwards.
                shareHelper = new ShareDialog(this);
            }
            shareHelper.show(currentGame, currentGame.url, false, "game");
        }
    }

    private void updateTabSelection(int position)
    {
        // All three tabs are cleared first so exactly one ends up selected for positions 0 to 2
        // and none for any other value.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMouth.setSelected(false);

        if (position == 0)
        {
            mTvDay.setSelected(true);
        }
        else if (position == 1)
        {
            mTvWeek.setSelected(true);
        }
        else if (position == 2)
        {
            mTvMouth.setSelected(true);
        }
    }

    /**
     * Serves pages from the activity's fragments list, whose size sets the page count.
     */
    class RankPagerAdapter extends FragmentPagerAdapter
    {

        public RankPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // super returns the fragment the FragmentManager already holds when there is one, for
            // instance after the activity is recreated, rather than the one from getItem; storing
            // it keeps fragments pointing at the instance actually on screen.
            RankFragment fragment = (RankFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount()
        {
            // Three after onCreate, one per tab.
            return fragments.size();
        }
    }
}
