/*
 * Dagger members injector for CreateSubscribeActivity. It first runs the ToolbarActivity injector,
 * then assigns apiService and accountManager directly from their providers. Because it assigns the
 * fields directly, those fields must stay visible to this package. Each injectMembers call takes a
 * new get() from each provider.
 */
package com.weltator.onfire.ui.news.subscribe;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateSubscribeActivityMembersInjector
    implements MembersInjector<CreateSubscribeActivity> {
  private final MembersInjector<ToolbarActivity> baseMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppSettings> accountManagerProvider;

  public CreateSubscribeActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AppSettings> accountManagerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(CreateSubscribeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, before the subclass fields.
    baseMembersInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with the same three arguments.
   */
  public static MembersInjector<CreateSubscribeActivity> create(
      MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AppSettings> accountManagerProvider) {
    return new CreateSubscribeActivityMembersInjector(
        baseMembersInjector, apiServiceProvider, accountManagerProvider);
  }
}
