// Stand-in (plain) for Tencent GDT ads' AbstractInterstitialADListener.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceive();
}
