// Stand-in (plain) for the shop web SDK's user-info event: the page asks for a signed-in user.
// The stand-in's pages never ask.
package com.mall.sdk.web.event;

import com.mall.sdk.web.Environment;

public abstract class UserInfoEvent extends Event {
    public abstract void call(Environment environment);
}
