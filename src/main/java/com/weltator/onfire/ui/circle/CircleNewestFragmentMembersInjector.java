/*
 * Injects a CircleNewestFragment in two steps: a delegated injector handles the Fragment
 * superclass, then the fragment's api field is filled from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CircleNewestFragmentMembersInjector implements MembersInjector<CircleNewestFragment> {

    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<ApiService> apiProvider;

    /**
     * Arguments are stored as given; the asserts only check them when Java assertions are enabled.
     */
    public CircleNewestFragmentMembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<ApiService> apiProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(CircleNewestFragment circleNewestFragment) {
        // Null targets fail fast with NullPointerException.
        if (circleNewestFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the api assignment, so superclass fields are in place first.
        supertypeInjector.injectMembers(circleNewestFragment);
        circleNewestFragment.api = apiProvider.get();
    }

    public static MembersInjector<CircleNewestFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<ApiService> apiProvider) {
        return new CircleNewestFragmentMembersInjector(supertypeInjector, apiProvider);
    }
}
