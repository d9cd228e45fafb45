/*
 * Factory for AddUserAddressPresenter. It takes an HttpServiceFactory from its Provider and passes
 * it to the presenter's constructor.
 */
package com.rensafen.aider.presenter.profile.settings;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserAddressPresenter_Factory implements Factory<AddUserAddressPresenter> {
    private final Provider<HttpServiceFactory> factoryProvider;

    public AddUserAddressPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public AddUserAddressPresenter get() {
        // Builds a fresh presenter on every call. Nothing is cached here, so any reuse must come
        // from whatever holds this factory.
        return provideInstance(factoryProvider);
    }

    public static AddUserAddressPresenter provideInstance(
            Provider<HttpServiceFactory> factoryProvider) {
        return new AddUserAddressPresenter(factoryProvider.get());
    }

    public static AddUserAddressPresenter_Factory create(
            Provider<HttpServiceFactory> factoryProvider) {
        return new AddUserAddressPresenter_Factory(factoryProvider);
    }

    /**
     * Lets callers that already hold an HttpServiceFactory skip the provider.
     */
    public static AddUserAddressPresenter newAddUserAddressPresenter(HttpServiceFactory factory) {
        return new AddUserAddressPresenter(factory);
    }
}
