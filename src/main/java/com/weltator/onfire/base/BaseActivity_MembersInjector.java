/*
 * Fills BaseActivity's preferences field. It first runs the injector given for the
 * AppCompatActivity superclass, then assigns a value taken from the AppSettings provider on each
 * call; create only wraps the constructor.
 */
package com.weltator.onfire.base;

import android.support.v7.app.AppCompatActivity;

import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final MembersInjector<AppCompatActivity> superMembersInjector;
    private final Provider<AppSettings> preferencesProvider;

    public BaseActivity_MembersInjector(
            MembersInjector<AppCompatActivity> superMembersInjector,
            Provider<AppSettings> preferencesProvider) {
        // These checks only run when Java assertions are enabled.
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // A null target fails before either injector or the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled first, so the field assignment below comes last.
        superMembersInjector.injectMembers(instance);
        instance.preferences = preferencesProvider.get();
    }

    public static MembersInjector<BaseActivity> create(
            MembersInjector<AppCompatActivity> superMembersInjector,
            Provider<AppSettings> preferencesProvider) {
        return new BaseActivity_MembersInjector(superMembersInjector, preferencesProvider);
    }
}
