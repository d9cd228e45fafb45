/*
 * Adapts OkHttp's Callback into two outcomes for subclasses: I/O failures and rejected responses
 * both reach onFailure as an HttpError, while accepted responses reach onSuccess with the raw
 * Response.
 */
package com.rensafen.aider.network.callback;

import com.rensafen.aider.network.response.HttpError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpActionCallback implements Callback {


  @Override
  public void onFailure(Call call, IOException e) {

    onFailure(new HttpError(e));

  }


  @Override
  public void onResponse(Call call, Response response) throws IOException {

    // isSuccessful accepts any 2xx, so the extra check narrows success to exactly 200; a 204, for
    // example, goes to onFailure with its code and message.
    if (response.isSuccessful() && response.code() == 200) {

      onSuccess(response);

    } else {

      onFailure(new HttpError(response.code(), response.message()));

    }

  }


  public abstract void onFailure(HttpError httpError);

  public abstract void onSuccess(Response response) throws IOException;

}
