/*
 * Fills the injectable fields of a GamePreviewFragment. injectMembers runs the BaseFragment
 * injector first, then sets api from the ApiService provider and accountManager from the
 * AppSettings provider. create builds the injector from those three collaborators.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects members of {@link GamePreviewFragment}.
 */
public final class GamePreviewFragmentMembersInjector
        implements MembersInjector<GamePreviewFragment> {

    private final MembersInjector<BaseFragment> baseMembersInjector;
    private final Provider<ApiService> dataProvider;
    private final Provider<AppSettings> sessionProvider;

    public GamePreviewFragmentMembersInjector(
            MembersInjector<BaseFragment> baseMembersInjector, Provider<ApiService> dataProvider, Provider<AppSettings> sessionProvider) {
        // These asserts check only when assertions are enabled. With them off, a null argument is
        // stored and fails later in injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(GamePreviewFragment instance) {
        // A null fragment is rejected before the base injector or either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members come first, then api, then accountManager. Each provider is asked
        // again on every call, so sharing instances depends on the providers.
        baseMembersInjector.injectMembers(instance);
        instance.api = dataProvider.get();
        instance.accountManager = sessionProvider.get();
    }

    public static MembersInjector<GamePreviewFragment> create(
            MembersInjector<BaseFragment> baseMembersInjector,
            Provider<ApiService> dataProvider, Provider<AppSettings> sessionProvider) {
        return new GamePreviewFragmentMembersInjector(baseMembersInjector, dataProvider, sessionProvider);
    }
}
