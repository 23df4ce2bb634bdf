package com.ts.common.internal.di.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServiceModule_GetPackageManagerFactory implements Factory<PackageManager> {
  public final SystemServiceModule module;

  public final Provider<Context> contextProvider;

  public SystemServiceModule_GetPackageManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return proxyGetPackageManager(module, contextProvider.get());
  }

  public static SystemServiceModule_GetPackageManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
    return new SystemServiceModule_GetPackageManagerFactory(module, contextProvider);
  }

  public static PackageManager proxyGetPackageManager(SystemServiceModule instance, Context context) {
    PackageManager result = instance.getPackageManager(context);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
