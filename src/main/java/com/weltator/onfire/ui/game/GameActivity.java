/*
 * Hosts a three-page pager of weekly game screens: last week and the current week in game
 * fragments, and next week in a preview fragment. The week dates come from the launching intent
 * or, when that has none, from a request, and the pager is built only once the dates are known.
 * Selecting a page updates the title, the date, the arrow buttons and the share target. Fragments
 * can report share data later through refreshMatchInfo, which takes effect only for the page on
 * screen.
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
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.WeekNavigation;
import com.weltator.onfire.model.WeekNavigationResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.iv_left)
    TextView mIvLeft;
    @Bind(R.id.iv_right)
    TextView mIvRight;
    @Bind(R.id.menu_right)
    TextView mMenuRight;
    @Inject
    ApiService apiService;

    private int currentPage;
    private WeekNavigation matchDate;
    private ShareDialog shareHelper;
    private SoundPlayer soundPlayer;

    private Article matchInfo = null;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        // Injection must come before the request below, which uses the injected service.
        AppComponentProvider.getComponent().inject(this);

        // Pages run from 0 to 2, and the default of 1 opens on the current week.
        currentPage = getIntent().getIntExtra("page", 1);
        matchDate = getIntent().getParcelableExtra("match_date");
        if (matchDate == null) {
            loadMatchDate();
        } else {
            setupViewPager();
        }
        soundPlayer = new SoundPlayer();
        // Sounds are registered under ids 1 and 2, the only indexes loaded for playTabSound.
        soundPlayer.load(this, 1, R.raw.player_selected);
        soundPlayer.load(this, 2, R.raw.player_tab_selected);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    public void playTabSound(int index) {
        if (soundPlayer != null) {
            soundPlayer.play(index, true);
        }
    }

    public void loadMatchDate() {
        apiService.getTodayDates().enqueue(new ApiCallback<WeekNavigationResponse>() {
            @Override
            public void handleResponse(ApiResponse<WeekNavigationResponse> response) {
                if (response.isSuccessful()) {
                    matchDate = response.getData().weekNav;
                    setupViewPager();
                }
            }
        });
    }

    public void setupViewPager() {
        // Share stays off until a page supplies an article through setMatchInfo.
        mMenuRight.setEnabled(false);
        // A limit of 3 covers all three pages, so every page's fragment and view stay alive while
        // swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        fragments.add(GameFragment.newInstance(matchDate.lastWeek, 0));
        fragments.add(GameFragment.newInstance(matchDate.currentWeek, 1));
        fragments.add(GamePreviewFragment.newInstance(matchDate.nextWeek, 2));
        GamePagerAdapter pagerAdapter = new GamePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is what the arrow buttons and refreshMatchInfo compare against, so
                // it is updated first.
                currentPage = position;
                Article shareInfo = null;
                // Each page sets its own title and week, and disables the arrow that would leave
                // the 0 to 2 range: page 0 turns off left and page 2 turns off right.
                if (position == 2) {
                    mTvTitle.setText("阵容选择");
                    mTvTime.setText(ScreenUtils.formatWeekTime(matchDate.nextWeek));
                    shareInfo = ((GamePreviewFragment) fragments.get(position)).shareInfo;
                    mIvLeft.setEnabled(true);
                    mIvRight.setEnabled(false);
                }
                if (position == 1) {
                    mTvTitle.setText("今日");
                    mTvTime.setText(ScreenUtils.formatWeekTime(matchDate.currentWeek));
                    shareInfo = ((GameFragment) fragments.get(position)).shareInfo;
                    mIvLeft.setEnabled(true);
                    mIvRight.setEnabled(true);
                }
                if (position == 0) {
                    mTvTitle.setText("赛况");
                    mTvTime.setText(ScreenUtils.formatWeekTime(matchDate.lastWeek));
                    shareInfo = ((GameFragment) fragments.get(position)).shareInfo;
                    mIvRight.setEnabled(true);
                    mIvLeft.setEnabled(false);
                }
                // A page whose fragment has no share info yet disables the share button.
                setMatchInfo(shareInfo);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The listener is added before the initial move, so a start on page 1 or 2 runs the header
        // setup.
        mViewPager.addOnPageChangeListener(pageListener);
        mViewPager.setCurrentItem(currentPage, false);
        // Moving to page 0 while it is already current reports no selection, so the listener is
        // called by hand to set that page's header.
        if (mViewPager.getCurrentItem() == 0) {
            pageListener.onPageSelected(0);
        }
    }

    public void setMatchInfo(Article matchInfo) {
        this.matchInfo = matchInfo;
        // The share button is enabled exactly when an article is held, so onMenuRightClick always
        // has something to share.
        if (this.matchInfo == null) {
            mMenuRight.setEnabled(false);
        } else {
            mMenuRight.setEnabled(true);
        }
    }

    public void refreshMatchInfo(Article matchInfo, int page) {
        // A report for a page that is not shown is ignored: page 2 reporting while page 1 is shown
        // changes nothing, and page 2's article is read from its fragment's shareInfo when it is
        // selected.
        if (page == currentPage) {
            setMatchInfo(matchInfo);
        }
    }

    @OnClick(R.id.iv_left)
    public void onIvLeftClick() {
        // The disabled arrow at each end keeps these steps within the three pages.
        mViewPager.setCurrentItem(currentPage - 1, false);
    }

    @OnClick(R.id.iv_right)
    public void onIvRightClick() {
        mViewPager.setCurrentItem(currentPage + 1, false);
    }

    @OnClick(R.id.menu_left)
    public void onMenuLeftClick() {
        finish();
    }

    @OnClick(R.id.menu_right)
    public void onMenuRightClick() {
        if (matchInfo != null) {
            // The dialog is made on first use and reused for later shares.
            if (shareHelper == null) {
                shareHelper = new ShareDialog(this);
            }
            shareHelper.show(matchInfo, matchInfo.url, false, "game");
        }
    }

    /**
     * Serves pages from the fragments list, which is kept in step with the instances the pager uses.
     */
    class GamePagerAdapter extends FragmentPagerAdapter {

        public GamePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The pager may hand back an existing fragment instead of the one getItem returned, so
            // the list is updated to the instance actually shown, which is the one the page
            // listener reads shareInfo from.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
