/*
 * Shows a user's followers in a pull-to-refresh list, fetched in pages of 12 through the injected
 * API service. loadFirstPage fills the adapter starting from an empty cursor, and runs both at
 * setup and on each pull; the adapter's load-more listener appends further pages from nextCursor.
 * The size of each page decides the footer: a full page leaves it idle so that drawing it fetches
 * more, while a short page disables it. While a further page loads, pull-to-refresh is switched
 * off so the two requests cannot both change the list and the cursor.
 */
package com.weltator.onfire.ui.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.PagedListResponse;
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@Instrumented
public class SomeUserAttentionFragment extends Fragment {

    /**
     * Filled by inject in onCreateView, which runs before onViewCreated starts any request.
     */
    ApiService apiService;

    private PullToRefreshListView listView;
    private SomeUserAttentionAdapter adapter;
    private String userId = "";
    /**
     * Holds the offset returned by the last successful response, and is reset to empty before each
     * first-page request.
     */
    private String nextCursor = "";
    private ViewGroup emptyContainer;

    private ProgressBar progressBar;

    /**
     * The user id travels in the arguments bundle, so it survives recreation of the fragment;
     * onViewCreated reads it back.
     */
    public static SomeUserAttentionFragment newInstance(String userId) {
        SomeUserAttentionFragment fragment = new SomeUserAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SomeUserAttentionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the publish-list layout, whose ids are the ones bindViews looks up.
        View view = inflater.inflate(R.layout.fragment_some_user_publish, container, false);
        AppComponentProvider.getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getString("userId");
        bindViews(view);
        setupList();
    }

    private void bindViews(View container) {
        listView = (PullToRefreshListView) container.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) container.findViewById(R.id.some_user_progress_bar);
        emptyContainer = (ViewGroup) container.findViewById(R.id.empty_container);
        // The empty container must hold an image as its first child and a text as its second, or
        // these casts fail.
        ImageView emptyIcon = (ImageView) emptyContainer.getChildAt(0);
        TextView emptyText = (TextView) emptyContainer.getChildAt(1);
        emptyIcon.setImageResource(R.drawable.empty_fensi);
        emptyText.setText("暂时还没有粉丝");
    }

    private void setupList() {
        adapter = new SomeUserAttentionAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                UserProfileResponse.UserProfile userProfile = (UserProfileResponse.UserProfile) parent.getItemAtPosition(position);
                // Opens the tapped user's page at its first tab.
                IntentRouter.openSomeUser(parent.getContext(), userProfile.userId, 0);
            }
        });
        // The spinner covers the first load and is hidden once that request completes, whatever
        // the outcome.
        progressBar.setVisibility(View.VISIBLE);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // loadFirstPage disables the footer at once, so no footer can request a page before the
        // first response arrives.
        loadFirstPage();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });

        adapter.setLoadMoreListener(new SomeUserAttentionAdapter.AttentionLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Pull-to-refresh stays off while this page loads and comes back when the response
                // arrives, whether it succeeded or failed.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
                apiService.getFollowers(userId, nextCursor, "12")
                        .enqueue(new ApiCallback<PagedListResponse>() {

                            @Override
                            public void handleResponse(ApiResponse<PagedListResponse> apiResponse) {
                                if (apiResponse.isSuccessful()) {
                                    adapter.appendItems(apiResponse.getData().data);
                                    nextCursor = apiResponse.getData().nextOffset;
                                    // A page shorter than 12 counts as the last one: 7 rows
                                    // disables the footer, while 12 rows sets idle, so showing the
                                    // footer fetches again from the new cursor.
                                    if (apiResponse.getData().data.size() < 12) {
                                        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                                    } else {
                                        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                                    }
                                } else {
                                    // On failure, the rows already shown stay, and the footer
                                    // becomes tap-to-retry with the same cursor.
                                    adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                                }
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                        });
            }

        });
    }

    private void loadFirstPage() {
        // Resets the cursor and hides the footer so that no load-more starts during the reload.
        nextCursor = "";
        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
        apiService.getFollowers(userId, nextCursor, "12")
                .enqueue(new ApiCallback<PagedListResponse>() {

                    @Override
                    public void handleResponse(ApiResponse<PagedListResponse> apiResponse) {
                        if (apiResponse.isSuccessful()) {
                            // setItems replaces whatever pages were shown before the refresh.
                            adapter.setItems(apiResponse.getData().data);
                            nextCursor = apiResponse.getData().nextOffset;
                            if (apiResponse.getData().data.size() < 12) {
                                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                            } else {
                                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                            }
                            // The empty view is attached only when the first page is empty.
                            // ListView shows it only while the adapter has no rows, which here
                            // means zero items with a disabled footer.
                            if (apiResponse.getData().data.size() == 0) {
                                listView.setEmptyView(emptyContainer);
                            }
                        } else {
                            adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                        }
                        // Ends the pull animation on success and failure alike, including the
                        // initial load.
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override forwards to the analytics agent after calling the superclass.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }
}
