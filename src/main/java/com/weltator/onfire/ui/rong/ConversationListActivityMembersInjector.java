/*
 * Fills ConversationListActivity's apiService field after delegating inherited ToolbarActivity
 * fields to a parent injector; create is a static factory for the same constructor.
 */
package com.weltator.onfire.ui.rong;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationListActivityMembersInjector implements MembersInjector<ConversationListActivity> {
    private final MembersInjector<ToolbarActivity> parentInjector;
    private final Provider<ApiService> apiServiceProvider;

    public ConversationListActivityMembersInjector(MembersInjector<ToolbarActivity> parentInjector, Provider<ApiService> apiServiceProvider) {
        // The null checks are Java asserts, active only when assertions are enabled at runtime.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(ConversationListActivity instance) {
        // A null target fails fast with an explicit message instead of reaching the parent
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.parentInjector.injectMembers(instance);
        // The value comes from the provider at injection time; whether repeated injections share
        // one ApiService depends on that provider.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ConversationListActivity> create(MembersInjector<ToolbarActivity> parentInjector, Provider<ApiService> apiServiceProvider) {
        return new ConversationListActivityMembersInjector(parentInjector, apiServiceProvider);
    }
}
