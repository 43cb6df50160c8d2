/*
 * Shows the detail screen for one topic passed in the launch intent and titles it with the topic's
 * name. Its publish button opens the post composer for that topic when a user is logged in, or
 * shows a toast and the login screen otherwise. A successful result reloads the topic's first
 * page.
 */
package com.weltator.onfire.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;

import javax.inject.Inject;

public class HotDetailActivity extends ToolbarActivity {

    private TopicsResponse.Topic hotPost;
    private HotDetailView hotDetailView;
    @Inject
    AppSettings accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotDetailView = new HotDetailView(this);
        setContentView(hotDetailView);
        // The topic must be present under the "hot" extra, because its name is used right away for
        // the title.
        hotPost = getIntent().getParcelableExtra("hot");
        hotDetailView.setData(hotPost);
        setTitle(hotPost.name);
        // Injecting after the view is set up is enough, because accountManager is only read when
        // the publish button is clicked.
        AppComponentProvider.getComponent().inject(this);
        publishView.setVisibility(View.VISIBLE);
        publishView.setOnClickListener(this::onLeftMenuClick);
    }

    void onLeftMenuClick(View v) {
        if (accountManager.isLoggedIn()) {
            IntentRouter.openPublishPost(this, hotPost.id, hotPost.name, hotPost.thumb);
        } else {
            ToastUtils.showToastMessage(this, "请先登录");
            IntentRouter.openLogin(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK triggers a reload, whatever its requestCode; other
        // results leave the list as it is.
        if (resultCode == RESULT_OK) {
            hotDetailView.loadFirstPage(hotPost);
        }
    }
}
