/*
 * Shows toasts: text messages share one reused Toast, so successive messages update a single Toast
 * rather than creating new ones, while score toasts get a new Toast with a custom centered layout
 * each time. Both kinds are shown through VdsAgent.showToast.
 */
package com.weltator.onfire.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltator.onfire.App;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Achievement;
import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {
    /**
     * Created on the first message with that call's context; later calls only change its text and
     * duration, so their context is not used.
     */
    private static Toast toast = null;

    public static void showToast(CharSequence message) {
        // Null or empty messages are dropped; the application context lets this run without an
        // Activity.
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(App.getInstance().getApplicationContext(), message);
        }
    }

    public static void showToastMessage(Context context, CharSequence message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    private static void showToastWithDuration(Context context, CharSequence message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        VdsAgent.showToast(toast);
    }

    public static void showScoreChangeToast(Context context, Achievement achievement) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_score_change_toast, null, false);
        TextView title = (TextView) rootView.findViewById(R.id.tv_title);
        TextView count = (TextView) rootView.findViewById(R.id.tv_change);
        title.setText(achievement.description);
        // The score is prefixed with a plus sign, so 5 is shown as "+5".
        count.setText("+" + achievement.score);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(rootView);
        VdsAgent.showToast(toast);
    }
}
