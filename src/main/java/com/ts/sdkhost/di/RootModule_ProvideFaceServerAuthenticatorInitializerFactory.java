/*
 * Adapts RootModule.provideFaceServerAuthenticatorInitializer to the Factory interface. Each get()
 * takes a FaceServerAuthenticatorInitializer from the held provider, passes it through the module
 * and rejects a null result. The static proxy does the same for a caller-supplied initializer.
 * This class itself carries no "FACE_SERVER" qualifier; only the module method declares it.
 */
package com.ts.sdkhost.di;

import dagger.internal.Preconditions;

import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.face.cognitec.FaceServerAuthenticatorInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootModule_ProvideFaceServerAuthenticatorInitializerFactory implements Factory<AsyncAuthenticatorInitializer> {
  public final RootModule module;

  /**
   * Source of the concrete face-server initializer that the module method returns unchanged.
   */
  public final Provider<FaceServerAuthenticatorInitializer> _initializerProvider;

  public RootModule_ProvideFaceServerAuthenticatorInitializerFactory(RootModule module,
      Provider<FaceServerAuthenticatorInitializer> _initializerProvider) {
    this.module = module;
    this._initializerProvider = _initializerProvider;
  }

  @Override
  public AsyncAuthenticatorInitializer get() {
    // The value returned is the very object the provider produced, now exposed as its
    // AsyncAuthenticatorInitializer interface.
    AsyncAuthenticatorInitializer initializer = module.provideFaceServerAuthenticatorInitializer(_initializerProvider.get());
    // The module passes its argument straight through, so this fails only when the supplied
    // provider yields null.
    Preconditions.checkNotNull(initializer, "Cannot return null from a non-@Nullable @Provides method");
    return initializer;
  }

  public static RootModule_ProvideFaceServerAuthenticatorInitializerFactory create(RootModule module,
      Provider<FaceServerAuthenticatorInitializer> _initializerProvider) {
    return new RootModule_ProvideFaceServerAuthenticatorInitializerFactory(module, _initializerProvider);
  }

  /**
   * Proxies {@link RootModule#provideFaceServerAuthenticatorInitializer(FaceServerAuthenticatorInitializer)}.
   */
  public static AsyncAuthenticatorInitializer proxyProvideFaceServerAuthenticatorInitializer(
      RootModule instance, FaceServerAuthenticatorInitializer _initializer) {
    AsyncAuthenticatorInitializer initializer = instance.provideFaceServerAuthenticatorInitializer(_initializer);
    Preconditions.checkNotNull(initializer, "Cannot return null from a non-@Nullable @Provides method");
    return initializer;
  }
}
