/*
 * Factory for UserApiService, produced by HttpModule.provideUserApiService from an HttpAction and
 * a Retrofit. Both come from providers given at create, so they are fetched fresh on each get and
 * passed to the module in that order.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final HttpModule module;

  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideUserApiServiceFactory(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  /** create object */
  @Override
  public UserApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  /** proxy caller */
  public static UserApiService provideInstance(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    // Both providers are asked on every get, so a new service is built per call unless the
    // providers or scope share instances.
    return proxyProvideUserApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  /** proxy module builder */
  public static HttpModule_ProvideUserApiServiceFactory create(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideUserApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  /** create instance object with dagger */
  public static UserApiService proxyProvideUserApiService(HttpModule instance,
      HttpAction httpAction, Retrofit retrofit) {
    // checkNotNull turns a null service from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideUserApiService(httpAction, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
