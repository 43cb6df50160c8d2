// Stand-in (plain) for the Sina Weibo SDK's Utility: a random id for a message object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
