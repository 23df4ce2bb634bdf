/*
 * Builds a new PreferencesGlobalStorageService from the Context and the Encryptor supplied by the
 * two injected providers on each get call. Each instance built this way runs the migration check
 * and decrypts the stored record in its constructor, so get can do storage and crypto work and can
 * throw if reading fails.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;

import com.ts.common.api.core.encryption.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesGlobalStorageService_Factory implements Factory<PreferencesGlobalStorageService> {
    public final Provider<Context> _contextProvider;
    public final Provider<Encryptor> _encryptorProvider;

    public PreferencesGlobalStorageService_Factory(Provider<Context> _contextProvider, Provider<Encryptor> _encryptorProvider) {
        this._contextProvider = _contextProvider;
        this._encryptorProvider = _encryptorProvider;
    }

    @Override
    public PreferencesGlobalStorageService get() {
        PreferencesGlobalStorageService instance = new PreferencesGlobalStorageService(
                _contextProvider.get(), _encryptorProvider.get());
        return instance;
    }

    public static PreferencesGlobalStorageService_Factory create(Provider<Context> _contextProvider, Provider<Encryptor> _encryptorProvider) {
        return new PreferencesGlobalStorageService_Factory(_contextProvider, _encryptorProvider);
    }
}
