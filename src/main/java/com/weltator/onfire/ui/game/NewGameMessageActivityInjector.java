/*
 * Dagger members injector for NewGameMessageActivity. It lets the ToolbarActivity injector fill
 * the inherited fields, then sets messageService from the ApiService provider. A new ApiService is
 * requested from that provider on each injection.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewGameMessageActivityInjector implements MembersInjector<NewGameMessageActivity> {
    private final MembersInjector<ToolbarActivity> baseInjector;
    private final Provider<ApiService> appDataProvider;

    /**
     * The asserts check for nulls only when assertions are enabled; otherwise a null argument is
     * stored and fails later, when injectMembers is called.
     */
    public NewGameMessageActivityInjector(MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> appDataProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert appDataProvider != null;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public void injectMembers(NewGameMessageActivity instance) {
        // A null target fails fast with a NullPointerException before any member is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited members come first, so messageService is assigned only after the base
            // injector returns.
            baseInjector.injectMembers(instance);
            instance.messageService = appDataProvider.get();
        }
    }


    /**
     * Static factory that just calls the constructor.
     */
    public static MembersInjector<NewGameMessageActivity> create(MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> appDataProvider) {
        return new NewGameMessageActivityInjector(baseInjector, appDataProvider);
    }

}
