/*
 * Injects a TopicListActivity: a delegated injector handles the ToolbarActivity superclass, then
 * apiService is filled from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicListActivityMembersInjector implements MembersInjector<TopicListActivity> {

    private final MembersInjector<ToolbarActivity> supertypeInjector;
    private final Provider<ApiService> apiProvider;

    /**
     * Both arguments are asserted non-null only when Java assertions are enabled; otherwise a null
     * would fail inside injectMembers.
     */
    public TopicListActivityMembersInjector(MembersInjector<ToolbarActivity> supertypeInjector, Provider<ApiService> apiProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(TopicListActivity topicListActivity) {
        // Null targets throw NullPointerException before any field is touched.
        if (topicListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the subclass field, so superclass members are injected first.
        supertypeInjector.injectMembers(topicListActivity);
        topicListActivity.apiService = apiProvider.get();
    }

    public static MembersInjector<TopicListActivity> create(MembersInjector<ToolbarActivity> supertypeInjector, Provider<ApiService> apiProvider) {
        return new TopicListActivityMembersInjector(supertypeInjector, apiProvider);
    }
}
