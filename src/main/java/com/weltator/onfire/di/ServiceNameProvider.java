package com.weltator.onfire.di;

import com.a.a.a.c_2;
import com.a.a.a.d_2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideRumorColumnsData. Nothing is cached; each get() calls the
 * module again.
 */
public final class ServiceNameProvider implements Factory<c_2<String>> {
  private final AppModule module;

  private final Provider<d_2> contextProvider;

  public ServiceNameProvider(AppModule module, Provider<d_2> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public c_2<String> get() {
    c_2<String> provided = module.provideRumorColumnsData(contextProvider.get());
    // A non-@Nullable @Provides method may not yield null, so this throws at once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<c_2<String>> create(
      AppModule module, Provider<d_2> contextProvider) {
    return new ServiceNameProvider(module, contextProvider);
  }
}
