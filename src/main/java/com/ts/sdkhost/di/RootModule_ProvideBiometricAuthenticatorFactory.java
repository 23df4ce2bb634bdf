/*
 * Adapts RootModule.provideBiometricAuthenticator to the Factory interface. Each get() resolves a
 * Context and an Encryptor from its two providers, lets the module pick a device-specific
 * biometric provider, and rejects a null result. The static proxy serves callers that already hold
 * both arguments.
 */
package com.ts.sdkhost.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootModule_ProvideBiometricAuthenticatorFactory implements Factory<BiometricCryptographyProvider> {
  public final RootModule module;

  public final Provider<Context> _ctxProvider;

  /**
   * Resolved on each get() before the module runs, so any failure to build the encryptor surfaces
   * here first.
   */
  public final Provider<Encryptor> _encryptorProvider;

  public RootModule_ProvideBiometricAuthenticatorFactory(RootModule module,
      Provider<Context> _ctxProvider, Provider<Encryptor> _encryptorProvider) {
    this.module = module;
    this._ctxProvider = _ctxProvider;
    this._encryptorProvider = _encryptorProvider;
  }

  @Override
  public BiometricCryptographyProvider get() {
    // The arguments are evaluated left to right, Context first and then Encryptor, and both are
    // obtained before the module's API-level checks and ServiceLoader lookup run.
    BiometricCryptographyProvider provider = module.provideBiometricAuthenticator(_ctxProvider.get(), _encryptorProvider.get());
    // The module's dead-provider fallback means this check fails only if that fallback path
    // changes.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static RootModule_ProvideBiometricAuthenticatorFactory create(RootModule module,
      Provider<Context> _ctxProvider, Provider<Encryptor> _encryptorProvider) {
    return new RootModule_ProvideBiometricAuthenticatorFactory(module, _ctxProvider, _encryptorProvider);
  }

  /**
   * Proxies {@link RootModule#provideBiometricAuthenticator(Context, Encryptor)}.
   */
  public static BiometricCryptographyProvider proxyProvideBiometricAuthenticator(RootModule instance,
      Context _ctx, Encryptor _encryptor) {
    // Same null rule as get(), but with caller-supplied arguments and no providers involved.
    BiometricCryptographyProvider provider = instance.provideBiometricAuthenticator(_ctx, _encryptor);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
