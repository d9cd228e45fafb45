/*
 * Dagger members injector for ResetPasswdActivity that fills its dialog and presenter fields. Each
 * call to injectMembers takes one value from each provider. It passes them, the dialog first, to
 * the base activity injectors.
 */
package com.rensafen.aider.modules.signin.help;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.signin.help.ResetPasswdPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswdActivity_MembersInjector implements MembersInjector<ResetPasswdActivity> {

    private final Provider<ACAlertDialog> mDialogProvider;

    private final Provider<ResetPasswdPresenter> mPresenterProvider;

    public ResetPasswdActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider, Provider<ResetPasswdPresenter> mPresenterProvider) {
        this.mDialogProvider = mDialogProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<ResetPasswdActivity> create(Provider<ACAlertDialog> mDialogProvider, Provider<ResetPasswdPresenter> mPresenterProvider) {
        return new ResetPasswdActivity_MembersInjector(mDialogProvider, mPresenterProvider);
    }

    /**
     * Both providers are queried on every call, so each injection gets whatever they supply at
     * that moment.
     */
    @Override
    public void injectMembers(ResetPasswdActivity instance) {
        BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
        PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
