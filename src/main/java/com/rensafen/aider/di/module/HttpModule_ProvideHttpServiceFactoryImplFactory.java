/*
 * Assembles an HttpServiceFactoryImpl from eleven separate API service objects, each taken from
 * its own provider, by passing them to HttpModule.provideHttpServiceFactoryImpl. get hands the
 * stored module and providers to the static provideInstance, which resolves every provider and
 * calls the static proxy; the proxy invokes the module method and throws if it returns null.
 * Because every provider is resolved before the module method runs, each service must be buildable
 * whenever this factory is asked for an instance, and a failure in any one of them aborts the
 * whole assembly. The factory holds no built instance, so each get repeats all eleven lookups.
 */
package com.rensafen.aider.di.module;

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
import com.rensafen.aider.network.retrofit.HttpServiceFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Http服务统一调用工厂类
 */
public final class HttpModule_ProvideHttpServiceFactoryImplFactory implements Factory<HttpServiceFactoryImpl> {
  /**
   * Fixed at construction and used for every get; the module method that actually builds the
   * HttpServiceFactoryImpl is called on this instance.
   */
  private final HttpModule module;

  /**
   * Each of the eleven provider fields below is read only inside provideInstance, once per get,
   * and never at construction.
   */
  private final Provider<SsoApiServiceService> ssoApiServiceProvider;

  private final Provider<CarsApiServiceService> carsApiServiceProvider;

  private final Provider<ResetPasswdApiServiceService> resetPasswdApiServiceProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<FileuploadApiService> fileuploadApiServiceProvider;

  private final Provider<PublishServiceApiService> publishServiceApiServiceProvider;

  private final Provider<BidShopApiService> bidShopApiServiceProvider;

  private final Provider<CommentApiService> commentApiServiceProvider;

  private final Provider<OrderFormApiService> orderFormApiServiceProvider;

  private final Provider<FeedbackApiService> feedbackApiServiceProvider;

  private final Provider<WebApiService> webApiServiceProvider;

  /**
   * Only stores the references; keeping the parameters in the same order as provideInstance,
   * create and the proxy avoids confusion, although the eleven service types all differ, so a
   * swapped argument would fail to compile rather than misroute.
   */
  public HttpModule_ProvideHttpServiceFactoryImplFactory(
      HttpModule module,
      Provider<SsoApiServiceService> ssoApiServiceProvider,
      Provider<CarsApiServiceService> carsApiServiceProvider,
      Provider<ResetPasswdApiServiceService> resetPasswdApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<FileuploadApiService> fileuploadApiServiceProvider,
      Provider<PublishServiceApiService> publishServiceApiServiceProvider,
      Provider<BidShopApiService> bidShopApiServiceProvider,
      Provider<CommentApiService> commentApiServiceProvider,
      Provider<OrderFormApiService> orderFormApiServiceProvider,
      Provider<FeedbackApiService> feedbackApiServiceProvider,
      Provider<WebApiService> webApiServiceProvider) {
    this.module = module;
    this.ssoApiServiceProvider = ssoApiServiceProvider;
    this.carsApiServiceProvider = carsApiServiceProvider;
    this.resetPasswdApiServiceProvider = resetPasswdApiServiceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.fileuploadApiServiceProvider = fileuploadApiServiceProvider;
    this.publishServiceApiServiceProvider = publishServiceApiServiceProvider;
    this.bidShopApiServiceProvider = bidShopApiServiceProvider;
    this.commentApiServiceProvider = commentApiServiceProvider;
    this.orderFormApiServiceProvider = orderFormApiServiceProvider;
    this.feedbackApiServiceProvider = feedbackApiServiceProvider;
    this.webApiServiceProvider = webApiServiceProvider;
  }

  /**
   * Forwards the stored fields unchanged; every call resolves all providers again, so repeated get
   * calls can yield different HttpServiceFactoryImpl objects if the providers or module return new
   * ones.
   */
  @Override
  public HttpServiceFactoryImpl get() {
    return provideInstance(
        module,
        ssoApiServiceProvider,
        carsApiServiceProvider,
        resetPasswdApiServiceProvider,
        userApiServiceProvider,
        fileuploadApiServiceProvider,
        publishServiceApiServiceProvider,
        bidShopApiServiceProvider,
        commentApiServiceProvider,
        orderFormApiServiceProvider,
        feedbackApiServiceProvider,
        webApiServiceProvider);
  }

  /**
   * Static so the same construction path can be used with providers supplied directly, without
   * first building a factory object.
   */
  public static HttpServiceFactoryImpl provideInstance(
      HttpModule module,
      Provider<SsoApiServiceService> ssoApiServiceProvider,
      Provider<CarsApiServiceService> carsApiServiceProvider,
      Provider<ResetPasswdApiServiceService> resetPasswdApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<FileuploadApiService> fileuploadApiServiceProvider,
      Provider<PublishServiceApiService> publishServiceApiServiceProvider,
      Provider<BidShopApiService> bidShopApiServiceProvider,
      Provider<CommentApiService> commentApiServiceProvider,
      Provider<OrderFormApiService> orderFormApiServiceProvider,
      Provider<FeedbackApiService> feedbackApiServiceProvider,
      Provider<WebApiService> webApiServiceProvider) {
    // The providers are resolved in argument order, from the Sso service first to the Web service
    // last, since Java evaluates arguments left to right; an exception from any get stops the
    // later ones and the module method is never reached.
    return proxyProvideHttpServiceFactoryImpl(
        module,
        ssoApiServiceProvider.get(),
        carsApiServiceProvider.get(),
        resetPasswdApiServiceProvider.get(),
        userApiServiceProvider.get(),
        fileuploadApiServiceProvider.get(),
        publishServiceApiServiceProvider.get(),
        bidShopApiServiceProvider.get(),
        commentApiServiceProvider.get(),
        orderFormApiServiceProvider.get(),
        feedbackApiServiceProvider.get(),
        webApiServiceProvider.get());
  }

  /**
   * Returns a new factory each time it is called; it does not share instances between calls.
   */
  public static HttpModule_ProvideHttpServiceFactoryImplFactory create(
      HttpModule module,
      Provider<SsoApiServiceService> ssoApiServiceProvider,
      Provider<CarsApiServiceService> carsApiServiceProvider,
      Provider<ResetPasswdApiServiceService> resetPasswdApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<FileuploadApiService> fileuploadApiServiceProvider,
      Provider<PublishServiceApiService> publishServiceApiServiceProvider,
      Provider<BidShopApiService> bidShopApiServiceProvider,
      Provider<CommentApiService> commentApiServiceProvider,
      Provider<OrderFormApiService> orderFormApiServiceProvider,
      Provider<FeedbackApiService> feedbackApiServiceProvider,
      Provider<WebApiService> webApiServiceProvider) {
    return new HttpModule_ProvideHttpServiceFactoryImplFactory(
        module,
        ssoApiServiceProvider,
        carsApiServiceProvider,
        resetPasswdApiServiceProvider,
        userApiServiceProvider,
        fileuploadApiServiceProvider,
        publishServiceApiServiceProvider,
        bidShopApiServiceProvider,
        commentApiServiceProvider,
        orderFormApiServiceProvider,
        feedbackApiServiceProvider,
        webApiServiceProvider);
  }

  /**
   * Receives already built services, so this is the single point where the module method runs;
   * callers that have the eleven services can use it directly and skip the providers.
   */
  public static HttpServiceFactoryImpl proxyProvideHttpServiceFactoryImpl(
      HttpModule instance,
      SsoApiServiceService ssoApiServiceService,
      CarsApiServiceService carsApiServiceService,
      ResetPasswdApiServiceService resetPasswdApiServiceService,
      UserApiService userApiService,
      FileuploadApiService fileuploadApiService,
      PublishServiceApiService publishServiceApiService,
      BidShopApiService bidShopApiService,
      CommentApiService commentApiService,
      OrderFormApiService orderFormApiService,
      FeedbackApiService feedbackApiService,
      WebApiService webApiService) {
    // Rejects a null HttpServiceFactoryImpl by throwing NullPointerException with the message
    // below, so the graph never injects null.
    return Preconditions.checkNotNull(
        instance.provideHttpServiceFactoryImpl(
            ssoApiServiceService,
            carsApiServiceService,
            resetPasswdApiServiceService,
            userApiService,
            fileuploadApiService,
            publishServiceApiService,
            bidShopApiService,
            commentApiService,
            orderFormApiService,
            feedbackApiService,
            webApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
