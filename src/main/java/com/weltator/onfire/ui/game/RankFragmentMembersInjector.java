/*
 * A Dagger members injector for RankFragment. It first runs the BaseFragment injector on the
 * instance, then fills apiService and userManager from the two providers. Build it through create
 * or the public constructor, and call injectMembers once the fragment exists.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankFragmentMembersInjector implements MembersInjector<RankFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<ApiService> appProvider;
    private final Provider<AppSettings> eventProvider;

    public RankFragmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<ApiService> appProvider, Provider<AppSettings> eventProvider) {
        // These asserts only check for null when the JVM runs with assertions enabled. With
        // assertions off, a null argument is stored and fails later, when it is used.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert eventProvider != null;
        this.eventProvider = eventProvider;
    }

    @Override
    public void injectMembers(RankFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector runs before this class's own fields are set, so the superclass members
        // are in place first.
        baseInjector.injectMembers(instance);
        instance.apiService = appProvider.get();
        // userManager is filled from the AppSettings provider. Whether get returns a new or a
        // shared object depends on how that provider is bound.
        instance.userManager = eventProvider.get();
    }

    public static MembersInjector<RankFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<ApiService> appProvider, Provider<AppSettings> eventProvider) {
        return new RankFragmentMembersInjector(baseInjector, appProvider, eventProvider);
    }

}
