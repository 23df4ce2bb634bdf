/*
 * Supplies HWAuthenticatorsCollector instances through Dagger's Factory interface, pulling the
 * biometric provider and PackageManager from their providers. The static create method just wraps
 * the constructor.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.pm.PackageManager;

import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HWAuthenticatorsCollector_Factory implements Factory<HWAuthenticatorsCollector> {
  public final Provider<BiometricCryptographyProvider> biometricCryptographyProvider;

  public final Provider<PackageManager> pmProvider;

  public HWAuthenticatorsCollector_Factory(Provider<BiometricCryptographyProvider> biometricCryptographyProvider,
      Provider<PackageManager> pmProvider) {
    this.biometricCryptographyProvider = biometricCryptographyProvider;
    this.pmProvider = pmProvider;
  }

  @Override
  public HWAuthenticatorsCollector get() {
    // Both providers are queried on each get, and a fresh collector is returned every time.
    return new HWAuthenticatorsCollector(biometricCryptographyProvider.get(), pmProvider.get());
  }

  public static HWAuthenticatorsCollector_Factory create(
      Provider<BiometricCryptographyProvider> biometricCryptographyProvider,
      Provider<PackageManager> pmProvider) {
    return new HWAuthenticatorsCollector_Factory(biometricCryptographyProvider, pmProvider);
  }
}
