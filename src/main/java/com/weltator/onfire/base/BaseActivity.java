/*
 * Base for the app's activities. It wraps every content view in a shared layout whose overlay view
 * is shown or hidden from the stored night mode setting. It also locks portrait orientation,
 * injects the settings object, reports resume and pause to MobclickAgent, and offers a runtime
 * permission helper. setContentView must run after onCreate, because the night mode check reads
 * the injected preferences. Each permission request stores one callback, which is called at most
 * once and then cleared.
 */
package com.weltator.onfire.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.NightModeEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 类说明：主体activity基类，控制夜间模式
 * 1.控制夜间模式的显示
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Filled during onCreate and null before that, so anything that reads it, such as
     * setContentView, must run after super.onCreate.
     */
    AppSettings preferences;
    // 夜间模式的mask
    private View nightMask;
    // base 布局
    private View rootView;
    //add 所有子布局
    private FrameLayout baseContainer;
    //add Activity
    private Activity activity;

    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
    }

    /**
     * Inflates without a parent and hands the view to the View overload, so a subclass that
     * overrides that overload wraps resource layouts as well.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    /**
     * Nests the given view inside base_container of activity_base and sets the whole base layout
     * as window content, so the night overlay sits in the same tree as every screen. The overlay's
     * visibility follows the setting as it stands at this call.
     */
    @Override
    public void setContentView(View view) {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        // 增加夜间模式遮罩
        nightMask = rootView.findViewById(R.id.night);
        // base container
        baseContainer = (FrameLayout) rootView.findViewById(R.id.base_container);
        baseContainer.addView(view);
        super.setContentView(rootView);
        if (preferences.getPushSettings().nightMode) {
            nightMask.setVisibility(View.VISIBLE);
        } else {
            nightMask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks every activity built on this class to portrait before any content is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Fills preferences, so this must follow super.onCreate and come before any setContentView
        // call.
        AppComponentProvider.getComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-reads the stored night mode setting instead of reading the event, so the overlay always
     * matches the saved value. nightMask only exists once setContentView has run.
     */
    public void onEvent(NightModeEvent event) {
        if (preferences.getPushSettings().nightMode) {
            nightMask.setVisibility(View.VISIBLE);
        } else {
            nightMask.setVisibility(View.GONE);
        }
    }

    /**
     * On Lollipop and later, the flag lets the window paint its own status bar colour; on older
     * versions this method changes nothing.
     */
    public void setStatusBarColor(int color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Only one pending callback is kept, so a second request made before a result arrives replaces
     * the first.
     */
    private PermissionCallback permissionCallback;
    /**
     * The code that onRequestPermissionsResult matches; results with any other code go to the
     * superclass.
     */
    private int requestCode = 88;
    // Permissions already requested from the system by this activity instance.
    private final Set<String> askedPermissions = new HashSet<String>();

    /**
     * Calls onGranted at once when every permission is already held, or when the platform is below
     * M and has no runtime checks. Otherwise it asks the system or shows the settings dialog. A
     * null or empty list returns without storing or calling the callback.
     */
    public void requestPermissions(String rationale, PermissionCallback callback, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }

        permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(permissions)) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                    permissionCallback = null;
                }
            } else {
                requestPermissionsInternal(rationale, requestCode, permissions);
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
                permissionCallback = null;
            }
        }
    }

    /**
     * Stops at the first permission that is not granted; for example, CAMERA granted and LOCATION
     * denied gives false on the second check.
     */
    private boolean hasAllPermissions(String[] permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            int granted = ActivityCompat.checkSelfPermission(this, permission);
            if (granted != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * Asks the system directly when some permission would show a rationale or has not yet been
     * requested by this activity. Otherwise it shows a dialog leading to the app's settings page,
     * and neither dialog button calls the stored callback.
     */
    private void requestPermissionsInternal(String rationale, int requestCode, String[] permissions) {
        // Example: the first call for CAMERA finds it missing from askedPermissions and asks the
        // system. If that request is refused and no rationale is reported, the same call later
        // finds every permission already asked and no rationale, so the dialog opens instead.
        if (hasAnyPermissionGranted(permissions)
                || !askedPermissions.containsAll(Arrays.asList(permissions))) {
            // Records the permissions before asking, so a later call can tell a fresh request from
            // a repeated one. The set is a plain field and is emptied when the activity is
            // recreated.
            askedPermissions.addAll(Arrays.asList(permissions));
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            // The dialog cannot be cancelled, so the user must press a button. Neither button
            // calls the stored callback, which stays pending.
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // Opens the system application details screen, where the permissions
                            // can be changed by hand.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.weltator.onfire", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Returns true as soon as any one permission reports that a rationale should be shown, which
     * the platform does after an earlier refusal.
     */
    private boolean hasAnyPermissionGranted(String[] permissions) {
        boolean deniedBefore = false;

        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedBefore = true;
                break;
            }
        }

        return deniedBefore;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results with this class's code reach the stored callback, which is cleared after
        // one call whether the result is granted or denied.
        if (requestCode == this.requestCode) {
            if (allGranted(grantResults)) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                    permissionCallback = null;
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onDenied();
                    permissionCallback = null;
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * An empty array counts as denied, as does any single entry other than PERMISSION_GRANTED; for
     * example, [0, -1] gives false.
     */
    public boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        int resultLength = grantResults.length;
        if (resultLength < 1) {
            allGranted = false;
        } else {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        return allGranted;
    }

    /**
     * At most one of these methods runs per request; the settings dialog path calls neither.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
