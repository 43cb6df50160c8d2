/*
 * Dagger members injector for ReportActivity. It first runs the ToolbarActivity injector on the
 * instance, then sets the activity's api field from an ApiService provider.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportActivityMembersInjector implements MembersInjector<ReportActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> provider;

  /**
   * These asserts only take effect when Java assertions are enabled; otherwise null arguments are
   * stored unchecked.
   */
  public ReportActivityMembersInjector(MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field.
    baseInjector.injectMembers(instance);
    instance.api = provider.get();
  }

  public static MembersInjector<ReportActivity> create(MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {  
    return new ReportActivityMembersInjector(baseInjector, provider);
  }
}
