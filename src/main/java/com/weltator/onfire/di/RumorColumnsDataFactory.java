/*
 * Dagger factory for the String preference from AppModule.provideRumorColumnsData, built from the
 * RxSharedPreferences that preferencesProvider returns on each get().
 */
package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RumorColumnsDataFactory implements Factory<Preference<String>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Both arguments must be non-null; the asserts check this only when assertions are enabled.
   */
  public RumorColumnsDataFactory(AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.provideRumorColumnsData(preferencesProvider.get());
    // A null result from the module is turned into a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(
      AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new RumorColumnsDataFactory(module, preferencesProvider);
  }
}
