/*
 * Dagger members injector for BidShopFragment that fills its dialog and presenter fields from two
 * providers. On each call, injectMembers asks each provider for a value. It hands the values to
 * the injectors of the base fragment classes, the dialog first and then the presenter.
 */
package com.rensafen.aider.modules.shop.fragment;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.presenter.shop.BidShopPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BidShopFragment_MembersInjector implements MembersInjector<BidShopFragment> {

    private final Provider<ACAlertDialog> mDialogProvider;

    private final Provider<BidShopPresenter> mPresenterProvider;

    /**
     * Keeps the providers only; nothing is fetched until injectMembers runs.
     */
    public BidShopFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider, Provider<BidShopPresenter> mPresenterProvider) {
        this.mDialogProvider = mDialogProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<BidShopFragment> create(Provider<ACAlertDialog> mDialogProvider, Provider<BidShopPresenter> mPresenterProvider) {
        return new BidShopFragment_MembersInjector(mDialogProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(BidShopFragment instance) {
        // Each provider is queried on every call, so every injection gets whatever the provider
        // supplies at that moment.
        BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
