package com.ts.common.internal.core.collection.impl;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import com.ts.common.api.core.encryption.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OwnerDetailsCollector_Factory implements Factory<OwnerDetailsCollector> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<ContentResolver> contentResolverProvider;

  public final Provider<Encryptor> encryptorProvider;

  public OwnerDetailsCollector_Factory(Provider<AccountManager> accountManagerProvider, Provider<ContentResolver> contentResolverProvider, Provider<Encryptor> encryptorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public OwnerDetailsCollector get() {
    return new OwnerDetailsCollector(accountManagerProvider.get(), contentResolverProvider.get(), encryptorProvider.get());
  }

  public static OwnerDetailsCollector_Factory create(Provider<AccountManager> accountManagerProvider, Provider<ContentResolver> contentResolverProvider, Provider<Encryptor> encryptorProvider) {
    return new OwnerDetailsCollector_Factory(accountManagerProvider, contentResolverProvider, encryptorProvider);
  }
}
