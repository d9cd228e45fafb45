/*
 * Produces the CarsApiServiceService. get() pulls an HttpAction and a Retrofit from the two
 * providers, passes them to the module's provideCarsApiService and null-checks the result. Each
 * module call builds a new service object, and the constructor and create only store references.
 * Whether callers share one service depends on the provider that wraps this factory.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.home.CarsApiServiceService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCarsApiServiceFactory implements Factory<CarsApiServiceService> {
  private final HttpModule module;

  private final Provider<HttpAction> httpActionProvider;

  /**
   * The type carries no qualifier, so the caller of create must pass the provider for the
   * ApiRetrofit-qualified instance that the module method declares.
   */
  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideCarsApiServiceFactory(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  /** create object */
  @Override
  public CarsApiServiceService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  /** proxy caller */
  public static CarsApiServiceService provideInstance(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    // Both dependencies are resolved, HttpAction first, before the module method runs, so an error
    // building either one surfaces here.
    return proxyProvideCarsApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  /** proxy module builder */
  public static HttpModule_ProvideCarsApiServiceFactory create(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideCarsApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  /** create instance object with dagger */
  public static CarsApiServiceService proxyProvideCarsApiService(HttpModule instance,
      HttpAction httpAction, Retrofit retrofit) {
    // A null result would raise a NullPointerException with this message, although the module
    // method always returns a newly constructed service.
    return Preconditions.checkNotNull(instance.provideCarsApiService(httpAction, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
