/*
 * Settings screen that restores saved switches and font size on creation, measures the cache, and
 * writes each user change straight back through userManager. App-wide switches and the font choice
 * live in one appSettings object, and per-type notification switches live in notifySettings. Each
 * handler edits one flag of its object and saves the whole object. Cache sizing and clearing run
 * on plain threads and hop back with runOnUiThread before touching views. Version checks and
 * logout go through apiService, and EventBus ties logout and account changes to the login/logout
 * label via refreshLogoutButton.
 */
package com.weltator.onfire.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.model.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.VersionInfo;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.NightModeEvent;
import com.weltator.onfire.event.PayEvent;
import com.weltator.onfire.event.SelectEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DownloadUtils;
import com.weltator.onfire.util.FileUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.ToggleButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;

public class SettingActivity extends ToolbarActivity {
    @Bind(R.id.layout_cache)
    LinearLayout mCleanCache;
    @Bind(R.id.tv_cache_title)
    TextView mTvCacheTitle;
    @Bind(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @Bind(R.id.tv_font_title)
    TextView mTvFontTitle;
    @Bind(R.id.tv_net_title)
    TextView mTvNetTitle;
    @Bind(R.id.tv_night_title)
    TextView mTvNightTitle;
    @Bind(R.id.toggle_net)
    ToggleButton mToggleNet;
    @Bind(R.id.toggle_night)
    ToggleButton mToggleNight;
    @Bind(R.id.toggle_push)
    ToggleButton mTogglePush;
    @Bind(R.id.toggle_chat)
    ToggleButton mToggleChat;
    @Bind(R.id.toggle_fans)
    ToggleButton mToggleFans;
    @Bind(R.id.toggle_at)
    ToggleButton mToggleAt;
    @Bind(R.id.toggle_reply)
    ToggleButton mToggleReply;
    @Bind(R.id.toggle_praise)
    ToggleButton mTogglePraise;
    @Bind(R.id.toggle_system)
    ToggleButton mToggleSys;
    @Bind(R.id.tv_font_small)
    TextView mTvFontSmall;
    @Bind(R.id.tv_font_middle)
    TextView mTvFontMiddle;
    @Bind(R.id.tv_font_large)
    TextView mTvFontLarge;
    @Bind(R.id.tv_logout)
    TextView mBtnLogout;

    /**
     * Download URL from the last accepted update dialog, kept until the storage-permission result
     * (request code 113) arrives; empty until then.
     */
    private String pendingApkPath = "";

    /**
     * Loaded once in onCreate and shared by the net, night, push and font handlers, each of which
     * edits one field and saves the whole object.
     */
    private AppSettings appSettings;
    /**
     * Per-type notification switches, read and written through the unread-reply-count calls of
     * userManager; only edited when the user was logged in at creation.
     */
    private RewardResponse.RewardCounts notifySettings;

    /**
     * -1 means no size applied yet, so the first setFontSize call always passes its same-value
     * check unless the stored size is itself -1.
     */
    private int fontSize = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout comes before bind, since bind looks the views up in it; inject comes before the
        // first userManager read below.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        appSettings = userManager.getPushSettings();
        // States are restored before any listener is attached, so these calls cannot reach the
        // save handlers.
        if (appSettings.netEnabled) {
            mToggleNet.setToggleOn(true);
        } else {
            mToggleNet.setToggleOff(false);
        }
        if (appSettings.nightMode) {
            mToggleNight.setToggleOn(true);
        } else {
            mToggleNight.setToggleOff(false);
        }
        if (appSettings.pushEnabled) {
            mTogglePush.setToggleOn(true);
        } else {
            mTogglePush.setToggleOff(false);
        }

        notifySettings = userManager.getUnreadReplyCount();
        // When logged out, the six notification toggles keep their layout state and get no
        // listener, so flipping them saves nothing.
        if (userManager.isLoggedIn()) {
            if (notifySettings.chat_on) {
                mToggleChat.setToggleOn(true);
            } else {
                mToggleChat.setToggleOff(false);
            }
            if (notifySettings.follower_on) {
                mToggleFans.setToggleOn(true);
            } else {
                mToggleFans.setToggleOff(false);
            }
            if (notifySettings.at_on) {
                mToggleAt.setToggleOn(true);
            } else {
                mToggleAt.setToggleOff(false);
            }
            if (notifySettings.reply_on) {
                mToggleReply.setToggleOn(true);
            } else {
                mToggleReply.setToggleOff(false);
            }
            if (notifySettings.praise_on) {
                mTogglePraise.setToggleOn(true);
            } else {
                mTogglePraise.setToggleOff(false);
            }
            if (notifySettings.sys_on) {
                mToggleSys.setToggleOn(true);
            } else {
                mToggleSys.setToggleOff(false);
            }
            mToggleChat.setOnToggleChanged(on -> setChatNotify(on));
            mToggleFans.setOnToggleChanged(on -> setFansNotify(on));
            mToggleAt.setOnToggleChanged(on -> setAtNotify(on));
            mToggleReply.setOnToggleChanged(on -> setReplyNotify(on));
            mTogglePraise.setOnToggleChanged(on -> setPraiseNotify(on));
            mToggleSys.setOnToggleChanged(on -> setSystemNotify(on));
        }

        // The app-wide toggles are wired whatever the login state.
        mToggleNet.setOnToggleChanged(on -> setNetEnabled(on));
        mToggleNight.setOnToggleChanged(on -> setNightMode(on));
        mTogglePush.setOnToggleChanged(on -> setPushEnabled(on));

        // With fontSize still -1, this selects the stored size's label, saves appSettings again
        // and logs the font analytics event; a stored size outside 0..2 selects no label.
        setFontSize(appSettings.fontSize);
        // Cache size is measured on a background thread and filled in later, so mTvCacheSize keeps
        // its previous text until then.
        startCacheScan();
        refreshLogoutButton();
        // Registered last and paired with the unregister in onDestroy; the onEvent methods below
        // receive the posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Each notification setter flips one flag on the shared notifySettings and saves the whole
     * object, so the other five flags are written back unchanged too.
     */
    final void setChatNotify(boolean switchOn) {
        notifySettings.chat_on = switchOn;
        userManager.saveUnreadReplyCount(notifySettings);
    }

    final void setFansNotify(boolean switchOn) {
        notifySettings.follower_on = switchOn;
        userManager.saveUnreadReplyCount(notifySettings);
    }

    final void setAtNotify(boolean switchOn) {
        notifySettings.at_on = switchOn;
        userManager.saveUnreadReplyCount(notifySettings);
    }

    final void setReplyNotify(boolean switchOn) {
        notifySettings.reply_on = switchOn;
        userManager.saveUnreadReplyCount(notifySettings);
    }

    final void setPraiseNotify(boolean switchOn) {
        notifySettings.praise_on = switchOn;
        userManager.saveUnreadReplyCount(notifySettings);
    }

    final void setSystemNotify(boolean switchOn) {
        notifySettings.sys_on = switchOn;
        userManager.saveUnreadReplyCount(notifySettings);
    }

    /**
     * The net, night and push setters work the same way on appSettings.
     */
    final void setNetEnabled(boolean switchOn) {
        appSettings.netEnabled = switchOn;
        userManager.saveAppSettings(appSettings);
    }

    /**
     * Besides saving, posts a NightModeEvent so other EventBus subscribers can react at once.
     */
    void setNightMode(boolean switchOn) {
        appSettings.nightMode = switchOn;
        userManager.saveAppSettings(appSettings);
        EventBus.getDefault().post(new NightModeEvent());
    }

    /**
     * Saves the push flag and posts the same NightModeEvent type as setNightMode.
     */
    void setPushEnabled(boolean switchOn) {
        appSettings.pushEnabled = switchOn;
        userManager.saveAppSettings(appSettings);
        EventBus.getDefault().post(new NightModeEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The three labels map to sizes 0, 1 and 2, which setFontSize turns into a selected label.
     */
    @OnClick(R.id.tv_font_small)
    void onFontSmallClick() {
        setFontSize(0);
    }

    @OnClick(R.id.tv_font_middle)
    void onFontMiddleClick() {
        setFontSize(1);
    }

    @OnClick(R.id.tv_font_large)
    void onFontLargeClick() {
        setFontSize(2);
    }

    /**
     * Neither field is bound by ButterKnife, and both are read only after the inject call in
     * onCreate. userManager holds the settings, notification switches and login state used
     * throughout.
     */
    com.weltator.onfire.api.AppSettings userManager;
    ApiService apiService;

    @OnClick(R.id.update)
    void onUpdateClick() {
        checkUpdate();
    }

    /**
     * Asks the server for version info and shows an update dialog only when a newer version is
     * flagged; a failed response shows nothing.
     */
    private void checkUpdate() {
        apiService.getVersion().enqueue(new ApiCallback<VersionInfo>() {
            @Override
            public void handleResponse(ApiResponse<VersionInfo> response) {
                if (response.isSuccessful()) {
                    final VersionInfo info = response.getData();
                    // Example: shouldShowUpdate 0 gives the up-to-date toast without comparing
                    // versions; only 1 reaches the comparison.
                    if (info.shouldShowUpdate != 1) {
                        ToastUtils.showToast("已是最新版本");
                        return;
                    }
                    // forceUpdate 1 makes the dialog non-cancelable and, below, leaves out the
                    // cancel button, so the only way out is to accept.
                    boolean isCancel = true;
                    if (info.forceUpdate == 1) {
                        isCancel = false;
                    }
                    // Compared part by part, so only a version newer than the installed one opens
                    // the dialog.
                    if (ScreenUtils.compareVersions(info.version, ScreenUtils.getAppVersion(SettingActivity.this)) > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                        builder.setTitle(info.updateTitle);
                        builder.setMessage(info.updateMessage);
                        builder.setCancelable(isCancel);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                //申请储存空间权限
                                try {
                                    // Request code 113 is matched in onRequestPermissionsResult,
                                    // which starts the download.
                                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 113);
                                    // Set only if the request call did not throw; otherwise the
                                    // previous path stays.
                                    pendingApkPath = info.downloadUrl;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        if (isCancel) {
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                }
                            });
                        }
                        builder.show();
                    } else {
                        ToastUtils.showToast("已是最新版本");
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        switch (requestCode) {
            case 113:
                // An empty grantResults, as for an interrupted request, counts as denied; the
                // length check also keeps the index in range.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadUtils.downloadFile(SettingActivity.this, pendingApkPath);
                } else {
                    ToastUtils.showToastMessage(SettingActivity.this, "请允许该权限，否则无法更新");
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.layout_cache)
    void onCleanCacheClick() {
        // The negative button has no listener, so the dialog just closes and nothing is deleted.
        new AlertDialog.Builder(this)
                .setMessage("是否清除缓存?")
                .setNegativeButton("不清除", null)
                .setPositiveButton("清除", (dialog, which) -> onClearCacheConfirm(dialog, which))
                .create()
                .show();
    }

    final void onClearCacheConfirm(DialogInterface dialog, int which) {
        // The dialog and which arguments are unused; the file work runs on a new thread so the UI
        // thread is not blocked.
        new Thread(() -> scanCache()).start();
    }

    /**
     * Empties both cache directories, then measures them again so the label reflects what is left.
     */
    final void scanCache() {
        FileUtils.deleteContents(FileUtils.getExternalCacheDir(this));
        FileUtils.deleteContents(FileUtils.getInternalCacheDir(this));

        long size = FileUtils.getFolderSize(FileUtils.getExternalCacheDir(this));
        long size2 = FileUtils.getFolderSize(FileUtils.getInternalCacheDir(this));

        // Views may only be touched on the UI thread. The first argument is the external size, the
        // second the external plus internal total.
        runOnUiThread(() -> onCacheCleared(size, size + size2));
    }

    void onCacheCleared(long size, long size2) {
        // Example: external 0 and internal 4096 bytes blanks the label; external 1024 and internal
        // 0 shows the formatted 1024.
        if (size == 0) {
            mTvCacheSize.setText(null);
        } else {
            mTvCacheSize.setText(FileUtils.formatFileSize(size2));
        }

        ToastUtils.showToastMessage(this, "缓存清除成功");
    }

    @OnClick(R.id.tv_logout)
    void onLoginLogoutClick() {
        // A logged-out user is sent to the login screen; a logged-in user is asked for
        // confirmation first.
        if (!userManager.isLoggedIn()) {
            IntentRouter.openLogin(this);
        } else {
            new AlertDialog.Builder(this)
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", (dialog, which) -> onLogoutConfirm(dialog, which))
                    .setMessage("是否退出登录?").create().show();
        }
    }

    void onLogoutConfirm(DialogInterface dialog, int which) {
        // The server logout result is ignored; the local logout below proceeds without waiting for
        // it.
        apiService.logout().enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
            }
        });
        RongIM.getInstance().logout();
        // Only login type "4" also signs out of the Tencent SDK session.
        if (userManager.getLoginType().equals("4")) {
            Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()).logout(this);
        }
        userManager.logout();
        // This activity is registered, so its onEvent(PayEvent) runs refreshLogoutButton after the
        // local logout.
        EventBus.getDefault().post(new PayEvent());
    }

    /**
     * EventBus delivers by the onEvent name and parameter type; all three events only refresh the
     * login/logout label.
     */
    public void onEvent(LogoutEvent event) {
        refreshLogoutButton();
    }

    public void onEvent(PayEvent event) {
        refreshLogoutButton();
    }

    public void onEvent(SelectEvent event) {
        refreshLogoutButton();
    }

    /**
     * If logged in but getUserInfo() is null, the label is left as it was.
     */
    private void refreshLogoutButton() {
        if (!userManager.isLoggedIn()) {
            mBtnLogout.setText("登录");
        } else if (userManager.getUserInfo() != null) {
            mBtnLogout.setText("退出登录");
        }
    }

    private void startCacheScan() {
        new Thread(() -> refreshCacheSize()).start();
    }

    final void refreshCacheSize() {
        long size = FileUtils.getFolderSize(FileUtils.getExternalCacheDir(this));
        long size2 = FileUtils.getFolderSize(FileUtils.getInternalCacheDir(this));

        // Shows the combined size; for example, 2048 external and 1024 internal bytes display as
        // the formatted 3072.
        runOnUiThread(() -> showCacheSize(size + size2));
    }

    void showCacheSize(long size) {
        mTvCacheSize.setText(FileUtils.formatFileSize(size));
    }

    private void setFontSize(int size) {
        // Repeating the current size returns early: no save, no analytics event, no selection
        // change.
        if (fontSize == size) {
            return;
        }
        fontSize = size;
        appSettings.fontSize = size;
        userManager.saveAppSettings(appSettings);
        MobclickAgent.onEvent(this, "settings_font");
        // Each case clears all three labels first so exactly one stays selected; any other value
        // is still saved but changes no selection.
        switch (fontSize) {
            case 0:
                clearFontSelection();
                mTvFontSmall.setSelected(true);
                break;
            case 1:
                clearFontSelection();
                mTvFontMiddle.setSelected(true);
                break;
            case 2:
                clearFontSelection();
                mTvFontLarge.setSelected(true);
                break;
            default:
                break;
        }

    }

    private void clearFontSelection() {
        mTvFontSmall.setSelected(false);
        mTvFontMiddle.setSelected(false);
        mTvFontLarge.setSelected(false);
    }

}
