/*
 * Runs GET and POST requests through OkHttp and delivers each reply as a Flowable of ResponseBody
 * parsed with Gson. get and post only wrap request, so nothing is sent until subscription and each
 * subscriber starts its own call. request checks connectivity, builds the URL or form body,
 * enqueues the call and parses the body in the callback. A reply with code 0 is emitted and
 * completes the stream; being offline, a non-200 status, any other code or a parse failure ends it
 * with onError.
 */
package com.rensafen.aider.network.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.network.callback.HttpActionCallback;
import com.rensafen.aider.network.response.HttpError;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.other.utils.NetWorkUtil;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpActionImpl implements HttpAction {

    private OkHttpClient mHttpClient;

    private Gson mGson;

    /**
     * Code and message emitted when no connection is available; public, so callers can replace
     * them before requests run.
     */
    public int networkErrorCode = -1;
    public String networkErrorMsg = "似乎已断开网络连接";

    public HttpActionImpl(OkHttpClient httpClient, Gson gson) {
        mHttpClient = httpClient;
        mGson = gson;
    }


    @Override
    public <T> Flowable<ResponseBody<T>> get(final Class<T> selfType, final String endUrl, @Nullable final Map<String, String> parameters) {

        // BUFFER holds the single emitted item if the subscriber has not requested it yet.
        return Flowable.create(new FlowableOnSubscribe<ResponseBody<T>>() {

            @Override
            public void subscribe(FlowableEmitter<ResponseBody<T>> emitter) throws Exception {

                request(selfType, emitter, endUrl, parameters, RequestMethod.GET);

            }

        }, BackpressureStrategy.BUFFER);


    }


    @Override
    public <T> Flowable<ResponseBody<T>> post(final Class<T> selfType, final String endUrl, @NonNull final Map<String, String> parameters) {
        return Flowable.create(new FlowableOnSubscribe<ResponseBody<T>>() {
            @Override
            public void subscribe(FlowableEmitter<ResponseBody<T>> emitter) throws Exception {

                request(selfType, emitter, endUrl, parameters, RequestMethod.POST);

            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Builds and enqueues one request and reports its outcome only through the emitter; exceptions
     * thrown here, before enqueue, are passed by Flowable.create to onError.
     */
    private <T> void request(final Class<T> selfType, final FlowableEmitter<ResponseBody<T>> emitter, String endUrl, @Nullable Map<String, String> parameters, RequestMethod method) {

        // Fails fast without touching OkHttp when the device reports no connectivity.
        if (NetWorkUtil.connectivityType() == NetWorkUtil.ConnectivityType.NONE) {

            emitter.onError(new HttpError(networkErrorCode, networkErrorMsg));

            return;

        }


        final Request.Builder builder = new Request.Builder();

        if (method == RequestMethod.GET) {

            builder.get();

            // With no parameters the URL is used unchanged; otherwise each entry becomes a query
            // parameter.
            if (parameters == null) {

                builder.url(endUrl);

            } else {

                builder.url(mapToHttpUrlBuilder(endUrl, parameters));

            }

        } else if (method == RequestMethod.POST) {

            // POST accepts a null map here too, since mapToFormBodyBuilder then produces an empty
            // form body.
            builder.post(mapToFormBodyBuilder(parameters));
            builder.url(endUrl);

        }

        // enqueue is asynchronous, so the emitter is driven from OkHttp's callback thread rather
        // than the subscribing thread.
        mHttpClient.newCall(builder.build()).enqueue(new HttpActionCallback() {

            @Override
            public void onFailure(HttpError httpError) {

                emitter.onError(httpError);

            }

            @Override
            public void onSuccess(Response response) throws IOException {

                try {
                    // The body can be read only once, so it is taken as a single string before
                    // parsing.
                    String content = response.body().string();

                    GenericParamterizedType type;

                    // The Gson target type depends on whether selfType is a Collection class.
                    if (Collection.class.isAssignableFrom(selfType)) {

                        type = GenericParamterizedType.getInstance(ResponseBody.class, new Type[]{GenericParamterizedType.getInstance(List.class, new Class[]{selfType})});

                    } else {

                        type = GenericParamterizedType.getInstance(ResponseBody.class, new Class[]{selfType});

                    }

                    ResponseBody<T> custom = mGson.fromJson(content, type);

                    // Code 0 marks success; any other value, say 3, becomes HttpError(3,
                    // description) with no item emitted.
                    if (custom.getCode() == 0) {

                        emitter.onNext(custom);
                        emitter.onComplete();

                    } else {

                        emitter.onError(new HttpError(custom.getCode(), custom.getDescription()));

                    }
                } catch (Exception e) {
                    // Catches a missing body, malformed JSON or a null parse result, so every
                    // failure reaches the subscriber instead of the callback thread.
                    emitter.onError(e);
                }

            }

        });

    }

    /**
     * A null map gives an empty form body; entries are added in the map's iteration order.
     */
    private FormBody mapToFormBodyBuilder(Map<String, String> requestMap) {
        FormBody.Builder builder = new FormBody.Builder();

        if (requestMap != null) {
            for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }


    private HttpUrl mapToHttpUrlBuilder(String url, Map<String, String> requestMap) {
        // HttpUrl.parse returns null for an unparsable URL, so the call throws and the error
        // reaches the subscriber through Flowable.create.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();

        if (requestMap != null) {
            for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }


    public enum RequestMethod {
        GET, POST, PUT
    }

}
