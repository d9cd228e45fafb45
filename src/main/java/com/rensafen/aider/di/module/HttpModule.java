/*
 * Builds the HTTP stack as singletons. There is one OkHttpClient with redirect, header and cache
 * interceptors, a disk cache and timeouts. Two Retrofit instances share that client and one Gson
 * but point at different base URLs. Eleven API service objects are each built from the HttpAction
 * binding plus one Retrofit; only the SSO service uses the SsoRetrofit instance, and the other ten
 * use ApiRetrofit. provideHttpServiceFactoryImpl gathers all eleven into one
 * HttpServiceFactoryImpl, so data flows from builder to client to Retrofit to services to factory,
 * and Dagger orders these calls from the parameters.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.di.qualifier.ApiRetrofit;
import com.rensafen.aider.di.qualifier.SsoRetrofit;
import com.rensafen.aider.model.base.JsonExclusionStrategy;
import com.rensafen.aider.network.apis.BaseApiService;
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
import com.rensafen.aider.network.retrofit.HttpServiceFactoryImpl;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.utils.NetWorkUtil;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.RSACoder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {

    public HttpModule() {
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        // Being a singleton, this one builder object reaches both provideSsoRetrofit and
        // provideApiRetrofit. buildRetrofit sets the base URL and client on it right before each
        // build.
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpClientBuilder() {
        // Only provideClient consumes this builder and adds its interceptors to it.
        return new OkHttpClient.Builder();
    }

    /**
     * Retrofit for the SSO host
     */
    @Provides
    @Singleton
    @SsoRetrofit
    public Retrofit provideSsoRetrofit(Retrofit.Builder builder, OkHttpClient client, Gson gson) {
        // The SsoRetrofit qualifier keeps this instance apart from the ApiRetrofit one, since both
        // have type Retrofit. Only provideSsoApiService asks for it.
        return buildRetrofit(builder, client, "https://sso.example", gson);
    }

    /**
     * Retrofit for the API host
     */
    @Provides
    @Singleton
    @ApiRetrofit
    public Retrofit provideApiRetrofit(Retrofit.Builder builder, OkHttpClient client, Gson gson) {
        return buildRetrofit(builder, client, "https://api.example", gson);
    }

    @Provides
    @Singleton
    public HttpActionImpl provideHttpActionImpl(OkHttpClient client, Gson gson) {
        // Wraps the shared client and Gson. AppModule.provideHttpAction republishes this object as
        // HttpAction, which every service provider below receives.
        return new HttpActionImpl(client, gson);
    }

    /**
     * SsoApiService for the SSO host
     */
    @Provides
    @Singleton
    public SsoApiServiceService provideSsoApiService(HttpAction httpAction, @SsoRetrofit Retrofit retrofit) {
        // This is the only service built on the SSO-host Retrofit.
        return new SsoApiServiceService(httpAction, retrofit);
    }

    /**
     * CarsApiService for the API host
     */
    @Provides
    @Singleton
    public CarsApiServiceService provideCarsApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new CarsApiServiceService(httpAction, retrofit);
    }

    /**
     * ResetPasswdApiService for the API host
     */
    @Provides
    @Singleton
    public ResetPasswdApiServiceService provideResetPasswdApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        // This provider takes the API-host Retrofit, not the SSO one.
        return new ResetPasswdApiServiceService(httpAction, retrofit);
    }

    /**
     * FileuploadApiService for the API host
     */
    @Provides
    @Singleton
    public FileuploadApiService provideFileuploadApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new FileuploadApiService(httpAction, retrofit);
    }

    /**
     * UserApiService for the API host
     */
    @Provides
    @Singleton
    public UserApiService provideUserApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new UserApiService(httpAction, retrofit);
    }

    /**
     * PublishServiceApiService for 返回ApiService
     */
    @Provides
    @Singleton
    public PublishServiceApiService providePublishServiceApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new PublishServiceApiService(httpAction, retrofit);
    }

    /**
     * BidShopApiService for 返回ApiService
     */
    @Provides
    @Singleton
    public BidShopApiService provideBidShopApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new BidShopApiService(httpAction, retrofit);
    }

    /**
     * CommentApiService 留言API
     */
    @Provides
    @Singleton
    public CommentApiService provideCommentApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new CommentApiService(httpAction, retrofit);
    }

    /**
     * OrderFormApiService 订单API
     */
    @Provides
    @Singleton
    public OrderFormApiService provideOrderFormApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new OrderFormApiService(httpAction, retrofit);
    }

    /**
     * FeedbackApiService
     */
    @Provides
    @Singleton
    public FeedbackApiService provideFeedbackApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new FeedbackApiService(httpAction, retrofit);
    }

    /**
     * H5ApiService 一些H5的API
     */
    @Provides
    @Singleton
    public WebApiService provideH5ApiService(HttpAction httpAction, @ApiRetrofit Retrofit retrofit) {
        return new WebApiService(httpAction, retrofit);
    }

    @Provides
    @Singleton
    public HttpServiceFactoryImpl provideHttpServiceFactoryImpl(
            SsoApiServiceService ssoApiService,
            CarsApiServiceService carsApiService,
            ResetPasswdApiServiceService resetPasswdApiService,
            UserApiService userApiService,
            FileuploadApiService fileuploadApiService,
            PublishServiceApiService publishServiceApiService,
            BidShopApiService bidShopApiService,
            CommentApiService commentApiService,
            OrderFormApiService orderFormApiService,
            FeedbackApiService feedbackApiService,
            WebApiService h5ApiService
    ) {
        // HttpServiceFactoryImpl receives the services in this array order. A new service needs a
        // provider method, a parameter here and an entry in this array, or the factory will not
        // hold it.
        BaseApiService[] services = {
                ssoApiService,
                carsApiService,
                resetPasswdApiService,
                userApiService,
                fileuploadApiService,
                publishServiceApiService,
                bidShopApiService,
                commentApiService,
                orderFormApiService,
                feedbackApiService,
                h5ApiService
        };
        return new HttpServiceFactoryImpl(services);
    }

    /**
     * Returns one interceptor that provideClient registers twice, as application and as network
     * interceptor. At application level, the offline request rewrite runs before OkHttp's cache
     * lookup. At network level, the response rewrite runs before a server response is stored, so
     * it decides how the cache keeps it.
     */
    private Interceptor cacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Offline, the request is sent with a cache-only directive; the response headers
                // are rewritten, so what the cache stores follows current connectivity.
                Request request = chain.request();
                // When offline, only-if-cached makes OkHttp answer from the disk cache without a
                // network call, accepting entries up to 604800 seconds (7 days) stale. With
                // nothing usable cached, OkHttp returns a 504 response instead.
                if (NetWorkUtil.connectivityType() == NetWorkUtil.ConnectivityType.NONE) {
                    request = request.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                            .build();
                }
                // Connectivity is checked again after the call, so the branch below follows the
                // state at response time, not at request time.
                Response response = chain.proceed(request);

                // re-write response cache headers depending on connectivity
                if (NetWorkUtil.connectivityType() != NetWorkUtil.ConnectivityType.NONE) {
                    return response.newBuilder()
                            .header("Cache-Control", "public, max-age=0")
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // When offline, the response carries the same directive as the rewritten
                    // request.
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };
    }

    @Provides
    @Singleton
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {

        // 系统属性 aider.server（如 http://127.0.0.1:PORT）设置时，所有请求改发到该地址，路径不变（测试/开发用服务端替身）
        builder.addInterceptor(chain -> {
            // The property is read on every request, so it can be set or cleared at runtime
            // without rebuilding the client.
            String server = System.getProperty("aider.server");
            // A null, empty or unparsable value leaves the request untouched, because
            // HttpUrl.parse returns null for text it cannot parse.
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (target == null) {
                return chain.proceed(chain.request());
            }
            // Only the scheme, host and port are swapped; the path and query stay. A request to
            // the API host keeps its path and query and goes to the scheme, host and port of the
            // property value, and any path in that value is ignored.
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });

        // Application interceptors run in the order added, so this one runs after the redirect and
        // before the cache interceptor.
        builder.addInterceptor(chain -> {
            // The token is encrypted anew for each request, so a changed token takes effect on the
            // next call.
            String token = RSACoder.encryptByPublickKey(PhoneUtils.getToken());
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is kept beside these.
            return chain.proceed(chain.request().newBuilder()
                    .addHeader("Authorization", token)
                    .addHeader("Source", "aider")
                    .addHeader("Platform", "android")
                    .addHeader("Device", PhoneUtils.getDeviceBrandModel())
                    .addHeader("Version", AppManager.getInstance().getVersionName(ApplicationProxy.getInstance().getContext()))
                    .build());
        });

        //添加缓存
        File file = new File(Constants.PATH_CACHE);
        // 50 * 1024 * 1024 = 52,428,800 bytes, the maximum size of the disk cache in
        // Constants.PATH_CACHE.
        Cache cache = new Cache(file, 50 * 1024 * 1024);
        Interceptor cacheInterceptor = cacheInterceptor();

        // As a network interceptor it sees server responses before they are cached, so its
        // response rewrite controls what is stored.
        builder.addNetworkInterceptor(cacheInterceptor);
        // As an application interceptor it runs before the cache, so the offline only-if-cached
        // header reaches the cache lookup.
        builder.addInterceptor(cacheInterceptor);
        builder.cache(cache); //设置缓存

        // TimeoutException
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // Connect, read and write limits are 15, 30 and 60 seconds; exceeding one fails the call
        // with an IOException.
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        //错误重连
        builder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));
        // The pool keeps up to 10 idle connections alive for 5 minutes each.
        // retryOnConnectionFailure lets OkHttp retry some connection failures without the caller
        // seeing them.
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    private Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient client, String apiHost, Gson gson) {
        // The resulting Retrofit sends calls through the shared client, so all interceptors and
        // the cache apply. It decodes bodies with the given Gson and can return RxJava 2 types.
        return builder
                .baseUrl(apiHost)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // One Gson serves both Retrofit instances and HttpActionImpl. JsonExclusionStrategy
        // decides which fields are skipped, and Date fields are written and read with the pattern
        // year-month-day hour:minute:second.
        return new GsonBuilder()
                .setExclusionStrategies(new JsonExclusionStrategy())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

}
