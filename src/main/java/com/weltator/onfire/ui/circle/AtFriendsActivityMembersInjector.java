/*
 * Fills the injectable fields of an AtFriendsAvtivity: a delegated injector first handles the
 * ToolbarActivity superclass fields, then its own apiService and accountManager fields are set
 * from two providers. The delegate and both providers are fixed at construction and reused for
 * every injection call.
 */
package com.weltator.onfire.ui.circle;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AtFriendsActivityMembersInjector implements MembersInjector<AtFriendsAvtivity> {

    private final MembersInjector<ToolbarActivity> supertypeInjector;
    private final Provider<ApiService> apiProvider;
    private final Provider<AppSettings> settingsProvider;

    public AtFriendsActivityMembersInjector(MembersInjector<ToolbarActivity> supertypeInjector, Provider<ApiService> apiProvider,
            Provider<AppSettings> settingsProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, when injectMembers calls it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(AtFriendsAvtivity atFriendsAvtivity) {
        if (atFriendsAvtivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled before the subclass fields, so the subclass values are
        // written last.
        supertypeInjector.injectMembers(atFriendsAvtivity);
        atFriendsAvtivity.apiService = apiProvider.get();
        atFriendsAvtivity.accountManager = settingsProvider.get();
    }

    public static MembersInjector<AtFriendsAvtivity> create(MembersInjector<ToolbarActivity> supertypeInjector,
            Provider<ApiService> apiProvider, Provider<AppSettings> settingsProvider) {
        return new AtFriendsActivityMembersInjector(supertypeInjector, apiProvider, settingsProvider);
    }
}
