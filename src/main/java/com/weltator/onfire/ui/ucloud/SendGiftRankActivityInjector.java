/*
 * Dagger members injector for SendGiftRankActivity. It first runs the ToolbarActivity injector on
 * the instance, then sets the activity's apiService field from the provider. The create factory
 * and the constructor take the same two dependencies, and the asserts check them only when
 * assertions are enabled.
 */
package com.weltator.onfire.ui.ucloud;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendGiftRankActivityInjector implements MembersInjector<SendGiftRankActivity> {
    private final MembersInjector<ToolbarActivity> baseInjector;

    private final Provider<ApiService> dataManagerProvider;

    public SendGiftRankActivityInjector(MembersInjector<ToolbarActivity> baseInjector,
            Provider<ApiService> dataManagerProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(SendGiftRankActivity instance) {
        // A null instance is rejected before either injector can touch it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected before the subclass field, so inherited fields are already set
        // when apiService is assigned.
        baseInjector.injectMembers(instance);
        // Provider.get is called on every injection, so whether each activity gets a shared or a
        // new ApiService depends on the provider's scope.
        instance.apiService = dataManagerProvider.get();
    }

    public static MembersInjector<SendGiftRankActivity> create(
            MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> dataManagerProvider) {
        return new SendGiftRankActivityInjector(baseInjector, dataManagerProvider);
    }
}
