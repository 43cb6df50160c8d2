/*
 * Screen listing score tasks. onCreate binds the views, injects the API service, attaches an empty
 * adapter, shows a spinner and requests the task list. When the response arrives it hides the
 * spinner, then either fills the adapter with the banner and items or shows the error message as a
 * toast.
 */
package com.weltator.onfire.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BannerList;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;

import javax.inject.Inject;

public class ScoreTaskActivity extends ToolbarActivity {

   @Bind(R.id.recycler_view_score_task) RecyclerView mRecyclerView;
   @Bind(R.id.pb_score_task) ProgressBar mProgressBar;
   @Inject ApiService taskApi;
   private ScoreTaskAdapter adapter;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_score_task);
      ButterKnife.bind(this);
      // Injection must come before the request below, since taskApi is null until then.
      AppComponentProvider.getComponent().inject(this);
      adapter = new ScoreTaskAdapter();
      mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      mRecyclerView.setAdapter(adapter);
      mProgressBar.setVisibility(View.VISIBLE);
      taskApi.getScoreTasks().enqueue(new ApiCallback<BannerList>() {
         @Override public void handleResponse(ApiResponse<BannerList> response) {
            // The spinner is hidden on both success and failure.
            mProgressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
               // An empty or null banner leaves the adapter's URL unset; the banner row still
               // appears, just without an image.
               if (!TextUtils.isEmpty(response.getData().banner)) {
                  adapter.setBannerUrl(response.getData().banner);
               }
               // Setting the list makes getItemCount non-zero, so no row, the banner included,
               // shows until here. A null list keeps the screen empty.
               adapter.setItems(response.getData().items);
               adapter.notifyDataSetChanged();
            } else {
               ToastUtils.showToast(response.getErrorMessage());
            }
         }
      });
   }
}
