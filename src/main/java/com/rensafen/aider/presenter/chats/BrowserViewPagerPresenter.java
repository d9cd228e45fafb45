/*
 * Presenter for the browser view pager; it gets RxPresenter's view handling and adds no behaviour
 * of its own.
 */
package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.chat.BrowserViewPagerContract;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import javax.inject.Inject;

public class BrowserViewPagerPresenter extends RxPresenter<BrowserViewPagerContract.View> implements
        BrowserViewPagerContract.Presenter {

    /**
     * Dagger supplies the HttpServiceFactory, but the constructor does not keep it.
     */
    @Inject
    public BrowserViewPagerPresenter(HttpServiceFactory mHttpServiceFactory) {

    }

}
