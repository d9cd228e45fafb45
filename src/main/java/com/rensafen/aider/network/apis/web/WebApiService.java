/*
 * Binds the empty WebApi interface to the shared base service, passing the HTTP action and
 * Retrofit instance straight through.
 */
package com.rensafen.aider.network.apis.web;

import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;

import retrofit2.Retrofit;

public class WebApiService extends BaseApiService<WebApi> {

    public WebApiService(HttpAction action, Retrofit retrofit) {
        super(action, retrofit);
    }
}
