/*
 * Injects a HotDetailActivity: a delegated injector fills the ToolbarActivity superclass fields,
 * then accountManager is filled from the AppSettings provider.
 */
package com.weltator.onfire.ui.circle;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotDetailActivityMembersInjector implements MembersInjector<HotDetailActivity> {

    private final MembersInjector<ToolbarActivity> supertypeInjector;
    private final Provider<AppSettings> settingsProvider;

    /**
     * The asserts take effect only with Java assertions enabled; a null stored here would surface
     * as a NullPointerException during injectMembers.
     */
    public HotDetailActivityMembersInjector(MembersInjector<ToolbarActivity> supertypeInjector, Provider<AppSettings> settingsProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(HotDetailActivity hotDetailActivity) {
        if (hotDetailActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass injection runs first, so the subclass field is written after it.
        supertypeInjector.injectMembers(hotDetailActivity);
        hotDetailActivity.accountManager = settingsProvider.get();
    }

    /**
     * Static factory matching the constructor.
     */
    public static MembersInjector<HotDetailActivity> create(MembersInjector<ToolbarActivity> supertypeInjector, Provider<AppSettings> settingsProvider) {
        return new HotDetailActivityMembersInjector(supertypeInjector, settingsProvider);
    }
}
