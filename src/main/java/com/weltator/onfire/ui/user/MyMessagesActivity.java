/*
 * Shows the user's message-category rows, puts a red point on each row whose unread count in the
 * session is nonzero, and opens the matching message list on tap. onCreate binds the views,
 * injects mSession and mApi, then reads the counts. A tap routes to the list, asks the server to
 * clear that category, and hides the row's point locally without waiting for the reply. After
 * creation, a session with login type "2" also refreshes its OAuth token off the main thread. If
 * the access token changed, it registers the new token with the app server and saves the new login
 * info.
 */
package com.weltator.onfire.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.WeixinTokenResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ChangeEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.widget.LinearItem;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import javax.inject.Inject;

public class MyMessagesActivity extends ToolbarActivity {

    @Bind(R.id.at_message)
    LinearItem mAtMeMessage;
    @Bind(R.id.my_message)
    LinearItem mMyMessage;
    @Bind(R.id.system_message)
    LinearItem mSystemMessage;
    @Bind(R.id.praise_message)
    LinearItem mPraiseMessage;
    @Bind(R.id.praise_post)
    LinearItem mPraisePost;

    @Inject
    AppSettings mSession;
    @Inject
    ApiService mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_messages);
        // Binding and injection must both come before updateRedPoints, which reads the views and
        // mSession; running it earlier would meet null fields.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        EventBus.getDefault().post(new ChangeEvent());
        updateRedPoints();
    }

    /**
     * Only turns points on: a zero count leaves a row as it is, so points hidden by taps are not
     * restored here. Example: reply 3 and every other count 0 lights just the my_message row.
     * Arrows are shown on all five rows whatever the counts.
     */
    private void updateRedPoints() {
        RewardResponse.RewardCounts settings = mSession.getUnreadReplyCount();
        if (settings.reply != 0) {
            mMyMessage.setShowRedPoint(true);
        }
        if (settings.praise != 0) {
            mPraiseMessage.setShowRedPoint(true);
        }
        if (settings.sys != 0 ) {
            mSystemMessage.setShowRedPoint(true);
        }
        if (settings.at != 0) {
            mAtMeMessage.setShowRedPoint(true);
        }
        if (settings.reward != 0) {
            mPraisePost.setShowRedPoint(true);
        }
        mAtMeMessage.setShowArrow(true);
        mMyMessage.setShowArrow(true);
        mSystemMessage.setShowArrow(true);
        mPraiseMessage.setShowArrow(true);
        mPraisePost.setShowArrow(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The login type is read only for a logged-in session, and only type "2" starts the token
        // refresh.
        if (mSession.isLoggedIn()) {
            if (mSession.getLoginType().equals("2")) {
                bindWeixinAccount();
            }
        }
    }

    /**
     * Each open method keeps the same order: route to the list, send the clear request with the
     * row's type code, then hide the point at once. The point stays hidden even if the clear
     * request fails. The codes are "2" my_message, "3" praise_message, "4" system_message, "5"
     * at_message, "6" praise_post.
     */
    @OnClick(R.id.my_message)
    void openMessageFromMeActivity() {
        IntentRouter.openMessageFromMe(this);
        markMessagesRead("2");
        mMyMessage.setShowRedPoint(false);
    }

    @OnClick(R.id.praise_message)
    void openPraiseMessage() {
        IntentRouter.openMessageFromPraise(this);
        markMessagesRead("3");
        mPraiseMessage.setShowRedPoint(false);
    }

    @OnClick(R.id.system_message)
    void openMessageFromSystemActivity() {
        IntentRouter.openMessageFromSystem(this);
        markMessagesRead("4");
        mSystemMessage.setShowRedPoint(false);
    }

    @OnClick(R.id.at_message)
    void openAtMeMessageActivity() {
        IntentRouter.openAtMeMessages(this);
        markMessagesRead("5");
        mAtMeMessage.setShowRedPoint(false);
    }

    @OnClick(R.id.praise_post)
    void openPraisePostActivity() {
        IntentRouter.openPraisePost(this);
        markMessagesRead("6");
        mPraisePost.setShowRedPoint(false);
    }

    /**
     * The request is enqueued and callers do not wait for it; clearing the local red point is left
     * to the caller.
     */
    private void markMessagesRead(String type){
        mApi.clearMessages(type).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {

                }
            }
        });
    }

    // Refreshes the WeChat token and re-registers the account when the token has changed.
    private void bindWeixinAccount() {
        // The base address comes from the onfire.server system property when set, otherwise the
        // default. The refresh path and grant type are appended to it, and appid and refresh_token
        // are then added as encoded query parameters.
        String url = System.getProperty("onfire.server", "https://api.weixin.qq.com/") + "sns/oauth2/refresh_token?grant_type=refresh_token";
        String refreshToken = mSession.getLoginInfo().refreshToken;
        final okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.parse(url).newBuilder();
        builder.addQueryParameter("appid", "YOUR_WEIXIN_APP_ID");
        builder.addQueryParameter("refresh_token", refreshToken);

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(builder.build())
                .build();

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        // enqueue runs the request on OkHttp's dispatcher threads, so onResponse does not run on
        // the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Any exception from reading, parsing or field access is caught and printed.
                // finally closes the body on every path so the connection is released.
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        final WeixinTokenResponse tokenResponse = new com.google.gson.GsonBuilder().create()
                                .fromJson(result, WeixinTokenResponse.class);
                        // Registration happens only when errorCode is "0", the access token is
                        // non-empty, and it differs from the stored one. An unchanged token ends
                        // here with no further network call.
                        if (tokenResponse.errorCode.equals("0")) {
                            if (!TextUtils.isEmpty(tokenResponse.accessToken)) {
                                if (!tokenResponse.accessToken.equals(mSession.getLoginInfo().accessToken)) {
                                    mApi.registerOtherUser("2", tokenResponse.accessToken, tokenResponse.openId).enqueue(new ApiCallback<TaskResponse>() {
                                        @Override
                                        public void handleResponse(ApiResponse<TaskResponse> response) {
                                            if (response.isSuccessful()) {
                                                // Login info is replaced only after the app server
                                                // accepts the registration. A failed registration
                                                // keeps the old tokens, and the next onPostCreate
                                                // refreshes again.
                                                mSession.saveLoginInfo("2", tokenResponse.openId, tokenResponse.accessToken, tokenResponse.refreshToken);
                                            }
                                        }
                                    });

                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    response.body().close();
                }
            }
        });
    }
}
