/*
 * Supplies a UserChangeBindingMobileActivity with its alert dialog and presenter. It keeps one
 * provider for each; injectMembers asks each provider for an instance at call time and hands it to
 * the shared base-activity injectors, dialog first and presenter second.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.settings.UserChangeBindingMobilePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeBindingMobileActivity_MembersInjector implements MembersInjector<UserChangeBindingMobileActivity> {
    private final Provider<ACAlertDialog> mDialogProvider;
    private final Provider<UserChangeBindingMobilePresenter> mPresenterProvider;

    public UserChangeBindingMobileActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider, Provider<UserChangeBindingMobilePresenter> mPresenterProvider) {
        this.mDialogProvider = mDialogProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that only wraps the two providers; nothing is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<UserChangeBindingMobileActivity> create(Provider<ACAlertDialog> mDialogProvider, Provider<UserChangeBindingMobilePresenter> mPresenterProvider) {
        return new UserChangeBindingMobileActivity_MembersInjector(mDialogProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(UserChangeBindingMobileActivity instance) {
        // get() is called again on each injection, so whether instances are shared depends on how
        // each provider was bound.
        BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
        PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
