/*
 * Builds a new LegacyPreferencesGlobalStorageService from the Context supplied by the injected
 * provider on each get call, so every call runs that constructor's migration check and reads the
 * last username again. The static create method only wraps the provider.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyPreferencesGlobalStorageService_Factory implements Factory<LegacyPreferencesGlobalStorageService> {
    public final Provider<Context> _contextProvider;

    public LegacyPreferencesGlobalStorageService_Factory(Provider<Context> _contextProvider) {
        this._contextProvider = _contextProvider;
    }

    @Override
    public LegacyPreferencesGlobalStorageService get() {
        LegacyPreferencesGlobalStorageService instance = new LegacyPreferencesGlobalStorageService(
                _contextProvider.get());
        return instance;
    }

    public static LegacyPreferencesGlobalStorageService_Factory create(Provider<Context> _contextProvider) {
        return new LegacyPreferencesGlobalStorageService_Factory(_contextProvider);
    }
}
