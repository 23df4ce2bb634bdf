package com.ts.common.internal.di.modules;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  public final SystemServiceModule module;

  public final Provider<Context> contextProvider;

  public SystemServiceModule_ProvideTelephonyManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    return proxyProvideTelephonyManager(module, contextProvider.get());
  }

  public static SystemServiceModule_ProvideTelephonyManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
    return new SystemServiceModule_ProvideTelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager proxyProvideTelephonyManager(SystemServiceModule instance, Context context) {
    TelephonyManager result = instance.provideTelephonyManager(context);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
