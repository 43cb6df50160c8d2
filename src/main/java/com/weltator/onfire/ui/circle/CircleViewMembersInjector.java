/*
 * Injects a CircleView, a FrameLayout subclass: a delegated FrameLayout injector runs first, then
 * accountManager is set from the AppSettings provider.
 */
package com.weltator.onfire.ui.circle;

import android.widget.FrameLayout;

import com.weltator.onfire.api.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CircleViewMembersInjector implements MembersInjector<CircleView> {

    private final MembersInjector<FrameLayout> supertypeInjector;
    private final Provider<AppSettings> settingsProvider;

    /**
     * Asserted non-null only when Java assertions are enabled; stored either way.
     */
    public CircleViewMembersInjector(MembersInjector<FrameLayout> supertypeInjector, Provider<AppSettings> settingsProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(CircleView circleView) {
        // Null targets throw NullPointerException before any injection.
        if (circleView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(circleView);
        // The provider is asked again on each injectMembers call.
        circleView.accountManager = settingsProvider.get();
    }

    /**
     * Static factory with the same arguments as the constructor.
     */
    public static MembersInjector<CircleView> create(MembersInjector<FrameLayout> supertypeInjector, Provider<AppSettings> settingsProvider) {
        return new CircleViewMembersInjector(supertypeInjector, settingsProvider);
    }
}
