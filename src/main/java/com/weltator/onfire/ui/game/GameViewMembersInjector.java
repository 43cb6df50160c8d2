/*
 * Fills the injectable fields of a GameView. injectMembers runs the FrameLayout injector on the
 * instance first, then sets its apiService from the ApiService provider. create is the factory
 * that takes both collaborators.
 */
package com.weltator.onfire.ui.game;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects members of {@link GameView}.
 */
public final class GameViewMembersInjector
        implements MembersInjector<GameView> {

    private final MembersInjector<FrameLayout> baseMembersInjector;
    private final Provider<ApiService> dataProvider;

    public GameViewMembersInjector(
            MembersInjector<FrameLayout> baseMembersInjector, Provider<ApiService> dataProvider) {
        // These asserts check only when assertions are enabled. With them off, a null argument is
        // stored and fails later inside injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(GameView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before this type's own field. The provider is asked again
        // on each call.
        baseMembersInjector.injectMembers(instance);
        instance.apiService = dataProvider.get();
    }

    public static MembersInjector<GameView> create(
            MembersInjector<FrameLayout> baseMembersInjector,
            Provider<ApiService> dataProvider) {
        return new GameViewMembersInjector(baseMembersInjector, dataProvider);
    }
}
