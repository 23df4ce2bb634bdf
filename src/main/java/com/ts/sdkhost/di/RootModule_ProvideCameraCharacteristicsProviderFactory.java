/*
 * Adapts RootModule.provideCameraCharacteristicsProvider, which needs no inputs, to the Factory
 * interface. Each get() asks the module again, so the API-level choice is re-evaluated on each
 * call, and the result is checked for null. The static proxy does the same on a given module
 * instance.
 */
package com.ts.sdkhost.di;

import dagger.internal.Preconditions;

import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProvider;

import dagger.internal.Factory;

public final class RootModule_ProvideCameraCharacteristicsProviderFactory implements Factory<CameraCharacteristicsProvider> {
  public final RootModule module;

  public RootModule_ProvideCameraCharacteristicsProviderFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public CameraCharacteristicsProvider get() {
    // The module builds a new object on each call, so this factory by itself does not share one
    // instance.
    CameraCharacteristicsProvider provider = module.provideCameraCharacteristicsProvider();
    // Both module branches construct an object, so this check guards against future changes rather
    // than any current path.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static RootModule_ProvideCameraCharacteristicsProviderFactory create(RootModule module) {
    return new RootModule_ProvideCameraCharacteristicsProviderFactory(module);
  }

  /**
   * Proxies {@link RootModule#provideCameraCharacteristicsProvider()}.
   */
  public static CameraCharacteristicsProvider proxyProvideCameraCharacteristicsProvider(
      RootModule instance) {
    CameraCharacteristicsProvider provider = instance.provideCameraCharacteristicsProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
