/*
 * Fills the injectable fields of an AddPostCommentActivity. The constructor stores one injector
 * for the ToolbarActivity fields and three providers. injectMembers runs the base injector first,
 * then reads one value from each provider into apiService, userSession and hintSupplier. Nothing
 * is cached here, so every injectMembers call asks the providers again.
 */
package com.weltator.onfire.ui.circle;

import com.f2prateek.rx.preferences.Preference;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPostCommentActivityMembersInjector implements MembersInjector<AddPostCommentActivity> {
    private final MembersInjector<ToolbarActivity> baseMembersInjector;

    private final Provider<ApiService> appProvider;

    private final Provider<AppSettings> serviceProvider;

    private final Provider<Preference<String>> stringProvider;

    public AddPostCommentActivityMembersInjector(MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider, Provider<Preference<String>> stringProvider) {
        // These asserts only take effect when the JVM has assertions enabled; otherwise a null
        // argument is stored and only fails later, inside injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    @Override
    public void injectMembers(AddPostCommentActivity instance) {
        // A null instance fails at once with an explicit message, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled before this class's own fields, so the ToolbarActivity part
        // is complete first.
        baseMembersInjector.injectMembers(instance);
        instance.apiService = appProvider.get();
        instance.userSession = serviceProvider.get();
        instance.hintSupplier = stringProvider.get();
    }

    public static MembersInjector<AddPostCommentActivity> create(MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider, Provider<Preference<String>> stringProvider) {
        return new AddPostCommentActivityMembersInjector(baseMembersInjector, appProvider, serviceProvider, stringProvider);
    }

}
