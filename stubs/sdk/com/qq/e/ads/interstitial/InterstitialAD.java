// Stand-in (plain) for Tencent GDT ads' InterstitialAD. This build loads no ads: nothing is shown
// and the listener is never told that an ad arrived.
package com.qq.e.ads.interstitial;

import android.app.Activity;

public class InterstitialAD {

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
    }

    public void loadAD() {
    }

    public void show() {
    }
}
