package com.weltator.onfire.event;

import com.weltator.onfire.model.UserInfo2;

/**
 * Holds one mutable UserInfo2 reference, which is null until it is assigned.
 */
public class PayloadHolder {
    public UserInfo2 payload;
}
