/*
 * Supplies the root objects of the SDK host's dependency graph: the Context given to the
 * constructor, global storage, an async initializer, an encryptor, a biometric cryptography
 * provider, a camera characteristics provider and a named face-server initializer. Most methods
 * return their injected implementation unchanged, which binds an interface to a concrete class.
 * Three methods choose a class from Build.VERSION.SDK_INT each time they run. The biometric
 * provider takes the Encryptor as an argument, so the encryptor must be resolvable first. The
 * RootModule_*Factory classes call these methods and reject null results.
 */
package com.ts.sdkhost.di;

import android.content.Context;
import android.os.Build;

import com.ts.common.api.SDKBase;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.encryption.post18.Post18EncryptorImpl;
import com.ts.common.internal.core.encryption.post23.Post23KeyStoreEncryptor;
import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.FingerprintCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProvider;
import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProviderImpl;
import com.ts.common.internal.core.external_authenticators.device.camera.LollipopCameraCharacteristicsProviderImpl;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.MarshmallowFingerprintCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.DeadBiometricCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.QBiometricPromptCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.face.cognitec.FaceServerAuthenticatorInitializer;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.storage.PreferencesGlobalStorageService;
import com.ts.common.internal.core.utils.AsyncInitializer;
import com.ts.common.internal.core.utils.AsyncInitializerImpl;
import com.ts.common.internal.core.utils.Commons;

import java.util.Iterator;
import java.util.ServiceLoader;

import javax.inject.Named;
import javax.inject.Singleton;

public class RootModule {
    /**
     * Log tag shared by every debug and warning message the providers write.
     */
    public static final String TAG = Log.getLogTag(RootModule.class);

    /**
     * Held for the module's lifetime and returned by provideContext; the constructor does not
     * check it, but RootModule_ProvideContextFactory rejects a null when the Context is requested.
     */
    public final Context mContext;

    public RootModule(final Context _context) {
        mContext = _context;
    }

    @Singleton
    public Context provideContext() {
        return mContext;
    }

    @Singleton
    public GlobalStorageService provideGlobalStorageService(final PreferencesGlobalStorageService _res) {
        return _res;
    }

    @Singleton
    public AsyncInitializer provideAsyncInitializer(final AsyncInitializerImpl _impl) {
        return _impl;
    }

    @Singleton
    public Encryptor provideEncryptor(final Context _ctx) {
        // Both encryptor variants receive this same properties object, built with two null entries
        // and default key-derivation parameters.
        final SDKBase.AuthenticatorsProperties props = new SDKBase.AuthenticatorsProperties(
            null, null, new SDKBase.KeyDerivationParameters()
            );

        // The split is at API 23 (M): a device on API 21 gets Post18EncryptorImpl, and a device on
        // API 23 or later gets the KeyStore-backed Post23KeyStoreEncryptor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d(TAG, "Creating instance of Post18EncryptorImpl");
            return new Post18EncryptorImpl(_ctx, props);
        } else {
            Log.d(TAG, "Creating instance of Post23EncryptorImpl");
            return new Post23KeyStoreEncryptor(_ctx, props);
        }
    }

    @Singleton
    public BiometricCryptographyProvider provideBiometricAuthenticator(final Context _ctx,
                                                                final Encryptor _encryptor) {
        BiometricCryptographyProvider impl = null;
        // Q (API 29) is tested before M, so API 29 and later get the biometric-prompt provider and
        // APIs 23 to 28 get the fingerprint provider; the boolean argument is true except on the
        // detected MIUI devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new QBiometricPromptCryptographyProvider(_ctx, true, _encryptor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Xiaomi MIUI the key is created without user authentication protection
            if (Commons.isMiUi() && Commons.isXiaomiDevice()) {
                Log.d(TAG, "Xiaomi MIUI detected, creating fingerprint authenticator without key user authentication protection");
                impl = new MarshmallowFingerprintCryptographyProvider(_ctx, false, _encryptor);
            } else {
                Log.d(TAG, "Android >= 6 detected, creating fingerprint authenticator with key user authentication protection");
                impl = new MarshmallowFingerprintCryptographyProvider(_ctx, true, _encryptor);
            }
        }

        // Also taken when a version branch built a provider that reports isSupported() false, for
        // example on an API 26 device, even though the log text names only old Android versions.
        if (impl == null || !impl.isSupported()) {
            Log.d(TAG, "Android < 6 detected, creating Samsung fingerprint authenticator");
            // Only the first implementation registered for the FingerprintCryptographyProvider
            // service is used; any others are ignored.
            final ServiceLoader<FingerprintCryptographyProvider> loader =
                    ServiceLoader.load(FingerprintCryptographyProvider.class);
            final Iterator<FingerprintCryptographyProvider> iter = loader.iterator();

            if (iter.hasNext()) {
                // The loaded service must also implement BiometricCryptographyProvider or this
                // cast throws ClassCastException, and init must receive the context and encryptor
                // before the provider is returned.
                impl = (BiometricCryptographyProvider) iter.next();
                ((FingerprintCryptographyProvider) impl).init(_ctx, _encryptor);
            } else {
                Log.w(TAG, "Failed to create Samsung fingerprint authenticator");
                impl = new DeadBiometricCryptographyProvider();
            }
        }

        return impl;
    }

    @Singleton
    public CameraCharacteristicsProvider provideCameraCharacteristicsProvider() {
        // API 21 (LOLLIPOP) or later gets the Lollipop implementation; anything older gets the
        // base implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new LollipopCameraCharacteristicsProviderImpl();
        }

        return new CameraCharacteristicsProviderImpl();
    }

    /**
     * Consumers must request this binding with the same "FACE_SERVER" qualifier to receive it.
     */
    @Named("FACE_SERVER")
    @Singleton
    public AsyncAuthenticatorInitializer provideFaceServerAuthenticatorInitializer(final FaceServerAuthenticatorInitializer _initializer) {
        return _initializer;
    }
}
