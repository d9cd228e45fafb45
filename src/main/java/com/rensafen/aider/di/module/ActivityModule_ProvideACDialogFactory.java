/*
 * Supplies ACAlertDialog objects from an ActivityModule. get() goes through provideInstance to
 * proxyProvideACDialog, which calls the module's provideACDialog and rejects a null result with a
 * NullPointerException. The factory keeps no instance, so every get() returns whatever that module
 * method yields on that call.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideACDialogFactory implements Factory<ACAlertDialog> {
  private final ActivityModule module;

  public ActivityModule_ProvideACDialogFactory(ActivityModule module) {
    this.module = module;
  }

  /** create ACAlertDialog object */
  @Override
  public ACAlertDialog get() {
    return provideInstance(module);
  }

  /** proxy caller */
  public static ACAlertDialog provideInstance(ActivityModule module) {
    return proxyProvideACDialog(module);
  }

  /** proxy module builder */
  public static ActivityModule_ProvideACDialogFactory create(ActivityModule module) {
    return new ActivityModule_ProvideACDialogFactory(module);
  }

  /** create ACAlertDialog object */
  public static ACAlertDialog proxyProvideACDialog(ActivityModule instance) {
    // The message names the rule being enforced: a provider method without Nullable must not
    // return null.
    return Preconditions.checkNotNull(instance.provideACDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
