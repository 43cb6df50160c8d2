/*
 * Provides the Gson instance by calling the module afresh on each get(); this class caches
 * nothing, and a null result raises a NullPointerException at once.
 */
package com.weltator.onfire.di;

import com.google.gson.Gson;
import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideGson.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }
}
