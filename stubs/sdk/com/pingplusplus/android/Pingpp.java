// Stand-in (plain) for Ping++'s Pingpp billing SDK. It takes no payment: createPayment opens the
// stand-in PaymentActivity, which answers the caller's onActivityResult with pay_result "cancel"
// (unpaid). Only a test may make the next payment answer otherwise, through answerNextPayment.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x2b1;

    static String nextResult;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class)
                .putExtra(PaymentActivity.EXTRA_CHARGE, charge)
                .putExtra(PaymentActivity.EXTRA_RESULT, nextResult != null ? nextResult : "cancel");
        nextResult = null;
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the pay_result ("success", "fail", "invalid") the next payment answers. */
    public static void answerNextPayment(String payResult) {
        nextResult = payResult;
    }
}
