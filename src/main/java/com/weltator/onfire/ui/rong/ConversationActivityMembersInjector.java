/*
 * Fills ConversationActivity's injectable fields: create wraps a parent injector and an ApiService
 * provider, and injectMembers lets the parent fill the ToolbarActivity fields before assigning
 * apiService from the provider.
 */
package com.weltator.onfire.ui.rong;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationActivityMembersInjector implements MembersInjector<ConversationActivity> {
    private final MembersInjector<ToolbarActivity> parentInjector;
    private final Provider<ApiService> apiServiceProvider;

    public ConversationActivityMembersInjector(MembersInjector<ToolbarActivity> parentInjector, Provider<ApiService> apiServiceProvider) {
        // These are Java asserts, so they check for null only when assertions are enabled at
        // runtime.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(ConversationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent runs first, so inherited fields are set before this class's own field.
        this.parentInjector.injectMembers(instance);
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ConversationActivity> create(MembersInjector<ToolbarActivity> parentInjector, Provider<ApiService> apiServiceProvider) {
        return new ConversationActivityMembersInjector(parentInjector, apiServiceProvider);
    }
}
