/*
 * Shows a bottom popup for sharing an article to chat and social targets, copying its link, or
 * running one caller-defined option. show stores the article and share settings, puts a dimming
 * overlay on the activity's decor view and opens the popup. Each handler method dismisses the
 * popup and, when an article is stored, routes through shareTo to dispatchShare, which starts the
 * share and logs an analytics event. Every dismissal reaches hideWithAnimation through
 * ShareDismissListener; that fades the overlay and clears isShowing. The host activity must pass
 * its onActivityResult here so QQ results reach the stored listener.
 */
package com.weltator.onfire.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ShareUtils;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ShareDialog {
    /**
     * Each constant has its own case in dispatchShare's switch.
     */
    public enum ShareTarget {
        wechatFriends,
        wechatTimeLine,
        weibo,
        copy,
        qq, qqZone
    }

    private final Activity activity;
    LinearLayout shareLayout;
    TextView option1Text;
    TextView cancelText;
    View rootLayout;
    LinearLayout wechatFriendLayout, wechatMomentsLayout, qqFriendsLayout, qqMomentsLayout, copyLayout;
    /**
     * Full-screen view with a translucent black foreground; while the popup is up it sits in the
     * decor view to dim the screen.
     */
    private FrameLayout overlay;
    private PopupWindow popupWindow;
    /**
     * Set in show and cleared only when the fade-out ends, so a show call during the 200 ms fade
     * is ignored.
     */
    private boolean isShowing = false;
    /**
     * Together with the next three fields, set by show and read when a target is chosen; dismissal
     * never clears them.
     */
    private Article news;
    private String originUrl;
    private boolean isRumor;
    private String shareTag;
    private ShareCallback callback;
    /**
     * Replaced on each QQ or QZone share and kept so onActivityResult can route the result to it.
     */
    private IUiListener qqListener;

    /**
     * Invoked after the popup has been dismissed, when the extra option is chosen.
     */
    public interface ShareCallback {
        void onSelected();
    }

    public ShareDialog(Activity activity) {
        this.activity = activity;
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_share, null, false);
        bindViews(v);
        // On API 21 with a navigation bar, bottom padding equal to the bar's height keeps the
        // buttons above it.
        if (Build.VERSION.SDK_INT == 21 && ScreenUtils.hasNavigationBar(activity)) {
            rootLayout.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
        }
        overlay = new FrameLayout(activity);
        overlay.setForeground(new ColorDrawable(activity.getResources()
                .getColor(R.color.black_alpha_20)));
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The final true makes the popup focusable, so it takes key events such as back while
        // open.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);

        if (Build.VERSION.SDK_INT >= 22) {
            popupWindow.setAttachedInDecor(true);
        }
        // The background drawable wraps no bitmap, so nothing is drawn; having any background is
        // what lets older platform versions dismiss the popup on outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // Every dismissal path, whether a button, back or an outside touch, ends here, so the
        // overlay fades once per dismissal.
        popupWindow.setOnDismissListener(ShareDismissListener.create(this));
    }

    /**
     * Fades the overlay from fully visible to invisible over 200 ms; removal and the isShowing
     * reset wait for the animation's end.
     */
    void hideWithAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(overlay);
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        overlay.startAnimation(animation);
    }

    private void bindViews(View v) {
        shareLayout = (LinearLayout) v.findViewById(R.id.layout_share);
        option1Text = (TextView) v.findViewById(R.id.tv_option_1);
        cancelText = (TextView) v.findViewById(R.id.tv_cancel);
        rootLayout = v.findViewById(R.id.layout_root);
        wechatFriendLayout = (LinearLayout) v.findViewById(R.id.layout_wechat_friend);
        wechatMomentsLayout = (LinearLayout) v.findViewById(R.id.layout_wechat_moments);
        qqFriendsLayout = (LinearLayout) v.findViewById(R.id.layout_qq_friends);
        qqMomentsLayout = (LinearLayout) v.findViewById(R.id.layout_qq_moments);
        copyLayout = (LinearLayout) v.findViewById(R.id.layout_copy);
        wechatFriendLayout.setOnClickListener(WechatFriendClickListener.create(this));
        wechatMomentsLayout.setOnClickListener(WechatMomentsClickListener.create(this));
        qqFriendsLayout.setOnClickListener(ShareWeChatClickListener.create(this));
        qqMomentsLayout.setOnClickListener(ShareWeChatFriendsClickListener.create(this));
        copyLayout.setOnClickListener(ShareWeiboClickListener.create(this));
        v.findViewById(R.id.layout_weibo).setOnClickListener(ShareQqClickListener.create(this));
        cancelText.setOnClickListener(ShareCopyLinkClickListener.create(this));
        option1Text.setOnClickListener(ShareCancelClickListener.create(this));
    }

    void onWechatFriendClick(View v) {
        shareToWechatFriends();
    }

    void onWechatMomentsClick(View v) {
        shareToWechatMoments();
    }

    void onQqFriendClick(View v) {
        shareToQq();
    }

    void onQqZoneClick(View v) {
        shareToQqZone();
    }

    void onCopyClick(View v) {
        copyLink();
    }

    void onWeiboClick(View v) {
        shareToWeibo();
    }

    void onCancelClick(View v) {
        dismiss();
    }

    void onOption1Click(View v) {
        invokeCallback();
    }

    public void setOption1Visible(boolean visible) {
        option1Text.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareLayoutVisible(boolean visible) {
        shareLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOption1Text(int textId) {
        option1Text.setText(textId);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    private void storeNews(Article news, String originUrl, boolean isRumor, String shareTag) {
        this.news = news;
        this.originUrl = originUrl;
        this.isRumor = isRumor;
        this.shareTag = shareTag;
    }

    /**
     * Without WeChat installed it shows a toast and closes; otherwise it shares only if an article
     * is stored, and closes either way.
     */
    void shareToWechatFriends() {
        if (!WeChatShareHelper.isWxAppInstalled()) {
            ToastUtils.showToastMessage(activity, "您的手机未安装微信");
            popupWindow.dismiss();
        } else {
            if (hasNews()) {
                shareTo(ShareTarget.wechatFriends);
            }
            popupWindow.dismiss();
        }
    }

    void shareToWechatMoments() {
        if (!WeChatShareHelper.isWxAppInstalled()) {
            ToastUtils.showToastMessage(activity, "您的手机未安装微信");
            popupWindow.dismiss();
        } else if (!WeChatShareHelper.isTimelineSupported()) {
            ToastUtils.showToastMessage(activity, "不支持分享到朋友圈");
            popupWindow.dismiss();
        } else {
            if (hasNews()) {
                shareTo(ShareTarget.wechatTimeLine);
            }
            popupWindow.dismiss();
        }
    }

    void copyLink() {
        // Dismissing first is harmless because dismissal leaves the stored article and link in
        // place for the copy.
        popupWindow.dismiss();
        if (hasNews()) {
            shareTo(ShareTarget.copy);
        }
    }

    void invokeCallback() {
        // With no callback set this only closes the popup.
        popupWindow.dismiss();
        if (callback != null) {
            callback.onSelected();
        }
    }

    void shareToWeibo() {
        if (hasNews()) {
            shareTo(ShareTarget.weibo);
        }
        popupWindow.dismiss();
    }

    void shareToQq() {
        if (hasNews()) {
            shareTo(ShareTarget.qq);
        }
        popupWindow.dismiss();
    }

    void shareToQqZone() {
        if (hasNews()) {
            shareTo(ShareTarget.qqZone);
        }
        popupWindow.dismiss();
    }

    void dismiss() {
        popupWindow.dismiss();
    }

    public void show(Article news, String originUrl, boolean isRumor, String shareTag) {
        // A decor view with no window token is not attached to a window yet, so showing would
        // fail; a second call while showing or fading out is also ignored.
        if (activity.getWindow().getDecorView().getWindowToken() == null || isShowing) {
            return;
        }
        isShowing = true;
        storeNews(news, originUrl, isRumor, shareTag);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200);
        // setAnimation rather than startAnimation: the 200 ms fade-in starts when the overlay is
        // first drawn after being added.
        overlay.setAnimation(animation);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(overlay);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay);
        PopupWindow popupWindow = this.popupWindow;
        // The decor view is only the anchor; the popup sits at the bottom of the window with no
        // offset.
        final View button = activity.getWindow().getDecorView();
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(button, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) popupWindow, button, Gravity.BOTTOM, 0, 0);
        }
    }

    private void shareTo(ShareTarget shareTarget) {
        dispatchShare(activity, shareTarget, news, originUrl, isRumor, shareTag);
    }

    private boolean hasNews() {
        return news != null;
    }

    /**
     * Reads news.title and news.url unconditionally, so news must be non-null; every caller checks
     * hasNews first.
     */
    private void dispatchShare(Activity activity, ShareTarget target, Article news, String originUrl, boolean isRumor, String shareTag) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("title", news.title);
        eventMap.put("url", news.url);
        switch (target) {
            case wechatFriends:
                WeChatShareHelper.shareArticle(activity, news, originUrl, false, false, shareTag);
                MobclickAgent.onEvent(activity, "news_share_wx", eventMap);
                break;
            case wechatTimeLine:
                WeChatShareHelper.shareArticle(activity, news, originUrl, true, false, shareTag);
                eventMap.put("title", news.title);
                MobclickAgent.onEvent(activity, "news_share_wxc", eventMap);
                break;
            case weibo:
                WeiboShareActivity.start(activity, news, originUrl, isRumor, shareTag);
                MobclickAgent.onEvent(activity, "news_share_wb", eventMap);
                break;
            case qq:
                // A new Tencent instance is created for each share, and the listener is stored
                // before sharing so a later activity result can find it.
                final Tencent qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
                qqListener = new ShareUtils.QqShareListener(shareTag, activity);
                ShareUtils.shareToQq(activity, qqApi, news, originUrl, shareTag, qqListener);
                MobclickAgent.onEvent(activity, "news_share_qq", eventMap);
                break;
            case qqZone:
                final Tencent qqZoneApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
                qqListener = new ShareUtils.QqShareListener(shareTag, activity);
                ShareUtils.shareToQzone(activity, qqZoneApi, news, originUrl, shareTag, qqListener);
                MobclickAgent.onEvent(activity, "news_share_qqc", eventMap);
                break;
            case copy:
                // The clipboard gets originUrl, the link passed to show, not news.url.
                ScreenUtils.copyToClipboard(activity, originUrl);
                MobclickAgent.onEvent(activity, "news_share_copy", eventMap);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that arrive before any QQ share has set a listener are ignored.
        if (qqListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, qqListener);
        }
    }
}
