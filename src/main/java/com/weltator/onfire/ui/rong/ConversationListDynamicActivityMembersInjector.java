/*
 * Fills ConversationListDynamicActivity's apiService field from a provider after a parent injector
 * has filled the inherited ToolbarActivity fields; create is a static factory for the same
 * constructor.
 */
package com.weltator.onfire.ui.rong;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationListDynamicActivityMembersInjector implements MembersInjector<ConversationListDynamicActivity> {
    private final MembersInjector<ToolbarActivity> parentInjector;
    private final Provider<ApiService> apiServiceProvider;

    public ConversationListDynamicActivityMembersInjector(MembersInjector<ToolbarActivity> parentInjector, Provider<ApiService> apiServiceProvider) {
        // Assertions guard the constructor arguments, but only when they are enabled at runtime.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(ConversationListDynamicActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent injection runs first, so the base class fields exist before apiService is
        // assigned.
        this.parentInjector.injectMembers(instance);
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ConversationListDynamicActivity> create(MembersInjector<ToolbarActivity> parentInjector, Provider<ApiService> apiServiceProvider) {
        return new ConversationListDynamicActivityMembersInjector(parentInjector, apiServiceProvider);
    }
}
