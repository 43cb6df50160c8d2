/*
 * Dagger factory that gets the Retrofit instance from its provider and turns it into the
 * ApiService by delegating to AppModule.provideApiService(). get() repeats both steps on every
 * call and keeps no instance itself.
 */
package com.weltator.onfire.di;

import com.weltator.onfire.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory for AppModule.provideApiService.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    ApiService provided = module.provideApiService(retrofitProvider.get());
    // A null from the module breaks the binding's non-null contract. It fails here with a named
    // message rather than later at a call site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
