/*
 * Shows the conversation list layout and registers a RongIM user-info provider backed by
 * apiService. The field must be injected before createUserInfoProvider runs, because the returned
 * provider captures the ApiService passed in. createUserInfoProvider is package-visible and is
 * reused by ConversationListDynamicActivity.
 */
package com.weltator.onfire.ui.rong;

import android.net.Uri;
import android.os.Bundle;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ConversationListActivity extends ToolbarActivity {

    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_conversation_list);

        AppComponentProvider.getComponent().inject(this);
        RongIM.setUserInfoProvider(createUserInfoProvider(apiService), true);

    }


    /**
     * Each getUserInfo call from RongIM triggers one synchronous getUserDetail request; nothing is
     * cached by this provider itself.
     */
    static RongIM.UserInfoProvider createUserInfoProvider(final ApiService apiService) {
        return new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                return fetchUserInfo(apiService, userId);
            }

        };
    }

    /**
     * Returns null on a non-success response or an IOException, whose stack trace is printed; a
     * success yields a UserInfo with the profile's userId, screenName and avatar Uri.
     */
    private static UserInfo fetchUserInfo(ApiService apiService, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);

        try {
            Response<UserProfileResponse> response = apiService.getUserDetail(params).execute();
            if (response != null && response.isSuccessful()) {
                UserProfileResponse.UserProfile profile = response.body().data;
                return new UserInfo(profile.userId, profile.screenName, Uri.parse(profile.headImageUrl));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
