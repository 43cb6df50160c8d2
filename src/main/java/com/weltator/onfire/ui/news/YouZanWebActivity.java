/*
 * Hosts a YouzanMallItemView that loads the URL from the launching intent's "url" extra, and
 * offers a bottom popup with share, customer service and cancel. showSharePopup adds a dimming
 * FrameLayout to the decor view and shows the popup above it. The popup's listeners call
 * onShareClick, onServiceClick or onCancelClick, and its dismissal leads to fadeOutMask, which
 * removes the overlay. All of these share the popupShowing flag so that only one popup is open at
 * a time. Back presses and activity results go to the mall view's bridge first.
 */
package com.weltator.onfire.ui.news;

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

import javax.inject.Inject;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class YouZanWebActivity extends ToolbarActivity {

    @Inject AppSettings accountManager;

    private YouzanMallItemView mallView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before anything else, because onServiceClick reads accountManager.
        AppComponentProvider.getComponent().inject(this);
        String url = getIntent().getStringExtra("url");
        mallView = new YouzanMallItemView(this);
        mallView.setUrl(url);
        setContentView(mallView);
        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setText(Html.fromHtml("&#xe62a;"));
        getRightMenu().setOnClickListener(YouZanBackClickListener.create(this));
    }

    void onLeftMenuClick(View view) {
        showSharePopup();
    }

    /**
     * Guards against stacking a second popup and mask while one is already open. It is reset by
     * the share and service actions and when the mask fade-out ends.
     */
    private boolean popupShowing = false;
    private void showSharePopup() {
        // A null window token means the window is not attached yet and a PopupWindow cannot be
        // shown, so in that case the method only logs an event.
        if (getWindow().getDecorView().getWindowToken() != null) {
            if (popupShowing) {
                return;
            }
            popupShowing = true;
            View popupLayout = LayoutInflater.from(this).inflate(R.layout.popupwindow_youzan, null, false);
            final PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
            TextView tvShare = (TextView) popupLayout.findViewById(R.id.popup_window_youzan_share);
            TextView tvContactService = (TextView) popupLayout.findViewById(R.id.popup_window_youzan_link);
            TextView tvCancel = (TextView) popupLayout.findViewById(R.id.popup_window_cancel);

            // On API 21 only, when a navigation bar is present, bottom padding equal to the bar's
            // height keeps the popup's items above it.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && ScreenUtils.hasNavigationBar(this)) {
                popupLayout.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(this));
            }

            tvContactService.setOnClickListener(YouZanPopupServiceClickListener.create(this, popupWindow));
            // Dimming overlay shown behind the popup
            final FrameLayout layout = new FrameLayout(this);
            layout.setForeground(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // From API 22 the popup is attached in the decor, so its bounds are worked out
            // relative to the decor frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                popupWindow.setAttachedInDecor(true);
            }
            tvShare.setOnClickListener(YouZanPopupShareClickListener.create(this, popupWindow));
            tvCancel.setOnClickListener(YouZanPopupCancelClickListener.create(this, popupWindow));
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.setOnDismissListener(MaskDismissListener.create(this, layout));

            // The mask fades in over 200 ms; fadeOutMask reverses it over the same duration.
            AlphaAnimation aa = new AlphaAnimation(0, 1);
            aa.setDuration(200);
            layout.setAnimation(aa);
            ViewGroup root = (ViewGroup) getWindow().getDecorView();
            root.removeView(layout);
            root.addView(layout);

            View rootView = getWindow().getDecorView();
            // The last constructor argument made the popup focusable, so it receives key events
            // such as Back while it is shown.
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            Logger.event("pull", "为空");
        }
    }

    /**
     * The dismiss call starts the mask fade-out through the dismiss listener. A user who is not
     * logged in is sent to the login screen instead of the chat.
     */
    final void onServiceClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        popupShowing = false;
        if (!accountManager.isLoggedIn()) {
            IntentRouter.openLogin(this);
        } else {
            RongIM.getInstance().startCustomerServiceChat(YouZanWebActivity.this, "YOUR_CUSTOMER_SERVICE_ID", "客服", new CSCustomServiceInfo());
        }
    }

    /**
     * bridge stays null until the mall view has built it; in that case the popup closes and
     * nothing is shared.
     */
    final void onShareClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        popupShowing = false;
        com.mall.sdk.WebViewHelper bridge = mallView.getBridge();
        if (bridge != null) {
            Logger.event("pull", "我点击了分享事件----");
            bridge.sharePage();
        }
    }

    /**
     * Unlike the other two actions, this leaves popupShowing set until the mask's fade-out clears
     * it.
     */
    void onCancelClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * The overlay is removed from the decor and the flag cleared only when the 200 ms fade ends,
     * so a new popup cannot open while the old mask is still fading.
     */
    void fadeOutMask(final FrameLayout layout) {
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(200);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                ViewGroup root = (ViewGroup) getWindow().getDecorView();
                root.removeView(layout);
                popupShowing = false;
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        layout.startAnimation(aa);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity only when no bridge exists yet or bridge.pageGoBack() returns false.
        if (mallView.getBridge() == null || !mallView.getBridge().pageGoBack()) {
            super.onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bridge gets the result first; whatever boolean it returns changes nothing here.
        if (mallView.getBridge() != null && mallView.getBridge().handleActivityResult(requestCode, data)) {}
    }
}
