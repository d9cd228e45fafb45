/*
 * Supplies ACAlertDialog objects from a FragmentModule, the module of the fragment component.
 * get() goes through provideInstance to proxyProvideACDialog, which calls provideACDialog and
 * throws a NullPointerException if it returns null. No instance is kept here, so each call returns
 * what the module method returns at that moment.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideACDialogFactory implements Factory<ACAlertDialog> {
  private final FragmentModule module;

  public FragmentModule_ProvideACDialogFactory(FragmentModule module) {
    this.module = module;
  }

  /** create ACAlertDialog object */
  @Override
  public ACAlertDialog get() {
    return provideInstance(module);
  }

  /** proxy caller */
  public static ACAlertDialog provideInstance(FragmentModule module) {
    return proxyProvideACDialog(module);
  }

  /** use dagger proxy module builder */
  public static FragmentModule_ProvideACDialogFactory create(FragmentModule module) {
    return new FragmentModule_ProvideACDialogFactory(module);
  }

  /** instance proxy methods with dagger */
  public static ACAlertDialog proxyProvideACDialog(FragmentModule instance) {
    // A null dialog from the module stops injection here with the message below, instead of
    // reaching a fragment field.
    return Preconditions.checkNotNull(instance.provideACDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
