/*
 * Turns the data Uri of an incoming Intent into a launch of the matching screen, then closes
 * itself with no transition animation. Schemes starting with "http" go to WebViewActivity with the
 * original extras. Schemes starting with "weltator" are dispatched on their host: newsroll passes
 * the query string through unparsed, while outside, article and comment parse the whole query as a
 * JSON object. Other schemes and unknown hosts start nothing.
 */
package com.weltator.onfire.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.news.NewsFeedsActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Router
 */
public class RouterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (null != uri) {
            routeUri(uri);

            finish();
            // Zero enter and exit animations after finish make the routed screen appear to open
            // directly, with no visible pass through this activity.
            overridePendingTransition(0, 0);
        }
    }

    void routeUri(Uri uri) {
        if (uri.getScheme().startsWith("http")) {
            // cloneFilter keeps only the parts used for intent matching (action, data, type,
            // component and categories), so the extras have to be copied back by hand below.
            Intent intent = getIntent().cloneFilter();
            // article_id is copied explicitly, as a null String when the source lacks it;
            // putExtras then brings over every original extra.
            intent.putExtra("article_id", getIntent().getStringExtra("article_id"));
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            // setClass replaces any component that cloneFilter carried over, so the cloned data
            // Uri is delivered to WebViewActivity.
            intent.setClass(RouterActivity.this, WebViewActivity.class);
            startActivity(intent);
        } else if (uri.getScheme().startsWith("weltator")) {
            JSONObject params = null;
            switch (uri.getHost()) {
                case "newsroll":
                    Intent intent = new Intent(this, NewsFeedsActivity.class);
                    // The raw query string becomes the params extra, without any parsing here.
                    intent.putExtra("params", uri.getQuery());
                    startActivity(intent);
                    break;
                case "outside":
                    try {
                        // The whole query must be a JSON object. A parse error is only logged and
                        // leaves params null, so nothing is started.
                        params = new JSONObject(uri.getQuery());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (params != null) {
                        // optString returns an empty string for a missing key, and the isEmpty
                        // check turns that into a no-op.
                        String url = params.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            // ACTION_VIEW lets the system choose an app that handles the given
                            // url.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                        }
                    }
                    break;
                case "article":
                    try {
                        // For example, a query of {"articleid":"12"} parses to articleId "12",
                        // which is then opened through IntentRouter.
                        params = new JSONObject(uri.getQuery());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (params != null) {
                        String articleId = params.optString("articleid");
                        if (!TextUtils.isEmpty(articleId)) {
                            IntentRouter.openArticleRouter(this, articleId);
                        }
                    }
                    break;
                case "comment":
                    try {
                        params = new JSONObject(uri.getQuery());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (params != null) {
                        // This uses the same JSON handling as the article case but opens the
                        // comments for that id.
                        String articleId = params.optString("articleid");
                        if (!TextUtils.isEmpty(articleId)) {
                            IntentRouter.openComments(this, articleId);
                        }
                    }
                    break;
            }
        }
    }
}
