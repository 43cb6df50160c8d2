/*
 * Sits one level below the preference factories: get() reads a SharedPreferences from its
 * provider, wraps it through the module and rejects null. Nothing is cached here, so any sharing
 * of one RxSharedPreferences is left to the module or the graph around this factory.
 */
package com.weltator.onfire.di;

import android.content.SharedPreferences;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds the RxSharedPreferences from SharedPreferences through AppModule.providePrefsHelper.
 * The other factories in this package take a Provider<RxSharedPreferences> as their input.
 */
public final class PreferencesStoreProvider implements Factory<RxSharedPreferences> {
  private final AppModule module;

  /**
   * Source of the raw SharedPreferences; it is asked once per get() call.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreProvider(
      AppModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    RxSharedPreferences provided = module.providePrefsHelper(preferencesProvider.get());
    // A null from providePrefsHelper becomes a NullPointerException, so dependent preference
    // factories never receive a null RxSharedPreferences.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxSharedPreferences> create(
      AppModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreProvider(module, preferencesProvider);
  }
}
