/*
 * Injects an AttentionFragment: a delegated injector handles the support-library Fragment
 * superclass, then the fragment's api field is set from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttentionFragmentMembersInjector implements MembersInjector<AttentionFragment> {

    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<ApiService> apiProvider;

    public AttentionFragmentMembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<ApiService> apiProvider) {
        // Checked only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(AttentionFragment attentionFragment) {
        // A null target is rejected with NullPointerException before anything is injected.
        if (attentionFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(attentionFragment);
        // Provider.get is called on every injection, so each fragment gets whatever the provider
        // returns at that moment.
        attentionFragment.api = apiProvider.get();
    }

    public static MembersInjector<AttentionFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<ApiService> apiProvider) {
        return new AttentionFragmentMembersInjector(supertypeInjector, apiProvider);
    }
}
