package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

public final class CreateLineUpActivityMembersInjector2
    implements c.a_2<RealTimeLineUpActivity> {
  private final c.a_2<ToolbarActivity>
      baseInjector;

  private final d.a.a_2<ApiService> apiService;

  public CreateLineUpActivityMembersInjector2(
      c.a_2<ToolbarActivity>
          baseInjector,
      d.a.a_2<ApiService> apiService) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails
    // later, on first use.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiService != null;
    this.apiService = apiService;
  }

  @Override
  public void a(RealTimeLineUpActivity instance) {
    // Unlike the asserts, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, then this class's own field.
    baseInjector.a(instance);
    instance.imageSelectCallback = apiService.b();
  }

  public static c.a_2<RealTimeLineUpActivity> create(
      c.a_2<ToolbarActivity>
          baseInjector,
      d.a.a_2<ApiService> apiService) {
    return new CreateLineUpActivityMembersInjector2(baseInjector, apiService);
  }
}
