/*
 * Lets the user pick one of the people they follow and returns that person's id and screen name to
 * the calling activity. The list starts with the first page of friends, pages in more through the
 * adapter's load-more callback, and reloads when pulled down. Typing in the search box swaps the
 * list for server search results, and clearing the box reloads the full list. Full loads and
 * searches share mRequestSeq, so a slow earlier reply can't overwrite a newer one. Load-more pages
 * continue from nextCursor, which each full load resets.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.PagedListResponse;
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

public class AtFriendsAvtivity extends ToolbarActivity {

    private String userId = "";
    private PullToRefreshListView mListView;
    /**
     * Paging cursor taken from the server's nextOffset; an empty value means the request starts
     * from the first page.
     */
    private String nextCursor = "";
    private SomeUserAttentionAdapter mAdapter;
    private ProgressBar mProgressBar;
    /**
     * Kept so the anonymous listeners can set the result and finish this activity.
     */
    private Activity mActivity;
    private ViewGroup mEmptyContainer;
    private TextView mEmptyText;

    private EditText mSearchText;
    /**
     * Incremented by each full-list or search request; only the latest one may update the list.
     */
    private int mRequestSeq;

    @Inject
    ApiService apiService;
    @Inject
    AppSettings accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_friends);
        mActivity = this;
        AppComponentProvider.getComponent().inject(this);
        // With no stored user info, userId keeps its empty default and requests are sent with it.
        if (null != accountManager.getUserInfo()) {
            userId = accountManager.getUserInfo().userId;
        }
        initViews();
        setupList();
    }

    private void initViews() {
        mListView = (PullToRefreshListView) findViewById(R.id.some_user_publish_list_view);
        mProgressBar = (ProgressBar) findViewById(R.id.some_user_progress_bar);
        mEmptyContainer = (ViewGroup) findViewById(R.id.empty_container);
        mSearchText = (EditText) findViewById(R.id.at_friends_search_text);
        // The empty-state container must hold an image at child 0 and a text view at child 1; any
        // other layout makes these casts fail.
        ImageView imageView = (ImageView) mEmptyContainer.getChildAt(0);
        mEmptyText = (TextView) mEmptyContainer.getChildAt(1);
        imageView.setImageResource(R.drawable.empty_guanzhu);

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();
                // Each keystroke sends a request; deleting all the text goes back to the full
                // friends list rather than searching for an empty name.
                if (TextUtils.isEmpty(text)) {
                    loadFriends();
                } else {
                    searchFriends(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupList() {
        mAdapter = new SomeUserAttentionAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The tapped row's item is read as a UserProfile, and its id and screen name
                // become the result extras.
                UserProfileResponse.UserProfile userInfo = (UserProfileResponse.UserProfile) parent.getItemAtPosition(position);

                Intent intent = new Intent();
                intent.putExtra("id", userInfo.userId);
                intent.putExtra("name", userInfo.screenName);
                // Returns with result code 23 and closes, so a single tap ends the picking.
                mActivity.setResult(23, intent);
                mActivity.finish();
            }
        });

        // The spinner covers only the first load; every load or search response hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The first load starts before the refresh listener is attached; later pulls call the same
        // loadFriends.
        loadFriends();

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFriends();
            }
        });

        mAdapter.setLoadMoreListener(new SomeUserAttentionAdapter.AttentionLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pull-to-refresh is off while a page loads, so a refresh can't run alongside it;
                // it is turned back on whatever the outcome.
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
                // Asks for up to 12 friends after nextCursor. The cursor advances only on success,
                // so a retry after an error requests the same page again.
                apiService.getFriends(userId, nextCursor, "12").enqueue(new ApiCallback<PagedListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<PagedListResponse> response) {
                        if (response.isSuccessful()) {
                            mAdapter.appendItems(response.getData().data);
                            nextCursor = response.getData().nextOffset;
                            // A short page means the end. For example, 12 items keep load-more
                            // idle for another page, while 7 items switch it to disable.
                            if (response.getData().data.size() < 12) {
                                mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                            } else {
                                mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                            }
                        } else {
                            mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                        }
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
    }


    private void loadFriends() {
        // Resetting the cursor makes this request fetch the first page; later load-more calls then
        // continue from this response's nextOffset.
        nextCursor = "";
        // Load-more stays off until the response arrives, so the footer can't request a page while
        // the list is being replaced.
        mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
        // A search started after this load takes a higher number, so this response is dropped at
        // the check below even if it arrives last.
        final int seq = ++mRequestSeq;
        apiService.getFriends(userId, nextCursor, "12").enqueue(new ApiCallback<PagedListResponse>() {
            @Override
            public void handleResponse(ApiResponse<PagedListResponse> response) {
                if (seq != mRequestSeq) {
                    return;
                }
                if (response.isSuccessful()) {
                    mAdapter.setItems(response.getData().data);
                    nextCursor = response.getData().nextOffset;
                    if (response.getData().data.size() < 12) {
                        mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                    } else {
                        mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                    }
                    // Only an empty result attaches the empty view, with the message for someone
                    // who follows nobody yet.
                    if (response.getData().data.size() == 0) {
                        mListView.setEmptyView(mEmptyContainer);
                        mEmptyText.setText("你还没有关注其他人");
                    }
                } else {
                    mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                }
                // The pull indicator ends and the spinner hides on success and failure alike.
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void searchFriends(String name) {
        // nextCursor is left untouched here; only a later full load resets it.
        mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
        // Example: typing "a" then "ab" takes seq 1 and then 2. If the reply for "a" arrives last,
        // 1 no longer equals mRequestSeq and that reply is ignored.
        final int seq = ++mRequestSeq;
        apiService.searchFriends(name).enqueue(new ApiCallback<PagedListResponse>() {
            @Override
            public void handleResponse(ApiResponse<PagedListResponse> response) {
                if (seq != mRequestSeq) {
                    return;
                }
                if (response.isSuccessful()) {
                    mAdapter.setItems(response.getData().data);
                    // Search results have no next page, so load-more stays off.
                    mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                    // Same empty-state handling as the full load, but with the no-match message.
                    if (response.getData().data.size() == 0) {
                        mListView.setEmptyView(mEmptyContainer);
                        mEmptyText.setText("未搜索到你想要的人");
                    }
                } else {
                    mAdapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                }
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
