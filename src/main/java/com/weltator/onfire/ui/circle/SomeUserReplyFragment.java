/*
 * Shows a paged list of one user's comments, fetched with getCommentMessages for the user id
 * passed in through newInstance. loadData fetches the first page for the initial load and on each
 * pull-to-refresh, replacing the adapter's rows. The adapter's load-more callback fetches the
 * following page with the shared nextCursor and appends it. Both paths request pages of 12, and a
 * page with fewer than 12 items switches load-more off. Tapping a row opens an article, image
 * gallery, match live screen or post, depending on the comment's type. The lifecycle overrides at
 * the end only forward events to VdsAgent.
 */
package com.weltator.onfire.ui.circle;

import android.content.Intent;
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
import com.weltator.onfire.model.CommentListResponse;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

@Instrumented
public class SomeUserReplyFragment extends Fragment {
    /**
     * Filled by the component injection in onCreateView, which runs before onViewCreated starts
     * the first request that uses it.
     */
    @Inject
    ApiService api;
    private PullToRefreshListView listView;
    private SomeUserReplyAdapter adapter;
    private String userId = "";
    /**
     * Cursor for the next page; loadData clears it before each first-page request, and each
     * successful response replaces it with that page's nextOffset.
     */
    private String nextCursor = "";
    private ViewGroup emptyContainer;
    private ProgressBar progressBar;

    /**
     * Stores the user id in the arguments bundle, where onViewCreated reads it back after the view
     * exists.
     */
    public static SomeUserReplyFragment newInstance(String userId) {
        SomeUserReplyFragment fragment = new SomeUserReplyFragment();

        Bundle args = new Bundle();
        args.putString("userId", userId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_some_user_publish, container, false);
        AppComponentProvider.getComponent().inject(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before initList, because the first loadData call sends userId in its
        // request.
        userId = getArguments().getString("userId");
        bindViews(view);
        initList();
    }

    private void bindViews(View root) {
        listView = (PullToRefreshListView) root.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) root.findViewById(R.id.some_user_progress_bar);
        emptyContainer = (ViewGroup) root.findViewById(R.id.empty_container);
    }

    private void initList() {
        adapter = new SomeUserReplyAdapter();
        listView.setAdapter(adapter);
        // The spinner covers only the initial load; loadData hides it on any response, success or
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        loadData();
        // A pull repeats the full first-page load, so the list restarts from the top rather than
        // extending it.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
        adapter.setLoadMoreListener(new SomeUserReplyAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pull-to-refresh stays off while a page is being appended, and both response
                // branches turn it back on.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                // Uses the cursor left by the last successful response, so pages follow one
                // another without overlap.
                api.getCommentMessages(userId, nextCursor, "12").enqueue(new ApiCallback<CommentListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<CommentListResponse> response) {
                        if (response.isSuccessful()) {
                            nextCursor = response.getData().nextOffset;
                            adapter.appendReplies(response.getData().items);
                            // A full page of 12 keeps load-more idle for another request; a page
                            // of, say, 7 marks the end and disables it.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(SomeUserReplyAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(SomeUserReplyAdapter.LoadState.idle);
                            }
                        } else {
                            // The cursor is left unchanged on failure, so a retry from the error
                            // state asks for the same page again.
                            adapter.setLoadState(SomeUserReplyAdapter.LoadState.error);
                        }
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
                // Positions with no item behind them give null and are ignored.
                Object item = parent.getItemAtPosition(position);
                if (item != null) {
                    CommentListResponse.CommentItem commentItem = (CommentListResponse.CommentItem) item;
                    // Type "1" rows open an article built from the comment's article id and title;
                    // article type "4" goes to the image gallery, and every other article type
                    // goes to the news web view.
                    if ("1".equals(commentItem.type)) {
                        Article newsItem = new Article();
                        newsItem.articleId = commentItem.article.articleId;
                        newsItem.title = commentItem.article.title;
                        if ("4".equals(commentItem.article.type)) {
                            Intent intent = new Intent(listView.getContext(), NewsImageGalleryActivity.class);
                            intent.putExtra("news", newsItem);
                            listView.getContext().startActivity(intent);
                        } else {
                            IntentRouter.openNewsWebView(listView.getContext(), newsItem);
                        }
                        //live
                    } else if ("2".equals(commentItem.type)) {
                        // Rebuilds the comment's embedded match as a ScheduleResponse.Match, which
                        // is the type openMatchLive takes, copying scores, ids, status, period and
                        // season type.
                        ScheduleResponse.Match match = new ScheduleResponse.Match();
                        match.status = commentItem.match.status;
                        match.id = commentItem.match.matchId;
                        match.awayScore = commentItem.match.awayScore;
                        match.homeScore = commentItem.match.homeScore;
                        match.homeId = commentItem.match.homeId;
                        match.awayId = commentItem.match.awayId;
                        match.period = commentItem.match.period;
                        match.seasonType = commentItem.match.seasonType;
                        ScheduleResponse.TicketTeam homeTeam = new ScheduleResponse.TicketTeam();
                        homeTeam.id = commentItem.match.homeTeam.teamId;
                        homeTeam.name = commentItem.match.homeTeam.teamName;
                        match.homeTeam = homeTeam;
                        ScheduleResponse.Team awayTeam = new ScheduleResponse.Team();
                        awayTeam.id = commentItem.match.awayTeam.teamId;
                        awayTeam.name = commentItem.match.awayTeam.teamName;
                        match.awayTeam = awayTeam;
                        // Copies each live source name and URL in order onto the new match.
                        for (int i = 0; i < commentItem.match.liveSources.size(); i++) {
                            ScheduleResponse.LiveSource liveSource = new ScheduleResponse.LiveSource();
                            liveSource.liveName = commentItem.match.liveSources.get(i).liveName;
                            liveSource.liveUrl = commentItem.match.liveSources.get(i).liveUrl;
                            match.liveSource.add(liveSource);
                        }

                        IntentRouter.openMatchLive(listView.getContext(), match);
                    } else if ("3".equals(commentItem.type) || "4".equals(commentItem.type)) {
                        // Types "3" and "4" both open a post by its id; rows of any other type do
                        // nothing when tapped.
                        IntentRouter.openHotPostItem(listView.getContext(), commentItem.post.postId);
                    }
                }
            }
        });
    }
    /**
     * Loads the first page and replaces the current rows; used for the initial load and for each
     * pull-to-refresh.
     */
    private void loadData() {
        // Load-more is disabled until the response arrives, so the old rows cannot ask for an
        // older page during a reload.
        adapter.setLoadState(SomeUserReplyAdapter.LoadState.disable);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Keeps the old cursor so a failed reload can put it back, letting load-more continue from
        // where the list already is.
        final String previousCursor = nextCursor;
        nextCursor = "";
        api.getCommentMessages(userId, nextCursor, "12").enqueue(new ApiCallback<CommentListResponse>() {
            @Override
            public void handleResponse(ApiResponse<CommentListResponse> response) {
                if (response.isSuccessful()) {
                    nextCursor = response.getData().nextOffset;
                    // Replaces the rows rather than appending them, so a refresh drops every page
                    // loaded before it.
                    adapter.setReplies(response.getData().items);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(SomeUserReplyAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(SomeUserReplyAdapter.LoadState.idle);
                    }
                    // The empty view is attached only when the first page has no items at all.
                    if (response.getData().items.size() == 0) {
                        listView.setEmptyView(emptyContainer);
                    }
                } else {
                    nextCursor = previousCursor;
                    adapter.setLoadState(SomeUserReplyAdapter.LoadState.error);
                }
                // Runs for success and failure alike, ending the spinner and the pull animation
                // and re-enabling pull-to-refresh.
                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * These four overrides call the superclass and then report the same event to VdsAgent, adding
     * no behaviour of their own.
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
