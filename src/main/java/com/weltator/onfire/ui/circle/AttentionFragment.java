/*
 * Shows a pull-to-refresh feed of posts from getFollowPosts, with a header strip of hot users
 * taken from the same response. onViewCreated binds the views, injects the ApiService and then
 * wires the list, so api is set before the first loadData call. loadData fetches the first page,
 * replaces the adapter items and rebuilds the header. The adapter's load-more callback fetches
 * later pages through the shared cursor and appends them. Both paths set the adapter's load state
 * from the page size and turn pull-down refresh back on when the reply arrives.
 */
package com.weltator.onfire.ui.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.widget.AttentionAvatarAndSexLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import javax.inject.Inject;

@Instrumented
public class AttentionFragment extends Fragment {

    /**
     * Takes no arguments, so the instance carries no state until its view is created.
     */
    public static AttentionFragment newInstance() {
        AttentionFragment f = new AttentionFragment();
        return f;
    }

    @Inject
    ApiService api;
    private PullToRefreshListView listView;
    private ProgressBar progressBar;
    private HotDetailAdapter adapter;
    /**
     * Paging cursor shared by refresh and load-more: empty asks for the first page, otherwise it
     * holds the nextOffset of the last successful reply.
     */
    private String cursor = "";

    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain some_user_publish_list_view and some_user_progress_bar, which
        // initViews looks up.
        return inflater.inflate(R.layout.fragment_some_user_publish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // Injection must come before setupList, whose first loadData call dereferences api.
        AppComponentProvider.getComponent().inject(this);
        setupList();
    }

    private void initViews(View root) {
        listView = (PullToRefreshListView) root.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) root.findViewById(R.id.some_user_progress_bar);
        // Inflating against the inner ListView gives the header list layout params without
        // attaching it; addHeaderView then places it above every post row.
        headerView = LayoutInflater.from(root.getContext())
                .inflate(R.layout.layout_attention_hot_user_container, (ViewGroup) listView.getRefreshableView(), false);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
    }

    private void setupList() {
        adapter = new HotDetailAdapter();
        listView.setAdapter(adapter);
        // Only pull-down refresh is enabled; further pages come from the adapter's load-more
        // callback, not from a pull-up gesture.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        loadData();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });

        adapter.setLoadMoreListener(new HotDetailAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pulling is disabled while a page is loading, so a refresh cannot reset cursor
                // and replace items under the pending append.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                api.getFollowPosts(cursor, "12").enqueue(new ApiCallback<FeedResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedResponse> response) {
                        if (response.isSuccessful()) {
                            cursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);
                            // The request asks for 12 posts, so a shorter page is treated as the
                            // end: 7 items sets disable and stops further load-more, while 12
                            // items sets idle so another page can be requested.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                            }
                        } else {
                            adapter.setLoadState(HotDetailAdapter.LoadState.error);
                        }
                        // Runs on success and on failure alike, so the list leaves any refreshing
                        // state and pulling is enabled again.
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A header row added with addHeaderView yields null here, so the null check keeps
                // a tap on the hot-user header from being cast to a post.
                Object obj = parent.getItemAtPosition(position);
                if (obj != null) {
                    FeedResponse.Post post = (FeedResponse.Post) obj;
                    IntentRouter.openHotPostItem(parent.getContext(), post.id);
                }
            }
        });
    }

    private void loadData() {
        // Load-more is held off while the first page is requested, and the cursor is cleared so
        // the request starts from the top.
        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
        cursor = "";
        api.getFollowPosts(cursor, "12").enqueue(new ApiCallback<FeedResponse>() {
            @Override
            public void handleResponse(ApiResponse<FeedResponse> response) {
                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    // setItems replaces the list rather than appending to it, so a pull-down
                    // refresh discards any pages loaded earlier.
                    adapter.setItems(response.getData().items);
                    showHotUsers(response.getData().hotUsers);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                    }
                } else {
                    adapter.setLoadState(HotDetailAdapter.LoadState.error);
                }
                // The progress bar is hidden after any reply, successful or not.
                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * Expects a non-null list. An empty list hides the hot-user block and its divider; a non-empty
     * one shows them and builds one avatar view per user.
     */
    private void showHotUsers(List<FeedResponse.HotUser> topicsList) {
        View oneItem = headerView.findViewById(R.id.attention_hot_user_one_container);
        View two = headerView.findViewById(R.id.attention_hot_user_two);
        View lineView = headerView.findViewById(R.id.attention_hot_user_line);
        if (topicsList.size() != 0) {
            oneItem.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            LinearLayout container = (LinearLayout) headerView.findViewById(R.id.attention_hot_user_container);
            // The header persists across refreshes, so the old avatars are removed first;
            // otherwise each refresh would add another full set.
            container.removeAllViews();
            for (int i = 0; i < topicsList.size(); i++) {
                final FeedResponse.HotUser hotUser = topicsList.get(i);
                AttentionAvatarAndSexLayout view = new AttentionAvatarAndSexLayout(listView.getContext());
                // hotUser is captured on each pass of the loop, so each avatar opens the profile
                // of its own user.
                view.setOnClickListener(v -> openUserProfile(hotUser, v));
                view.setData(hotUser.headImageUrl, hotUser.sex, hotUser.screenName);
                container.addView(view);
            }
        } else {
            oneItem.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    final void openUserProfile(FeedResponse.HotUser user, View v) {
        // Routes by userId using the list's context, with a fixed 0 as the third argument.
        IntentRouter.openSomeUser(listView.getContext(), user.userId, 0);
    }

    /**
     * This override and the three after it call super first and then report the same lifecycle
     * change to VdsAgent.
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
