/*
 * Abstract activity base that places each screen inside the common toolbar layout, which
 * BaseActivity then nests inside its night overlay layout. It caches the title, menu, share, image
 * and publish views, and sets the title from the manifest label. The left menu is wired to
 * onLeftMenuClick, which closes the activity unless overridden.
 */
package com.weltator.onfire.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.util.Logger;

public abstract class ToolbarActivity extends BaseActivity {
    protected TextView titleView;
    protected TextView leftMenu;
    protected TextView rightMenu;
    protected ImageView titleImage;
    protected TextView shareView;
    protected AppBarLayout appBarLayout;
    protected ImageView publishView;

    @Override
    public void setContentView(int layoutResID) {
        // Goes through the View overload so that resource layouts get the toolbar wrapping too.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        View toolbarLayout = LayoutInflater.from(this).inflate(R.layout.activity_base_toolbar, null, false);
        ((FrameLayout) toolbarLayout.findViewById(R.id.container)).addView(view);
        // Sets the wrapped layout before the lookups, since findViewById only searches the content
        // attached to the window.
        super.setContentView(toolbarLayout);

        titleView = (TextView) findViewById(R.id.tv_title);
        leftMenu = (TextView) findViewById(R.id.menu_left);
        rightMenu = (TextView) findViewById(R.id.menu_right);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        shareView = (TextView) findViewById(R.id.tv_share);
        titleImage = (ImageView) findViewById(R.id.tv_title_img);
        publishView = (ImageView) findViewById(R.id.base_toolbar_publish_post);

        // Use the activity label as title.
        try {
            PackageManager pm = getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(getComponentName(), 0);
            // On failure the exception is logged and the layout's own title text stays.
            titleView.setText(activityInfo.loadLabel(pm).toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

        // The listener forwards to onLeftMenuClick, so overriding that method changes what the
        // left menu does.
        leftMenu.setOnClickListener(LeftMenuClickListener.create(this));
    }

    /**
     * Package-private, so only subclasses in this package can override it; by default it finishes
     * the activity.
     */
    void onLeftMenuClick(View view) {
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public TextView getRightMenu() {
        return rightMenu;
    }

    public TextView getShareView() {
        return shareView;
    }
}
