/*
 * Shows a screen of topic groups fetched from the API, with one grid view per group stacked inside
 * a pull-to-refresh scroll view. The first load and every pull go through loadTopics. On success,
 * all grids are replaced with the new groups. A failed response keeps the old grids, but still
 * hides the spinner and ends the refresh.
 */
package com.weltator.onfire.ui.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

import javax.inject.Inject;

public class AllTopicActivity extends ToolbarActivity {
    @Bind(R.id.topic_scroll_view)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.topic_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.topic_grid_contaienr)
    ViewGroup mGridContainer;

    @Inject
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_topic_fragment);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // Injection must happen before initViews, which calls loadTopics and therefore needs
        // apiService.
        AppComponentProvider.getComponent().inject(this);

        initViews();
    }

    private void initViews() {
        // The spinner is shown only for the first load; later pulls use the scroll view's own
        // refresh indicator, and every response hides the spinner again.
        mProgressBar.setVisibility(View.VISIBLE);

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadTopics();
            }
        });

        loadTopics();
    }

    private void loadTopics() {
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        apiService.getTopicHome().enqueue(new ApiCallback<TopicsResponse>() {
            @Override
            public void handleResponse(ApiResponse<TopicsResponse> response) {
                if (response.isSuccessful()) {
                    List<TopicsResponse.TopicGroup> topicGroups = response.getData().data.topicGroupList;
                    showTopics(topicGroups);
                }

                // These steps run on success and failure alike, so a failed request still clears
                // the spinner and the pull indicator.
                mProgressBar.setVisibility(View.GONE);
                mScrollView.onRefreshComplete();

                mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    private void showTopics(List<TopicsResponse.TopicGroup> groups) {
        // Old grids are dropped first so repeated loads don't stack duplicates.
        mGridContainer.removeAllViews();

        for (int i = 0; i < groups.size(); i++) {
            TopicsResponse.TopicGroup group = groups.get(i);
            TopicGridView topicGridView = new TopicGridView(mGridContainer.getContext());
            // Only the first group is passed true, so bindTopic can treat it differently; for
            // three groups the flags are true, false, false.
            topicGridView.bindTopic(group, i == 0);
            mGridContainer.addView(topicGridView);
        }
    }
}
