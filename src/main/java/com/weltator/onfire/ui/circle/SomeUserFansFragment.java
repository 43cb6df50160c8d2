/*
 * Shows a pull-to-refresh list of user profiles for the userId passed in through newInstance,
 * fetched page by page from apiService.getFriends. onCreateView injects apiService, and
 * onViewCreated then reads the argument, wires the views and starts the first request. Pages hold
 * 12 entries and are chained by the cursor field, which starts empty and takes each successful
 * response's nextOffset. Pulling down reloads from an empty cursor and replaces the list. The
 * adapter's load-more callback appends the next page. A page shorter than 12 tells the adapter to
 * stop asking for more.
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
public class SomeUserFansFragment extends Fragment {


    private PullToRefreshListView listView;
    private ProgressBar progressBar;
    private String userId = "";
    /**
     * An empty cursor asks for the first page. Both the first-page and load-more callbacks
     * overwrite it with nextOffset, but only on success.
     */
    private String cursor = "";
    private SomeUserAttentionAdapter adapter;
    private ViewGroup emptyContainer;

    /**
     * Filled by the component injection in onCreateView and null before that, so no request may be
     * made earlier.
     */
    ApiService apiService;

    /**
     * The fragment must be built through this factory, because onViewCreated reads "userId" back
     * from the arguments and would fail if none were set.
     */
    public static SomeUserFansFragment newInstance(String userId) {
        SomeUserFansFragment fragment = new SomeUserFansFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_some_user_publish, container, false);
        // Injection happens before the view is returned, so apiService is ready when onViewCreated
        // reaches setUpListView and sends the first request.
        AppComponentProvider.getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstancState) {
        super.onViewCreated(view, savedInstancState);
        userId = getArguments().getString("userId");
        initViews(view);
        setUpListView();
    }

    private void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) view.findViewById(R.id.some_user_progress_bar);
        emptyContainer = (ViewGroup) view.findViewById(R.id.empty_container);

        // The empty-state layout must have an ImageView as its first child and a TextView as its
        // second, or these casts throw.
        ImageView imageView = (ImageView) emptyContainer.getChildAt(0);
        TextView textView = (TextView) emptyContainer.getChildAt(1);
        imageView.setImageResource(R.drawable.empty_guanzhu);
        textView.setText("暂未关注其他人");
    }

    private void setUpListView() {
        adapter = new SomeUserAttentionAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The adapter's rows are expected to be UserProfile objects; the clicked profile's
                // userId opens that user's page.
                UserProfileResponse.UserProfile userProfile = (UserProfileResponse.UserProfile) parent.getItemAtPosition(position);
                IntentRouter.openSomeUser(parent.getContext(), userProfile.userId, 0);
            }
        });

        // The progress bar stays visible until the first-page callback hides it, on success or
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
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
                // Pull-to-refresh is switched off while a page is pending, so loadFirstPage cannot
                // reset cursor under the running request. The callback below switches it back on
                // whatever the outcome.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
                // The page size is sent as the string "12" and must match the size checks in the
                // callbacks.
                apiService.getFriends(userId, cursor, "12").enqueue(new ApiCallback<PagedListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<PagedListResponse> response) {
                        if (response.isSuccessful()) {
                            adapter.appendItems(response.getData().data);
                            // The cursor advances only on success. After an error it still points
                            // at the same page, so a retry asks for that page again.
                            cursor = response.getData().nextOffset;
                            // A full page of 12 leaves the adapter idle, so it may ask for more. A
                            // page of, say, 7 marks the list as ended with disable.
                            if (response.getData().data.size() < 12) {
                                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                            } else {
                                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                            }
                        } else {
                            adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                        }
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
    }

    /**
     * Restarts paging from an empty cursor and replaces the list on success. Load state is set to
     * disable while the request runs, so the footer cannot start a load-more against the reset
     * cursor.
     */
    private void loadFirstPage() {
        cursor = "";
        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
        apiService.getFriends(userId, cursor, "12").enqueue(new ApiCallback<PagedListResponse>() {
            @Override
            public void handleResponse(ApiResponse<PagedListResponse> response) {
                if (response.isSuccessful()) {
                    adapter.setItems(response.getData().data);
                    cursor = response.getData().nextOffset;
                    if (response.getData().data.size() < 12) {
                        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                    } else {
                        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                    }
                    // The empty view is attached only when the first page holds no entries.
                    if (response.getData().data.size() == 0) {
                        listView.setEmptyView(emptyContainer);
                    }
                } else {
                    adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                }
                // Runs on both outcomes: it ends the pull indicator, re-enables pulling and hides
                // the initial progress bar.
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * These four overrides call the framework first and then report hidden, pause, resume and
     * visibility changes to VdsAgent.
     */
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
