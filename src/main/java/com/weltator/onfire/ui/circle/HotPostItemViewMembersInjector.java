/*
 * Fills the injectable fields of a HotPostItemView. The FrameLayout injector runs first, then one
 * value from each of the two providers goes into api and userSession. The providers are read on
 * every injectMembers call, and none of their values is cached here.
 */
package com.weltator.onfire.ui.circle;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotPostItemViewMembersInjector implements MembersInjector<HotPostItemView> {
    private final MembersInjector<FrameLayout> baseProvider;

    private final Provider<ApiService> appProvider;

    private final Provider<AppSettings> serviceProvider;

    public HotPostItemViewMembersInjector(MembersInjector<FrameLayout> baseProvider, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {
        // These asserts only take effect with assertions enabled; without them a null provider is
        // stored and only surfaces later, inside injectMembers.
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(HotPostItemView instance) {
        // A null instance is rejected with an explicit NullPointerException before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fields come first, so the FrameLayout part is injected before api and
        // userSession are set.
        baseProvider.injectMembers(instance);
        instance.api = appProvider.get();
        instance.userSession = serviceProvider.get();
    }

    public static MembersInjector<HotPostItemView> create(MembersInjector<FrameLayout> baseProvider, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {
        return new HotPostItemViewMembersInjector(baseProvider, appProvider, serviceProvider);
    }

}
