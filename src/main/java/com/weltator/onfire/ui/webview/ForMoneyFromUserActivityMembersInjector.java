package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

public final class ForMoneyFromUserActivityMembersInjector implements
    c.a_2<ForMoneyFromUserActivity> {
  private final c.a_2<BaseActivity> parentInjector;
  private final d.a.a_2<ApiService> apiProvider;

  public ForMoneyFromUserActivityMembersInjector(
      c.a_2<BaseActivity> parentInjector,
      d.a.a_2<ApiService> apiProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void a(ForMoneyFromUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.parentInjector.a(instance);
    instance.api = apiProvider.b();
  }

  public static c.a_2<ForMoneyFromUserActivity> create(
      c.a_2<BaseActivity> parentInjector,
      d.a.a_2<ApiService> apiProvider) {
    return new ForMoneyFromUserActivityMembersInjector(parentInjector, apiProvider);
  }
}
