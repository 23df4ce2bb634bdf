/*
 * Adapts RootModule.provideGlobalStorageService to the Factory interface. Each get() takes a
 * PreferencesGlobalStorageService from the held provider, hands it back as a GlobalStorageService
 * through the module, and rejects a null result. The static proxy does the same for a
 * caller-supplied instance.
 */
package com.ts.sdkhost.di;

import dagger.internal.Preconditions;

import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.storage.PreferencesGlobalStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootModule_ProvideGlobalStorageServiceFactory implements Factory<GlobalStorageService> {
  public final RootModule module;

  public final Provider<PreferencesGlobalStorageService> _resProvider;

  public RootModule_ProvideGlobalStorageServiceFactory(RootModule module,
      Provider<PreferencesGlobalStorageService> _resProvider) {
    this.module = module;
    this._resProvider = _resProvider;
  }

  @Override
  public GlobalStorageService get() {
    // The module returns its argument unchanged, so instance sharing across calls depends entirely
    // on the supplied provider.
    GlobalStorageService service = module.provideGlobalStorageService(_resProvider.get());
    // A null from the provider throws NullPointerException here, because the module adds no check
    // of its own.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  public static RootModule_ProvideGlobalStorageServiceFactory create(RootModule module,
      Provider<PreferencesGlobalStorageService> _resProvider) {
    return new RootModule_ProvideGlobalStorageServiceFactory(module, _resProvider);
  }

  /**
   * Proxies {@link RootModule#provideGlobalStorageService(PreferencesGlobalStorageService)}.
   */
  public static GlobalStorageService proxyProvideGlobalStorageService(RootModule instance,
      PreferencesGlobalStorageService _res) {
    // Mirrors get() for callers that already hold the storage implementation.
    GlobalStorageService service = instance.provideGlobalStorageService(_res);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
