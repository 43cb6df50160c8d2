/*
 * Fills a CreateLineUpActivity's injected fields: the base injector sets the inherited
 * BaseActivity members first, then api takes a value from the provider on each injectMembers call.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateLineUpActivityMembersInjector implements MembersInjector<CreateLineUpActivity> {
	private final MembersInjector<BaseActivity> baseInjector;
	private final Provider<ApiService> appProvider;

	public CreateLineUpActivityMembersInjector(MembersInjector<BaseActivity> baseInjector
			, Provider<ApiService> appProvider) {
		// These asserts run only when assertions are enabled; otherwise a null argument is stored
		// here and fails later in injectMembers.
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert appProvider != null;
		this.appProvider = appProvider;
	}

	@Override
	public void injectMembers(CreateLineUpActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		baseInjector.injectMembers(instance);
		instance.api = appProvider.get();
	}

	public static MembersInjector<CreateLineUpActivity> create(MembersInjector<BaseActivity> baseInjector
			, Provider<ApiService> appProvider) {
		return new CreateLineUpActivityMembersInjector(baseInjector, appProvider);
	}
}
