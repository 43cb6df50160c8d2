/*
 * Shows the box-score stats found at one data URL in a sticky-header list and opens a target
 * screen when a stat cell is tapped. The URL travels in the fragment arguments from newInstance to
 * onCreate; onCreateView binds the views, and onViewCreated injects ApiService, attaches a
 * TeamAdapter and starts one request whose response fills the adapter and hides the progress bar.
 * onDestroyView unbinds the views and cancels that request. The remaining overrides pass lifecycle
 * events on to VdsAgent.
 */
package com.weltator.onfire.ui.stats;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BoxScoreResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import javax.inject.Inject;

import retrofit2.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@Instrumented
public class StatsFragment extends Fragment {

    /**
     * The URL is kept in the argument bundle under the same key that onCreate reads, so it comes
     * back when the system recreates the fragment.
     */
    public static StatsFragment newInstance(String url) {
        StatsFragment fragment = new StatsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("data_url", url);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Bind(R.id.list_stats)
    StickyListHeadersListView mListStats;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;

    @Inject
    ApiService api;

    private TeamAdapter adapter;

    private String dataUrl;
    private Call<BoxScoreResponse> call;

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);

        // Expects the arguments that newInstance sets; getArguments returns null for a fragment
        // built without them.
        dataUrl = getArguments().getString("data_url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to run before api is used for the request below.
        AppComponentProvider.getComponent().inject(this);

        adapter = new TeamAdapter();
        mListStats.setAdapter(adapter);
        mListStats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Object item = adapter.getItem(position);
                // Only BoxScoreCell items open a target; any other adapter item is ignored.
                if (item instanceof BoxScoreResponse.BoxScoreCell) {
                    BoxScoreResponse.BoxScoreCell cell = (BoxScoreResponse.BoxScoreCell) item;
                    IntentRouter.openStatTarget(getActivity(),cell);
                }
            }
        });

        mProgressbar.setVisibility(View.VISIBLE);
        call = api.getStatsData(dataUrl, System.currentTimeMillis());
        call.enqueue(new ApiCallback<BoxScoreResponse>() {
            @Override
            public void handleResponse(ApiResponse<BoxScoreResponse> response) {
                if (response.isSuccessful()) {
                    adapter.setData(response.getData());
                    // With a non-empty summary and at least one row, the list starts at position
                    // 1, the second row, instead of the top.
                    if (!TextUtils.isEmpty(response.getData().summary) && adapter.getCount() > 0) {
                        mListStats.setSelection(1);
                    }
                } else {
                    // A failure shows a toast only when the response carries an error message.
                    if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        ToastUtils.showToast(response.getErrorMessage());
                    }
                }

                // ButterKnife.unbind in onDestroyView sets mProgressbar to null, so a response
                // that arrives later skips this step.
                if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        // call is null only if onViewCreated never ran; otherwise the pending request is cancelled
        // along with the view.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Each of these overrides calls super first and then reports the event to VdsAgent.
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
