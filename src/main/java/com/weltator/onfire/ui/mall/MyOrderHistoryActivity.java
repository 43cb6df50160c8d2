/*
 * Shows the user's order history as a pull-to-refresh list, twelve items per page. Both loading
 * paths call getOrderRoll and share orderList and lastOrderId. The adapter's load-more callback
 * appends the page that starts at lastOrderId. A pull refresh goes through onRefresh into
 * loadOrders, which asks again from "0" and replaces the list. Each successful response moves
 * lastOrderId to the returned nextOffset, and a page shorter than twelve turns further
 * auto-loading off. Tapping a row opens the product page for that goods entry.
 */
package com.weltator.onfire.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.GoodsPage;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderHistoryActivity extends ToolbarActivity {

    @Bind(R.id.list_view)
    PullToRefreshListView mListView;
    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    private OrderHistoryAdapter adapter;

    /**
     * Kept final so the list handed to setItems is never swapped out; both loads change it in
     * place and then notify the adapter.
     */
    private final List<GoodsPage.GoodsItem> orderList = new ArrayList<>();

    ApiService api;
    /**
     * Paging cursor for load-more. It starts at "0", the same value loadOrders sends for the first
     * page.
     */
    private String lastOrderId = "0";
    /**
     * The empty view is attached only after the first refresh answers, so the empty layout is not
     * shown while the list is merely still unloaded.
     */
    private boolean emptyViewSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_history);
        // Views must be bound before the adapter and listeners are attached below, and injection
        // must fill api before any callback can fire.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        adapter = new OrderHistoryAdapter();
        adapter.setItems(orderList);

        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(MyOrderHistoryRefreshListener.create(this));
        mListView.setOnItemClickListener(MyOrderHistoryItemClickListener.create(this));
        adapter.setLoadCallback(new AutoLoadAdapter.LoadMoreCallback() {
            @Override
            public void onLoadMore() {
                // Requests twelve items starting at the current cursor.
                api.getOrderRoll(lastOrderId,"12").enqueue(new ApiCallback<GoodsPage>() {
                    @Override
                    public void handleResponse(ApiResponse<GoodsPage> response) {
                        if(response.isSuccessful()){
                            // The cursor moves before the items are appended, so the next
                            // load-more continues after this page.
                            lastOrderId = response.getData().nextOffset;
                            orderList.addAll(response.getData().items);

                            adapter.notifyDataSetChanged();
                            // A short page means nothing follows. For example, 7 items turns
                            // loading off. Exactly 12 stays idle, so one more request may come
                            // back empty and only then disable loading.
                            if(response.getData().items.size() < 12){
                                adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                            }else{
                                adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                            }
                        }else{
                            // On failure the list and cursor stay as they were, so a retry asks
                            // for the same page again.
                            adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                            ToastUtils.showToast(response.getErrorMessage());
                        }
                    }
                });
            }
        });
        // onCreate makes no request itself; paging starts from this idle state.
        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);

    }
    /**
     * Refresh restarts from the first page. The cursor is replaced only when the reload succeeds.
     */
    void onRefresh(PullToRefreshBase refreshView) {
        loadOrders();
    }

    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the list's own adapter rather than orderList, so list header
        // rows do not shift positions. Anything that is not a GoodsItem, including null, is
        // ignored.
        Object item = parent.getAdapter().getItem(position);
        if (item != null && item instanceof GoodsPage.GoodsItem) {
            IntentRouter.openProduct(this, ((GoodsPage.GoodsItem) item).goodsId, 12);
        }
    }

    /**
     * Reloads from the first page and replaces the list. The refresh indicator is stopped whether the
     * request succeeds or fails.
     */
    private void loadOrders() {
        // Always restarts from the first page, whatever lastOrderId currently holds.
        api.getOrderRoll("0","12").enqueue(new ApiCallback<GoodsPage>() {
            @Override
            public void handleResponse(ApiResponse<GoodsPage> response) {
                if(response.isSuccessful()){
                    lastOrderId = response.getData().nextOffset;
                    // The list is cleared only on success, so a failed refresh keeps the rows
                    // already shown.
                    orderList.clear();
                    orderList.addAll(response.getData().items);

                    adapter.notifyDataSetChanged();
                    if(response.getData().items.size() < 12){
                        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                    }else{
                        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                    }
                }else{
                    adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                    ToastUtils.showToast(response.getErrorMessage());
                }
                // The refresh indicator is stopped on both outcomes. The mode is then set to
                // pulling from the top only; further pages come through the adapter instead.
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // The empty view is set once, on the first refresh to answer, whether it succeeded
                // or not.
                if (!emptyViewSet) {
                    emptyViewSet = true;
                    mListView.setEmptyView(mLayoutEmpty);
                }
            }
        });
    }
}
