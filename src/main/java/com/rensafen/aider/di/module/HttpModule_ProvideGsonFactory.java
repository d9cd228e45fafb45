/*
 * Factory that exposes HttpModule.provideGson as a Factory<Gson>. Each get calls the module
 * through proxyProvideGson, so whether the Gson is shared depends on the module or its scope.
 */
package com.rensafen.aider.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideGsonFactory implements Factory<Gson> {
  private final HttpModule module;

  public HttpModule_ProvideGsonFactory(HttpModule module) {
    this.module = module;
  }

  /** create object */
  @Override
  public Gson get() {
    return provideInstance(module);
  }

  /** proxy caller */
  public static Gson provideInstance(HttpModule module) {
    return proxyProvideGson(module);
  }

  /** proxy module builder */
  public static HttpModule_ProvideGsonFactory create(HttpModule module) {
    return new HttpModule_ProvideGsonFactory(module);
  }

  /** create instance object with dagger */
  public static Gson proxyProvideGson(HttpModule instance) {
    // A null from provideGson fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
