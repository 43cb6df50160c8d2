// Stand-in (plain) for the shop web SDK's bridge event, a handler the page's requests go to.
package com.mall.sdk.web.event;

public abstract class Event {
}
