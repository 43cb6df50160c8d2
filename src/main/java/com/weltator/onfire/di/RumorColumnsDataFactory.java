package com.weltator.onfire.di;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideRumorColumnsData. Nothing is cached; each get() calls the
 * module again.
 */
public final class RumorColumnsDataFactory implements Factory<Preference<String>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> contextProvider;

  public RumorColumnsDataFactory(AppModule module, Provider<RxSharedPreferences> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.provideRumorColumnsData(contextProvider.get());
    // A non-@Nullable @Provides method may not yield null, so this throws at once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(
      AppModule module, Provider<RxSharedPreferences> contextProvider) {
    return new RumorColumnsDataFactory(module, contextProvider);
  }
}
