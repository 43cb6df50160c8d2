/*
 * Dagger members injector for NewGameRankActivity. It lets the BaseActivity injector fill the
 * inherited members, then sets apiService from the ApiService provider. The provider is asked
 * again on each injection.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewGameRankActivityInjector implements MembersInjector<NewGameRankActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<ApiService> appDataProvider;

    /**
     * The asserts catch null arguments only with assertions enabled; otherwise a null is kept and
     * fails at injection time instead.
     */
    public NewGameRankActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appDataProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert appDataProvider != null;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public void injectMembers(NewGameRankActivity instance) {
        // A null target is rejected with a NullPointerException before either injector step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited members first, then apiService, so the subclass field is written last.
            baseInjector.injectMembers(instance);
            instance.apiService = appDataProvider.get();
        }
    }


    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<NewGameRankActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appDataProvider) {
        return new NewGameRankActivityInjector(baseInjector, appDataProvider);
    }

}
