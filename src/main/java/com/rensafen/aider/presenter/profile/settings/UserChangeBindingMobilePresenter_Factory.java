/*
 * Factory for UserChangeBindingMobilePresenter. It takes an HttpServiceFactory from its Provider
 * and hands it to the presenter's constructor.
 */
package com.rensafen.aider.presenter.profile.settings;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserChangeBindingMobilePresenter_Factory implements Factory<UserChangeBindingMobilePresenter> {
    private final Provider<HttpServiceFactory> factoryProvider;

    public UserChangeBindingMobilePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public UserChangeBindingMobilePresenter get() {
        // Every call asks the provider again and returns a new presenter. No instance is kept
        // here, so sharing one must be arranged by the holder.
        return provideInstance(factoryProvider);
    }

    public static UserChangeBindingMobilePresenter provideInstance(
            Provider<HttpServiceFactory> factoryProvider) {
        return new UserChangeBindingMobilePresenter(factoryProvider.get());
    }

    public static UserChangeBindingMobilePresenter_Factory create(
            Provider<HttpServiceFactory> factoryProvider) {
        return new UserChangeBindingMobilePresenter_Factory(factoryProvider);
    }

    /**
     * Builds the presenter straight from a factory the caller already has, bypassing the provider.
     */
    public static UserChangeBindingMobilePresenter newUserChangeBindingMobilePresenter(
            HttpServiceFactory factory) {
        return new UserChangeBindingMobilePresenter(factory);
    }
}
