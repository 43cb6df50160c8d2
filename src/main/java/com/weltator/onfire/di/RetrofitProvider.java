/*
 * Builds the Retrofit instance through AppModule.provideRetrofit, collecting a base HttpUrl, an
 * OkHttpClient and a Gson from three providers on each get() and refusing a null result.
 */
package com.weltator.onfire.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  /**
   * Each provider is typed by what it yields: this one an HttpUrl, the next an OkHttpClient, the
   * last a Gson, matching provideRetrofit's parameter order.
   */
  private final Provider<okhttp3.HttpUrl> configProvider;

  private final Provider<okhttp3.OkHttpClient> converterProvider;

  private final Provider<Gson> clientProvider;

  public RetrofitProvider(
      AppModule module,
      Provider<okhttp3.HttpUrl> configProvider,
      Provider<okhttp3.OkHttpClient> converterProvider,
      Provider<Gson> clientProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the HttpUrl provider is asked first; if any
    // provider throws, later ones are not called and no Retrofit is built.
    Retrofit provided =
        module.provideRetrofit(
            configProvider.get(), converterProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static Factory<Retrofit> create(
      AppModule module,
      Provider<okhttp3.HttpUrl> configProvider,
      Provider<okhttp3.OkHttpClient> converterProvider,
      Provider<Gson> clientProvider) {
    return new RetrofitProvider(module, configProvider, converterProvider, clientProvider);
  }
}
