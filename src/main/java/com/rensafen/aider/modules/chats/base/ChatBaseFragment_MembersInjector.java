/*
 * Dagger members injector for ChatBaseFragment that holds providers for the alert dialog and the
 * presenter. When injectMembers runs, it takes a value from each provider and hands it to the
 * static inject methods of BaseFragment and PresenterFragment, which set the inherited fields.
 */
package com.rensafen.aider.modules.chats.base;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatBaseFragment_MembersInjector<VB extends ViewBinding, T extends RxPresenter> implements MembersInjector<ChatBaseFragment<VB, T>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<T> mPresenterProvider;

  public ChatBaseFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the two providers in a new injector.
   */
  public static <VB extends ViewBinding, T extends RxPresenter> MembersInjector<ChatBaseFragment<VB, T>> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<T> mPresenterProvider) {
    return new ChatBaseFragment_MembersInjector<>(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatBaseFragment<VB, T> instance) {
    // The dialog goes in before the presenter, and each call takes a value from its provider.
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
