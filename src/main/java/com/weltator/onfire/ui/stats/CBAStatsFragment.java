/*
 * Shows one CBA stats table in a sticky-header list, loaded from the URL given to newInstance. The
 * URL travels in the fragment arguments, is read in onCreate and is used in onViewCreated, which
 * injects apiService, attaches a TeamAdapter and enqueues an asynchronous request. The response
 * fills the adapter, and onDestroyView unbinds the views and cancels the stored call. Tapping a
 * box score cell opens its target through IntentRouter, and the lifecycle overrides forward to
 * VdsAgent hooks.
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
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@Instrumented
public class CBAStatsFragment extends Fragment {
    @Bind(R.id.list_stats) StickyListHeadersListView mListStats;
    @Bind(R.id.progressbar) ProgressBar mProgressbar;
    ApiService apiService;
    private String dataUrl;
    private TeamAdapter teamAdapter;
    /**
     * Kept so onDestroyView can cancel a request still pending when the view goes away.
     */
    private Call<BoxScoreResponse> request;

    public static CBAStatsFragment newInstance(String dataUrl) {

        Bundle args = new Bundle();
        args.putString("data_url", dataUrl);
        CBAStatsFragment fragment = new CBAStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Injection happens before apiService is used below, and runs again each time the view is
        // recreated.
        AppComponentProvider.getComponent().inject(this);
        teamAdapter = new TeamAdapter();
        mListStats.setAdapter(teamAdapter);
        mListStats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Object item = teamAdapter.getItem(position);
                // Items of any other type are ignored on tap.
                if (item instanceof BoxScoreResponse.BoxScoreCell) {
                    IntentRouter.openStatTarget(getActivity(), (BoxScoreResponse.BoxScoreCell) item);
                }
            }
        });

        mProgressbar.setVisibility(View.VISIBLE);
        // The current time in milliseconds is passed with the URL, so repeated loads of the same
        // URL send a different value each time.
        request = apiService.getCbaStatsData(dataUrl, System.currentTimeMillis());
        request.enqueue(new ApiCallback<BoxScoreResponse>() {
            @Override
            public void handleResponse(ApiResponse<BoxScoreResponse> response) {
                Logger.event("pull", "请求cba数据" + dataUrl);
                if (response.isSuccessful()) {
                    teamAdapter.setData(response.getData());
                    // With a non-empty summary and at least one row, the list moves its selection
                    // to position 1 rather than starting at 0.
                    if (!TextUtils.isEmpty(response.getData().summary) && teamAdapter.getCount() > 0) {
                        mListStats.setSelection(1);
                    }
                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    ToastUtils.showToast(response.getErrorMessage());
                }
                // mProgressbar is null once onDestroyView has unbound the views, so this check
                // keeps a late callback from touching it.
                if (null != mProgressbar) mProgressbar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and cancelling the stored call stops a pending
        // load for the destroyed view.
        ButterKnife.unbind(this);
        if (null != request) {
            request.cancel();
        }
    }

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
