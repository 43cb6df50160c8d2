// Stand-in (plain) for the shop web SDK's WebView bridge. It talks to no shop service: it puts the
// app's client on the WebView, shares the page shown (its title and address) with the share
// events, takes back navigation through the WebView's history, and hands a file the page asked
// for back to the page.
package com.mall.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mall.sdk.model.ShareModel;
import com.mall.sdk.web.Environment;
import com.mall.sdk.web.client.SdkWebViewClient;
import com.mall.sdk.web.event.Event;
import com.mall.sdk.web.event.ShareEvent;

import java.util.ArrayList;
import java.util.List;

public class WebViewHelper {

    static final int REQUEST_FILE = 0x2c1;

    private final Activity activity;
    private final WebView webView;
    private final List<Event> events = new ArrayList<>();
    private ValueCallback<Uri[]> pendingFile;
    private boolean enabled;

    public static class Builder {
        private final WebViewHelper helper;

        Builder(WebViewHelper helper) {
            this.helper = helper;
        }

        public Builder webClient(SdkWebViewClient client) {
            helper.webView.setWebViewClient(client);
            return this;
        }

        public WebViewHelper build() {
            return helper;
        }
    }

    private WebViewHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                pendingFile = callback;
                WebViewHelper.this.activity.startActivityForResult(params.createIntent(), REQUEST_FILE);
                return true;
            }
        });
    }

    public static Builder with(Activity activity, WebView webView) {
        return new Builder(new WebViewHelper(activity, webView));
    }

    /** Turns on the bridge's handling of the page (the shop page then hides its own top bar). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void add(Event event) {
        events.add(event);
    }

    public void sharePage() {
        ShareModel data = new ShareModel(webView.getTitle(), "", webView.getUrl(), "");
        for (Event event : events) {
            if (event instanceof ShareEvent) {
                ((ShareEvent) event).call(new Environment(activity), data);
            }
        }
    }

    /** Goes back in the WebView's history; false when there is nothing to go back to. */
    public boolean pageGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Takes the result of the file chooser the page opened; false for any other request. */
    public boolean handleActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_FILE || pendingFile == null) {
            return false;
        }
        pendingFile.onReceiveValue(data == null || data.getData() == null ? null : new Uri[]{data.getData()});
        pendingFile = null;
        return true;
    }
}
