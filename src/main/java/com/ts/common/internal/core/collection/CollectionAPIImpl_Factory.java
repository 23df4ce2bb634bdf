package com.ts.common.internal.core.collection;

import android.content.Context;
import com.ts.common.api.core.collection.Collector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionAPIImpl_Factory implements Factory<CollectionAPIImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<Collector> deviceDetailsCollectorProvider;

  public final Provider<Collector> contactsCollectorProvider;

  public final Provider<Collector> accountsCollectorProvider;

  public final Provider<Collector> locationCollectorProvider;

  public final Provider<Collector> ownerDetailsCollectorProvider;

  public final Provider<Collector> packagesCollectorProvider;

  public final Provider<Collector> btDevicesCollectorProvider;

  public final Provider<Collector> externalSdkDetailsCollectorProvider;

  public final Provider<Collector> hwAuthenticatorsCollectorProvider;

  public CollectionAPIImpl_Factory(Provider<Context> contextProvider, Provider<Collector> deviceDetailsCollectorProvider, Provider<Collector> contactsCollectorProvider, Provider<Collector> accountsCollectorProvider, Provider<Collector> locationCollectorProvider, Provider<Collector> ownerDetailsCollectorProvider, Provider<Collector> packagesCollectorProvider, Provider<Collector> btDevicesCollectorProvider, Provider<Collector> externalSdkDetailsCollectorProvider, Provider<Collector> hwAuthenticatorsCollectorProvider) {
    this.contextProvider = contextProvider;
    this.deviceDetailsCollectorProvider = deviceDetailsCollectorProvider;
    this.contactsCollectorProvider = contactsCollectorProvider;
    this.accountsCollectorProvider = accountsCollectorProvider;
    this.locationCollectorProvider = locationCollectorProvider;
    this.ownerDetailsCollectorProvider = ownerDetailsCollectorProvider;
    this.packagesCollectorProvider = packagesCollectorProvider;
    this.btDevicesCollectorProvider = btDevicesCollectorProvider;
    this.externalSdkDetailsCollectorProvider = externalSdkDetailsCollectorProvider;
    this.hwAuthenticatorsCollectorProvider = hwAuthenticatorsCollectorProvider;
  }

  @Override
  public CollectionAPIImpl get() {
    return new CollectionAPIImpl(contextProvider.get(), deviceDetailsCollectorProvider.get(), contactsCollectorProvider.get(), accountsCollectorProvider.get(), locationCollectorProvider.get(), ownerDetailsCollectorProvider.get(), packagesCollectorProvider.get(), btDevicesCollectorProvider.get(), externalSdkDetailsCollectorProvider.get(), hwAuthenticatorsCollectorProvider.get());
  }

  public static CollectionAPIImpl_Factory create(Provider<Context> contextProvider, Provider<Collector> deviceDetailsCollectorProvider, Provider<Collector> contactsCollectorProvider, Provider<Collector> accountsCollectorProvider, Provider<Collector> locationCollectorProvider, Provider<Collector> ownerDetailsCollectorProvider, Provider<Collector> packagesCollectorProvider, Provider<Collector> btDevicesCollectorProvider, Provider<Collector> externalSdkDetailsCollectorProvider, Provider<Collector> hwAuthenticatorsCollectorProvider) {
    return new CollectionAPIImpl_Factory(contextProvider, deviceDetailsCollectorProvider, contactsCollectorProvider, accountsCollectorProvider, locationCollectorProvider, ownerDetailsCollectorProvider, packagesCollectorProvider, btDevicesCollectorProvider, externalSdkDetailsCollectorProvider, hwAuthenticatorsCollectorProvider);
  }
}
