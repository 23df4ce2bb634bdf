/*
 * Exposes the Context held by RootModule through the Factory interface, and through a static proxy
 * for a given module instance. Both paths return the module's stored Context and throw if it is
 * null.
 */
package com.ts.sdkhost.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class RootModule_ProvideContextFactory implements Factory<Context> {
  public final RootModule module;

  public RootModule_ProvideContextFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.provideContext();
    // The module never null-checks its Context, so a null passed to its constructor first fails
    // here, when the Context is requested.
    Preconditions.checkNotNull((Object) context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  public static RootModule_ProvideContextFactory create(RootModule module) {
    return new RootModule_ProvideContextFactory(module);
  }

  /**
   * Proxies {@link RootModule#provideContext()}.
   */
  public static Context proxyProvideContext(RootModule instance) {
    Context context = instance.provideContext();
    Preconditions.checkNotNull((Object) context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
