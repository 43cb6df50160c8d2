package com.weltator.onfire.event;

/**
 * Has no state; its class identity is the whole message.
 */
public class CollectEvent {

}
