package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideRongUserId. Each get() gets a fresh value from
 * contextProvider and calls the module again.
 */
public final class RongUserIdFactory implements Factory<Preference<String>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> contextProvider;

  public RongUserIdFactory(AppModule module, Provider<RxSharedPreferences> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.provideRongUserId(contextProvider.get());
    // A null result is rejected because the @Provides method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(
      AppModule module, Provider<RxSharedPreferences> contextProvider) {
    return new RongUserIdFactory(module, contextProvider);
  }
}
