/*
 * Opens an article given only its id. The id from the launching intent is fetched through
 * ApiService, and on success the returned Article goes to IntentRouter.openNewsByType, which
 * chooses the screen for its type. When the intent marks a push launch, SplashActivity is started
 * before that. The activity finishes after any response. The pending call is kept in a field so
 * onDestroy can cancel it.
 */
package com.weltator.onfire.router;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.ui.home.SplashActivity;

import retrofit2.Call;

public class ArticleRouterActivity extends AppCompatActivity {

    ApiService articleApi;

    private Call<ArticleResponse> articleCall;
    private boolean fromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_router);
        // Injection must come before getArticleDetail below, which dereferences articleApi.
        AppComponentProvider.getComponent().inject(this);
        //解析传递过来的信息
        String newsId = getIntent().getStringExtra("article_id");
        fromPush = getIntent().getBooleanExtra("from_push", false);
        articleCall = articleApi.getArticleDetail(newsId);
        articleCall.enqueue(new ApiCallback<ArticleResponse>() {
            @Override
            public void handleResponse(ApiResponse<ArticleResponse> response) {
                if (response.isSuccessful()) {
                    if (fromPush) {
                        // Starts SplashActivity before the article screen is opened.
                        startActivity(new Intent(ArticleRouterActivity.this, SplashActivity.class));
                    }
                    Article article = response.getData().data;
                    IntentRouter.openNewsByType(ArticleRouterActivity.this, article);
                }
                // This also runs when the response is unsuccessful, so the router never stays on
                // screen and shows no error of its own.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request if it is still pending when the activity is torn down before the
        // response arrives.
        if (articleCall != null) {
            articleCall.cancel();
        }
    }
}
