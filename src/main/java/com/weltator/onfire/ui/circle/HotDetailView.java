/*
 * Shows one topic's page: a header with banner, avatar, name, counts and a follow button, above a
 * pull-to-refresh list of the topic's posts. setData must be called once after construction; it
 * builds the header, starts the first page load and wires the refresh, load-more, follow and
 * item-click handlers. Paging state lives in pageCursor, which a first-page load clears and each
 * successful response advances. Both loaders ask for 12 posts and treat a shorter page as the last
 * one. Follow state is kept in isAttention; it is read from the server when logged in and on a
 * LogoutEvent, and toggleAttention flips it.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.BooleanResponse;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class HotDetailView extends FrameLayout {


    @Bind(R.id.hot_detail_list_view)
    PullToRefreshListView mListView;
    /**
     * Set by the component's inject call in the constructor, as is loginManager, so both are ready
     * before setData starts any request.
     */
    ApiService circleApi;
    @Bind(R.id.hot_detail_progress_bar)
    ProgressBar mProgressBar;
    AppSettings loginManager;
    private HotDetailAdapter adapter;
    private View headerView;
    private SimpleDraweeView bannerImage;
    private TextView nameView;
    private SimpleDraweeView avatarImage;
    private TextView personFlowerView;
    private Button attentionButton;
    /**
     * Offset sent with the next load-more request. Empty asks for the first page, and each
     * successful response replaces it with the server's nextOffset.
     */
    private String pageCursor = "";
    /**
     * Decides whether a button tap follows or unfollows. It stays false until loadAttentionState
     * succeeds.
     */
    private boolean isAttention = false;
    private TopicsResponse.Topic topic;
    private Context context;

    public HotDetailView(Context context) {
        this(context, null);
    }

    public HotDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation has to come before ButterKnife.bind so the bound ids exist, and injection
        // before setData so the API and login fields are set when requests start.
        inflate(context, R.layout.activity_hot_detail, this);
        this.context = context;
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
    }

    public void setData(final TopicsResponse.Topic topic) {

        ListView refreshableListView = mListView.getRefreshableView();

        // Inflated against the inner ListView without attaching, so it gets list layout params,
        // then added as a header row above the posts.
        headerView = LayoutInflater.from(mListView.getContext()).inflate(R.layout.layout_hot_detail_header, refreshableListView, false);
        bannerImage = (SimpleDraweeView) headerView.findViewById(R.id.hot_detail_banner);
        nameView = (TextView) headerView.findViewById(R.id.hot_detail_name);
        avatarImage = (SimpleDraweeView) headerView.findViewById(R.id.hot_detail_avatar);
        personFlowerView = (TextView) headerView.findViewById(R.id.hot_detail_person_flower);
        attentionButton = (Button) headerView.findViewById(R.id.hot_detail_attention);
        refreshableListView.addHeaderView(headerView);
        this.topic = topic;

        adapter = new HotDetailAdapter();
        //set banner image
        bannerImage.setImageURI(Uri.parse(topic.banner));

        //set name
        nameView.setText(topic.name);
        // For example, 120 followers and 45 posts show as "120人,  45贴子".
        personFlowerView.setText(topic.followerCount + "人,  " + topic.postCount + "贴子");
        avatarImage.setImageURI(Uri.parse(topic.thumb));
        // Only pulling from the top refreshes; loading at the bottom comes from the adapter's
        // load-more callback instead.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mListView.setAdapter(adapter);
        mProgressBar.setVisibility(VISIBLE);
        loadFirstPage(topic);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage(topic);
            }
        });

        adapter.setLoadMoreListener(new HotDetailAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pull-to-refresh is switched off while a page is in flight, so a refresh cannot
                // reset pageCursor mid-request. It is switched back on when the response arrives,
                // whether it succeeded or not.
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                circleApi.getPostRoll(topic.id, pageCursor, "12").enqueue(new ApiCallback<FeedResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedResponse> response) {
                        if (response.isSuccessful()) {
                            pageCursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);

                            // With a page size of 12, a reply of 7 items marks the end and
                            // disables further loading. Exactly 12 leaves it idle so the next
                            // scroll asks again.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                            }
                        } else {
                            // pageCursor is left unchanged here, so a retry asks for the same
                            // page.
                            adapter.setLoadState(HotDetailAdapter.LoadState.error);
                        }
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });

        // Logged-out users keep the default unfollowed state, and a tap sends them to login
        // instead.
        if (loginManager.isLoggedIn()) {
            loadAttentionState(topic.id);
        }

        attentionButton.setOnClickListener(this::onAttentionClick);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // getItemAtPosition resolves through the list's header-aware adapter, so the
                // position needs no manual offset for the header row.
                FeedResponse.Post item = (FeedResponse.Post) parent.getItemAtPosition(position);
                IntentRouter.openHotPostItem(parent.getContext(), item.id);
            }
        });
    }

    /**
     * A logged-out tap opens the login screen and shows a prompt toast. A logged-in tap follows or
     * unfollows depending on isAttention.
     */
    void onAttentionClick(View v) {
        if (!loginManager.isLoggedIn()) {
            IntentRouter.openLogin(context);
            ToastUtils.showToastMessage(context, "请先登录");
        } else {
            toggleAttention();
        }
    }


    private void loadAttentionState(String id) {
        circleApi.isFollowingTopic(id).enqueue(new ApiCallback<BooleanResponse>() {
            @Override
            public void handleResponse(ApiResponse<BooleanResponse> response) {
                if (response.isSuccessful()) {
                    // The button shows the unfollow label while following and the follow label
                    // otherwise.
                    isAttention = response.getData().data;
                    if (response.getData().data) {
                        attentionButton.setText("取消");
                    } else {
                        attentionButton.setText("关注");

                    }
                } else {
                    // Leaves isAttention and the label as they were and only shows the server's
                    // error message.
                    ToastUtils.showToastMessage(context, response.getErrorMessage());
                }
            }
        });

    }

    private void toggleAttention() {

        // The request body carries the topic id under "topicid"; topic is the one stored by
        // setData, so this must not run before it.
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("topicid", topic.id);
        // Local state and the label change only after the server confirms. A failed request leaves
        // both as they were and shows nothing.
        if (isAttention) {
            circleApi.unfollowTopic(contentMap).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        isAttention = false;
                        ToastUtils.showToast("取消关注成功");
                        attentionButton.setText("关注");
                    }
                }
            });
        } else {
            circleApi.followTopic(contentMap).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        isAttention = true;
                        ToastUtils.showToast("关注成功");
                        attentionButton.setText("取消");
                    }
                }
            });
        }
    }


    /**
     * Reloads from the start: load-more is disabled while the request runs, the cursor is cleared,
     * and the list is replaced rather than appended.
     */
    public void loadFirstPage(final TopicsResponse.Topic topic) {
        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
        // Restored if the request fails, so a failed pull keeps load-more at the position it had
        // reached.
        final String previousCursor = pageCursor;
        pageCursor = "";
        circleApi.getPostRoll(topic.id, pageCursor, "12").enqueue(new ApiCallback<FeedResponse>() {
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
                // Runs in every outcome, so neither the pull indicator nor the initial spinner is
                // left showing.
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mProgressBar.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means a LogoutEvent reaches onEvent only while this view
        // is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by method name when a LogoutEvent is posted. It re-fetches the follow
     * state and relies on setData having set topic.
     */
    public void onEvent(LogoutEvent logoutEvent) {
        loadAttentionState(topic.id);
    }
}
