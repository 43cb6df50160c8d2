/*
 * Shows a paged team ranking for one battle in a pull-to-refresh list, along with the user's
 * sign-up state and a join button. onViewCreated reads the arguments set by newInstance, then
 * setupViews and setupListeners build the adapter, start the first load and register the refresh,
 * load-more, item-click and join handlers. loadRankData replaces the list from offset "0" and
 * updates the header through updateJoinState, while the load-more handler appends rows. Both treat
 * fewer than 15 rows as the last page, and both return early once unbind has nulled mListview.
 */
package com.weltator.onfire.ui.game.pk;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.JoinedBattleResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@Instrumented
public class BattleTeamRankFragment extends Fragment {
    /**
     * ButterKnife.bind in onCreateView fills these fields, and onDestroyView nulls them.
     */
    @Bind(R.id.pk_rank_list_view)
    PullToRefreshListView mListview;
    @Bind(R.id.date_info)
    TextView mDateInfoText;
    @Bind(R.id.pk_rank_no_join)
    TextView mNoJoinText;
    @Bind(R.id.pk_rank_join)
    TextView mJoinText;
    @Bind(R.id.pk_rank_img)
    ImageView mTitleImg;
    @Bind(R.id.pk_rank_title)
    TextView mTitleNameText;
    @Bind(R.id.all_team)
    TextView mAllTeamText;

    /**
     * Filled by the AppComponentProvider inject call in onCreate.
     */
    ApiService apiService;
    private Context context;
    private PKRankListAdapter rankAdapter;
    /**
     * These defaults are replaced in onViewCreated, and Bundle.getString returns null for a
     * missing key.
     */
    private String battleId = "";
    private String teamId = "";
    /**
     * Chooses the header behaviour in updateJoinState and the title in setupListeners, and is
     * passed to setRank.
     */
    private int position = 0;
    private String round = "";
    private String concurrency = "";
    private String channel = "";


    /**
     * A fresh fragment carries its values through the arguments Bundle, which onViewCreated reads
     * back.
     */
    public static BattleTeamRankFragment newInstance(String battleId, int position, String teamId,
                                                     String round, String concurrency, String channel) {
        BattleTeamRankFragment fragment = new BattleTeamRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("battleId", battleId);
        bundle.putInt("position", position);
        bundle.putString("teamId", teamId);
        bundle.putString("round", round);
        bundle.putString("concurrency", concurrency);
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for the toasts and IntentRouter calls made later from click handlers and
        // callbacks.
        context = getContext();
        // Must run before setupListeners sends any request, because apiService is null until then.
        AppComponentProvider.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pk_rank_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the response callbacks test before touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments that newInstance sets.
        Bundle bundle = getArguments();
        battleId = bundle.getString("battleId");
        position = bundle.getInt("position");
        teamId = bundle.getString("teamId");
        round = bundle.getString("round");
        concurrency = bundle.getString("concurrency");
        channel = bundle.getString("channel");
        // Needs both the views bound in onCreateView and the argument values just read.
        setupViews();
    }

    private void setupViews() {
        mAllTeamText.setOnClickListener(this::onAllTeamClick);
        rankAdapter = new PKRankListAdapter();
        // The adapter must exist before setupListeners, which calls into rankAdapter straight
        // away.
        mListview.setAdapter(rankAdapter);
        setupListeners();
    }

    final void onAllTeamClick(View view) {
        IntentRouter.openAllTeam(context, battleId, concurrency);
    }

    private void setupListeners() {
        // Only pull-down refresh is enabled, and further pages come from the adapter's load-more
        // callback.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The state stays loading until the first response sets it to disable, idle or error.
        rankAdapter.setLoadState(PKRankListAdapter.LoadState.loading);
        // Position 2 swaps the title text and icon, and other positions keep the layout's
        // defaults.
        if (position == 2) {
            mTitleNameText.setText("战队报名");
            mTitleImg.setImageResource(R.drawable.fantasy_icon_fight);
        }
        loadRankData();

        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRankData();
            }
        });

        rankAdapter.setLoadMoreListener(new PKRankListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset comes from rankAdapter.getItemCountText(), whereas loadRankData
                // always sends "0".
                apiService.getBattleTeamsRoll(battleId, rankAdapter.getItemCountText()).enqueue(new ApiCallback<JoinedBattleResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<JoinedBattleResponse> response) {
                        // A response can arrive after onDestroyView, and at that point the views
                        // are unbound.
                        if (mListview == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            rankAdapter.appendItems(response.getData().data);
                            // setRank runs again after each append, with the same teamId and
                            // position as the first load.
                            rankAdapter.setRank(teamId, position);
                            mDateInfoText.setText(response.getData().dateStr);
                            // A short page counts as the last one: 15 rows leaves the state idle
                            // for another request, but 14 disables it.
                            if (response.getData().data.size() < 15) {
                                rankAdapter.setLoadState(PKRankListAdapter.LoadState.disable);
                            } else {
                                rankAdapter.setLoadState(PKRankListAdapter.LoadState.idle);
                            }
                        } else {
                            ToastUtils.showToastMessage(context, response.getErrorMessage());
                            // The error state is set so the adapter can tell a failed page apart
                            // from one still loading.
                            rankAdapter.setLoadState(PKRankListAdapter.LoadState.error);
                        }
                    }
                });
            }
        });

        mListview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Instrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Object obj = parent.getItemAtPosition(position);
                // The instanceof check skips any item that is not a BattleItem, so only team rows
                // open a page.
                if (obj instanceof JoinedBattleResponse.BattleItem) {
                    JoinedBattleResponse.BattleItem item = (JoinedBattleResponse.BattleItem) obj;
                    // The team's id, channel and name come from the row, and concurrency comes
                    // from this fragment's arguments.
                    IntentRouter.openNewGameFinal(context, item.teamInfo.id, item.teamInfo.channel, item.teamInfo.name, item.battleId, true, concurrency);
                }
            }
        });
        mJoinText.setOnClickListener(this::submitJoin);
    }

    /**
     * On success the whole list reloads, and that reload runs updateJoinState again so the header
     * can show the joined state.
     */
    void submitJoin(View view) {
        apiService.joinBattle(round, concurrency, channel).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    loadRankData();
                } else {
                    ToastUtils.showToastMessage(context, response.getErrorMessage());
                }
            }
        });
    }

    private void loadRankData() {
        // Always asks from offset "0" and replaces the list instead of appending, so it serves the
        // first load, pull refresh and the reload after joining.
        apiService.getBattleTeamsRoll(battleId, "0").enqueue(new ApiCallback<JoinedBattleResponse>() {
            @Override
            public void handleResponse(ApiResponse<JoinedBattleResponse> response) {
                if (mListview == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    rankAdapter.setItems(response.getData().data);
                    rankAdapter.setRank(teamId, position);
                    // Only the full load refreshes the join header, while load-more updates just
                    // the date text.
                    updateJoinState(response.getData());
                    if (response.getData().data.size() < 15) {
                        rankAdapter.setLoadState(PKRankListAdapter.LoadState.disable);
                    } else {
                        rankAdapter.setLoadState(PKRankListAdapter.LoadState.idle);
                    }
                } else {
                    ToastUtils.showToastMessage(context, response.getErrorMessage());
                    rankAdapter.setLoadState(PKRankListAdapter.LoadState.error);
                }
                // Runs after both success and failure so the pull-to-refresh indicator always
                // stops.
                mListview.onRefreshComplete();
            }
        });
    }

    private void updateJoinState(JoinedBattleResponse response) {
        // Both labels are hidden first, so each case shows at most one of them, and a position
        // outside 0 to 2 leaves both hidden.
        mNoJoinText.setVisibility(View.GONE);
        mJoinText.setVisibility(View.GONE);
        mDateInfoText.setText(response.dateStr);
        switch (position) {
            // Position 0 shows a status label only, with no join button, whether or not the team
            // has joined.
            case 0:
                if (response.hasJoined) {
                    mNoJoinText.setText("已报名");
                    mNoJoinText.setBackgroundResource(R.drawable.pk_has_entered);
                } else {
                    mNoJoinText.setText("未报名");
                    // Resource 0 removes the background left behind by an earlier joined state.
                    mNoJoinText.setBackgroundResource(0);
                }
                mNoJoinText.setVisibility(View.VISIBLE);
                break;
            // Positions 1 and 2 act the same way: they show the joined label when hasJoined is
            // set, otherwise the join button that calls submitJoin.
            case 1:
                if (response.hasJoined) {
                    mNoJoinText.setText("已报名");
                    mNoJoinText.setBackgroundResource(R.drawable.pk_has_entered);
                    mNoJoinText.setVisibility(View.VISIBLE);
                } else {
                    mJoinText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (response.hasJoined) {
                    mNoJoinText.setText("已报名");
                    mNoJoinText.setBackgroundResource(R.drawable.pk_has_entered);
                    mNoJoinText.setVisibility(View.VISIBLE);
                } else {
                    mJoinText.setVisibility(View.VISIBLE);
                }
                break;
        }


    }

    /**
     * Each of these lifecycle overrides calls the superclass first and then reports the same event
     * to VdsAgent.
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
