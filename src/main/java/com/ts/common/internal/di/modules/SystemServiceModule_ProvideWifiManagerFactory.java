package com.ts.common.internal.di.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  public final SystemServiceModule module;

  public final Provider<Context> contextProvider;

  public SystemServiceModule_ProvideWifiManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return proxyProvideWifiManager(module, contextProvider.get());
  }

  public static SystemServiceModule_ProvideWifiManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
    return new SystemServiceModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager proxyProvideWifiManager(SystemServiceModule instance, Context context) {
    WifiManager result = instance.provideWifiManager(context);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
