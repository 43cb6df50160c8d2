package com.weltator.onfire.api;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.util.ScreenUtils;

/**
 * Tells the server the push client id of this device (api/app/reg_v2), so that pushes reach the
 * signed-in user. The id is kept; an id whose report did not go through stays pending.
 */
public class PushIdReporter {
    ApiService apiService;
    RxSharedPreferences prefs;
    AppSettings appSettings;
    Application application;
    Preference<String> getuiId;

    public PushIdReporter() {
    }

    public void reportId(String clientId) {
        getuiId.set(clientId);
        reportCurrentId();
    }

    public void reportCurrentId() {
        final String clientId = getuiId.get();
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        final Preference<Boolean> pending = prefs.getBoolean("getui_id_pending", true);
        pending.set(true);
        String appVersion = "";
        try {
            appVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the package is this app, which is always installed
        }
        apiService.registerApp(clientId, Build.MANUFACTURER, Build.VERSION.RELEASE, Build.MODEL, appVersion,
                ScreenUtils.getDeviceId(application)).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    pending.set(false);
                }
            }
        });
    }

    public void reportPendingId() {
        if (prefs.getBoolean("getui_id_pending", true).get()) {
            reportCurrentId();
        }
    }
}
