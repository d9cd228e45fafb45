/*
 * Dagger members injector for ChatBaseActivity that keeps one provider for the alert dialog and
 * one for the presenter. When injectMembers runs, it takes a value from each provider and passes
 * it to the static inject methods of BaseActivity and PresenterActivity, which set the inherited
 * fields.
 */
package com.rensafen.aider.modules.chats.base;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatBaseActivity_MembersInjector<VB extends ViewBinding, T extends RxPresenter> implements MembersInjector<ChatBaseActivity<VB, T>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<T> mPresenterProvider;

  public ChatBaseActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds a new injector around the two providers it is given.
   */
  public static <VB extends ViewBinding, T extends RxPresenter> MembersInjector<ChatBaseActivity<VB, T>> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<T> mPresenterProvider) {
    return new ChatBaseActivity_MembersInjector<>(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatBaseActivity<VB, T> instance) {
    // The dialog is injected first and the presenter second, and each call asks its provider for a
    // value again.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
