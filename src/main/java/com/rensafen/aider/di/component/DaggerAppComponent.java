/*
 * Implements AppComponent by wiring a graph of lazily created, memoized providers from AppModule
 * and HttpModule. builder() collects the modules, build() checks them and calls the constructor,
 * and initialize() wires every provider in dependency order without creating any object yet. The
 * first call to one of the three getters pulls its chain of dependencies into existence: the
 * OkHttpClient built from its builder, Gson, two Retrofit instances, eleven API services and the
 * HttpServiceFactoryImpl that depends on them. Each binding is then held for the life of this
 * component instance, so repeated calls return the same objects.
 */
package com.rensafen.aider.di.component;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.di.module.AppModule;
import com.rensafen.aider.di.module.AppModule_ProvideApplicationContextFactory;
import com.rensafen.aider.di.module.AppModule_ProvideHttpActionFactory;
import com.rensafen.aider.di.module.AppModule_ProvideHttpServiceFactoryFactory;
import com.rensafen.aider.di.module.HttpModule;
import com.rensafen.aider.di.module.HttpModule_ProvideApiRetrofitFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideBidShopApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideCarsApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideClientFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideCommentApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideFeedbackApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideFileuploadApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideGsonFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideH5ApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideHttpActionImplFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideHttpServiceFactoryImplFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideOkHttpClientBuilderFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideOrderFormApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvidePublishServiceApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideResetPasswdApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideSsoApiServiceFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideSsoRetrofitFactory;
import com.rensafen.aider.di.module.HttpModule_ProvideUserApiServiceFactory;
import com.rensafen.aider.network.apis.comment.CommentApiService;
import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.apis.feedback.FeedbackApiService;
import com.rensafen.aider.network.apis.home.CarsApiServiceService;
import com.rensafen.aider.network.apis.home.PublishServiceApiService;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.apis.shop.BidShopApiService;
import com.rensafen.aider.network.apis.sso.ResetPasswdApiServiceService;
import com.rensafen.aider.network.apis.sso.SsoApiServiceService;
import com.rensafen.aider.network.apis.web.WebApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.http.HttpActionImpl;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.network.retrofit.HttpServiceFactoryImpl;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds one binding wrapped by DoubleCheck.provider. It calls the wrapped factory on
   * the first get() and returns the cached result afterwards, using double-checked locking so
   * concurrent first calls still yield a single instance.
   */
  private Provider<ApplicationProxy> provideApplicationContextProvider;
  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;
  private Provider<OkHttpClient> provideClientProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<HttpActionImpl> provideHttpActionImplProvider;
  private Provider<HttpAction> provideHttpActionProvider;
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
  private Provider<Retrofit> provideSsoRetrofitProvider;
  private Provider<SsoApiServiceService> provideSsoApiServiceProvider;
  private Provider<Retrofit> provideApiRetrofitProvider;
  private Provider<CarsApiServiceService> provideCarsApiServiceProvider;
  private Provider<ResetPasswdApiServiceService> provideResetPasswdApiServiceProvider;
  private Provider<UserApiService> provideUserApiServiceProvider;
  private Provider<FileuploadApiService> provideFileuploadApiServiceProvider;
  private Provider<PublishServiceApiService> providePublishServiceApiServiceProvider;
  private Provider<BidShopApiService> provideBidShopApiServiceProvider;
  private Provider<CommentApiService> provideCommentApiServiceProvider;
  private Provider<OrderFormApiService> provideOrderFormApiServiceProvider;
  private Provider<FeedbackApiService> provideFeedbackApiServiceProvider;
  private Provider<WebApiService> provideH5ApiServiceProvider;
  private Provider<HttpServiceFactoryImpl> provideHttpServiceFactoryImplProvider;
  private Provider<HttpServiceFactory> provideHttpServiceFactoryProvider;

  /**
   * Private so instances come only from Builder.build(), which ensures both modules are set before
   * initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each factory keeps the provider objects passed to it, so a provider
   * must be assigned before any line that passes it on. Moving the client line below the
   * HttpActionImpl line, for example, would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {  
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientBuilderFactory.create(builder.httpModule));
    // The OkHttpClient depends on the OkHttpClient.Builder binding; the same memoized client is
    // then shared by HttpActionImpl and both Retrofit instances.
    this.provideClientProvider = DoubleCheck.provider(HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpClientBuilderProvider));
    this.provideGsonProvider = DoubleCheck.provider(HttpModule_ProvideGsonFactory.create(builder.httpModule));
    this.provideHttpActionImplProvider = DoubleCheck.provider(HttpModule_ProvideHttpActionImplFactory.create(builder.httpModule, provideClientProvider, provideGsonProvider));
    // HttpAction is obtained from AppModule given the HttpActionImpl binding, so the object
    // getHttpAction returns is the same one handed to every API service factory.
    this.provideHttpActionProvider = DoubleCheck.provider(AppModule_ProvideHttpActionFactory.create(builder.appModule, provideHttpActionImplProvider));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    // The SSO Retrofit and the API Retrofit are separate bindings, but both receive the same
    // Retrofit.Builder, OkHttpClient and Gson instances.
    this.provideSsoRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideSsoRetrofitFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider, provideGsonProvider));
    // Only the SSO service is built on the SSO Retrofit; like all the services, it also takes the
    // shared HttpAction.
    this.provideSsoApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideSsoApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideSsoRetrofitProvider));
    this.provideApiRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideApiRetrofitFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider, provideGsonProvider));
    this.provideCarsApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideCarsApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    // The reset-password service is built on the API Retrofit, like the nine lines around it, not
    // on the SSO one.
    this.provideResetPasswdApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideResetPasswdApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideUserApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideUserApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideFileuploadApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideFileuploadApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.providePublishServiceApiServiceProvider = DoubleCheck.provider(HttpModule_ProvidePublishServiceApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideBidShopApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideBidShopApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideCommentApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideCommentApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideOrderFormApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideOrderFormApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideFeedbackApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideFeedbackApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    this.provideH5ApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideH5ApiServiceFactory.create(builder.httpModule, provideHttpActionProvider, provideApiRetrofitProvider));
    // HttpServiceFactoryImpl depends on all eleven service bindings: ten built on the API Retrofit
    // and one on the SSO Retrofit.
    this.provideHttpServiceFactoryImplProvider = DoubleCheck.provider(HttpModule_ProvideHttpServiceFactoryImplFactory.create(builder.httpModule, provideSsoApiServiceProvider, provideCarsApiServiceProvider, provideResetPasswdApiServiceProvider, provideUserApiServiceProvider, provideFileuploadApiServiceProvider, providePublishServiceApiServiceProvider, provideBidShopApiServiceProvider, provideCommentApiServiceProvider, provideOrderFormApiServiceProvider, provideFeedbackApiServiceProvider, provideH5ApiServiceProvider));
    // AppModule turns the impl into the HttpServiceFactory binding that getRetrofitFactory
    // returns.
    this.provideHttpServiceFactoryProvider = DoubleCheck.provider(AppModule_ProvideHttpServiceFactoryFactory.create(builder.appModule, provideHttpServiceFactoryImplProvider));
  }

  @Override
  public ApplicationProxy getContext() {  
    // The first call obtains the ApplicationProxy through AppModule; later calls return that same
    // object.
    return provideApplicationContextProvider.get();
  }

  @Override
  public HttpAction getHttpAction() {  
    return provideHttpActionProvider.get();
  }

  @Override
  public HttpServiceFactory getRetrofitFactory() {  
    // The first call resolves the factory through AppModule and HttpServiceFactoryImpl, building
    // whatever part of the HTTP chain does not exist yet; later calls return the cached object
    // with no further work.
    return provideHttpServiceFactoryProvider.get();
  }

  /**
   * Calling build() twice on one Builder yields two independent components that share the same
   * module instances, each with its own cached objects, so each would build its own OkHttpClient
   * and services.
   */
  public static final class Builder {
    private AppModule appModule;
    private HttpModule httpModule;
  
    private Builder() {  
    }
  
    /**
     * AppModule has no default, and a missing one throws IllegalStateException. HttpModule falls
     * back to new HttpModule() when none was supplied, which relies on its no-argument
     * constructor.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }
  
    /**
     * Null is rejected at once with NullPointerException from Preconditions.checkNotNull. build()
     * reports IllegalStateException only when this setter was never called.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  
    /**
     * A module passed here replaces the default instance build() would create; null is rejected
     * the same way as in appModule.
     */
    public Builder httpModule(HttpModule httpModule) {  
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
