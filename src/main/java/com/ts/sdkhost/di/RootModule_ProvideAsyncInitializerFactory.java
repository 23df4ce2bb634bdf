/*
 * Adapts RootModule.provideAsyncInitializer to the Factory interface. Each get() takes an
 * AsyncInitializerImpl from the held Provider, passes it through the module and rejects a null
 * result. The static proxy does the same for a caller that already holds the implementation.
 */
package com.ts.sdkhost.di;

import dagger.internal.Preconditions;

import com.ts.common.internal.core.utils.AsyncInitializer;
import com.ts.common.internal.core.utils.AsyncInitializerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootModule_ProvideAsyncInitializerFactory implements Factory<AsyncInitializer> {
  public final RootModule module;

  public final Provider<AsyncInitializerImpl> _implProvider;

  public RootModule_ProvideAsyncInitializerFactory(RootModule module,
      Provider<AsyncInitializerImpl> _implProvider) {
    this.module = module;
    this._implProvider = _implProvider;
  }

  @Override
  public AsyncInitializer get() {
    // Nothing is cached here, so whether repeated get() calls return one instance depends on the
    // supplied provider and on anything wrapping this factory.
    AsyncInitializer initializer = module.provideAsyncInitializer(_implProvider.get());
    // A null result throws NullPointerException with this message instead of leaking null into the
    // graph.
    Preconditions.checkNotNull(initializer, "Cannot return null from a non-@Nullable @Provides method");
    return initializer;
  }

  /**
   * Takes the same arguments as the constructor and adds no checks.
   */
  public static RootModule_ProvideAsyncInitializerFactory create(RootModule module,
      Provider<AsyncInitializerImpl> _implProvider) {
    return new RootModule_ProvideAsyncInitializerFactory(module, _implProvider);
  }

  /**
   * Proxies {@link RootModule#provideAsyncInitializer(AsyncInitializerImpl)}.
   */
  public static AsyncInitializer proxyProvideAsyncInitializer(RootModule instance,
      AsyncInitializerImpl _impl) {
    AsyncInitializer initializer = instance.provideAsyncInitializer(_impl);
    Preconditions.checkNotNull(initializer, "Cannot return null from a non-@Nullable @Provides method");
    return initializer;
  }
}
