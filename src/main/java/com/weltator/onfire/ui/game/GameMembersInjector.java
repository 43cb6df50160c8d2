/*
 * Fills the injectable fields of a GameActivity. injectMembers runs the BaseActivity injector on
 * the instance first, then sets its apiService from the ApiService provider. create is the factory
 * that takes both collaborators.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects members of {@link GameActivity}.
 */
public final class GameMembersInjector
        implements MembersInjector<GameActivity> {

    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<ApiService> dataProvider;

    public GameMembersInjector(
            MembersInjector<BaseActivity> baseMembersInjector, Provider<ApiService> dataProvider) {
        // These asserts check only when assertions are enabled. With them off, a null argument is
        // stored and fails later inside injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(GameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before this type's own field. The provider is asked again
        // on each call, so whether instances share one ApiService depends on the provider.
        baseMembersInjector.injectMembers(instance);
        instance.apiService = dataProvider.get();
    }

    public static MembersInjector<GameActivity> create(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<ApiService> dataProvider) {
        return new GameMembersInjector(baseMembersInjector, dataProvider);
    }
}
