/*
 * Injects a SomeUserView, a FrameLayout subclass: after the delegated FrameLayout injector runs,
 * api is set from the ApiService provider and session from the AppSettings provider.
 */
package com.weltator.onfire.ui.circle;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SomeUserViewMembersInjector implements MembersInjector<SomeUserView> {

    private final MembersInjector<FrameLayout> supertypeInjector;
    private final Provider<ApiService> apiProvider;
    private final Provider<AppSettings> settingsProvider;

    /**
     * Arguments are asserted non-null only with Java assertions enabled and are stored unchanged.
     */
    public SomeUserViewMembersInjector(MembersInjector<FrameLayout> supertypeInjector, Provider<ApiService> apiProvider,
            Provider<AppSettings> settingsProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(SomeUserView someUserView) {
        // Rejects a null target with NullPointerException before calling any provider.
        if (someUserView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields go first, then the two subclass fields, each from its own Provider.get
        // call.
        supertypeInjector.injectMembers(someUserView);
        someUserView.api = apiProvider.get();
        someUserView.session = settingsProvider.get();
    }

    /**
     * Static factory matching the constructor's three parameters.
     */
    public static MembersInjector<SomeUserView> create(MembersInjector<FrameLayout> supertypeInjector,
            Provider<ApiService> apiProvider, Provider<AppSettings> settingsProvider) {
        return new SomeUserViewMembersInjector(supertypeInjector, apiProvider, settingsProvider);
    }
}
