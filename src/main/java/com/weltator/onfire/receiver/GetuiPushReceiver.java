/*
 * Handles push broadcasts, and does nothing at all while push is turned off in the app settings.
 * The integer "action" extra picks one of two branches. A pass-through byte payload is decoded to
 * text and given to NotificationUtils. A newly assigned client id is reported through
 * PushIdReporter. Both collaborators are set by component injection in the constructor, so they
 * are present before the system calls onReceive.
 */
package com.weltator.onfire.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weltator.onfire.App;
import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.NotificationUtils;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.util.Logger;

public class GetuiPushReceiver extends BroadcastReceiver {
    PushIdReporter pushIdHandler;
    AppSettings sessionManager;

    public static final String TAG = GetuiPushReceiver.class.getSimpleName();

    public GetuiPushReceiver() {
        // The system builds manifest receivers through this no-argument constructor, so injecting
        // here is what fills sessionManager before onReceive dereferences it.
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Settings are read first, so a disabled push setting ends handling before the intent is
        // checked; a null intent or missing extras also returns without logging.
        if (!sessionManager.getPushSettings().pushEnabled || intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        Logger.info("onReceive() action=" + bundle.getInt("action"));

        // A bundle without an "action" key reads as 0 and falls to the default branch, which
        // ignores the broadcast.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                try {
                    byte[] payload = bundle.getByteArray("payload");
                    if (payload != null) {
                        // The bytes are decoded with the platform default charset.
                        String data = new String(payload);
                        Logger.event(TAG, "push data: " + data);
                        NotificationUtils.handlePushMessage(context, R.mipmap.ic_launcher, data);
                    }
                } catch (Exception e) {
                    // Any exception from decoding or handling is logged and swallowed, so the
                    // receiver still returns normally.
                    Logger.logException(e);
                }
                break;

            case 10002:
                String cID = bundle.getString("clientid");
                Logger.event(TAG, "get getui id: " + cID);
                Logger.event("pull", "个推账号" + cID);
                // A missing "clientid" extra yields null, which is still passed to reportId.
                pushIdHandler.reportId(cID);
                break;

            default:
                break;
        }
    }
}
