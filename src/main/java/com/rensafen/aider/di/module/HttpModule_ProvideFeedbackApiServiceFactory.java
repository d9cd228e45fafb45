/*
 * Provides a FeedbackApiService by passing an HttpAction and a Retrofit, each pulled from its
 * provider, to HttpModule.provideFeedbackApiService. The instance method get forwards to the
 * static provideInstance, which forwards to the static proxy, so the same construction can run
 * with or without a factory object.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.feedback.FeedbackApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 应用反馈http请求服务提供
 */
public final class HttpModule_ProvideFeedbackApiServiceFactory implements Factory<FeedbackApiService> {
  private final HttpModule module;

  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  /**
   * Only stores the module and the two providers; nothing is resolved until get runs, so
   * constructing the factory builds no HttpAction or Retrofit.
   */
  public HttpModule_ProvideFeedbackApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public FeedbackApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static FeedbackApiService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // Resolution happens here on every call rather than once at construction, so a provider that
    // returns new objects yields a fresh HttpAction and Retrofit each time.
    return proxyProvideFeedbackApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvideFeedbackApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideFeedbackApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static FeedbackApiService proxyProvideFeedbackApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // The module's result must be non-null; otherwise a NullPointerException with this message is
    // thrown instead of null being injected.
    return Preconditions.checkNotNull(
        instance.provideFeedbackApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
