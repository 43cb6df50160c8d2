package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

public final class PraisePostOwnerActivityMembersInjector implements
    c.a_2<PraisePostOwnerActivity> {
  private final c.a_2<ToolbarActivity> parentInjector;
  private final d.a.a_2<ApiService> apiProvider;

  public PraisePostOwnerActivityMembersInjector(
      c.a_2<ToolbarActivity> parentInjector,
      d.a.a_2<ApiService> apiProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void a(PraisePostOwnerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.parentInjector.a(instance);
    instance.api = apiProvider.b();
  }

  public static c.a_2<PraisePostOwnerActivity> create(
      c.a_2<ToolbarActivity> parentInjector,
      d.a.a_2<ApiService> apiProvider) {
    return new PraisePostOwnerActivityMembersInjector(parentInjector, apiProvider);
  }
}
