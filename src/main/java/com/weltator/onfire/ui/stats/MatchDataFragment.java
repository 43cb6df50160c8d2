/*
 * Hosts a WebView that shows a match detail web page for the match id in the fragment's arguments,
 * and reloads it whenever the fragment becomes visible to the user. Links whose host is goToPlayer
 * or goToTeam open native player or team screens through IntentRouter, which receives the link's
 * encoded query. All other links load inside the same WebView. Fragment lifecycle and visibility
 * callbacks are also passed to VdsAgent.
 */
package com.weltator.onfire.ui.stats;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltator.onfire.R;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class MatchDataFragment extends Fragment {

    private  WebView webView ;

    public MatchDataFragment() {
    }

    /**
     * Create the fragment through this method. onViewCreated reads the "id" argument, and a
     * fragment made with the empty constructor alone has no arguments, so getArguments() would
     * return null there.
     */
    public static MatchDataFragment newInstance(String id) {
        MatchDataFragment fragment = new MatchDataFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_match_live_data, container, false);

      return view;

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = (WebView) view.findViewById(R.id.match_live_data_webview);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on and the cache is bypassed, so every load and
        // reload fetches the page fresh.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String id = getArguments().getString("id");
        webView.getSettings().setDomStorageEnabled(true);
        // The page starts loading before the WebViewClient below is installed.
        webView.loadUrl("http://www.sportsapp.example/match/detail?p=nba&matchid="+id+"&__from=app");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Example: a link with host goToPlayer and query a=1 opens player stats with the
                // string "a=1".
                if ("goToPlayer".equals(uri.getHost())) {
                    IntentRouter.openPlayerStats(view.getContext(), uri.getEncodedQuery());
                } else if ("goToTeam".equals(uri.getHost())) {
                    IntentRouter.openTeamStats(view.getContext(), uri.getEncodedQuery());
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * webView is null until onViewCreated has run, so a visibility change before that does not
     * reload anything.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        //  刷新当前页面的代码
        if (isVisibleToUser) {
            Logger.event("pull","\u6211\u91cd\u65b0\u52a0\u8f7d\u4e86");
            Bundle extra = getArguments();
            if (webView != null) {
                webView.reload();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}
