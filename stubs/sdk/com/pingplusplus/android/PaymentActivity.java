// Stand-in (plain) for Ping++'s payment screen. It charges nothing: it finishes at once with
// RESULT_OK and the pay_result Pingpp.createPayment gave it ("cancel" unless a test said otherwise).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.charge";
    static final String EXTRA_RESULT = "com.pingplusplus.android.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(EXTRA_RESULT);
        setResult(RESULT_OK, new Intent()
                .putExtra("pay_result", result)
                .putExtra("error_msg", "cancel".equals(result) ? "payment is not available in this build" : "")
                .putExtra("extra_msg", ""));
        finish();
    }
}
