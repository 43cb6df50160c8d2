/*
 * Shows one subject's news as an expandable pull-to-refresh list under a header holding the title
 * and an image. onCreate reads the subject id, injects the API service, binds views, builds the
 * header and then starts loading. Each load, whether initial or triggered by a pull, fetches the
 * track roll, fills the header and adapter, and expands every group. Group clicks are consumed, so
 * groups stay expanded.
 */
package com.weltator.onfire.ui.news;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.NewsResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import javax.inject.Inject;

public class SubjectActivity extends ExpandableListActivity {

    @Inject
    ApiService apiService;

    @Bind(R.id.activity_subject_list_view)
    PullToRefreshExpandableListView mListView;

    private String subjectId = "";
    private Activity activity;
    private NewsListAdapter2 adapter;
    private SimpleDraweeView foregroundImage;
    private TextView nameText;
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        activity = this;
        // Injection must finish before setupListeners, because that method immediately calls
        // loadData, which uses apiService.
        AppComponentProvider.getComponent().inject(this);
        // getStringExtra returns null when the "id" extra is absent, which replaces the empty
        // default.
        subjectId = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        initViews();
        setupListeners();
    }

    private void initViews() {
        ExpandableListView listView = mListView.getRefreshableView();
        listView.setGroupIndicator(null);
        // The header is inflated with the list as its parent but not attached, so it gets list
        // layout params. It is added as a header before the adapter is set in setupListeners.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_subject_header, listView, false);
        listView.addHeaderView(headerView);
        foregroundImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_foreground);
        nameText = (TextView) headerView.findViewById(R.id.tv_tags_name);
    }

    private void setupListeners() {
        loadData();
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        getExpandableListView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The VdsAgent calls report the click. Returning true consumes it, so tapping a
                // group header never collapses the group.
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        adapter = new NewsListAdapter2();
        setListAdapter(adapter);
        // Every pull from the top reruns the same request for the same subject id.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                loadData();
            }
        });
    }

    private void loadData() {
        apiService.getTrackRoll(subjectId).enqueue(new ApiCallback<NewsResponse>() {
            @Override
            public void handleResponse(ApiResponse<NewsResponse> response) {
                // On success the header is bound first, then the adapter receives the track list
                // and news map, then one group is expanded per track. On failure the server's
                // error message is shown as a toast.
                if (response.isSuccessful()) {
                    bindHeader(response.getData().data);
                    adapter.setData(response.getData().getTrackList(), response.getData().getNewsMap());
                    int size = response.getData().data.trackList.size();
                    if (size != 0)
                        expandGroups(size);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
                // Runs on both outcomes so the refresh indicator always stops and pulling from the
                // start stays enabled.
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

        });
    }

    /**
     * The header image is replaced only when url is non-empty; otherwise the previous image stays.
     */
    private void bindHeader(NewsResponse.NewsPayload data) {
        nameText.setText(data.title);
        if (!TextUtils.isEmpty(data.url)) {
            foregroundImage.setImageURI(Uri.parse(data.url));
        }
    }

    /**
     * Expands groups 0 to realSize minus 1, so three tracks expand groups 0, 1 and 2. This relies
     * on the adapter's group count matching the track list size.
     */
    private void expandGroups(int realSize) {
        for (int i = 0; i < realSize; i++) {
            getExpandableListView().expandGroup(i);
        }
    }

    @OnClick(R.id.subject_menu_left)
    void onClickCloseActivity() {
        this.finish();
    }
}
