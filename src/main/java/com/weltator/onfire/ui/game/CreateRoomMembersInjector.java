/*
 * Fills the injectable fields of a CreateRoomActivity. injectMembers runs the ToolbarActivity
 * injector on the instance first, then sets its apiService from the provider. create is the
 * factory that takes both collaborators.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects members of {@link CreateRoomActivity}.
 */
public final class CreateRoomMembersInjector
        implements MembersInjector<CreateRoomActivity> {

    private final MembersInjector<ToolbarActivity> baseMembersInjector;
    private final Provider<ApiService> dataProvider;

    public CreateRoomMembersInjector(
            MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> dataProvider) {
        // These asserts check only when assertions are enabled. With them off, a null argument is
        // stored and fails later inside injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(CreateRoomActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before this type's own field. The provider is asked again
        // on each call, so whether instances share one ApiService depends on the provider.
        baseMembersInjector.injectMembers(instance);
        instance.apiService = dataProvider.get();
    }

    public static MembersInjector<CreateRoomActivity> create(
            MembersInjector<ToolbarActivity> baseMembersInjector,
            Provider<ApiService> dataProvider) {
        return new CreateRoomMembersInjector(baseMembersInjector, dataProvider);
    }
}
