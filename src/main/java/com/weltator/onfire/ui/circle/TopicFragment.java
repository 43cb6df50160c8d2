/*
 * Shows topic groups as a vertical stack of TopicGridView rows inside a pull-to-refresh scroll
 * view. When the view is created, the fragment binds its views, injects the ApiService, shows the
 * progress bar and loads the topic home data; each pull runs the same load again. The async
 * callback rebuilds the grid container from the response's topic group list. It then hides the
 * progress bar and ends the refresh, whether or not the call succeeded. The lifecycle and
 * visibility overrides call super and then forward each event to VdsAgent.
 */
package com.weltator.onfire.ui.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

@Instrumented
public class TopicFragment extends Fragment {

    /**
     * These bound fields are null until onCreateView has run ButterKnife.bind.
     */
    @Bind(R.id.topic_scroll_view) PullToRefreshScrollView mScrollView;
    @Bind(R.id.topic_progress_bar) ProgressBar mProgressBar;

    @Bind(R.id.topic_grid_contaienr) ViewGroup mGridContainer;

    @Inject ApiService apiService;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment framework adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.layout_topic_fragment, container, false);
        ButterKnife.bind(this, view);
         // Injection happens here and not in onCreate, so apiService is set before onViewCreated
         // calls loadTopics.
         AppComponentProvider.getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {

        mProgressBar.setVisibility(View.VISIBLE);

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadTopics();
            }
        });

        // First load, run once per view creation; later loads come only from pull-to-refresh.
        loadTopics();
    }

    private void loadTopics() {
        // The pull mode is set before the request and set again once the response arrives.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        apiService.getTopicHome().enqueue(new ApiCallback<TopicsResponse>() {

            @Override
            public void handleResponse(ApiResponse<TopicsResponse> resp) {

                // On a failed response the rows already shown stay as they were, and only the
                // loading indicators are cleared.
                if (resp.isSuccessful()) {
                    addGridViews(resp.getData().data.topicGroupList);
                }

                mProgressBar.setVisibility(View.GONE);
                mScrollView.onRefreshComplete();
                mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * Clearing first keeps repeated refreshes from stacking duplicate rows. Only the first group
     * (i == 0) is passed as the default, which hides its expand toggle. An empty list leaves the
     * container empty.
     */
    private void addGridViews(List<TopicsResponse.TopicGroup> list) {
        mGridContainer.removeAllViews();

        for (int i = 0; i < list.size(); i++) {

            TopicsResponse.TopicGroup topicGroup = list.get(i);

            TopicGridView gridView = new TopicGridView(mGridContainer.getContext());
            gridView.bindTopic(topicGroup, i == 0);

            mGridContainer.addView(gridView);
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
}
