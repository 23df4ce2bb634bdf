/*
 * Adapts RootModule.provideEncryptor to the Factory interface. Each get() resolves a Context, lets
 * the module choose an encryptor by API level, and rejects a null result. The static proxy accepts
 * the Context directly.
 */
package com.ts.sdkhost.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.ts.common.api.core.encryption.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootModule_ProvideEncryptorFactory implements Factory<Encryptor> {
  public final RootModule module;

  public final Provider<Context> _ctxProvider;

  public RootModule_ProvideEncryptorFactory(RootModule module, Provider<Context> _ctxProvider) {
    this.module = module;
    this._ctxProvider = _ctxProvider;
  }

  @Override
  public Encryptor get() {
    // A new encryptor is constructed on each call; this class keeps no reference to earlier
    // results.
    Encryptor encryptor = module.provideEncryptor(_ctxProvider.get());
    // Both module branches return a newly constructed object, so the check only catches future
    // changes.
    Preconditions.checkNotNull(encryptor, "Cannot return null from a non-@Nullable @Provides method");
    return encryptor;
  }

  public static RootModule_ProvideEncryptorFactory create(RootModule module,
      Provider<Context> _ctxProvider) {
    return new RootModule_ProvideEncryptorFactory(module, _ctxProvider);
  }

  /**
   * Proxies {@link RootModule#provideEncryptor(Context)}.
   */
  public static Encryptor proxyProvideEncryptor(RootModule instance, Context _ctx) {
    Encryptor encryptor = instance.provideEncryptor(_ctx);
    Preconditions.checkNotNull(encryptor, "Cannot return null from a non-@Nullable @Provides method");
    return encryptor;
  }
}
