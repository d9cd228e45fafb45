/*
 * Turns an HttpActionImpl into the HttpAction binding. Each get() pulls one HttpActionImpl from
 * the injected provider, hands it to the module's provideHttpAction and checks that the result is
 * not null. The constructor and create only store references, so nothing is fetched before get().
 * Whether repeated calls share one instance depends on the provider passed in.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.http.HttpActionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpActionFactory implements Factory<HttpAction> {
  private final AppModule module;

  /**
   * Source of the concrete object; it is asked again on every get().
   */
  private final Provider<HttpActionImpl> httpActionImplProvider;

  public AppModule_ProvideHttpActionFactory(AppModule module, Provider<HttpActionImpl> httpActionImplProvider) {
    this.module = module;
    this.httpActionImplProvider = httpActionImplProvider;
  }

  /** create object */
  @Override
  public HttpAction get() {
    return provideInstance(module, httpActionImplProvider);
  }

  /** proxy caller */
  public static HttpAction provideInstance(AppModule module, Provider<HttpActionImpl> httpActionImplProvider) {
    return proxyProvideHttpAction(module, httpActionImplProvider.get());
  }

  /** proxy module builder */
  public static AppModule_ProvideHttpActionFactory create(AppModule module, Provider<HttpActionImpl> httpActionImplProvider) {
    return new AppModule_ProvideHttpActionFactory(module, httpActionImplProvider);
  }

  /** create instance object with dagger */
  public static HttpAction proxyProvideHttpAction(AppModule instance, HttpActionImpl httpAction) {
    // The module returns its argument unchanged, so a null here means the provider yielded null.
    // That case is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpAction(httpAction), "Cannot return null from a non-@Nullable @Provides method");
  }
}
