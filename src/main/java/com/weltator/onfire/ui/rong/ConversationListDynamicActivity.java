/*
 * Hosts a RongIM conversation list fragment configured by a rong URI built from the app's package
 * name, then registers group and user info providers on RongIM. Group names come from the same
 * roomNameConversion preferences and fallback name that ConversationActivity uses. User info is
 * delegated to ConversationListActivity's provider.
 */
package com.weltator.onfire.ui.rong;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Group;

public class ConversationListDynamicActivity extends ToolbarActivity {

    ApiService apiService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity);

        ConversationListFragment listFragment = new ConversationListFragment();
        // Each of the four conversation types is appended as a query parameter keyed by its
        // getName() value and set to false; the fragment takes its list settings from this URI.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(io.rong.imlib.model.Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(io.rong.imlib.model.Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(io.rong.imlib.model.Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(io.rong.imlib.model.Conversation.ConversationType.SYSTEM.getName(), "false").build();
        listFragment.setUri(uri);
        // The fragment goes into the rong_content container, so that id must exist in the
        // rong_activity layout set above.
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.rong_content, listFragment);
        fragmentTransaction.commit();


        // Injection must come before the providers are registered, since the user-info provider
        // uses apiService.
        AppComponentProvider.getComponent().inject(this);

        RongIM.setGroupInfoProvider(groupInfoProvider(getApplicationContext()), false);

        // The provider is set statically on RongIM and replaces whichever provider another
        // activity registered. It is the conversation list's own: a blocking call that returns
        // null on a non-success response or an IOException, and does not refresh RongIM's cache.
        RongIM.setUserInfoProvider(ConversationListActivity.createUserInfoProvider(apiService), true);

    }

    /**
     * Group lookups make no network call: the name is read from preferences keyed by group id,
     * falling back to the fixed default name when absent or unreadable, and the portrait Uri is
     * formatted from the same id.
     */
    private static RongIM.GroupInfoProvider groupInfoProvider(final Context context) {
        return new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                String groupName;
                SharedPreferences preferences = context.getSharedPreferences("roomNameConversion", Context.MODE_PRIVATE);
                try {
                    groupName = preferences.getString(s, "范特西群聊");

                } catch (Exception e ) {
                    groupName = "范特西群聊";
                }

                return new Group(s, groupName, Uri.parse(String.format("http://www.weltator.com/room/thumb?p=fantasy&id=%s", s)));
            }
        };
    }

}
