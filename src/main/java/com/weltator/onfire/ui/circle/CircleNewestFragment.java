/*
 * Shows a pull-to-refresh list of posts from getNewTopics, with a header strip of hot topics taken
 * from the same response. onViewCreated binds the views, injects the ApiService and wires the
 * list, which starts the first load. It then registers the fragment on the default EventBus, so a
 * CommentEvent can trigger a refresh. loadData fetches the first page into the adapter and
 * rebuilds the header, while the adapter's load-more callback appends further pages through the
 * shared cursor. Each reply sets the adapter's load state from the page size and re-enables
 * pull-down refresh.
 */
package com.weltator.onfire.ui.circle;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.CommentEvent;
import com.weltator.onfire.router.IntentRouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * 最新话题
 */
@Instrumented
public class CircleNewestFragment extends Fragment {

    public static CircleNewestFragment newInstance() {
        CircleNewestFragment f = new CircleNewestFragment();
        return f;
    }

    @Inject
    ApiService api;
    private PullToRefreshListView listView;
    private ProgressBar progressBar;
    private HotDetailAdapter adapter;
    /**
     * Paging cursor shared by refresh, load-more and the rollback on failure in loadData; an empty
     * value requests the first page.
     */
    private String cursor = "";

    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_some_user_publish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // api must be injected before setupList, because setupList calls loadData immediately.
        AppComponentProvider.getComponent().inject(this);
        setupList();
        // onViewCreated can run again for the same instance when its view is rebuilt, and
        // registering twice with EventBus throws, so registration is skipped if it has already
        // been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initViews(View root) {
        listView = (PullToRefreshListView) root.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) root.findViewById(R.id.some_user_progress_bar);
        // Inflated against the inner ListView for its layout params but not attached, then added
        // as a list header above the post rows.
        headerView = LayoutInflater.from(root.getContext())
                .inflate(R.layout.layout_attention_hot_user_container, (ViewGroup) listView.getRefreshableView(), false);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
    }

    private void setupList() {
        // The spinner is shown before the first request, and loadData's callback hides it once any
        // reply arrives.
        progressBar.setVisibility(View.VISIBLE);
        adapter = new HotDetailAdapter();
        listView.setAdapter(adapter);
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
                // While a page is being appended, pull-down is disabled, so a refresh cannot clear
                // cursor and swap the item list during the request.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                api.getNewTopics(cursor, "12").enqueue(new ApiCallback<FeedResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedResponse> response) {
                        if (response.isSuccessful()) {
                            cursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);
                            // The requested page size is 12: for example, 5 returned items mean
                            // there are no more pages (disable), while exactly 12 keep load-more
                            // available (idle).
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                            }
                        } else {
                            adapter.setLoadState(HotDetailAdapter.LoadState.error);
                        }
                        // Runs whether the call succeeded or not, ending the refreshing state and
                        // restoring pull-down.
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
                // The header row returns null here, so the check stops a tap on the hot-topic
                // header from being cast to a post.
                Object obj = parent.getItemAtPosition(position);
                if (obj != null) {
                    FeedResponse.Post post = (FeedResponse.Post) obj;
                    IntentRouter.openHotPostItem(parent.getContext(), post.id);
                }
            }
        });
    }

    private void loadData() {
        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
        // Saved so that a failed refresh can restore the cursor of the list still on screen: if
        // cursor was "p2" and the refresh fails, it returns to "p2", and a later load-more asks
        // for the page after the old items rather than the first page again.
        final String previousCursor = cursor;
        cursor = "";
        api.getNewTopics(cursor, "12").enqueue(new ApiCallback<FeedResponse>() {
            @Override
            public void handleResponse(ApiResponse<FeedResponse> response) {
                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    // Replaces the adapter contents, so after a successful refresh only the first
                    // page is shown.
                    adapter.setItems(response.getData().items);
                    showHotTopics(response.getData().hotTopicList);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                    }
                } else {
                    cursor = previousCursor;
                    adapter.setLoadState(HotDetailAdapter.LoadState.error);
                }
                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * Expects a non-null list. A non-empty list shows the header parts, including the all link,
     * and inflates one row per topic with its thumbnail and name; an empty list hides them.
     */
    private void showHotTopics(List<TopicsResponse.Topic> topicsList) {
        View oneItem = headerView.findViewById(R.id.attention_hot_user_one_container);
        View all = headerView.findViewById(R.id.attention_hot_user_all);
        View two = headerView.findViewById(R.id.attention_hot_user_two);
        View lineView = headerView.findViewById(R.id.attention_hot_user_line);
        if (topicsList.size() != 0) {
            oneItem.setVisibility(View.VISIBLE);
            all.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            LinearLayout container = (LinearLayout) headerView.findViewById(R.id.attention_hot_user_container);
            // The header persists across refreshes, so the old rows are cleared before new ones
            // are added, which avoids duplicates.
            container.removeAllViews();
            for (int i = 0; i < topicsList.size(); i++) {
                final TopicsResponse.Topic topicsListItem = topicsList.get(i);
                // Inflated with no parent, so the row's root layout params are dropped and addView
                // gives it the container's default params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_newest, null, false);
                SimpleDraweeView avatarView = (SimpleDraweeView) view.findViewById(R.id.topic_hot_avatar);
                TextView name = (TextView) view.findViewById(R.id.topic_hot_name);
                // The image is set only when thumb is non-empty; a topic without a thumbnail
                // leaves the image view with no URI.
                if (!TextUtils.isEmpty(topicsListItem.thumb)) {
                    avatarView.setImageURI(Uri.parse(topicsListItem.thumb));
                }
                name.setText(topicsListItem.name);
                // topicsListItem is captured on each pass, so each row opens its own topic.
                view.setOnClickListener(v -> openTopic(topicsListItem, v));
                container.addView(view);
                // The same listener is set on the all link on every pass, leaving it with a single
                // listener that opens the full topic list.
                all.setOnClickListener(v -> openTopicList(all, v));
            }
        } else {
            oneItem.setVisibility(View.GONE);
            all.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    final void openTopic(TopicsResponse.Topic topic, View v) {
        // Passes the whole Topic object to the router, using the header's context.
        IntentRouter.openHotDetail(headerView.getContext(), topic);
    }

    static void openTopicList(View v1, View v) {
        // Static because it needs only a context, which it takes from the clicked all link v1.
        IntentRouter.openAllTopics(v1.getContext());
    }

    @Override
    public void onDestroy() {
        // Unregistering here, not in onDestroyView, keeps the fragment registered between those
        // two callbacks, so onEvent can still run then.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers a CommentEvent to this public onEvent method. setRefreshing puts the list
     * into its refreshing state, which calls the listener set in setupList and so reloads the
     * first page. listView is null until initViews has run.
     */
    public void onEvent(CommentEvent e) {
        if (listView != null) {
            listView.setRefreshing(true);
        }
    }

    /**
     * This override and the three after it call super first and then forward the same lifecycle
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
