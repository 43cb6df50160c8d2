package com.weltator.onfire.di;

import com.a.a.a.c_2;
import com.a.a.a.d_2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.providePhpSessionId. Each get() asks contextProvider again and
 * calls the module again.
 */
public final class ServiceKeyProvider implements Factory<c_2<String>> {
  private final AppModule module;

  private final Provider<d_2> contextProvider;

  public ServiceKeyProvider(AppModule module, Provider<d_2> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public c_2<String> get() {
    c_2<String> provided = module.providePhpSessionId(contextProvider.get());
    // A null result is rejected here because the @Provides method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<c_2<String>> create(
      AppModule module, Provider<d_2> contextProvider) {
    return new ServiceKeyProvider(module, contextProvider);
  }
}
