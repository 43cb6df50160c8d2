// Stand-in (plain) for Tencent GDT ads' AbstractBannerADListener.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}
