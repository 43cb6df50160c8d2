/*
 * Dagger members injector for ArticleRouterActivity. It runs the AppCompatActivity injector first,
 * then sets articleApi from its provider, calling get once per injection. The static create
 * factory only wraps the constructor.
 */
package com.weltator.onfire.router;

import android.support.v7.app.AppCompatActivity;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleRouterActivityMembersInjector implements MembersInjector<ArticleRouterActivity> {
  private final MembersInjector<AppCompatActivity> activityInjector;
  private final Provider<ApiService> articleApiProvider;

  public ArticleRouterActivityMembersInjector(
      MembersInjector<AppCompatActivity> activityInjector,
      Provider<ApiService> articleApiProvider) {
    // Active only with assertions enabled; otherwise null arguments are stored as given.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert articleApiProvider != null;
    this.articleApiProvider = articleApiProvider;
  }

  @Override
  public void injectMembers(ArticleRouterActivity instance) {
    // A null target fails with an explicit message before the supertype injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    instance.articleApi = articleApiProvider.get();
  }

  public static MembersInjector<ArticleRouterActivity> create(
      MembersInjector<AppCompatActivity> activityInjector,
      Provider<ApiService> articleApiProvider) {
    return new ArticleRouterActivityMembersInjector(activityInjector, articleApiProvider);
  }
}
