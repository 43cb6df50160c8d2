/*
 * Abstract activity base that wraps each screen in the home toolbar layout, and BaseActivity then
 * adds its night overlay layout around that, giving base layout, then toolbar layout, then the
 * screen. Once the layout is attached, it looks up the toolbar's views once into protected fields
 * for subclasses. It also sets the title from the activity's manifest label. setTitle and the
 * getters need setContentView to have run first, because that is where the fields are assigned.
 */
package com.weltator.onfire.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HomeToolbarActivity extends BaseActivity {

    protected ViewGroup statsContainer;
    protected TextView statsCba;
    protected TextView statsNba;

    protected ViewGroup diamondCountContainer;

    protected SimpleDraweeView avatarImage;

    protected TextView titleView;
    protected TextView rightMenu;
    protected TextView videoView;
    protected RelativeLayout menuLeftLayout;
    protected AppBarLayout appBarLayout;
    protected ViewGroup gameContainer;
    protected TextView gameNba;
    protected TextView gameCba;
    protected ViewGroup matchContainer;
    protected TextView matchNba;
    protected TextView matchCba;
    protected ImageView hotNewsMenu;
    protected ImageView avatarIcon;


    /**
     * Routes through the View overload below, so layout resources get the same toolbar wrapping.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        View toolbarLayout = LayoutInflater.from(this).inflate(R.layout.activity_home_base_toolbar, null, false);
        ((FrameLayout) toolbarLayout.findViewById(R.id.container)).addView(view);
        // Must come before the findViewById calls, which only search the content already attached
        // to the window.
        super.setContentView(toolbarLayout);

        titleView = (TextView) findViewById(R.id.tv_title);
        menuLeftLayout = (RelativeLayout) findViewById(R.id.menu_left);
        rightMenu = (TextView) findViewById(R.id.menu_right);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        // Picked by position inside menu_left, child 1 as the icon and child 0 as the image, so
        // reordering that layout's children breaks these casts.
        avatarIcon = (ImageView) menuLeftLayout.getChildAt(1);
        avatarImage = (SimpleDraweeView) menuLeftLayout.getChildAt(0);
        videoView = (TextView) findViewById(R.id.ucloud_video);
        hotNewsMenu = (ImageView) findViewById(R.id.hot_news_menu);

        gameContainer = (ViewGroup) findViewById(R.id.game_container);
        gameNba = (TextView) findViewById(R.id.game_nba);
        gameCba = (TextView) findViewById(R.id.game_cba);

        matchContainer = (ViewGroup) findViewById(R.id.match_container);
        matchNba = (TextView) findViewById(R.id.match_nba);
        matchCba = (TextView) findViewById(R.id.match_cba);

        diamondCountContainer = (ViewGroup) findViewById(R.id.home_diamond_count_container);

        statsContainer = (ViewGroup) findViewById(R.id.stats_container);
        statsNba = (TextView) findViewById(R.id.stats_nba);
        statsCba = (TextView) findViewById(R.id.stats_cba);

        // Use the activity label as title.
        try {
            // If the label cannot be loaded, the exception is logged and the title keeps whatever
            // text the layout gave it.
            PackageManager pm = getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(getComponentName(), 0);
            titleView.setText(activityInfo.loadLabel(pm).toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Both overloads write to the toolbar's title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public AppBarLayout getAppBarLayout(){
        return appBarLayout;
    }

    public TextView getRightMenu() {
        return rightMenu;
    }

    public TextView getVideoView() {
        return videoView;
    }
}
