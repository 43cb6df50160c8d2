/*
 * Hands out the base HttpUrl by asking the module each time get() runs; the factory keeps nothing
 * but the module, and a null return becomes a NullPointerException instead of reaching the class
 * that receives the URL.
 */
package com.weltator.onfire.di;

import dagger.internal.Factory;
import okhttp3.HttpUrl;

/**
 * Dagger factory for AppModule.provideBaseUrl.
 */
public final class BaseUrlFactory implements Factory<HttpUrl> {
  private final AppModule module;

  public BaseUrlFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    HttpUrl provided = module.provideBaseUrl();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpUrl> create(AppModule module) {
    return new BaseUrlFactory(module);
  }
}
