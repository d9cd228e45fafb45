/*
 * Holds a WebApiService built from the injected HttpServiceFactory at construction. Beyond that,
 * its behaviour toward the WebContract view comes from RxPresenter.
 */
package com.rensafen.aider.presenter.web;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.web.WebContract;
import com.rensafen.aider.network.apis.web.WebApiService;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import javax.inject.Inject;

public class WebPresenter extends RxPresenter<WebContract.View>
    implements WebContract.Presenter {

  private WebApiService mApiService;

  @Inject
  public WebPresenter(HttpServiceFactory factory) {
    mApiService = factory.build(WebApiService.class);
  }

}
