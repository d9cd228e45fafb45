/*
 * Supplies a CommentApiService to the dependency graph by having HttpModule build it from an
 * HttpAction and a Retrofit instance. The graph keeps the factory returned by create and calls
 * get, which goes through provideInstance to resolve both providers, then through the proxy
 * method, which calls the module and refuses a null result.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.comment.CommentApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 应用评论http请求服务提供
 */
public final class HttpModule_ProvideCommentApiServiceFactory implements Factory<CommentApiService> {
  private final HttpModule module;

  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideCommentApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public CommentApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static CommentApiService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // Both providers are resolved on each call, the HttpAction first because Java evaluates
    // arguments left to right; this factory caches nothing, so every get asks the module again.
    return proxyProvideCommentApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvideCommentApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideCommentApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static CommentApiService proxyProvideCommentApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideCommentApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
