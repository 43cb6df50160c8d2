// Stand-in (plain) for Tencent GDT ads' BannerView. This build loads no ads: the banner stays
// empty and its listener is never told that an ad arrived.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
    }

    public void loadAD() {
    }

    public void destroy() {
    }
}
