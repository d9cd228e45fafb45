/*
 * Supplies a ResetPasswdApiServiceService built by HttpModule.provideResetPasswdApiService from an
 * HttpAction and a Retrofit. get passes the stored module and providers to the static
 * provideInstance, which resolves them and calls the static proxy; only the proxy calls the
 * module, and it rejects a null result. Every get repeats the lookups and the module call.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.sso.ResetPasswdApiServiceService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 重置密码的http请求服务提供
 */
public final class HttpModule_ProvideResetPasswdApiServiceFactory implements Factory<ResetPasswdApiServiceService> {
  private final HttpModule module;

  /**
   * Stored, not resolved, at construction; each get resolves it anew through provideInstance.
   */
  private final Provider<HttpAction> httpActionProvider;

  /**
   * Named apiRetrofitProvider here, unlike the Sso factory's ssoRetrofitProvider; which Retrofit
   * it supplies is fixed by whoever calls create or the constructor.
   */
  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideResetPasswdApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public ResetPasswdApiServiceService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static ResetPasswdApiServiceService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // HttpAction is obtained before Retrofit by Java's left-to-right evaluation; the proxy name
    // drops the trailing Service of the return type but targets the same module method.
    return proxyProvideResetPasswdApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvideResetPasswdApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideResetPasswdApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static ResetPasswdApiServiceService proxyProvideResetPasswdApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideResetPasswdApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
