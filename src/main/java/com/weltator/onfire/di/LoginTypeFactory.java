/*
 * Supplies the login-type Preference<String> by handing the module the RxSharedPreferences from
 * prefsProvider on each get(). This class keeps no result, and a null from the module becomes a
 * NullPointerException.
 */
package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideLoginType.
 */
public final class LoginTypeFactory implements Factory<Preference<String>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  /**
   * The asserts run only with assertions enabled, so otherwise a null argument is stored and first
   * fails inside get().
   */
  public LoginTypeFactory(AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.provideLoginType(prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    return new LoginTypeFactory(module, prefsProvider);
  }
}
