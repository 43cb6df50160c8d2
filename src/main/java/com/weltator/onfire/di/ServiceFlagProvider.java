package com.weltator.onfire.di;

import com.a.a.a.c_2;
import com.a.a.a.d_2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideCba. It is the only factory here typed c_2<Boolean>, not
 * c_2<String>.
 */
public final class ServiceFlagProvider implements Factory<c_2<Boolean>> {
  private final AppModule module;

  private final Provider<d_2> contextProvider;

  public ServiceFlagProvider(AppModule module, Provider<d_2> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public c_2<Boolean> get() {
    c_2<Boolean> provided = module.provideCba(contextProvider.get());
    // A null result is rejected because the @Provides method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<c_2<Boolean>> create(
      AppModule module, Provider<d_2> contextProvider) {
    return new ServiceFlagProvider(module, contextProvider);
  }
}
