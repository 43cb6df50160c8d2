// Stand-in (plain) for the shop web SDK's share event: gets the page's share data.
package com.mall.sdk.web.event;

import com.mall.sdk.model.ShareModel;
import com.mall.sdk.web.Environment;

public abstract class ShareEvent extends Event {
    public abstract void call(Environment environment, ShareModel data);
}
