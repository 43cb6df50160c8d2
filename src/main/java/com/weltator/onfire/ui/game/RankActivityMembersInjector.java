/*
 * A Dagger members injector for RankActivity. injectMembers rejects a null instance, runs the
 * BaseActivity injector on it, then sets apiService from the provider.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankActivityMembersInjector implements MembersInjector<RankActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<ApiService> appProvider;

    public RankActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appProvider) {
        // The asserts check for null only when assertions are enabled at run time. With them off,
        // a null dependency is accepted here.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public void injectMembers(RankActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Provider.get is called on every injection, so each activity receives whatever the
        // binding supplies at that moment.
        instance.apiService = appProvider.get();
    }

    public static MembersInjector<RankActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appProvider) {
        return new RankActivityMembersInjector(baseInjector, appProvider);
    }

}
