// Stand-in (plain) for the shop web SDK's WebViewClient, the base of the app's page clients.
package com.mall.sdk.web.client;

import android.webkit.WebViewClient;

public class SdkWebViewClient extends WebViewClient {
}
