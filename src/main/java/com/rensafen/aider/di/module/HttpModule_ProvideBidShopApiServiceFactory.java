/*
 * Produces the BidShopApiService. get() pulls an HttpAction and a Retrofit from the two providers
 * and passes them to the module's provideBidShopApiService, which builds a new service each time
 * it runs. The result is null-checked. Construction only stores references, and any
 * single-instance behavior depends on the provider that wraps this factory.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.shop.BidShopApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideBidShopApiServiceFactory implements Factory<BidShopApiService> {
  private final HttpModule module;

  private final Provider<HttpAction> httpActionProvider;

  /**
   * The field type carries no qualifier, so create must be given the provider for the
   * ApiRetrofit-qualified instance, the one the module method's parameter declares.
   */
  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideBidShopApiServiceFactory(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  /** create object */
  @Override
  public BidShopApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  /** proxy caller */
  public static BidShopApiService provideInstance(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    // The HttpAction is fetched before the Retrofit, and both are fetched before the service is
    // constructed. A failure in either dependency therefore surfaces here, before the module is
    // called.
    return proxyProvideBidShopApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  /** proxy module builder */
  public static HttpModule_ProvideBidShopApiServiceFactory create(HttpModule module,
      Provider<HttpAction> httpActionProvider, Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideBidShopApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  /** create instance object with dagger */
  public static BidShopApiService proxyProvideBidShopApiService(HttpModule instance,
      HttpAction httpAction, Retrofit retrofit) {
    // The module constructs the service with new, so a null here cannot come from it. The check
    // still turns any null into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBidShopApiService(httpAction, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
