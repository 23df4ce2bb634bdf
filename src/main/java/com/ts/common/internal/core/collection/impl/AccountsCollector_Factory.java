package com.ts.common.internal.core.collection.impl;

import android.accounts.AccountManager;
import com.ts.common.api.core.encryption.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsCollector_Factory implements Factory<AccountsCollector> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Encryptor> encryptorProvider;

  public AccountsCollector_Factory(Provider<AccountManager> accountManagerProvider, Provider<Encryptor> encryptorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public AccountsCollector get() {
    return new AccountsCollector(accountManagerProvider.get(), encryptorProvider.get());
  }

  public static AccountsCollector_Factory create(Provider<AccountManager> accountManagerProvider, Provider<Encryptor> encryptorProvider) {
    return new AccountsCollector_Factory(accountManagerProvider, encryptorProvider);
  }
}
