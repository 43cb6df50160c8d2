/*
 * Dagger members injector for NewGameFinalActivity. injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then assigns the activity's own two fields from the
 * providers held since construction. One injector can serve any number of activity instances
 * because it keeps no per-activity state.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills NewGameFinalActivity fields. BaseActivity members go in first, then userApi and
 * appSettings come from their providers.
 */
public final class NewGameFinalActivityInjector implements MembersInjector<NewGameFinalActivity> {
    /**
     * Fills the inherited BaseActivity members. It runs before the two field assignments so those
     * assignments come last.
     */
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<ApiService> appDataProvider;
    private final Provider<AppSettings> serviceProvider;

    /**
     * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise
     * a null is stored and the NullPointerException surfaces later, inside injectMembers.
     */
    public NewGameFinalActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appDataProvider, Provider<AppSettings> serviceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert appDataProvider != null;
        this.appDataProvider = appDataProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(NewGameFinalActivity instance) {
        // A null target is refused before any injector or provider is touched, so nothing is
        // half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            // appDataProvider supplies userApi and serviceProvider supplies appSettings. get()
            // is called on every injection.
            instance.userApi = appDataProvider.get();
            instance.appSettings = serviceProvider.get();
        }
    }

    /**
     * Static factory that only calls the constructor, so the same argument rules apply.
     */
    public static MembersInjector<NewGameFinalActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appDataProvider, Provider<AppSettings> serviceProvider) {
        return new NewGameFinalActivityInjector(baseInjector, appDataProvider, serviceProvider);
    }

}
