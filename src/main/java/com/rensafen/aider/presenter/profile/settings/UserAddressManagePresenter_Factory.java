/*
 * Factory for UserAddressManagePresenter. It pulls an HttpServiceFactory from its Provider and
 * passes it to the presenter's constructor.
 */
package com.rensafen.aider.presenter.profile.settings;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAddressManagePresenter_Factory implements Factory<UserAddressManagePresenter> {
    private final Provider<HttpServiceFactory> factoryProvider;

    public UserAddressManagePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public UserAddressManagePresenter get() {
        // Builds a new presenter on each call. This class keeps no instance, so reuse depends on
        // whatever holds the factory.
        return provideInstance(factoryProvider);
    }

    public static UserAddressManagePresenter provideInstance(
            Provider<HttpServiceFactory> factoryProvider) {
        return new UserAddressManagePresenter(factoryProvider.get());
    }

    public static UserAddressManagePresenter_Factory create(
            Provider<HttpServiceFactory> factoryProvider) {
        return new UserAddressManagePresenter_Factory(factoryProvider);
    }

    /**
     * Direct construction for callers that already have an HttpServiceFactory, with no provider
     * involved.
     */
    public static UserAddressManagePresenter newUserAddressManagePresenter(
            HttpServiceFactory factory) {
        return new UserAddressManagePresenter(factory);
    }
}
