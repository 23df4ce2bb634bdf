package com.ts.sdkhost.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.utils.AsyncInitializer;

import javax.inject.Singleton;

/**
 * The SDK's object graph: what the host takes from it.
 */
@Singleton
public interface RootComponent {
    Context context();

    Encryptor encryptor();

    GlobalStorageService globalStorageService();

    AsyncInitializer asyncInitializer();

    AsyncAuthenticatorInitializer faceServerAuthenticatorInitializer();

    BiometricCryptographyProvider biometricSignatureProvider();

    CollectionAPI collectionAPI();

    PackageManager getPackageManager();
}
