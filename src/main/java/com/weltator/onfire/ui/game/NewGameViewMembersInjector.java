/*
 * A Dagger members injector for NewGameView. It first runs the FrameLayout injector on the
 * instance, then fills apiService and loginManager from the two providers. Build it through create
 * or the public constructor, and call injectMembers once the view exists.
 */
package com.weltator.onfire.ui.game;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewGameViewMembersInjector implements MembersInjector<NewGameView> {
    private final MembersInjector<FrameLayout> baseInjector;
    private final Provider<ApiService> appProvider;
    private final Provider<AppSettings> eventProvider;

    public NewGameViewMembersInjector(MembersInjector<FrameLayout> baseInjector, Provider<ApiService> appProvider, Provider<AppSettings> eventProvider) {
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
    public void injectMembers(NewGameView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector runs before this class's own fields are set, so the superclass members
        // are in place first.
        baseInjector.injectMembers(instance);
        instance.apiService = appProvider.get();
        // loginManager is filled from the AppSettings provider. Whether get returns a new or a
        // shared object depends on how that provider is bound.
        instance.loginManager = eventProvider.get();
    }

    public static MembersInjector<NewGameView> create(MembersInjector<FrameLayout> baseInjector, Provider<ApiService> appProvider, Provider<AppSettings> eventProvider) {
        return new NewGameViewMembersInjector(baseInjector, appProvider, eventProvider);
    }

}
