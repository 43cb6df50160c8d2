/*
 * Fills the mall screen with an EquipColumnsView and adds a bottom popup menu, shown by
 * showPopupMenu when onLeftMenuClick runs. While the menu is open, a dimming overlay is added to
 * the window's decor view. fadeOutAndRemove fades that overlay out, removes it and clears
 * menuShowing, so another menu can open. The popup's buttons get listeners built from this
 * activity and the popup. onServiceClick, onShareClick and onCancelClick each dismiss the popup
 * first. Back presses and activity results go first to columnsView's web bridge whenever one
 * exists.
 */
package com.weltator.onfire.ui.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.equip.EquipColumnsView;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.mall.sdk.WebViewHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class OnFireMallActivity extends ToolbarActivity {

    /**
     * Blocks a second popup while one is open. The share and link handlers clear it, and so does
     * the end of the overlay fade-out.
     */
    private boolean menuShowing;

    /**
     * The bridge this view returns may be null, so every use below checks for null first.
     */
    private EquipColumnsView columnsView;
    AppSettings session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnsView = new EquipColumnsView(this);
        setContentView(columnsView);

        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setText(Html.fromHtml("&#xe62a;"));
        getRightMenu().setOnClickListener(OnFireMallClickListener.create(this));
        // session is only read later, in onServiceClick, so injecting after the content is set is
        // enough.
        AppComponentProvider.getComponent().inject(this);
    }

    void onLeftMenuClick(View v) {
        showPopupMenu();
    }

    @Override
    public void onBackPressed() {
        WebViewHelper bridge = columnsView.getBridge();
        // The screen is left when pageGoBack() returns false. With no bridge, back
        // leaves the screen.
        if (bridge == null || !bridge.pageGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the bridge sees the result only after the base activity has.
        super.onActivityResult(requestCode, resultCode, data);

        WebViewHelper bridge = columnsView.getBridge();
        if (bridge != null) {
            if (bridge.handleActivityResult(requestCode, data)) {
                return;
            }
        }
    }

    private void showPopupMenu() {
        // Without a window token the decor view is not attached yet, and a popup cannot be shown;
        // the attempt is logged and skipped.
        if (getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
            return;
        }
        // Only one menu at a time. The flag is set before anything is built, so a quick second tap
        // returns here.
        if (menuShowing) {
            return;
        }
        menuShowing = true;
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_youzan, null, false);
        // Full width, content height, and focusable, so the popup takes key and touch input while
        // it is open.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);

        // 分享
        final TextView shareView = (TextView) view.findViewById(R.id.popup_window_youzan_share);
        // 链接
        final TextView linkView = (TextView) view.findViewById(R.id.popup_window_youzan_link);

        final TextView cancelView = (TextView) view.findViewById(R.id.popup_window_cancel);

        // Only on API 21, the content is padded by the navigation bar height when there is one, so
        // the bottom buttons stay above that bar.
        if (Build.VERSION.SDK_INT == 21) {
            if (ScreenUtils.hasNavigationBar(this)) {
                view.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(this));
            }
        }
        linkView.setOnClickListener(OnFireMallWindowClickListener.create(this, popupWindow));

        // A full-screen frame whose foreground colour dims the activity behind the popup. It is
        // added to the decor view below, under the popup's own window.
        final FrameLayout layout = new FrameLayout(this);
        layout.setForeground(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Build.VERSION.SDK_INT >= 22) {
            // From API 22, attaching the popup to the decor keeps it clear of the system bars.
            popupWindow.setAttachedInDecor(true);
        }
        shareView.setOnClickListener(OnFireMallWindowButtonListener.create(this, popupWindow));
        cancelView.setOnClickListener(OnFireMallWindowActionListener.create(this, popupWindow));

        // A non-null background, transparent here because its bitmap is null, lets the focusable
        // popup close on outside touches on older platform levels.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The dismiss listener receives the overlay, so dismissal can lead to its removal.
        popupWindow.setOnDismissListener(OnFireMallPopupDismissListener.create(this, layout));

        // A 200 ms fade-in, set before the overlay is added, so it runs when the overlay is first
        // drawn.
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(200);
        layout.setAnimation(anim);

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        rootView.removeView(layout);
        rootView.addView(layout);

        View parent = getWindow().getDecorView();
        // Shown at the bottom of the decor view, with no offset.
        VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closes the menu and clears the flag at once. A logged-out user is sent to login instead of
     * the customer service chat.
     */
    final void onServiceClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        menuShowing = false;
        if(!session.isLoggedIn()){
            IntentRouter.openLogin(this);
        }else {
            RongIM.getInstance().startCustomerServiceChat(this, "KEFU_ID_PLACEHOLDER", "客服", new CSCustomServiceInfo());
        }
    }

    /**
     * The popup closes even when there is no bridge; only the page share is skipped.
     */
    final void onShareClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        menuShowing = false;
        WebViewHelper bridge = columnsView.getBridge();
        if (bridge != null) {
            bridge.sharePage();
        }
    }

    /**
     * Only dismisses. menuShowing is cleared when the overlay's fade-out ends.
     */
    void onCancelClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * Fades the overlay out over 200 ms and removes it only when the animation ends, so the fade
     * stays visible. menuShowing stays true until then, which blocks a new menu while the old
     * overlay is still fading.
     */
    void fadeOutAndRemove(final FrameLayout layout) {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) getWindow().getDecorView()).removeView(layout);
                menuShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout.startAnimation(anim);
    }
}
