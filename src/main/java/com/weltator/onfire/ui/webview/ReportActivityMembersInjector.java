package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

/**
 * Injects a ReportActivity. The ToolbarActivity members are set through baseInjector first, then
 * api is set from provider.
 */
public final class ReportActivityMembersInjector implements c.a_2<ReportActivity> {
  private final c.a_2<ToolbarActivity> baseInjector;
  private final d.a.a_2<ApiService> provider;

  public ReportActivityMembersInjector(c.a_2<ToolbarActivity> baseInjector, d.a.a_2<ApiService> provider) {  
    // Null arguments are rejected here only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void a(ReportActivity instance) {
    // A null instance fails here with a clear message, before baseInjector receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.api = provider.b();
  }

  public static c.a_2<ReportActivity> create(c.a_2<ToolbarActivity> baseInjector, d.a.a_2<ApiService> provider) {  
    return new ReportActivityMembersInjector(baseInjector, provider);
  }
}
