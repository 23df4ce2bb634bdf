package com.ts.common.internal.core.collection.impl;

import android.content.pm.PackageManager;
import com.ts.common.api.core.encryption.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesCollector_Factory implements Factory<PackagesCollector> {
  public final Provider<PackageManager> packageManagerProvider;

  public final Provider<Encryptor> encryptorProvider;

  public PackagesCollector_Factory(Provider<PackageManager> packageManagerProvider, Provider<Encryptor> encryptorProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public PackagesCollector get() {
    return new PackagesCollector(packageManagerProvider.get(), encryptorProvider.get());
  }

  public static PackagesCollector_Factory create(Provider<PackageManager> packageManagerProvider, Provider<Encryptor> encryptorProvider) {
    return new PackagesCollector_Factory(packageManagerProvider, encryptorProvider);
  }
}
