/*
 * Shows the current user's guess records in a pull-to-refresh list that loads pages of 12 through
 * GuessNoteAdapter. onCreate binds the views and injects the API and session before the list is
 * set up. A first-page load, at startup or on pull, resets the cursor and replaces the items.
 * Load-more requests send the offset saved from the previous page and append the results. Fewer
 * than 12 results mark the end. mLoadGeneration makes stale load-more responses do nothing after a
 * refresh. A logged-out response sets error and opens the login screen. Tapping a record opens its
 * guess page.
 */
package com.weltator.onfire.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.GameListResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

public class GuessNoteActivity extends ToolbarActivity {

    private GuessNoteAdapter mAdapter;
    /**
     * Offset from the last successful page, sent with the next load-more. An empty string requests
     * the first page.
     */
    private String cursor = "";
    /** Bumped on each first-page load so that load-more responses from an earlier list are ignored. */
    private int mLoadGeneration;
    @Bind(R.id.guess_note_list_view)
    PullToRefreshListView mGuessNoteListView;


    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;

    @Inject
    ApiService api;
    @Inject
    AppSettings session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guess_note);
        // Views must be bound and api and session injected before setUpListView, which uses all of
        // them.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        setUpListView();
    }

    private void setUpListView() {

        mAdapter = new GuessNoteAdapter();
        mGuessNoteListView.setAdapter(mAdapter);
        mGuessNoteListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mProgressBar.setVisibility(View.VISIBLE);
        // Runs after the adapter exists, because the request and its callback call
        // mAdapter.setState.
        refreshFirstPage();
        mGuessNoteListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshFirstPage();
            }
        });
        mAdapter.setLoadMoreListener(new GuessNoteAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Captures the generation at request time so the response can tell whether a
                // refresh happened meanwhile.
                final int generation = mLoadGeneration;
                api.getUserRoll(cursor, "12").enqueue(new ApiCallback<GameListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<GameListResponse> response) {
                        // For example, a load-more is sent at generation 1 and a pull then raises
                        // it to 2. The old reply sees 1 != 2 and returns, so it neither appends to
                        // the new list nor overwrites cursor.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        if (!session.isLoggedIn()) {
                            mAdapter.setState(GuessNoteAdapter.LoadState.error);
                            IntentRouter.openLogin(GuessNoteActivity.this);
                        } else {
                            if (response.isSuccessful()) {
                                cursor = response.getData().offset;
                                mAdapter.appendItems(response.getData().data);
                                // Matches the page size "12" sent in the request. For example, 7
                                // records mean disable, and 12 mean idle so that the next footer
                                // render fetches again.
                                if (response.getData().data.size() < 12) {
                                    mAdapter.setState(GuessNoteAdapter.LoadState.disable);
                                } else {
                                    mAdapter.setState(GuessNoteAdapter.LoadState.idle);
                                }
                            } else {
                                mAdapter.setState(GuessNoteAdapter.LoadState.error);
                            }
                        }
                        // Hides the initial spinner on every outcome of a handled reply.
                        mProgressBar.setVisibility(View.GONE);
                    }
                });

            }
        });
        mGuessNoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Object item = parent.getItemAtPosition(position);
                // Only non-null items are cast to GameRecord and opened, using the record's game
                // id and the logged-in user's id.
                if (item != null) {
                    GameListResponse.GameRecord record = (GameListResponse.GameRecord) item;
                    IntentRouter.openUserGuessWebView(parent.getContext(), record.gameId, session.getUserInfo().userId);
                }
            }
        });
    }

    /**
     * Raising the generation invalidates any load-more still in flight. Clearing cursor keeps a
     * later load-more from reusing an offset from the previous list.
     */
    private void refreshFirstPage() {
        mLoadGeneration++;
        cursor = "";
        mAdapter.setState(GuessNoteAdapter.LoadState.disable);
        api.getUserRoll("", "12").enqueue(new ApiCallback<GameListResponse>() {
            @Override
            public void handleResponse(ApiResponse<GameListResponse> response) {
                // First-page replies have no generation check, so each refresh's reply is applied
                // when it arrives.
                if (!session.isLoggedIn()) {
                    mAdapter.setState(GuessNoteAdapter.LoadState.error);
                    IntentRouter.openLogin(GuessNoteActivity.this);
                } else {
                    if (response.isSuccessful()) {
                        cursor = response.getData().offset;
                        // setItems replaces the list, unlike appendItems in the load-more path.
                        mAdapter.setItems(response.getData().data);
                        if (response.getData().data.size() < 12) {
                            mAdapter.setState(GuessNoteAdapter.LoadState.disable);
                        } else {
                            mAdapter.setState(GuessNoteAdapter.LoadState.idle);
                        }
                    } else {
                        mAdapter.setState(GuessNoteAdapter.LoadState.error);
                    }
                }
                // Ends the pull indicator and restores pull-from-start on every outcome, including
                // logged-out and failed replies.
                mGuessNoteListView.onRefreshComplete();
                mGuessNoteListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

}
