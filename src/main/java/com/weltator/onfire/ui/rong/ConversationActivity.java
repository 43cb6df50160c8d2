/*
 * Opens one chat screen whose conversation type and title come from the launching intent's URI,
 * then registers a user-info provider with RongIM. The title depends on the type: one value uses a
 * fixed label, another uses the URI's title parameter, and every other type looks up the URI's
 * targetId in the roomNameConversion preferences. onCreate must inject apiService before building
 * the provider, because the provider captures the field's value at that moment. Each lookup is a
 * blocking profile request whose result is also pushed into RongIM's user cache.
 */
package com.weltator.onfire.ui.rong;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

public class ConversationActivity extends ToolbarActivity {

    ApiService apiService;
    private String targetId;
    private String title;

    private Conversation.ConversationType conversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_conversation);
        AppComponentProvider.getComponent().inject(this);

        title = getIntent().getData().getQueryParameter("title");
        // The last path segment is upper-cased with the root locale, so a lower-case segment maps
        // to its enum constant whatever the device language is; a segment matching no constant
        // makes valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.ROOT));
        // Branches on the type's numeric value: 5 gets a fixed title, 1 uses the title query
        // parameter, which is null when the URI has none, and any other value reads a stored room
        // name.
        switch (conversationType.getValue()){
            case 5:
                setTitle("客服");
                break;
            case 1:
                setTitle(title);
                break;
            default:
                try {
                    targetId = getIntent().getData().getQueryParameter("targetId");
                    // getString throws ClassCastException if the stored value under targetId is
                    // not a String, and the catch then falls back to the same default title.
                    SharedPreferences preferences = getSharedPreferences("roomNameConversion", Context.MODE_PRIVATE);
                    setTitle(preferences.getString(targetId, "范特西群聊"));
                } catch (Exception e) {
                    setTitle("范特西群聊");
                }
        }


        // The registration is static on RongIM, so it stays in effect after this activity and
        // replaces whichever provider a list screen set.
        RongIM.setUserInfoProvider(userInfoProvider(apiService), true);

    }

    private static RongIM.UserInfoProvider userInfoProvider(final ApiService apiService) {
        return new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                return fetchUserInfo(apiService, userId);
            }

        };
    }

    /**
     * Sends a one-entry map keyed userid and runs the call synchronously, returning null on a
     * non-success response or an IOException; unlike the list screen's version it refreshes
     * RongIM's user cache before returning.
     */
    private static UserInfo fetchUserInfo(ApiService apiService, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        UserInfo info = null;
        try {
            Response<UserProfileResponse> response = apiService.getUserDetail(params).execute();
            if (response != null && response.isSuccessful()) {
                UserProfileResponse.UserProfile profile = response.body().data;
                // The UserInfo takes the profile's own userId rather than the requested one, and
                // the avatar string is parsed into a Uri.
                info = new UserInfo(profile.userId, profile.screenName, Uri.parse(profile.headImageUrl));
                RongIM.getInstance().refreshUserInfoCache(info);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return info;
    }
}
