package com.weltator.onfire.ui.news.subscribe;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

/**
 * Fills CreateSubscribeActivity's package-private fields from the providers given. Those fields
 * must stay non-private for this class to set them.
 */
public final class CreateSubscribeActivityMembersInjector
    implements c.a_2<CreateSubscribeActivity> {
  private final c.a_2<ToolbarActivity> baseMembersInjector;

  private final d.a.a_2<ApiService> apiServiceProvider;

  private final d.a.a_2<AppSettings> accountManagerProvider;

  public CreateSubscribeActivityMembersInjector(
      c.a_2<ToolbarActivity> baseMembersInjector,
      d.a.a_2<ApiService> apiServiceProvider,
      d.a.a_2<AppSettings> accountManagerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, at
    // injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void a(CreateSubscribeActivity instance) {
    // A null target fails at once with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then this class's own fields.
    baseMembersInjector.a(instance);
    instance.apiService = apiServiceProvider.b();
    instance.accountManager = accountManagerProvider.b();
  }

  public static c.a_2<CreateSubscribeActivity> create(
      c.a_2<ToolbarActivity> baseMembersInjector,
      d.a.a_2<ApiService> apiServiceProvider,
      d.a.a_2<AppSettings> accountManagerProvider) {
    return new CreateSubscribeActivityMembersInjector(
        baseMembersInjector, apiServiceProvider, accountManagerProvider);
  }
}
