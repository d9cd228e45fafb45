/*
 * Contract for GET and POST calls whose parsed result arrives as a Flowable of ResponseBody
 * wrapping the given class; GET parameters may be null, POST parameters may not.
 */
package com.rensafen.aider.network.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

public interface HttpAction {

  <T> Flowable<ResponseBody<T>> get(Class<T> selfType, String endUrl, @Nullable Map<String, String> parameters);

  <T> Flowable<ResponseBody<T>> post(Class<T> selfType, String endUrl, @NonNull Map<String, String> parameters);

}
