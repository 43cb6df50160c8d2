/*
 * Dagger members injector for NewGameRoomingActivity. The ToolbarActivity base injector runs
 * first. Then the ApiService provider fills the activity's roomApi field and the AppSettings
 * provider fills its userSession field. The static create factory builds one injector from the
 * three collaborators, which it keeps for every later injection.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewGameRoomingMembersInjector implements MembersInjector<NewGameRoomingActivity> {
    private final MembersInjector<ToolbarActivity> baseInjector;
    private final Provider<ApiService> dataProvider;
    private final Provider<AppSettings> networkProvider;

    public NewGameRoomingMembersInjector(MembersInjector<ToolbarActivity> baseInjector,
                                         Provider<ApiService> dataProvider,
                                         Provider<AppSettings> networkProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null collaborator
        // is stored as is and only fails later, inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
    }

    @Override
    public void injectMembers(NewGameRoomingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited ToolbarActivity fields are filled before this subclass's own fields.
        this.baseInjector.injectMembers(instance);
        instance.roomApi = dataProvider.get();
        instance.userSession = networkProvider.get();
    }

    public static MembersInjector<NewGameRoomingActivity> create(
            MembersInjector<ToolbarActivity> baseInjector,
            Provider<ApiService> dataProvider,
            Provider<AppSettings> networkProvider) {
        return new NewGameRoomingMembersInjector(baseInjector, dataProvider, networkProvider);
    }
}
