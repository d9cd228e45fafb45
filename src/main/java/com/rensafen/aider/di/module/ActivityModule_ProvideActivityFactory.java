/*
 * Factory that exposes ActivityModule.provideActivity as a Factory<Activity>. get and
 * provideInstance both pass through proxyProvideActivity, which asks the one module given to
 * create for its stored activity.
 */
package com.rensafen.aider.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  /** create Activity object */
  @Override
  public Activity get() {
    return provideInstance(module);
  }

  /** proxy caller */
  public static Activity provideInstance(ActivityModule module) {
    return proxyProvideActivity(module);
  }

  /** proxy module builder */
  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /** create instance object with dagger */
  public static Activity proxyProvideActivity(ActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so no caller receives a null Activity.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
