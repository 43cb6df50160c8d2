/*
 * Supplies the Boolean preference made by AppModule.provideCba: get() pulls an RxSharedPreferences
 * from the injected provider, hands it to the module and rejects a null result.
 */
package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideCba. It is the only factory here typed Preference<Boolean>, not
 * Preference<String>.
 */
public final class CbaFactory implements Factory<Preference<Boolean>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; without them a null argument is
   * stored and fails later, inside get().
   */
  public CbaFactory(AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    Preference<Boolean> provided = module.provideCba(preferencesProvider.get());
    // A null from the module becomes an immediate NullPointerException, so get() never hands null
    // to its caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(
      AppModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new CbaFactory(module, preferencesProvider);
  }
}
