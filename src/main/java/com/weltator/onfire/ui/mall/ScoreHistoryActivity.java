/*
 * Shows the user's current score and a paged list of score changes, twelve records per page.
 * onCreate fetches the current score once and puts the adapter into its idle load state.
 * loadScores appends the next page, using lastScoreId as the cursor and updating it after each
 * successful response. The two click handlers open the mall web view and the score task screen.
 */
package com.weltator.onfire.ui.mall;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.PagedScoreList;
import com.weltator.onfire.model.RewardInfo;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreHistoryActivity extends ToolbarActivity {

    @Bind(R.id.tv_current_gold)
    TextView mTvCurrentGold;
    @Bind(R.id.tv_how_get_gold)
    TextView mTvHowGetGold;
    @Bind(R.id.btn_goto_shop)
    Button mBtnGotoShop;
    @Bind(R.id.list_score_history)
    ListView mListScoreHistory;
    ApiService api;

    private ScoreHistoryListAdapter adapter;

    private final List<PagedScoreList.ChangeRecord> scoreList = new ArrayList<>();
    /**
     * A null cursor asks for the first page. It is set back to null once a short page shows there
     * is nothing more.
     */
    private String lastScoreId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_history);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        adapter = new ScoreHistoryListAdapter();
        adapter.setItems(scoreList);

        mListScoreHistory.setAdapter(adapter);
        // Load-more events go through a listener built from this activity.
        adapter.setLoadCallback(ScoreHistoryLoadMoreListener.create(this));

        api.getScoreCurrent().enqueue(new ApiCallback<RewardInfo>() {
            @Override
            public void handleResponse(ApiResponse<RewardInfo> response) {
                // The score is shown only when the call succeeded and rewardData is present;
                // otherwise the text keeps its layout value.
                if(response.isSuccessful()
                        &&response.getData().rewardData != null){
                    mTvCurrentGold.setText(""+response.getData().rewardData.score);
                }
            }
        });

        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
    }

    final void loadScores() {
        api.getScoreLog(lastScoreId,"12").enqueue(new ApiCallback<PagedScoreList>() {
            @Override
            public void handleResponse(ApiResponse<PagedScoreList> response) {
                if(response.isSuccessful()){
                    scoreList.addAll(response.getData().items);
                    adapter.notifyDataSetChanged();
                    // A short page ends paging. For example, 5 records clears the cursor and
                    // disables loading, while 12 stores nextOffset as a string for the next call.
                    if(response.getData().items.size() < 12){
                        lastScoreId = null;
                        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                    }else{
                        lastScoreId = response.getData().nextOffset+"";
                        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                    }
                }else{
                    // On failure the cursor is untouched, so a retry asks for the same page again.
                    adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                    ToastUtils.showToastMessage(ScoreHistoryActivity.this,response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Reached through the generated binder's debounced listener, not by ButterKnife binding
     * annotations at runtime.
     */
    @OnClick(R.id.btn_goto_shop)
    void onShopClick(){
        IntentRouter.openMallWebView(this);
    }
    @OnClick(R.id.tv_how_get_gold)
    void onGetGoldClick(){
        IntentRouter.openScoreTask(this);
    }
}
