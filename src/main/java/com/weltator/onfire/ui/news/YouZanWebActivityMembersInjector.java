/*
 * Dagger members injector for YouZanWebActivity. injectMembers rejects a null instance with
 * NullPointerException, runs the ToolbarActivity injector for inherited fields, then sets
 * accountManager from its provider. create is a static factory that calls the same constructor.
 */
package com.weltator.onfire.ui.news;

import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YouZanWebActivityMembersInjector implements MembersInjector<YouZanWebActivity> {
  private final MembersInjector<ToolbarActivity> superMembersInjector;

  private final Provider<AppSettings> accountManagerProvider;

  public YouZanWebActivityMembersInjector(MembersInjector<ToolbarActivity> superMembersInjector,
      Provider<AppSettings> accountManagerProvider) {  
    // These asserts only check anything when assertions are enabled; otherwise a null argument is
    // stored as it is.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;  
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(YouZanWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // The provider is asked again on each injection, so the instance gets whatever scope that
    // provider gives.
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<YouZanWebActivity> create(
      MembersInjector<ToolbarActivity> superMembersInjector,
      Provider<AppSettings> accountManagerProvider) {  
      return new YouZanWebActivityMembersInjector(superMembersInjector, accountManagerProvider);
  }
}
