/*
 * Turns AppModule.provideSharedPreferences into a Dagger Factory. On every call get() takes the
 * Application from its provider and asks the module for SharedPreferences, and it throws
 * NullPointerException if the module returns null.
 */
package com.weltator.onfire.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideSharedPreferences.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Without enabled assertions a null argument is kept and only surfaces when get() runs.
   */
  public SharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both the provider and the module are consulted on each get().
    SharedPreferences provided = module.provideSharedPreferences(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }
}
