/*
 * Turns AppModule.provideNewsColumnsData into a Dagger Factory of a String preference, feeding it
 * the RxSharedPreferences that preferencesProvider supplies and refusing null.
 */
package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideNewsColumnsData. It adds no caching, so each get() calls the
 * module again with a fresh value from preferencesProvider.
 */
public final class NewsColumnsDataFactory implements Factory<Preference<String>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Both arguments must be non-null; the asserts enforce this only under enabled assertions, so
   * otherwise a null shows up as a NullPointerException on the first get().
   */
  public NewsColumnsDataFactory(AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.provideNewsColumnsData(preferencesProvider.get());
    // The module method is not @Nullable, so a null result fails here instead of reaching the
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(
      AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new NewsColumnsDataFactory(module, preferencesProvider);
  }
}
