/*
 * Screen that shows a pull-to-refresh list of hot news above a search box that can swap the list
 * for a SearchNewsView. On creation it injects the ApiService, looks up its views and wires
 * listeners in setupViews, which also starts the first load. loadHotNews fetches articles into
 * HotNewsAdapter and hides the progress bar when any response arrives, success or error.
 * Submitting a non-empty query shows the search view and hands it the text, while clearing the
 * text restores the hot list and the default title. Tapping an item opens it through IntentRouter.
 */
package com.weltator.onfire.ui.news.answer;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

public class HotNewsActivity extends ToolbarActivity {

    @Inject
    ApiService newsApi;
    PullToRefreshListView newsListView;
    private ProgressBar progressBar;
    private HotNewsAdapter adapter;
    /**
     * Same object as this; kept so the anonymous listeners can pass the activity as a Context.
     */
    private Activity activity;
    private SearchNewsView searchNewsView;
    private EditText searchInput;
    private ImageView searchDeleteButton;
    private TextView searchTitle;

    /**
     * Passed to getReadRoll on every hot-news load; typed search text goes to SearchNewsView
     * instead.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_news);
        activity = this;
        // Injection must come before setupViews, because setupViews calls loadHotNews, which uses
        // newsApi.
        AppComponentProvider.getComponent().inject(this);
        newsListView = (PullToRefreshListView) findViewById(R.id.hot_news_list_view);
        progressBar = (ProgressBar) findViewById(R.id.hot_news_progress);
        searchNewsView = (SearchNewsView) findViewById(R.id.search_news_container);
        searchInput = (EditText) findViewById(R.id.search_text);
        searchDeleteButton = (ImageView) findViewById(R.id.search_del);
        searchTitle = (TextView) findViewById(R.id.search_title_text);
        setupViews();
    }

    private void setupViews() {
        // The spinner stays visible until the first response, successful or not, reaches the
        // loadHotNews callback.
        progressBar.setVisibility(View.VISIBLE);
        adapter = new HotNewsAdapter();
        newsListView.setAdapter(adapter);
        searchDeleteButton.setOnClickListener(HotNewsClickListener.create(this));
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // This local shadows the keyword field and holds the current text of the input
                // box.
                String keyword = searchInput.getText().toString();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query only shows a toast, and the event is still reported as
                    // handled.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showToastMessage(activity, "请输入搜索关键字");
                    } else {
                        searchTitle.setText(String.format("搜索\"%s\"", keyword));
                        newsListView.setVisibility(View.GONE);
                        searchNewsView.setVisibility(View.VISIBLE);
                        searchNewsView.setKeyword(keyword);
                    }
                    // Only the search action is consumed; other IME actions return false so the
                    // default handling applies.
                    handled = true;
                }
                return handled;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: an empty box hides the search view, brings back the hot
                // list, resets the title and hides the delete button, while any text shows the
                // delete button.
                if (TextUtils.isEmpty(s.toString())) {
                    newsListView.setVisibility(View.VISIBLE);
                    searchNewsView.setVisibility(View.GONE);
                     searchTitle.setText("24小时热门");
                    searchDeleteButton.setVisibility(View.INVISIBLE);
                } else {
                    searchDeleteButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadHotNews();
        // Pulling from the top reloads the whole hot list through the same request as the first
        // load.
        newsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadHotNews();
            }
        });
        newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Object article = parent.getItemAtPosition(position);
                // Null items are ignored, so such taps open nothing.
                if (article == null) {
                    return;
                }
                Article a = (Article) article;
                IntentRouter.openNewsByType(activity, a);
            }
        });
    }

    /**
     * Clearing the text fires the TextWatcher above, which switches back to the hot list.
     */
    void onLeftMenuClick(View v) {
      searchInput.setText("");
    }

    private void loadHotNews() {
        newsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        newsApi.getReadRoll(keyword).enqueue(new ApiCallback<TagFeedResponse>() {
            @Override
            public void handleResponse(ApiResponse<TagFeedResponse> response) {
                // On success the response list goes to adapter.setItems; on failure the error
                // message is shown as a toast and the adapter is left untouched.
                if (response.isSuccessful()) {
                    adapter.setItems(response.getData().data);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
                // These steps run for both outcomes, so the spinner and the pull-to-refresh
                // indicator do not stay active after a failed request.
                progressBar.setVisibility(View.GONE);
                newsListView.onRefreshComplete();
                newsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * Static bridge that lets code outside the class reach onLeftMenuClick.
     */
    static void access$7100(HotNewsActivity activity, View view) {
        activity.onLeftMenuClick(view);
    }
}
