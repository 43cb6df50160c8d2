/*
 * Shows a pull-to-refresh list of news articles for one match, loading further pages as the list
 * reaches its end. After the view is created, setupList injects the API service, attaches the
 * adapter and runs refresh, which fetches the first page with an empty cursor and replaces the
 * list. Each successful page stores nextOffset in pageCursor. The adapter's footer calls back into
 * loadMore, which sends that cursor and appends the result. Tapping an article opens it by id
 * through IntentRouter, and the lifecycle overrides only forward events to VdsAgent.
 */
package com.weltator.onfire.ui.stats;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleListResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@Instrumented
public class MatchLiveHighLightsFragment extends Fragment {


    /**
     * Set by the inject call in setupList and used by both refresh and loadMore, so neither may
     * run before injection.
     */
    ApiService apiService;
    private PullToRefreshListView listView;
    private MatchLiveHighLightsAdapter adapter;
    private String matchId = "";
    /**
     * Cursor for the next page, taken from each successful response's nextOffset; refresh ignores
     * it and starts again from an empty cursor.
     */
    private String pageCursor = "";
    private ViewGroup emptyContainer;
    private ProgressBar progressBar;

    /**
     * Stores the match id under the key "id", which setupList reads back; the fragment needs these
     * arguments before it can load anything.
     */
    public static MatchLiveHighLightsFragment newInstance(String matchId) {
        MatchLiveHighLightsFragment matchLiveHighLightsFragment = new MatchLiveHighLightsFragment();
        Bundle args = new Bundle();
        args.putString("id", matchId);
        matchLiveHighLightsFragment.setArguments(args);
        return matchLiveHighLightsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_live_high_lights, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PullToRefreshListView) view.findViewById(R.id.match_live_high_light_list_view);
        emptyContainer = (ViewGroup) view.findViewById(R.id.empty_container);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        setupList();

    }

    private void setupList() {
        // Only the pull-down gesture is enabled; further pages come from the adapter's footer
        // rather than from a pull-up.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // getArguments() returns null for an instance not built through newInstance, and this call
        // then throws.
        matchId = getArguments().getString("id");

        AppComponentProvider.getComponent().inject(this);

        adapter = new MatchLiveHighLightsAdapter();
        // The adapter must exist before refresh runs, because refresh sets its load state at once.
        listView.setAdapter(adapter);
        refresh();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                refresh();
            }
        });

        // The footer reaches loadMore only through this listener; without it the footer still
        // shows progress but nothing is fetched.
        adapter.setLoadMoreListener(new MatchLiveHighLightsAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                ArticleListResponse.Article itemAtPosition = (ArticleListResponse.Article) adapterView.getItemAtPosition(i);
                Article article = new Article();
                // Only the article id is copied into a new Article before it is handed to
                // IntentRouter.
                article.articleId = itemAtPosition.articleId;
                IntentRouter.openNewsWebView(getContext(), article);
            }
        });

    }

    private void loadMore() {
        progressBar.setVisibility(View.VISIBLE);
        // Each page request sends the current pageCursor, so it depends on an earlier successful
        // response having set it; the fixed first argument is the same one refresh uses.
        apiService.getMatchNews("12", pageCursor, matchId).enqueue(new ApiCallback<ArticleListResponse>() {
            @Override
            public void handleResponse(ApiResponse<ArticleListResponse> response) {
                if (response.isSuccessful()) {
                    pageCursor = response.getData().nextOffset;
                    adapter.appendItems(response.getData().data);
                    // An empty page ends paging: state disable removes the footer, so no further
                    // loadMore is triggered. Example: a page of 0 articles leaves the count at
                    // items.size().
                    if (response.getData().data.size() == 0) {
                        adapter.setLoadState(MatchLiveHighLightsAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(MatchLiveHighLightsAdapter.LoadState.idle);
                    }
                } else {
                    // On failure the cursor and items stay unchanged, so the footer's retry tap
                    // repeats the same request.
                    adapter.setLoadState(MatchLiveHighLightsAdapter.LoadState.error);
                }
                // The spinner is hidden on both outcomes.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void refresh() {
        progressBar.setVisibility(View.VISIBLE);
        // Hiding the footer first stops a stale footer from requesting the next page with the old
        // cursor while the first page reloads.
        adapter.setLoadState(MatchLiveHighLightsAdapter.LoadState.disable);
        apiService.getMatchNews("12", "", matchId).enqueue(new ApiCallback<ArticleListResponse>() {
            @Override
            public void handleResponse(ApiResponse<ArticleListResponse> response) {
                if (response.isSuccessful()) {
                    pageCursor = response.getData().nextOffset;
                    // Replaces rather than appends, so a pull-to-refresh drops every page loaded
                    // before it.
                    adapter.replaceItems(response.getData().data);
                    if (response.getData().data.size() == 0) {
                        adapter.setLoadState(MatchLiveHighLightsAdapter.LoadState.disable);
                        emptyContainer.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setLoadState(MatchLiveHighLightsAdapter.LoadState.idle);
                        emptyContainer.setVisibility(View.GONE);
                    }
                }
                // Both lines run whatever the response, ending the pull indicator and the spinner.
                // On failure the items and cursor are kept and the footer stays disabled until a
                // refresh succeeds.
                listView.onRefreshComplete();
                progressBar.setVisibility(View.GONE);
            }
        });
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
}
