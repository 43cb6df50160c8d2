package com.weltator.onfire.ui.stats;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.component.injector.AppInjector;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

@Instrumented
public class MatchGuessFragment extends Fragment {
    private PullToRefreshWebView pullToRefresh;
    private WebView webView;
    private String matchId;
    /**
     * Captured in onCreateView and used as the toast context in callbacks that may arrive later.
     */
    private Activity activity;
    private ProgressBar progressBar;

    /**
     * Both injected fields stay null until onViewCreated calls inject.
     */
    @Inject
    ApiService api;

    @Inject
    AppSettings userSession;

    /**
     * onViewCreated reads the "id" argument, so the fragment must be created here for that
     * argument to exist.
     */
    public static Fragment newInstance(String id) {
        MatchGuessFragment fragment = new MatchGuessFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_guess, container, false);
        pullToRefresh = (PullToRefreshWebView) view.findViewById(R.id.match_guess_webview);
        activity = getActivity();
        // All loading and reloading goes through this inner WebView of the pull-to-refresh
        // wrapper.
        webView = pullToRefresh.getRefreshableView();
        progressBar = (ProgressBar) view.findViewById(R.id.match_guess_progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before loadGuessPage, which reads userSession, and before any bet,
        // which uses api.
        AppInjector component = AppComponentProvider.getComponent();
        component.inject(this);
        loadGuessPage();
    }

    private void loadGuessPage() {
        matchId = getArguments().getString("id");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new GuessWebViewClient());
        // The login state is read only once, at load time. A later login changes the URL only when
        // this method runs again.
        if (userSession.isLoggedIn()) {
            webView.loadUrl(String.format("http://www.sportsapp.example/game/match?p=lottery&matchid=%s&userid=%s", matchId, userSession.getUserInfo().userId));
        } else {
            webView.loadUrl(String.format("http://www.sportsapp.example/game/match?p=lottery&matchid=%s&userid=%s", matchId, ""));
        }
        // A pull reloads whatever page the WebView is showing at that moment.
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                webView.reload();
            }
        });
    }

    /**
     * param must be a JSON object containing gameid, summary, rate, money_type and money_count;
     * getString turns numbers into strings. A missing key or non-JSON text throws JSONException,
     * shows a failure toast and sends no request.
     */
    private void placeBet(String param) {
        try {
            JSONObject json = new JSONObject(param);
            String gameId = json.getString("gameid");
            String bet = json.getString("summary");
            String rate = json.getString("rate");
            String moneyType = json.getString("money_type");
            String moneyCount = json.getString("money_count");

            api.joinGame(gameId, bet, rate, moneyType, moneyCount).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    // On success a fixed message is shown; otherwise the server's error message is
                    // shown.
                    if (response.isSuccessful()) {
                        ToastUtils.showToastMessage(activity, "\u6295\u6ce8\u6210\u529f");
                    } else {
                        ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    }
                }
            });
        } catch (JSONException e) {
            ToastUtils.showToastMessage(activity, "\u6295\u6ce8\u5931\u8d25");
            e.printStackTrace();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);

    }

    private static final String GUESS_PAGE_HOST = "www.sportsapp.example";

    /**
     * Checks the host of the page now shown, not the link being followed, against GUESS_PAGE_HOST,
     * ignoring case. A WebView with no URL yet gives false.
     */
    private static boolean isGuessPage(WebView view) {
        String current = view.getUrl();
        if (current == null) {
            return false;
        }
        return GUESS_PAGE_HOST.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private class GuessWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // doPlay links are always consumed by returning true, whether or not a bet is placed,
            // so the WebView never tries to load the custom scheme.
            if (url.startsWith("sportsapp://doPlay")) {
                if (!isGuessPage(view)) {
                    return true;
                }
                if (!userSession.isLoggedIn()) {
                    ToastUtils.showToastMessage(activity, "\u8bf7\u5148\u767b\u5f55");
                } else {
                    Uri uri = Uri.parse(url);
                    // getQuery returns the decoded query, which placeBet then reads as a JSON
                    // object.
                    String param = uri.getQuery();
                    placeBet(param);
                }
                return true;
            }

            // Every other URL gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar follows each page load: shown at start here and hidden in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
