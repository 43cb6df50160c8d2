// Stand-in (plain) for the shop web SDK's entry point. It reaches no shop service: load registers
// the user locally and calls back at once; logout forgets that user.
package com.mall.sdk;

import android.content.Context;

public class OrderLoader {

    static OrderRequest user;

    public static void load(OrderRequest request, LoadCallback callback) {
        user = request;
        callback.onLoaded();
    }

    public static void logout(Context context) {
        user = null;
    }
}
