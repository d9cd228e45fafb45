/*
 * Injects the alert dialog and presenter into a UserSetupLoginPasswordActivity. The two providers
 * are stored at construction, and each injectMembers call takes one instance from each and passes
 * it to the base-activity injectors, dialog before presenter.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.settings.UserSetupLoginPasswordPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSetupLoginPasswordActivity_MembersInjector implements MembersInjector<UserSetupLoginPasswordActivity> {
    private final Provider<ACAlertDialog> mDialogProvider;
    private final Provider<UserSetupLoginPasswordPresenter> mPresenterProvider;

    public UserSetupLoginPasswordActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider, Provider<UserSetupLoginPasswordPresenter> mPresenterProvider) {
        this.mDialogProvider = mDialogProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equal to calling the constructor; no dialog or presenter is created until
     * injectMembers.
     */
    public static MembersInjector<UserSetupLoginPasswordActivity> create(Provider<ACAlertDialog> mDialogProvider, Provider<UserSetupLoginPasswordPresenter> mPresenterProvider) {
        return new UserSetupLoginPasswordActivity_MembersInjector(mDialogProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(UserSetupLoginPasswordActivity instance) {
        // Each call fetches new values from the providers, so a second injection may hand over
        // different instances, depending on the bindings.
        BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
        PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
