/*
 * Injects a TopicFragment: a delegated injector covers the Fragment superclass, then apiService is
 * filled from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicFragmentMembersInjector implements MembersInjector<TopicFragment> {

    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<ApiService> apiProvider;

    /**
     * Asserts here are active only when Java assertions are enabled.
     */
    public TopicFragmentMembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<ApiService> apiProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(TopicFragment topicFragment) {
        // A null target is refused with NullPointerException.
        if (topicFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(topicFragment);
        // Written after the superclass injection; the provider is queried on every call.
        topicFragment.apiService = apiProvider.get();
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<TopicFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<ApiService> apiProvider) {
        return new TopicFragmentMembersInjector(supertypeInjector, apiProvider);
    }
}
