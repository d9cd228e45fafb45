/*
 * Builds the FileuploadApiService for injection: get resolves the HttpAction and Retrofit
 * providers and hands both to HttpModule.provideFileuploadApiService, then fails fast if that
 * returns null. The module instance is fixed when create or the constructor runs and is reused by
 * every later get.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 应用文件上传http请求服务提供
 */
public final class HttpModule_ProvideFileuploadApiServiceFactory implements Factory<FileuploadApiService> {
  private final HttpModule module;

  /**
   * Resolved inside provideInstance, not at construction; whether repeated get calls see the same
   * HttpAction depends on how this provider was bound.
   */
  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideFileuploadApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public FileuploadApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static FileuploadApiService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // The two provider lookups run before the module method is entered, so an exception from
    // either provider means the module method is never called.
    return proxyProvideFileuploadApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvideFileuploadApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideFileuploadApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static FileuploadApiService proxyProvideFileuploadApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // Guards against a null from the module method by throwing NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideFileuploadApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
