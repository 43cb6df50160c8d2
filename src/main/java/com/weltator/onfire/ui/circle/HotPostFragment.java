/*
 * Shows a pull-to-refresh list of hot posts, using the same adapter and paging scheme as the topic
 * detail view. onCreateView finds the views and injects circleApi, then onViewCreated sets up the
 * list and starts the first load. A refresh clears pageCursor and replaces the list, and load-more
 * sends the cursor and appends. Each success stores nextOffset, and a page shorter than 12 ends
 * paging. Between attach and detach the fragment listens on EventBus and refreshes on a ShowEvent
 * while visible; the lifecycle overrides also report to the analytics agent.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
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
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ShowEvent;
import com.weltator.onfire.router.IntentRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

@Instrumented
public class HotPostFragment extends Fragment {


    /**
     * Null until the inject call in onCreateView, so no request may be made before onViewCreated.
     */
    ApiService circleApi;
    private PullToRefreshListView listView;
    private ProgressBar progressBar;
    private HotDetailAdapter adapter;
    /**
     * Empty asks for the first page; it is replaced by nextOffset after each successful response.
     */
    private String pageCursor = "";


    /**
     * Takes no arguments, so the fragment gets no argument Bundle.
     */
    public static HotPostFragment newInstance() {
        HotPostFragment f = new HotPostFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_some_user_publish, container, false);
        bindViews(view);
        // Injection happens before onViewCreated runs setupList, whose first-page load needs
        // circleApi.
        AppComponentProvider.getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList() {
        adapter = new HotDetailAdapter();

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        listView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        loadFirstPage();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });

        adapter.setLoadMoreListener(new HotDetailAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pulling and load-more are both off while the request runs, so neither a refresh
                // nor a second load-more can overlap it. The callback restores both.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                // The first argument is passed as an empty string in both hot-post calls here.
                circleApi.getHotPosts("", pageCursor, "12").enqueue(new ApiCallback<FeedResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedResponse> response) {
                        if (response.isSuccessful()) {
                            pageCursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);

                            // For example, 12 items keep load-more idle, while 5 items mark the
                            // last page and disable it.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                            }
                        } else {
                            adapter.setLoadState(HotDetailAdapter.LoadState.error);
                        }
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });


        //set item click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // getItemAtPosition resolves through the list's own adapter, so no manual position
                // offset is applied.
                FeedResponse.Post item = (FeedResponse.Post) parent.getItemAtPosition(position);
                IntentRouter.openHotPostItem(parent.getContext(), item.id);
            }
        });
    }

    private void bindViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) view.findViewById(R.id.some_user_progress_bar);
    }


    private void loadFirstPage() {
        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
        // Restored if the request fails, so a failed refresh does not lose the load-more position.
        final String previousCursor = pageCursor;
        pageCursor = "";
        circleApi.getHotPosts("", pageCursor, "12").enqueue(new ApiCallback<FeedResponse>() {
            @Override
            public void handleResponse(ApiResponse<FeedResponse> response) {
                if (response.isSuccessful()) {
                    pageCursor = response.getData().nextOffset;
                    adapter.setItems(response.getData().items);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                    }
                } else {
                    pageCursor = previousCursor;
                    adapter.setLoadState(HotDetailAdapter.LoadState.error);
                }
                // Runs on success and failure alike, so the pull indicator and the first-load
                // spinner always end.
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens on attach, before the view exists, which is why onEvent checks
        // listView for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    //可见时刷新
    public void onEvent(ShowEvent showEvent) {
        // Only a fragment that is both visible and has its views refreshes. setRefreshing puts the
        // list into its refreshing state as if the user had pulled.
        if (getUserVisibleHint() && listView != null) {
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the next three overrides only forward lifecycle and visibility changes to the
        // analytics agent, after the framework's own handling.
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
