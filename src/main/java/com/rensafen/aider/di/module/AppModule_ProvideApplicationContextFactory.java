/*
 * Supplies the ApplicationProxy held by an AppModule. get() goes through provideInstance to
 * proxyProvideApplicationContext, which calls the module's provideApplicationContext and throws a
 * NullPointerException with the message below if it returns null. The factory stores nothing but
 * the module, so all calls return the object that module was built with.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.app.ApplicationProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<ApplicationProxy> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  /** create ApplicationProxy object */
  @Override
  public ApplicationProxy get() {
    return provideInstance(module);
  }

  /** proxy caller */
  public static ApplicationProxy provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  /** proxy module builder */
  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /** create instance object with dagger */
  public static ApplicationProxy proxyProvideApplicationContext(AppModule instance) {
    // This fails only when the module was built with a null application, because the module
    // returns its field unchanged.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
