/*
 * Adapts AppModule.providePhpSessionId to Dagger's Factory interface, producing a String
 * preference from the RxSharedPreferences supplied by preferencesProvider.
 */
package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.providePhpSessionId. Each get() asks preferencesProvider again and
 * calls the module again.
 */
public final class PhpSessionIdFactory implements Factory<Preference<String>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Arguments must be non-null; the asserts catch a null only when assertions are enabled,
   * otherwise it fails on the first get().
   */
  public PhpSessionIdFactory(AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.providePhpSessionId(preferencesProvider.get());
    // Rejects a null from the non-@Nullable module method so the failure appears here rather than
    // at the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor; offered as the static entry point used to build the factory.
   */
  public static Factory<Preference<String>> create(
      AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PhpSessionIdFactory(module, preferencesProvider);
  }
}
