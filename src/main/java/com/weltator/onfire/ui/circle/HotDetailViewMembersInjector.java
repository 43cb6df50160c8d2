/*
 * Injects a HotDetailView, a FrameLayout subclass: a delegated FrameLayout injector runs first,
 * then circleApi is set from the ApiService provider and loginManager from the AppSettings
 * provider.
 */
package com.weltator.onfire.ui.circle;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotDetailViewMembersInjector implements MembersInjector<HotDetailView> {

    private final MembersInjector<FrameLayout> supertypeInjector;
    private final Provider<ApiService> apiProvider;
    private final Provider<AppSettings> settingsProvider;

    /**
     * The three asserts check arguments only when Java assertions are enabled.
     */
    public HotDetailViewMembersInjector(MembersInjector<FrameLayout> supertypeInjector, Provider<ApiService> apiProvider,
            Provider<AppSettings> settingsProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(HotDetailView hotDetailView) {
        // A null target throws NullPointerException and nothing is injected.
        if (hotDetailView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(hotDetailView);
        // Each provider's get runs once per injectMembers call, in field order: circleApi before
        // loginManager.
        hotDetailView.circleApi = apiProvider.get();
        hotDetailView.loginManager = settingsProvider.get();
    }

    /**
     * Static factory taking the same three arguments as the constructor.
     */
    public static MembersInjector<HotDetailView> create(MembersInjector<FrameLayout> supertypeInjector,
            Provider<ApiService> apiProvider, Provider<AppSettings> settingsProvider) {
        return new HotDetailViewMembersInjector(supertypeInjector, apiProvider, settingsProvider);
    }
}
