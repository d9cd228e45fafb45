/*
 * Turns the HttpServiceFactoryImpl binding into an HttpServiceFactory. get() takes one impl from
 * retrofitFactoryImplProvider, passes it to the module's provideHttpServiceFactory and null-checks
 * the result. Construction only stores references, so resolving the impl, and with it every API
 * service it is built from, waits until the first get(). Whether calls share an instance depends
 * on the provider supplied.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.network.retrofit.HttpServiceFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpServiceFactoryFactory implements Factory<HttpServiceFactory> {
  private final AppModule module;

  /**
   * Yields the HttpServiceFactoryImpl objects that HttpModule assembles from the eleven API
   * services.
   */
  private final Provider<HttpServiceFactoryImpl> retrofitFactoryImplProvider;

  public AppModule_ProvideHttpServiceFactoryFactory(AppModule module, Provider<HttpServiceFactoryImpl> retrofitFactoryImplProvider) {
    this.module = module;
    this.retrofitFactoryImplProvider = retrofitFactoryImplProvider;
  }

  /** create object */
  @Override
  public HttpServiceFactory get() {
    return provideInstance(module, retrofitFactoryImplProvider);
  }

  /** proxy caller */
  public static HttpServiceFactory provideInstance(AppModule module,
      Provider<HttpServiceFactoryImpl> retrofitFactoryImplProvider) {
    // The dependency is resolved before the module method runs, so any failure while building the
    // impl or its services surfaces from this call.
    return proxyProvideHttpServiceFactory(module, retrofitFactoryImplProvider.get());
  }

  /** proxy module builder */
  public static AppModule_ProvideHttpServiceFactoryFactory create(AppModule module,
      Provider<HttpServiceFactoryImpl> retrofitFactoryImplProvider) {
    return new AppModule_ProvideHttpServiceFactoryFactory(module, retrofitFactoryImplProvider);
  }

  /** create instance object with dagger */
  public static HttpServiceFactory proxyProvideHttpServiceFactory(AppModule instance,
      HttpServiceFactoryImpl retrofitFactory) {
    // The module only returns its argument, so a null here comes from the provider and raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHttpServiceFactory(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
