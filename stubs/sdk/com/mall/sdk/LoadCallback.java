// Stand-in (plain) for the shop web SDK's registration callback.
package com.mall.sdk;

public interface LoadCallback {
    void onLoaded();
}
