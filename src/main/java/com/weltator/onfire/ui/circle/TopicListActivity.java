/*
 * Lets the user pick one topic from all topics, grouped by category, and returns it to the caller
 * as an activity result. onCreate sets the layout, binds the views and injects the ApiService
 * before loading, because loadTopicList uses all three. The response fills a sticky-header list
 * through a TopicListAdapter. A tap packs the chosen topic's id, name and thumb into an Intent,
 * sets result code 76 and finishes the activity.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.CategoryResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.DensityUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TopicListActivity extends ToolbarActivity {

    @Bind(R.id.live_sticky_list) StickyListHeadersListView mListView;
    @Bind(R.id.progressbar) ProgressBar mProgressBar;

    @Inject ApiService apiService;

    /**
     * Kept so the anonymous click listener can call setResult and finish on this activity.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_live_view);
        activity = this;

        ButterKnife.bind(this);
         AppComponentProvider.getComponent().inject(this);

        loadTopicList();
    }

    private void loadTopicList() {
        // The divider is 1dp, converted to pixels for the device density.
        mListView.setDividerHeight(DensityUtils.dpToPx(this, 1.0F));

        apiService.getAllTopics().enqueue(new ApiCallback<CategoryResponse>() {

            @Override
            public void handleResponse(ApiResponse<CategoryResponse> resp) {

                // A failed response leaves the list without an adapter; the progress bar is hidden
                // either way.
                if (resp.isSuccessful()) {
                    TopicListAdapter adapter = new TopicListAdapter(resp.getData());
                    mListView.setAdapter(adapter);
                }

                mProgressBar.setVisibility(View.GONE);
            }
        });

        // The listener is registered before the response arrives, but the list has no rows to tap
        // until the adapter is set.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // TopicListAdapter's items are Topic objects, so this cast holds for every row.
                TopicsResponse.Topic selectedTopic = (TopicsResponse.Topic) parent.getItemAtPosition(position);

                Intent data = new Intent();
                data.putExtra("id", selectedTopic.id);
                data.putExtra("name", selectedTopic.name);
                data.putExtra("thumb", selectedTopic.thumb);
                activity.setResult(76, data);
                activity.finish();
            }
        });
    }
}
