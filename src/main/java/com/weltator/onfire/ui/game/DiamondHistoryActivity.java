/*
 * Shows the user's current diamond balance and a paged history of diamond changes in a list.
 * onCreate requests the balance once and leaves the adapter idle. loadHistory fetches the page
 * after nextCursor, appends it to the list the adapter shows, and sets the adapter's load state
 * from the result.
 */
package com.weltator.onfire.ui.game;

import android.os.Bundle;
import android.view.View;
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

public class DiamondHistoryActivity extends ToolbarActivity {
    /**
     * Sent unchanged as the first argument of every getDiamondLog request.
     */
    private static final String EXT = "12";

    @Bind(R.id.tv_current_gold)
    TextView mTvCurrentGold;
    @Bind(R.id.tv_how_get_gold)
    TextView mTvHowGetGold;
    @Bind(R.id.tv_current_gold_title)
    TextView mTitleText;
    @Bind(R.id.list_score_history)
    ListView mListScoreHistory;

    private DiamondHistoryListAdapter adapter;
    /**
     * Handed to the adapter in onCreate; loadHistory appends to it and then notifies the adapter.
     */
    private final List<PagedScoreList.ChangeRecord> items = new ArrayList<>();
    /**
     * Null asks for the first page; after a full page it holds the server's next offset as a
     * string, and it returns to null when a short page ends the list.
     */
    private String nextCursor = null;

    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_history);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        mTvHowGetGold.setVisibility(View.GONE);
        adapter = new DiamondHistoryListAdapter();
        adapter.setItems(items);
        mTitleText.setText("当前余额");
        mListScoreHistory.setAdapter(adapter);
        adapter.setLoadCallback(DiamondHistoryLoadMoreListener.create(this));

        apiService.getScoreCurrent().enqueue(new ApiCallback<RewardInfo>() {
            @Override
            public void handleResponse(ApiResponse<RewardInfo> response) {
                // The balance is shown only when the call succeeds and carries reward data;
                // otherwise the text is left as it was.
                if (response.isSuccessful() && response.getData().rewardData != null) {
                    mTvCurrentGold.setText(String.valueOf(response.getData().rewardData.diamond));
                }
            }
        });
        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
    }

    @OnClick(R.id.btn_goto_shop)
    void onShopClick() {
        IntentRouter.openMallWebView(this);
    }

    final void loadHistory() {
        apiService.getDiamondLog(EXT, nextCursor).enqueue(new ApiCallback<PagedScoreList>() {
            @Override
            public void handleResponse(ApiResponse<PagedScoreList> response) {
                if (response.isSuccessful()) {
                    items.addAll(response.getData().items);
                    adapter.notifyDataSetChanged();
                    // A page of 12 or more sets the cursor from nextOffset and goes idle for
                    // another load; a page of 7 clears the cursor and disables loading.
                    if (response.getData().items.size() < 12) { //数据不够拉取一页数据
                        nextCursor = null;
                        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                        nextCursor = response.getData().nextOffset + "";
                    }
                } else {
                    // The cursor is left unchanged on failure, so a retry asks for the same page.
                    adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                    ToastUtils.showToastMessage(DiamondHistoryActivity.this, response.getErrorMessage());
                }
            }
        });
    }
}
