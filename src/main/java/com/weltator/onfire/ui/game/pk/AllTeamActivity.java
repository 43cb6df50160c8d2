/*
 * Screen that lists the teams of one battle, fetched page by page from api.getRoomTeamRoll with a
 * server cursor. onCreate injects dependencies and then calls setupList, which reads battleId and
 * concurrency from the launch intent, sets the adapter to loading and requests the first page.
 * Pull-to-refresh calls loadFirstPage again with an empty cursor and replaces the list. The
 * adapter's load-more listener fetches the page after nextCursor and appends it. Tapping a team
 * row opens that team's game through IntentRouter.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.JoinedBattleResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllTeamActivity extends ToolbarActivity {

    ApiService api;
    private Activity activity;

    private PullToRefreshListView listView;
    private AllTeamListAdapter adapter;

    /**
     * Both are overwritten in setupList from intent extras; getStringExtra yields null when an
     * extra is absent, replacing these empty defaults.
     */
    private String battleId = "";
    private String concurrency = "";
    /**
     * An empty cursor requests the first page; after each successful reply it holds the server's
     * nextOffset for the following load-more request.
     */
    private String nextCursor = "";
    /**
     * Incremented by every loadFirstPage call; a load-more request remembers the value it started
     * with so its reply can be recognised as outdated.
     */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_team);
        listView = (PullToRefreshListView) findViewById(R.id.pk_rank_list_view);
        activity = this;
        setTitle("所有战队");
        // Must run before setupList, because setupList reaches api through loadFirstPage.
        AppComponentProvider.getComponent().inject(this);
        setupList();
    }

    private void setupList() {
        Intent intent = getIntent();
        battleId = intent.getStringExtra("battleId");
        concurrency = intent.getStringExtra("concurrency");
        adapter = new AllTeamListAdapter();
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The footer shows a spinner while the first page is in flight; leaving it at idle would
        // make the adapter fire its own load-more request when the footer renders.
        adapter.setState(AllTeamListAdapter.LoadState.loading);
        loadFirstPage();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });
        adapter.setLoadMoreListener(new AllTeamListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                final int generation = loadGeneration;
                api.getRoomTeamRoll(battleId, nextCursor).enqueue(new ApiCallback<JoinedBattleResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<JoinedBattleResponse> response) {
                        // A refresh began after this request was sent, so dropping the reply keeps
                        // an old page from being appended after the new first page.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            nextCursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().data);
                            // A page with fewer than 10 items is treated as the last one. For
                            // example, 7 items set disable, which removes the footer row. Exactly
                            // 10 items set idle, so the next footer render requests another page.
                            if (response.getData().data.size() < 10) {
                                adapter.setState(AllTeamListAdapter.LoadState.disable);
                            } else {
                                adapter.setState(AllTeamListAdapter.LoadState.idle);
                            }
                        } else {
                            // An error state turns the footer into a tap-to-retry row.
                            ToastUtils.showToastMessage(activity, response.getErrorMessage());
                            adapter.setState(AllTeamListAdapter.LoadState.error);
                        }
                    }
                });
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The footer row's item is null in the adapter, so the instanceof check ignores
                // taps on it.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof JoinedBattleResponse.BattleItem) {
                    JoinedBattleResponse.BattleItem battleItem = (JoinedBattleResponse.BattleItem) item;
                    IntentRouter.openNewGameFinal(activity, battleItem.id, battleItem.channel, battleItem.name, battleItem.battleId, true, concurrency);
                }
            }
        });
    }

    private void loadFirstPage() {
        // Clearing the cursor and bumping the generation before sending the request makes any
        // load-more reply still in flight be discarded.
        nextCursor = "";
        loadGeneration++;
        api.getRoomTeamRoll(battleId, nextCursor).enqueue(new ApiCallback<JoinedBattleResponse>() {
            @Override
            public void handleResponse(ApiResponse<JoinedBattleResponse> response) {
                // First-page replies are not checked against loadGeneration. Whichever arrives is
                // shown, and it replaces every item.
                if (response.isSuccessful()) {
                    nextCursor = response.getData().nextOffset;
                    adapter.replaceItems(response.getData().data);
                    if (response.getData().data.size() < 10) {
                        adapter.setState(AllTeamListAdapter.LoadState.disable);
                    } else {
                        adapter.setState(AllTeamListAdapter.LoadState.idle);
                    }
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    adapter.setState(AllTeamListAdapter.LoadState.error);
                }
                // Runs on success and on failure so the pull-to-refresh indicator always stops,
                // including after the initial load.
                listView.onRefreshComplete();
            }
        });
    }
}
