/*
 * Each toolbar view gets a listener from a static create factory bound to this activity, and
 * TabView builds tab content through the TabAdapter methods here. References to the match, fantasy
 * and stats views are kept so that the toolbar's league switches can drive them; those switches
 * rely on the tabs already being built. Requests go through appApi with ApiCallback and write
 * their results into userSession, and unread counts are announced over EventBus. The nested
 * LoadNoticeCallback runs the version dialog, and SlidingMenu opens the drawer.
 */
package com.weltator.onfire.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sw926.imagefileselector.ImageFileSelector;
import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.HomeToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ChangeEvent;
import com.weltator.onfire.model.AppConfig;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.VersionInfo;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.ui.circle.CircleView;
import com.weltator.onfire.ui.game.NewGameNBAAndCBAView;
import com.weltator.onfire.ui.news.NewsTabView;
import com.weltator.onfire.ui.stats.MatchNBAAndCBAView;
import com.weltator.onfire.ui.stats.NBAAndCBAStatsView;
import com.weltator.onfire.ui.user.UserView;
import com.weltator.onfire.util.DownloadUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.widget.TabView;

import de.greenrobot.event.EventBus;

/**
 * The home screen: five tabs (news, matches, fantasy, stats, circle) under the home toolbar, and
 * the left menu with the user's page. At start it refreshes the app config and checks for an
 * update; a push's extra_article_id opens that article. Each time it comes to the front it fetches
 * a logged-in user's unread message counts.
 */
public class HomeActivity extends HomeToolbarActivity implements TabView.TabAdapter {
    /**
     * Read in both onCreate and onNewIntent, so a push that reaches a screen already running also
     * opens its article.
     */
    public static final String EXTRA_ARTICLE_ID = "extra_article_id";

    /**
     * The order must match ImageUtils.mainTabTitles and the positions used in createTabContent and
     * updateTabUi: 0 news, 1 match, 2 game, 3 stats, 4 circle.
     */
    private static final int[] TAB_ICONS = {R.drawable.tab_news, R.drawable.tab_match,
            R.drawable.tab_game, R.drawable.tab_stats, R.drawable.tab_circle};

    /**
     * Used only after the component's inject(this) call in onCreate, which runs before any
     * request.
     */
    ApiService appApi;
    AppSettings userSession;
    /** The comment box placeholder that the app config brings. */
    Preference<String> userCache;

    private TabView tabView;
    private SlidingMenu slidingMenu;
    /**
     * These three stay null until TabView asks createTabContent for positions 1, 2 and 3, and the
     * league and stats handlers dereference them.
     */
    private MatchNBAAndCBAView matchView;
    private NewGameNBAAndCBAView gameView;
    private NBAAndCBAStatsView statsView;
    /**
     * Created on first use and kept, so that onActivityResult can forward results to the same
     * instance.
     */
    private ShareDialog shareDialog;
    private ImageFileSelector imageSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before checkAppUpdate further down, because that request uses appApi.
        AppComponentProvider.getComponent().inject(this);
        setContentView(R.layout.activity_home);
        // Wraps the drawer so UserView and the toolbar handler can open it through getSlidingMenu
        // and showMenu.
        slidingMenu = new SlidingMenu((DrawerLayout) findViewById(R.id.drawer_layout));
        // The user's page reads the toolbar's avatar, so it comes after setContentView.
        ((ViewGroup) findViewById(R.id.home_menu)).addView(new UserView(this));

        menuLeftLayout.setOnClickListener(ToolbarClickDelegateK.create(this));
        hotNewsMenu.setOnClickListener(HomeViewClickDelegateA.create(this));
        diamondCountContainer.setOnClickListener(HomeViewClickDelegateB.create(this));
        videoView.setOnClickListener(HomeViewClickDelegateC.create(this));
        gameNba.setOnClickListener(HomeViewClickDelegateD.create(this));
        gameCba.setOnClickListener(HomeViewClickDelegateE.create(this));
        matchNba.setOnClickListener(HomeViewClickDelegateF.create(this));
        matchCba.setOnClickListener(HomeViewClickDelegateG.create(this));
        statsNba.setOnClickListener(HomeViewClickDelegateH.create(this));
        statsCba.setOnClickListener(HomeViewClickDelegateI.create(this));
        rightMenu.setOnClickListener(HomeViewClickDelegateJ.create(this));

        tabView = (TabView) findViewById(R.id.home_tab_view);
        tabView.setOnTabSelectedListener(HomeTabSelectListener.create(this));
        // The adapter is set before setCurrentItem(0), which selects the news tab at start.
        tabView.setAdapter(this);
        tabView.setCurrentItem(0);

        checkAppUpdate();
        // Posted to the tab view's message queue, so it runs only after onCreate has returned.
        tabView.post(HomeLoadRunnable.create(this));
        // Handles the launch intent; later intents arrive through onNewIntent.
        openPushedArticle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the delivered intent because getIntent() keeps returning the old one unless
        // setIntent is called.
        openPushedArticle(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on a view of the screen, so the first one runs once the menu is attached and
        // listens for ChangeEvent.
        tabView.post(this::loadMessageCounts);
    }

    /**
     * Saves the unread counts with the switches the settings screen stored in them, and tells the
     * menu, the circle tab and the messages screen through ChangeEvent.
     */
    private void loadMessageCounts() {
        // For a logged-out user no request is made and the stored counts stay as they were.
        if (!userSession.isLoggedIn()) {
            return;
        }
        appApi.getMessageDetail().enqueue(new ApiCallback<RewardResponse>() {
            @Override
            public void handleResponse(ApiResponse<RewardResponse> response) {
                // A failed response leaves the stored counts untouched and posts no event.
                if (!response.isSuccessful()) {
                    return;
                }
                RewardResponse.RewardCounts counts = response.getData().data;
                RewardResponse.RewardCounts stored = userSession.getUnreadReplyCount();
                // Only the counts come from the server; each of the seven *_on switches is copied
                // from the stored copy. For example, a stored reply_on that is off stays off
                // whatever the response says.
                counts.chat_on = stored.chat_on;
                counts.follower_on = stored.follower_on;
                counts.reply_on = stored.reply_on;
                counts.praise_on = stored.praise_on;
                counts.sys_on = stored.sys_on;
                counts.at_on = stored.at_on;
                counts.reward_on = stored.reward_on;
                // Saved before the post, so listeners that read userSession on ChangeEvent see the
                // new counts.
                userSession.saveUnreadReplyCount(counts);
                EventBus.getDefault().post(new ChangeEvent());
            }
        });
    }

    private void openPushedArticle(Intent intent) {
        String articleId = intent.getStringExtra(EXTRA_ARTICLE_ID);
        // A missing or empty extra is ignored.
        if (!TextUtils.isEmpty(articleId)) {
            IntentRouter.openArticleRouter(this, articleId);
        }
    }

    @Override
    public int getCount() {
        return ImageUtils.mainTabTitles.length;
    }

    @Override
    public int getTabIconRes(int position) {
        // Valid positions are 0 to 4; a larger count of titles would index past this array.
        return TAB_ICONS[position];
    }

    @Override
    public String getTabTitle(int position) {
        return ImageUtils.mainTabTitles[position];
    }

    @Override
    public View createTabContent(int position) {
        // Each call makes a new view and replaces the stored reference for positions 1 to 3, and
        // any position above 3 gets a CircleView.
        switch (position) {
            case 0:
                return new NewsTabView(this);
            case 1:
                matchView = new MatchNBAAndCBAView(this);
                return matchView;
            case 2:
                gameView = new NewGameNBAAndCBAView(this);
                return gameView;
            case 3:
                statsView = new NBAAndCBAStatsView(this);
                // true is the value onStatsLiveClick passes with statsNba selected, so stats start
                // on that side.
                statsView.switchLeague(true);
                return statsView;
            default:
                return new CircleView(this);
        }
    }

    /**
     * Shows the toolbar parts of the selected tab: the league switches of matches, fantasy and
     * stats, the diamonds on fantasy, the stats filter, and the title elsewhere.
     */
    final void updateTabUi(int position) {
        titleView.setText(ImageUtils.mainTabTitles[position]);
        // The title shows only on tabs 0 and 4; for example, position 2 hides it and shows the
        // game container and the diamonds.
        titleView.setVisibility(position == 0 || position == 4 ? View.VISIBLE : View.GONE);
        hotNewsMenu.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        matchContainer.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        gameContainer.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        diamondCountContainer.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        statsContainer.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        rightMenu.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps exactly one of the two views selected.
     */
    private void selectLeague(View nba, View cba, boolean toNba) {
        nba.setSelected(toNba);
        cba.setSelected(!toNba);
    }

    /** Left menu: the user's page. */
    final void onRefreshClick(View view) {
        slidingMenu.showMenu();
    }

    final void onHeaderRefreshClick(View view) {
        IntentRouter.openHotNews(this);
    }

    final void onHeaderDataClick(View view) {
        IntentRouter.openNewGameRecharge(this);
    }

    final void onHeaderLiveClick(View view) {
        IntentRouter.openUCloudPreVideo(this);
    }

    final void onLiveButtonClick(View view) {
        selectLeague(gameNba, gameCba, true);
        gameView.selectTab(1);
    }

    final void onGameButtonClick(View view) {
        selectLeague(gameNba, gameCba, false);
        gameView.selectTab(2);
    }

    final void onMatchLiveClick(View view) {
        selectLeague(matchNba, matchCba, true);
        matchView.switchLeague(true);
    }

    final void onMatchDataClick(View view) {
        selectLeague(matchNba, matchCba, false);
        matchView.switchLeague(false);
    }

    final void onStatsLiveClick(View view) {
        selectLeague(statsNba, statsCba, true);
        statsView.switchLeague(true);
    }

    final void onStatsDataClick(View view) {
        selectLeague(statsNba, statsCba, false);
        statsView.switchLeague(false);
    }

    /** The stats filter menu of the league on screen. */
    final void onStatsRefreshClick(View view) {
        // isShown is true only when the view and all its ancestors are visible; in every other
        // case the CBA menu opens.
        if (statsView.getNBAStatsView().isShown()) {
            statsView.getNBAStatsView().showPopMenu();
        } else {
            statsView.getCBAStatsView().showPopMenu();
        }
    }

    /**
     * Refreshes the app config: tabs, circle tabs, diamond packs and the comment placeholder.
     */
    final void checkAppUpdate() {
        // The current time in milliseconds is sent as a string, so every call sends a different
        // value.
        appApi.getAppConfig(String.valueOf(System.currentTimeMillis())).enqueue(new ApiCallback<AppConfig>() {
            @Override
            public void handleResponse(ApiResponse<AppConfig> response) {
                if (response.isSuccessful()) {
                    // Runs only on success, so a failed request keeps the saved config and
                    // placeholder.
                    userSession.saveAppConfig(response.getData());
                    userCache.set(response.getData().commentPlaceholder);
                }
            }
        });
    }

    /** Asks for the newest version and offers the update. */
    final void loadNotice() {
        // The callback holds the activity strongly until the response arrives, and it checks
        // isFinishing before building a dialog.
        appApi.getVersion().enqueue(new LoadNoticeCallback(this));
    }

    static final class LoadNoticeCallback extends ApiCallback<VersionInfo> {
        private final HomeActivity activity;

        LoadNoticeCallback(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleResponse(ApiResponse<VersionInfo> response) {
            // A finishing activity can no longer host the dialog, so the callback returns here.
            if (!response.isSuccessful() || activity.isFinishing()) {
                return;
            }
            VersionInfo info = response.getData();
            // Goes on only if shouldShowUpdate is 1 and compareVersions returns a positive value
            // for the server version against the installed one; 0 or below returns.
            if (info.shouldShowUpdate != 1 || ScreenUtils.compareVersions(info.version, ScreenUtils.getAppVersion(activity)) <= 0) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(info.updateTitle);
            builder.setMessage(info.updateMessage);
            // When forceUpdate is 1 the dialog cannot be cancelled and gets no cancel button,
            // which leaves confirm as its only button.
            builder.setCancelable(info.forceUpdate != 1);
            builder.setPositiveButton("确定", HomeDialogClickListener.create(this, info));
            if (info.forceUpdate != 1) {
                builder.setNegativeButton("取消", HomeDialogNoopListener.getInstance());
            }
            builder.show();
        }

        void onUpdateConfirmed(final VersionInfo info, DialogInterface dialog, int which) {
            // The download starts only once storage permission is granted, and a denial does
            // nothing.
            activity.requestPermissions("需要存储权限，请到设置点击允许", new PermissionCallback() {
                @Override
                public void onGranted() {
                    DownloadUtils.downloadFile(activity, info.downloadUrl);
                }

                @Override
                public void onDenied() {
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        static void dismissDialog(DialogInterface dialog, int which) {
            // Needs no activity state, which lets it be static.
            dialog.dismiss();
        }
    }

    public SimpleDraweeView getAvatarView() {
        return avatarImage;
    }

    /** The dot beside the avatar that tells of unread messages. */
    public ImageView getHeaderImage() {
        return avatarIcon;
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void shareNews(Article news, boolean isRumor) {
        // Created once and reused for later shares.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show(news, news.url, isRumor, "news");
    }

    /**
     * Picks the left menu's banner image: 0 takes a photo, 1 chooses one from the album.
     */
    public void onImageSelected(ImageFileSelector.Callback callback, int source) {
        if (imageSelector == null) {
            imageSelector = new ImageFileSelector(this);
        }
        // The callback is replaced on every call, so the result goes to the latest caller.
        imageSelector.setCallback(callback);
        // Every source other than 0 opens the album, not only 1.
        if (source == 0) {
            imageSelector.takePhoto(this);
        } else {
            imageSelector.selectImage(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both helpers when they exist; a helper not yet created is skipped.
        if (imageSelector != null) {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
        if (shareDialog != null) {
            shareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The left menu, which holds the user's page.
     */
    public static final class SlidingMenu {
        private final DrawerLayout drawer;

        SlidingMenu(DrawerLayout drawer) {
            this.drawer = drawer;
        }

        public void showMenu() {
            // false opens the drawer from the start edge without animation.
            drawer.openDrawer(GravityCompat.START, false);
        }
    }
}
