/*
 * Dagger members injector for ResetPasswdAccountActivity that sets its dialog and presenter
 * fields. Each call to injectMembers draws one value from each provider. It passes them to the
 * base activity injectors, the dialog before the presenter.
 */
package com.rensafen.aider.modules.signin.help;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.signin.help.ResetPasswdSmsVerifyPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswdAccountActivity_MembersInjector implements MembersInjector<ResetPasswdAccountActivity> {

    private final Provider<ACAlertDialog> mDialogProvider;

    private final Provider<ResetPasswdSmsVerifyPresenter> mPresenterProvider;

    /**
     * Stores the providers only; the values are fetched in injectMembers.
     */
    public ResetPasswdAccountActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider, Provider<ResetPasswdSmsVerifyPresenter> mPresenterProvider) {
        this.mDialogProvider = mDialogProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ResetPasswdAccountActivity> create(Provider<ACAlertDialog> mDialogProvider, Provider<ResetPasswdSmsVerifyPresenter> mPresenterProvider) {
        return new ResetPasswdAccountActivity_MembersInjector(mDialogProvider, mPresenterProvider);
    }

    /**
     * The fields of both base classes are filled within this single call.
     */
    @Override
    public void injectMembers(ResetPasswdAccountActivity instance) {
        BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
        PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
