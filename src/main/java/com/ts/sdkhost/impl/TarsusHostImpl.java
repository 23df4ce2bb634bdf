/*
 * Implements the TarsusHost interface for Android. The engine calls it for key generation and
 * lookup, hashing, storage, localized strings, device capability queries, FIDO UAF hand-off and
 * logging. The constructor builds a RootComponent, and its encryptor, biometric provider and
 * global storage back most methods; the constructor also publishes it in the static
 * sRootComponent. Results come back as PromiseFuture objects, most of them settled before the
 * method returns. Key generation, delayed promises, data collection and FIDO exchanges settle
 * later from callbacks. Key lookup and deletion fall back to tags rewritten by
 * transformTagForBackwardCompatibility, which reads aliases that migrateStoredDataIfRequired
 * copies out of legacy preferences.
 */
package com.ts.sdkhost.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.dyadicsec.mobile.DYMobile;
import com.ts.common.api.TSLog;
import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.storage.LegacyPreferencesGlobalStorageService;
import com.ts.common.internal.core.storage.LegacyPreferencesUserStorageService;
import com.ts.common.internal.core.web.data.controlflow.authentication.AuthenticationMethodType;
import com.ts.common.internal.di.Dagger2Helper;
import com.ts.common.internal.di.modules.SystemServiceModule;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.StartActivityReason;
import com.ts.mobile.sdk.TransmitSDKLogger;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.CollectionResult;
import com.ts.mobile.sdkhost.Consts;
import com.ts.mobile.sdkhost.DyadicOperationHandle;
import com.ts.mobile.sdkhost.Fido2CredentialsOpType;
import com.ts.mobile.sdkhost.HostInformationKey;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.KeyPair;
import com.ts.mobile.sdkhost.SymmetricKey;
import com.ts.mobile.sdkhost.TarsusHost;
import com.ts.mobile.tarsus.TarsusEngine;
import com.ts.mobile.tarsus.TarsusPluginManager;
import com.ts.mobile.tarsusplugin.TarsusPlugin;
import com.ts.sdkhost.di.RootComponent;
import com.ts.sdkhost.di.RootModule;
import com.ts.sdkhost.impl.dyadic.DyadicOperationDeleteHandle;
import com.ts.sdkhost.impl.dyadic.DyadicOperationEnrollHandle;
import com.ts.sdkhost.impl.dyadic.DyadicOperationRefreshTokenHandle;
import com.ts.sdkhost.impl.dyadic.DyadicOperationSignHandle;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TarsusHostImpl implements TarsusHost {

    public static final String HOST_LOG_CATEGORY = "host";
    /**
     * String forms of query answers; queryHostInfo writes the same literals directly rather than
     * using these constants.
     */
    public static final String TARSUS_QUERY_FALSE = "false";
    public static final String TARSUS_QUERY_TRUE = "true";

    /**
     * Static copy of the root component, overwritten by every constructed instance, so code with
     * no reference to the host can reach the same dependency graph.
     */
    public static RootComponent sRootComponent;
    /**
     * Assigned by the DyadicPresent query when the class resolves; nothing else in this class
     * reads it.
     */
    public static Class<?> dyadicMobileClass;

    public Context mContext;
    /**
     * Language code that mResources belongs to; getString compares requested locales against it to
     * decide whether to rebuild resources.
     */
    public String mCurrentLocale;
    /**
     * Resources for mCurrentLocale, or null after getString switched to a locale the platform does
     * not list as available.
     */
    public Resources mResources;
    /**
     * Holds only the result of the existence lookup in generateKeyPair.
     */
    public PublicKey mDummyKey;
    public static final String TAG = Log.getLogTag(TarsusHostImpl.class);
    public RootComponent mRootComponent;
    public SecureRandom mRandom;
    /**
     * Created lazily on the main looper by createDelayedPromise and reused afterwards.
     */
    public Handler mHandler;
    public TarsusPluginManager mPluginManager;

    /**
     * In-memory session storage that lives only as long as this instance and is never persisted,
     * unlike the global storage behind the storage-key methods.
     */
    public Map<String, JSONObject> sessionStorage;

    public TarsusHostImpl(Context context, TarsusEngine engine) {
        // queryHostInfo runs here before mRootComponent is assigned; the Version case reads no
        // fields, so it is the only key that can be queried at this point.
        Log.w(TAG, String.format(Locale.US, "*** Initializing TS SDK *** %s ***", queryHostInfo(HostInformationKey.Version)));

        this.mRandom = new SecureRandom();

        // Let's use this as an in-memory session storage:
        this.sessionStorage = new HashMap<>();

        this.mContext = context;

        this.mPluginManager = new TarsusPluginManager(context, engine);

        // Build the root component:
        this.sRootComponent = this.mRootComponent = Dagger2Helper.buildComponent(
                RootComponent.class,
                new RootModule(this.mContext),
                new SystemServiceModule());

        // Starts internal logging at 5, above the highest value setLogLevel uses (4 for Debug);
        // any later setLogLevel call replaces it.
        Log.sInternalLogger.setLogLevel(5);

        // Make sure the master key exists before the encryptor is used:
        this.mRootComponent.encryptor().generateMasterKeyIfNeeded();

        // Migration needs the root component and the master key, so it must follow both; it writes
        // the users record and per-user enrollments into global storage.
        migrateStoredDataIfRequired();

        // Initialization is reported only after migration has finished.
        this.mRootComponent.asyncInitializer().wasInitialized(true);

        // mResources and mCurrentLocale start on the context's configured language, so getString
        // rebuilds resources only when a different language is requested.
        this.mResources = this.mContext.getResources();
        this.mCurrentLocale = this.mResources.getConfiguration().locale.getLanguage();
    }

    /**
     * Builds the FIDO facet ID from the first signing certificate. It decodes the signature as an
     * X.509 certificate, hashes the certificate's encoding with SHA-1, and Base64-encodes the
     * 20-byte digest without padding or wrapping after the "android:apk-key-hash:" prefix. Any
     * failure, including an empty signature array, is logged and yields null.
     */
    private String getFacetID() {
        try {
            PackageManager pm = mContext.getPackageManager();
            String packageName = mContext.getPackageName();
            Signature[] signatures = mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            Signature signature = signatures[0];

            InputStream input = new ByteArrayInputStream(signature.toByteArray());

            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            Certificate decodedCert = certFactory.generateCertificate(input);
            MessageDigest digest = MessageDigest.getInstance("SHA1");

            byte[] encodedCert = decodedCert.getEncoded();

            byte[] publicKey = digest.digest(encodedCert);

            return "android:apk-key-hash:" + Base64.encodeToString(publicKey, Base64.NO_PADDING | Base64.NO_WRAP);

        } catch (Exception e) {
            Log.e(TAG, "failed to get facet ID", e);
            return null;
        }
    }

    /**
     * Hands a UAF exchange to an external FIDO client through FidoCommActivity, which the UI
     * handler launches. The xact object selects the intent type. A "__completion" key reports a
     * completion status, a "discovery" key asks for discovery, and anything else is sent as a
     * protocol message. The promise is settled later by the activity. Any exception before launch,
     * such as a missing JSON field, rejects it with an Internal error.
     */
    @Override
    public PromiseFuture<JSONObject, AuthenticationError> fidoClientXact(UIHandler uiHandler, Map<String, Object> context, PolicyAction action, JSONObject xact) {
        final PromiseFuture<JSONObject, AuthenticationError> promise = new PromiseFuture<>();

        try {
            Intent intent = new Intent(this.mContext, FidoCommActivity.class);

            if (xact.has("__completion")) {
                JSONObject completion = xact.getJSONObject("__completion");
                int responseCode = completion.getInt("responseCode");
                JSONObject message = completion.getJSONObject("message");
                Bundle bundle = new Bundle();
                bundle.putString("UAFIntentType", "UAF_OPERATION_COMPLETION_STATUS");
                // toString(3) pretty-prints with a three-space indent, and the text is prefixed by
                // three newlines; the same layout is used for protocol messages below.
                bundle.putString("message", "\n\n\n" + message.toString(3));
                bundle.putInt("responseCode", responseCode);
                intent.putExtra("fidoBundle", bundle);

            } else if (xact.has("discovery")) {
                Bundle bundle = new Bundle();
                bundle.putString("UAFIntentType", "DISCOVER");
                intent.putExtra("fidoBundle", bundle);

            } else {
                // The request header is edited in place: appID becomes the facet ID and upv.minor
                // is forced to 0. If getFacetID returned null, org.json's put removes appID rather
                // than storing a null.
                xact.getJSONObject("header").put("appID", this.getFacetID());
                xact.getJSONObject("header").getJSONObject("upv").put("minor", 0);

                JSONObject msg = new JSONObject();
                JSONArray arr = new JSONArray();
                // The edited request is wrapped in a one-element array and sent as a JSON string
                // under uafProtocolMessage, e.g. {"uafProtocolMessage":"[ {...} ]"}.
                arr.put(0, xact);
                msg.put("uafProtocolMessage", arr.toString(3));

                Bundle bundle = new Bundle();
                bundle.putString("UAFIntentType", "UAF_OPERATION");
                bundle.putString("message", "\n\n\n" + msg.toString(3));
                // Channel bindings are sent with every field null.
                bundle.putString("channelBindings", "{\"serverEndPoint\":null,\"tlsServerCertificate\":null,\"tlsUnique\":null,\"cid_pubkey\":null}");
                intent.putExtra("fidoBundle", bundle);
            }

            // The value returned by registering the promise travels in the intent as
            // completionPromise, so the activity can settle this same promise.
            intent.putExtra("completionPromise", FidoCommActivity.registerPromiseForResultCompletion(promise));

            uiHandler.startActivity(intent, StartActivityReason.FidoAuthentication, action, context);

        } catch (Exception ex) {
            AuthenticationError err = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, ex.getMessage());
            promise.reject(err);
        }

        return promise;
    }

    @Override
    public void setLogLevel(LogLevel level) {
        switch (level) {
            case Critical:
            case Error:
                Log.sInternalLogger.setLogLevel(1);
                break;
            case Warning:
                Log.sInternalLogger.setLogLevel(2);
                break;
            case Info:
                Log.sInternalLogger.setLogLevel(3);
                break;
            case Debug:
                Log.sInternalLogger.setLogLevel(4);
                break;
            default:
                Log.sInternalLogger.setLogLevel(0);
                break;
        }
    }

    @Override
    public void deleteKeyPair(String tag) {
        if (!this.internalDeleteKeyPair(tag)) {
            // Try backward compatibility:
            String backwardCompatibleTag = transformTagForBackwardCompatibility(tag);
            if (backwardCompatibleTag != null) {
                Log.d(TAG, String.format("trying backward compatibility fallback for key '%s', as '%s'", tag, backwardCompatibleTag));
                this.internalDeleteKeyPair(backwardCompatibleTag);
            }
        }
    }

    /**
     * Returns false instead of throwing so deleteKeyPair can decide whether to fall back; the
     * failure is only logged as a warning.
     */
    private boolean internalDeleteKeyPair(String tag){

        try {
            this.mRootComponent.encryptor().clearKey(tag);
            return true;
        } catch (Throwable e) {
            Log.w(TAG, "failed to delete key for tag: " + tag);
            return false;
        }

    }

    @Override
    public void deleteSessionStorageKey(String key) {
        // Removing a key that was never written is a no-op.
        this.sessionStorage.remove(key);
    }

    @Override
    public void deleteStorageKey(String key) {
        // Removes the persisted string that writeStorageKey stored for this key.
        this.mRootComponent.globalStorageService().removeString(key);
    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicDelete(String pin) {
        Log.d(TAG, "Initiating Dyadic Delete");

        final PromiseFuture<DyadicOperationHandle,AuthenticationError> promise = new PromiseFuture<>();
        AuthenticationError err = null;
        try {
            promise.complete(new DyadicOperationDeleteHandle(pin, this.mContext));
        }
        catch (AuthenticationError e) {
            err = e;
        }
        catch (Throwable t) {
            Log.e(TAG, "Dyadic delete creation failed", t);
            err = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic delete creation failed");
        }

        if (err != null) {
            promise.reject(err);
        }

        return promise;
    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicEnroll(String pin, JSONObject config) {
        Log.d(TAG, "Initiating Dyadic Enroll");

        final PromiseFuture<DyadicOperationHandle,AuthenticationError> promise = new PromiseFuture<>();
        AuthenticationError err = null;
        try {
            promise.complete(new DyadicOperationEnrollHandle(this.mContext, pin, config));
        }
        catch (AuthenticationError e) {
            err = e;
        }
        catch (Throwable t) {
            Log.e(TAG, "Dyadic enroll creation failed", t);
            err = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic enroll creation failed");
        }

        if (err != null) {
            promise.reject(err);
        }

        return promise;

    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicRefreshToken(String pin) {
        Log.d(TAG, "Initiating Dyadic Refresh");

        final PromiseFuture<DyadicOperationHandle,AuthenticationError> promise = new PromiseFuture<>();
        AuthenticationError err = null;
        try {
            promise.complete(new DyadicOperationRefreshTokenHandle(this.mContext, pin));
        }
        catch (AuthenticationError e) {
            err = e;
        }
        catch (Throwable t) {
            Log.e(TAG, "Dyadic refresh creation failed", t);
            err = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic refresh creation failed");
        }

        if (err != null) {
            promise.reject(err);
        }

        return promise;

    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicSign(String pin, String hexSigningPayload) {
        Log.d(TAG, "Initiating Dyadic Sign");

        final PromiseFuture<DyadicOperationHandle,AuthenticationError> promise = new PromiseFuture<>();
        AuthenticationError err = null;
        try {
            promise.complete(new DyadicOperationSignHandle(pin, this.mContext, Util.byteArrayFromHexString(hexSigningPayload)));
        }
        catch (AuthenticationError e) {
            err = e;
        }
        catch (Throwable t) {
            Log.e(TAG, "Dyadic sign creation failed", t);
            err = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic sign creation failed");
        }

        if (err != null) {
            promise.reject(err);
        }

        return promise;
    }

    @Override
    public String calcHexStringEncodedHmacSha1HashWithHexEncodedKey(String hexKey, String hexData) {
        try {
            Mac mac = Mac.getInstance("HMACSHA1");
            mac.init(new SecretKeySpec(Util.byteArrayFromHexString(hexKey), mac.getAlgorithm()));

            return Util.hexStringFromByteArray(mac.doFinal(Util.byteArrayFromHexString(hexData)));

        } catch (Throwable t) {
            Log.e(TAG, "failed to sign data", t);
            return null;
        }
    }

    @Override
    public String calcHexStringEncodedSha256Hash(String hexData) {
        try {
            return Util.hexStringFromByteArray(MessageDigest.getInstance("SHA256").digest(Util.byteArrayFromHexString(hexData)));

        } catch (Throwable t) {
            Log.e(TAG, "failed to sign data", t);
            return null;
        }
    }

    @Override
    public String calcHexStringEncodedSha512Hash(String hexData) {
        try {
            return Util.hexStringFromByteArray(MessageDigest.getInstance("SHA512").digest(Util.byteArrayFromHexString(hexData)));

        } catch (Throwable t) {
            Log.e(TAG, "failed to sign data", t);
            return null;
        }
    }

    @Override
    public PromiseFuture<Calendar, AuthenticationError> createDelayedPromise(Integer delayMillis) {
        final PromiseFuture<Calendar, AuthenticationError> promise = new PromiseFuture<>();

        if (this.mHandler == null) {
            this.mHandler = new Handler(mRootComponent.context().getMainLooper());
        }

        // Resolve the promise with the current time once the delay has passed:
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                promise.complete(Calendar.getInstance());
            }
        }, delayMillis);

        return promise;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> generateHexSeededKeyPairExternalRepresentation(KeyClass klass, String hexSeed) {
        final PromiseFuture<String, AuthenticationError> promise = new PromiseFuture<>();

        try{
            if (klass != KeyClass.FidoECCSigningKey){
                throw new Exception("Key class does not support external representation generation: " + klass);
            }

            VolatileKeyPairImpl rawKey = new VolatileRawEcKeyPairImpl(Util.byteArrayFromHexString(hexSeed), mRootComponent.encryptor());
            String hexRep = rawKey.export();
            promise.complete(hexRep);
            rawKey.closeKeyPair();

        }catch(Exception e){
            promise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Error generating key external representation: " + e));
        }

        return promise;
    }

    @Override
    public PromiseFuture<KeyPair, AuthenticationError> generateKeyPair(String tag, KeyClass klass, KeyBiometricProtectionMode protected_, Boolean regenerate) {
        final String tag_ = tag;
        final KeyClass klass_ = klass;
        final KeyBiometricProtectionMode protectionMode = protected_;
        final PromiseFuture<KeyPair, AuthenticationError> promise = new PromiseFuture<>();

        boolean protect = (protected_ == KeyBiometricProtectionMode.None) ? false : true;

        final CryptographyProvider cryptographyProvider =
                protect ? (CryptographyProvider) mRootComponent.biometricSignatureProvider() : (CryptographyProvider) mRootComponent.encryptor();

        // Any exception from the lookup, including the one for a missing key, is swallowed so
        // generation continues as for a new tag.
        try {
            // Check for existing key - to generate an error in case it already exists:
            this.mDummyKey = mRootComponent.encryptor().getPublicKey(tag);

            // If key exists - only generate if allowed:
            Log.w(TAG, "key for already exists for tag: " + tag);
            if (!regenerate) {
                Log.e(TAG, "key regenerate is not allowed");

                promise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "key for already exists for tag: " + tag_));
                return promise;
            }
            else {
                Log.d(TAG, "key regenerate is allowed");
            }
        } catch (Exception ignored) {
        }

        final Encryptor.GenerateKeysListener genKeysListener = new Encryptor.GenerateKeysListener() {
            @Override
            public void onKeyGenerated(Encryptor.PublicKeyData publicKeyData) {
                Log.d(TAG, "key pair generated for tag: " + tag_);
                // The key pair keeps the provider chosen above, which governs its later use,
                // alongside the encryptor.
                KeyPair keyPair = new KeyPairImpl(tag_, klass_, protectionMode, cryptographyProvider, publicKeyData, mRootComponent.encryptor());
                promise.complete(keyPair);
            }

            @Override
            public void onKeyGenerationFailure(com.ts.common.api.core.Error error) {
                Log.e(TAG, "failed to generate key pair for tag: " + tag_, error);
                promise.reject(new AuthenticationErrorImpl(error));
            }
        };

        // signKey is true only for StdEncryptionKey and HardwareProtectedSignAndEncryptKey; it is
        // passed to generateKeys together with the protection flag.
        boolean signKey = (klass_ == KeyClass.StdEncryptionKey ||
                klass_ == KeyClass.HardwareProtectedSignAndEncryptKey);

        cryptographyProvider.generateKeys(tag_, genKeysListener, protect, signKey);

        return promise;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> generateKeyPairExternalRepresentation(KeyClass klass) {
        final PromiseFuture<String, AuthenticationError> promise = new PromiseFuture<>();

        try{
            if (klass != KeyClass.FidoECCSigningKey){
                throw new Exception("Key class does not support external representation generation: " + klass);
            }

            // Create a key pair and export its raw encoded point representation in hex:
            VolatileKeyPairImpl rawKey = new VolatileRawEcKeyPairImpl(null, false, mRootComponent.encryptor());
            String hexRep = rawKey.export();
            promise.complete(hexRep);
            rawKey.closeKeyPair();

        }catch(Exception e){
            promise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Error generating key external representation: " + e));
        }

        return promise;
    }

    @Override
    public PromiseFuture<String, Void> generatePbkdf2HmacSha1HexString(String hexSalt, String password, Integer desiredKeyLengthBytes, Integer iterationCount) {
        final PromiseFuture<String, Void> promise = new PromiseFuture<>();

        byte[] salt = Util.byteArrayFromHexString(hexSalt);
        char[] charPassword = new String(Util.byteArrayFromHexString(password)).toCharArray();
        promise.complete(Util.hexStringFromByteArray(mRootComponent.encryptor().generateKey(charPassword, salt, iterationCount, desiredKeyLengthBytes * 8).getEncoded()));

        return promise;
    }

    @Override
    public String generateRandomHexString(Integer numBytes) {
        int numOfBytes = numBytes;

        // The constructor already sets mRandom; this only matters if the public field was cleared.
        if (this.mRandom == null) {
            mRandom = new SecureRandom();
        }

        byte[] bytes = new byte[numOfBytes / 2];
        mRandom.nextBytes(bytes);
        return Util.hexStringFromByteArray(bytes);
    }

    @Override
    public Calendar getCurrentTime() {
        return Calendar.getInstance();
    }

    @Override
    public KeyPair getKeyPair(String tag, KeyClass klass, KeyBiometricProtectionMode mode) {
        KeyPair keyPair = this.internalGetKeyPair(tag, klass, mode);

        if (keyPair == null){
            // Try backward compatibility:
            String backwardCompatibleTag = transformTagForBackwardCompatibility(tag);
            if (backwardCompatibleTag != null) {
                Log.d(TAG, String.format("trying backward compatibility fallback for key '%s', as '%s'", tag, backwardCompatibleTag));
                keyPair = this.internalGetKeyPair(backwardCompatibleTag, klass, mode);
            }
        }

        if (keyPair != null){
            // Check key validity for signing:
            if (KeyClass.StdSigningKey == klass && this.internalIsKeyPairInvalidatedForSigning(keyPair.getTag(), mode)){
                return null;
            }
        }

        return keyPair;
    }

    /**
     * Rebuilds a KeyPair from stored data. The public key always comes from the encryptor, and its
     * encoding is Base64-encoded without wrapping. The provider is the encryptor for mode None and
     * the biometric signature provider otherwise. Any exception, such as no key for the tag,
     * yields null.
     */
    private KeyPair internalGetKeyPair(String tag, KeyClass klass, KeyBiometricProtectionMode mode){
        // get current key value from encryptor
        Encryptor encryptor = this.mRootComponent.encryptor();

        KeyPair keyPair;
        try {
            final Encryptor.PublicKeyData publicKeyData;

            final String tag_ = tag;
            final KeyClass klass_ = klass;
            final KeyBiometricProtectionMode mode_ = mode;

            PublicKey pair = encryptor.getPublicKey(tag);
            String encodedRawKey = Base64.encodeToString(pair.getEncoded(), Base64.NO_WRAP);

            publicKeyData = new Encryptor.PublicKeyData(encodedRawKey, pair.getAlgorithm());

            CryptographyProvider cryptographyProvider;
            if (mode_ == KeyBiometricProtectionMode.None) {
                cryptographyProvider = (CryptographyProvider) encryptor; // no need to authenticate
            }
            else {
                cryptographyProvider = (CryptographyProvider) this.mRootComponent.biometricSignatureProvider();
            }

            keyPair = new KeyPairImpl(tag_, klass_, mode_, cryptographyProvider, publicKeyData, this.mRootComponent.encryptor());

        } catch (Exception ignored) {
            keyPair = null;
            Log.w(TAG, "failed to get key for tag: " + tag);
        }

        return keyPair;
    }

    @Override
    public String getPreferredLocale() {
        final Resources resources = mResources != null ? mResources : mContext.getResources();

        return resources.getConfiguration().locale.getLanguage();
    }

    @Override
    public String getString(String key, String locale) {
        if (key == null || key.isEmpty()) {
            return key;
        }

        String packageName = mContext.getPackageName();
        final int resId = mContext.getResources().getIdentifier(key, "string", packageName);
        if (resId == 0) {
            // fallback to key as-is:
            return key;
        }

        if (locale == null || locale.isEmpty()) {
            // use default locale:
            locale = mContext.getResources().getConfiguration().locale.getLanguage();
        }

        // mCurrentLocale is updated even when the locale turns out unavailable, so later calls
        // with that same locale keep returning the raw key until another locale is requested; the
        // comparison ignores case, so "EN" and "en" share the cache.
        if (!locale.equalsIgnoreCase(this.mCurrentLocale)) {
            this.mCurrentLocale = locale;

            // new Locale(language) has no country, so isLocaleAvailable must find a language-only
            // entry, e.g. "fr" and not only "fr_FR".
            final Locale defaultLocale = new Locale(this.mCurrentLocale);
            Resources resources = null;

            if (this.isLocaleAvailable(defaultLocale)) {
                final Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
                configuration.setLocale(defaultLocale);
                final Context context = mContext.createConfigurationContext(configuration);
                resources = context.getResources();
            }

            this.mResources = resources;
        }

        if (mResources != null) {
            return mResources.getString(resId);
        }

        return key;
    }

    @Override
    public String getUIStyles() {
        // Always an empty JSON object, so the host supplies no style values.
        return "{}";
    }

    @Override
    public KeyPair importVolatileKeyPair(KeyClass klass, String keyWithAlgorithmEncodedHex) {
        KeyPair keyPair = null;

        try{
            if (klass != KeyClass.FidoECCSigningKey){
                throw new Exception("Key class does not support external representation import: " + klass);
            }

            keyPair = new VolatileRawEcKeyPairImpl(keyWithAlgorithmEncodedHex, mRootComponent.encryptor());

        }catch(Exception e){
            Log.e(TAG, "Error generating key external representation", e);
        }

        return keyPair;
    }

    @Override
    public KeyPair importVolatileKeyPairFromPublicKeyHex(KeyClass klass, String publicKeyHex) {
        KeyPair keyPair = null;

        try{
            if (klass != KeyClass.FidoECCSigningKey){
                throw new Exception("Key class does not support external representation import: " + klass);
            }

            keyPair = new VolatileRawEcKeyPairImpl(publicKeyHex, true, mRootComponent.encryptor());

        }catch(Exception e){
            Log.e(TAG, "Error generating key external representation", e);
        }

        return keyPair;
    }

    @Override
    public SymmetricKey importVolatileSymmetricKey(String keyEncodedHex, KeyClass klass) {
        SymmetricKey key = null;
        key = new SymmetricKeyImpl(klass, mRootComponent.encryptor(), Util.byteArrayFromHexString(keyEncodedHex));
        return key;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> initialize(List<CollectorType> enabledCollectors) {
        PromiseFuture<Boolean, AuthenticationError> promise = new PromiseFuture<>();

        List<String> nativeCollectors = new ArrayList<>(enabledCollectors.size());
        for (CollectorType collector: enabledCollectors){
            switch(collector){
                case DeviceDetails:
                    nativeCollectors.add("device_details");
                    break;
                case Accounts:
                    nativeCollectors.add("accounts");
                    break;
                case Contacts:
                    nativeCollectors.add("contacts");
                    break;
                case Owner:
                    nativeCollectors.add("owner_details");
                    break;
                case Software:
                    nativeCollectors.add("installed_packages");
                    break;
                case Location:
                    nativeCollectors.add("location");
                    break;
                case Bluetooth:
                    nativeCollectors.add("bt_accessories");
                    break;
                case ExternalSDKDetails:
                    nativeCollectors.add("external_sdk_details");
                    break;
                case HWAuthenticators:
                    nativeCollectors.add("hw_authenticators");
                    break;
                default:
                    Log.w(TAG, "Unhandled collector type: " + collector.name());
                    break;
            }
        }

        // Set the list of collectors according to input.
        CollectionAPI.setEnabledCollectors(nativeCollectors.toArray(new String[0]));

        promise.complete(true);

        return promise;
    }

    /**
     * Uses Locale.equals against the platform's list, so language, country and variant must all
     * match.
     */
    public boolean isLocaleAvailable(Locale candidateLocale) {
        final boolean isLocaleAvailable = Arrays.asList(Locale.getAvailableLocales()).contains(candidateLocale);
        return isLocaleAvailable;
    }

    @Override
    public PromiseFuture<TarsusPlugin, AuthenticationError> loadPlugin(String pluginCode) {
        final PromiseFuture<TarsusPlugin, AuthenticationError> promise = new PromiseFuture<>();

        try {
            promise.complete(this.mPluginManager.loadPlugin(pluginCode));
        }
        catch (AuthenticationError e) {
            promise.reject(e);
        }

        return promise;
    }

    @Override
    public void log(LogLevel level, String category, String message) {
        switch (level){
            case Critical:
            case Error:
                Log.e(category, message);
                break;
            case Warning:
                Log.w(category, message);
                break;
            case Info:
                Log.i(category, message);
                break;
            case Debug:
                Log.d(category, message);
                break;
            default:
                // nothing
                break;
        }
    }

    @Override
    public PromiseFuture<CollectionResult, Void> promiseCollectionResult() {
        PromiseFuture<CollectionResult, Void> promise = new PromiseFuture<>();

        this.mRootComponent.collectionAPI().collectAllData(new CollectionAPI.CollectionCallback() {
            @Override
            public void collectionComplete(com.ts.common.api.core.collection.CollectionResult collectionResult) {
                promise.complete(new CollectionResultImpl(collectionResult));
            }
        }, null);

        return promise;
    }

    @Override
    public String queryHostInfo(HostInformationKey infoKey) {
        String infoValue = null;
        switch (infoKey) {
            case ImageAcquitisionSupported:
                if (this.mRootComponent.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_ANY))
                    infoValue = "true";
                else
                    infoValue = "false";
                break;

            case AudioAcquitisionSupported:
                if (this.mRootComponent.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_MICROPHONE))
                    infoValue = "true";
                else
                    infoValue = "false";
                break;

            case FidoClientPresent:
                if (FidoCommActivity.isFidoClientPresent(this.mContext)) {
                    infoValue = "true";
                } else {
                    infoValue = "false";
                }
                break;

            case Fido2ClientPresent:
                infoValue = "false";
                break;

            case FaceIdKeyBioProtectionSupported:
                infoValue = "false";
                break;

            case DeviceBiometricsSupported:
                // On API 29 and above with biometric support, a single feature named "face" or
                // "fingerprint" is returned as is. Any other non-empty set, such as fingerprint
                // plus face or iris alone, gives "multi". No support or no features gives "false".
                if (isSupportDeviceBiometrics(mRootComponent.biometricSignatureProvider())) {
                    List<String> features = getSupportedBiometricFeatures(mRootComponent.getPackageManager());
                    if (1 == features.size()) {
                        String oneFeature = features.get(0);
                        if (oneFeature.equals("face") || oneFeature.equals("fingerprint")) {
                            infoValue = oneFeature;
                        }
                    }
                    if (infoValue == null && !features.isEmpty()) {
                        infoValue = "multi";
                    }
                }
                if (infoValue == null) {
                    infoValue = "false";
                }
                break;

            case DeviceBiometricsFPContinuation:
                // "true" only on API 29 or later with biometric support and a fingerprint feature
                // present.
                if (isSupportDeviceBiometrics(mRootComponent.biometricSignatureProvider())
                        && getSupportedBiometricFeatures(mRootComponent.getPackageManager()).contains("fingerprint")) {
                    infoValue = "true";
                }
                else {
                    infoValue = "false";
                }
                break;

            case DeviceBiometricsUsesSign:
                infoValue = "true";
                break;

            case FingerprintSupported:
                // FingerprintSupported can be "true" only below API 29, so it and
                // DeviceBiometricsSupported never both report support on one device.
                if (isSupportFingerprint(mRootComponent.biometricSignatureProvider())) {
                    infoValue = "true";
                }
                else {
                    infoValue = "false";
                }
                break;

            case PersistentKeysSupported:
                infoValue = "true";
                break;

            case DyadicPresent: {
                try {
                    // Confirm that dyadic class is present:
                    dyadicMobileClass = DYMobile.class;
                    infoValue = "true";
                } catch (NoClassDefFoundError er) {
                    infoValue = "false";
                }
                break;
            }
            case StdSigningKeyIsHardwareProtectedSignAndEncryptKey:
                infoValue = "false";
                break;

            case Platform:
                infoValue = "android";
                break;

            case Version:
                // Formats the version as the version name followed by a build number in
                // parentheses.
                infoValue = String.format(Locale.US, "%s (%d)", "4.3.0", 7254);
                break;
            case HostProvidedFeatures:
                // Comma-joined list of feature codes handled by the host; it holds a single entry.
                infoValue = TextUtils.join(",", new Integer[]{
                        Consts.FeatureCodeAutoRequestForSignContent});
                break;

            default:
                Log.e(TAG, "Unhandled infoKey: " + infoKey.name());
                infoValue = "false";
                break;
        }

        return infoValue;
    }

    @Override
    public JSONObject readSessionStorageKey(String key) {
        return this.sessionStorage.get(key);
    }

    @Override
    public JSONObject readStorageKey(String key) {
        JSONObject jsonObject = null;
        try {
            String data = this.mRootComponent.globalStorageService().readString(key);
            if (data == null) {
                // There is no value for that key:
                data = "{}";
            }
            jsonObject = new JSONObject(data);
        }catch (JSONException ignored){
            Log.e(TAG, "Failed to get data for key: " + key, ignored);
        }

        return jsonObject;
    }

    @Override
    public void setDebugIndicatorVisible(Boolean visible) {
        if (visible) {
            Toast.makeText(this.mContext, "Journey is being debugged", Toast.LENGTH_LONG)
                 .show();
        }
        else {
            Toast.makeText(this.mContext, "Journey execution resumed", Toast.LENGTH_LONG)
                 .show();
        }
    }

    @Override
    public void setExternalLogger(final TransmitSDKLogger logger) {
        Log.addLogger(new TSLog.Logger() {
            @Override
            public void log(int priority, String s, String s1, Throwable throwable) {
                LogLevel level;
                switch (priority){
                    case 1:
                        level = LogLevel.Error;
                        break;
                    case 2:
                        level = LogLevel.Warning;
                        break;
                    case 3:
                        level = LogLevel.Info;
                        break;
                    case 4:
                        level = LogLevel.Debug;
                        break;
                    default:
                        level = LogLevel.Off;
                        break;
                }
                logger.log(level, s, s1 + (throwable != null ? "(" + throwable.toString() + ")" : ""));
            }
        });
    }

    @Override
    public void writeSessionStorageKey(String key, JSONObject data) {
        this.sessionStorage.put(key, data);
    }

    @Override
    public void writeStorageKey(String key, JSONObject data) {
        // Stored as the object's JSON text, which readStorageKey parses back.
        this.mRootComponent.globalStorageService().writeString(key, data.toString());
    }

    @Override
    public PromiseFuture<JSONObject, AuthenticationError> fido2CredentialsOp(UIHandler uiHandler, Map<String, Object> context, PolicyAction policy, Fido2CredentialsOpType operationType, JSONObject data) {
        final PromiseFuture<JSONObject, AuthenticationError> promise = new PromiseFuture<>();

        String errMessage = "Fido2 is not supported";
        AuthenticationError err = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, errMessage);
        promise.reject(err);

        return promise;
    }

    /**
     * Device biometrics count only from API 29 (Q); isSupportFingerprint covers the levels below,
     * so at most one of the two returns true for a provider.
     */
    public static boolean isSupportDeviceBiometrics(BiometricCryptographyProvider biometricProvider) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && biometricProvider.isSupported()) {
            return true;
        }
        return false;
    }

    public static boolean isSupportFingerprint(BiometricCryptographyProvider biometricProvider) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && biometricProvider.isSupported()) {
            return true;
        }
        return false;
    }

    /**
     * Maps platform feature names to short names by API level: none below 23, fingerprint from 23,
     * and face and iris as well from 29. Only features the package manager reports are returned.
     * The list order follows HashMap iteration and is not fixed.
     */
    static public List<String> getSupportedBiometricFeatures(PackageManager pm) {
        @SuppressLint("ObsoleteSdkInt") class FeatureSpec extends HashMap<String, String> {FeatureSpec() {
            super(3);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                put(PackageManager.FEATURE_FINGERPRINT, "fingerprint");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(PackageManager.FEATURE_FACE, "face");
                    put(PackageManager.FEATURE_IRIS, "iris");
                }
            }
        }}
        final List<String> features = new ArrayList<>();
        for (Map.Entry<String, String> entry: (new FeatureSpec()).entrySet()) {
            if (pm.hasSystemFeature(entry.getKey())) {
                features.add(entry.getValue());
            }
        }
        return features;
    }

    /**
     * A key is invalid for signing when the encryptor reports its signature invalidated, or when
     * it is biometric-protected and the system has no enrolled biometric.
     */
    private boolean internalIsKeyPairInvalidatedForSigning(String tag, KeyBiometricProtectionMode mode) {
        return (this.mRootComponent.encryptor().isSignatureInvalidated(tag) ||
                (mode != KeyBiometricProtectionMode.None &&
                !this.mRootComponent.biometricSignatureProvider().isSystemEnrolled()));
    }

    /**
     * Moves each user known to legacy preferences into the global storage layout, then clears that
     * user's legacy data. Each user gets a record with user_id and device_bound. A bound,
     * non-empty store adds device_id and local enrollments. Users are gathered in one object keyed
     * by index plus a length field, e.g. two users give {"0":{...},"1":{...},"length":2}. A
     * JSONException skips the user before its legacy data is cleared.
     */
    private void migrateStoredDataIfRequired(){

        log(LogLevel.Debug, HOST_LOG_CATEGORY, "Checking if data migration is needed");

        LegacyPreferencesGlobalStorageService legacyGlobalStorage = new LegacyPreferencesGlobalStorageService(mContext);
        Iterable<String> usernames = legacyGlobalStorage.getKnownUsernames();
        // i counts users migrated so far and doubles as the next index key.
        int i = 0;
        JSONObject allMigratedUsers = new JSONObject();

        for (String username : usernames) {
            try {

                log(LogLevel.Debug, HOST_LOG_CATEGORY, "Performing data migration for user " + username);
                LegacyPreferencesUserStorageService legacyUserStorage = new LegacyPreferencesUserStorageService(this.mRootComponent.context(), username);

                JSONObject migratedUser = new JSONObject();
                migratedUser.put("user_id", username);
                migratedUser.put("device_bound", legacyUserStorage.isBound());

                if (!legacyUserStorage.isEmpty() && legacyUserStorage.isBound()) {

                    log(LogLevel.Debug, HOST_LOG_CATEGORY, "Device is bound, performing registrations migration");

                    migratedUser.put("device_id", legacyUserStorage.getDeviceId());

                    // Flattening the registrations as required:
                    JSONObject localEnrollments = new JSONObject();

                    // Version 1 registration detection:
                    String fpAlias = legacyUserStorage.getFingerprintSignatureAlias();
                    // A fingerprint signature alias marks a version-1 registration; the alias
                    // itself is stored as the enrollment's salt.
                    if (fpAlias != null){
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "V1 fingerprint registration detected");

                        JSONObject flatEnrollment = new JSONObject();

                        flatEnrollment.put("authenticatorId", "fingerprint");
                        flatEnrollment.put("salt", fpAlias);
                        flatEnrollment.put("status", "registered");
                        flatEnrollment.put("version", "v1");

                        localEnrollments.put("fingerprint", flatEnrollment);

                    }

                    // Version 0 registration detection:
                    if (legacyUserStorage.hasAuthData(AuthenticationMethodType.PIN)){
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "PIN registration detected");

                        // Global storage key under which the user's PIN encAlias is kept:
                        final String pinAliasKey = "compat.per_user." + username + ".local_auth_keys.pin.enc_alias";

                        // The PIN enrollment needs both an encAlias and a stored salt; a missing
                        // encAlias skips both the compat alias write and the enrollment.
                        String encAlias = legacyUserStorage.getEncAlias(AuthenticationMethodType.PIN);
                        if (encAlias != null){
                            log(LogLevel.Debug, HOST_LOG_CATEGORY, "PIN registration alias recovered");

                            // Keep the encAlias where the backward compatibility transform looks it up:
                            mRootComponent.globalStorageService().writeString(pinAliasKey, encAlias);

                            // The enrollment is only recorded when a salt is stored:
                            byte[] salt = legacyUserStorage.getStoredSalt(AuthenticationMethodType.PIN);
                            if (salt != null){

                                JSONObject flatEnrollment = new JSONObject();

                                flatEnrollment.put("authenticatorId", "pin");
                                // The salt is stored hex-encoded.
                                flatEnrollment.put("salt", Util.hexStringFromByteArray(salt));
                                flatEnrollment.put("status", "registered");
                                flatEnrollment.put("version", "v0");

                                localEnrollments.put("pin", flatEnrollment);

                            }
                        }

                    }

                    if (legacyUserStorage.hasAuthData(AuthenticationMethodType.PATTERN)){
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "Pattern registration detected");

                        String encAlias = legacyUserStorage.getEncAlias(AuthenticationMethodType.PATTERN);
                        if (encAlias != null){
                            log(LogLevel.Debug, HOST_LOG_CATEGORY, "Pattern registration alias recovered");

                            // Keep the encAlias where the backward compatibility transform looks it up:
                            final String patternAliasKey = "compat.per_user." + username + ".local_auth_keys.pattern.enc_alias";
                            mRootComponent.globalStorageService().writeString(patternAliasKey, encAlias);

                            // The enrollment is only recorded when a salt is stored:
                            byte[] salt = legacyUserStorage.getStoredSalt(AuthenticationMethodType.PATTERN);
                            if (salt != null){

                                JSONObject flatEnrollment = new JSONObject();

                                flatEnrollment.put("authenticatorId", "pattern");
                                flatEnrollment.put("salt", Util.hexStringFromByteArray(salt));
                                flatEnrollment.put("status", "registered");
                                flatEnrollment.put("version", "v0");

                                localEnrollments.put("pattern", flatEnrollment);

                            }
                        }
                    }

                    // Enrollments are written only if at least one was found, under
                    // "per_user.<username>.local_enrollments".
                    if (localEnrollments.length() > 0){
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "Local enrollemnts were migrated, adding to user record");
                        this.writeStorageKey(String.format("per_user.%s.local_enrollments", username), localEnrollments);
                    }

                }

                allMigratedUsers.put(String.valueOf(i), migratedUser);
                i++;

                // Clean up the legacy per-user storage and its global record:
                legacyUserStorage.clearAll();
                legacyGlobalStorage.removeKnownUsername(username);

                log(LogLevel.Debug, HOST_LOG_CATEGORY, "Migration complete for user " + username);

            }catch(JSONException e){
                Log.e(TAG, "failed to handle migration for user: " + username, e);
            }
        }

        // The users record is written only when i > 0, so a start with no legacy users leaves any
        // existing users record untouched.
        if (i > 0){
            log(LogLevel.Debug, HOST_LOG_CATEGORY, "Committing " + i + " migrated users to storage");
            try {
                allMigratedUsers.put("length", i);
                this.writeStorageKey("users", allMigratedUsers);
            } catch (JSONException e) {
                Log.e(TAG, "failed to handle migration for users", e);
            }
        }else{
            log(LogLevel.Debug, HOST_LOG_CATEGORY, "No migrated users, proceeding");
        }
    }

    /**
     * Rewrites a current tag into the alias that legacy storage used, or returns null when no rule
     * applies. For example, "per_user.u1.device_key" becomes "u1.DeviceKeyAlias", and
     * "per_user.u1.local_auth_keys.fingerprint.v1.abc" becomes "u1.abc". For v0 PIN and pattern
     * keys, the last component is a Base64 AES key. It decrypts the encAlias that migration saved,
     * and the plaintext becomes the name after "u1.".
     */
    private String transformTagForBackwardCompatibility(String originalTag){

        String newTag = null;

        // Unmangle previously mangled tag:
        String[] components = originalTag.split("([.])");

        for (int i = 0; i < components.length; i++){
            String component = components[i];
            // Each component is unescaped: backslash-p becomes a dot, then a doubled backslash
            // becomes one, so a dot escaped inside a user name survives the split.
            component = component.replace("\\p", ".");
            component = component.replace("\\\\", "\\");
            components[i] = component;
        }

        // A tag starting with per_user needs at least three components, and six for
        // local_auth_keys, or the array access throws out of this method and its callers.
        if (components[0].equals("per_user")){

            String user = components[1];

            if (components[2].equals("device_key")){
                newTag = user + "." + "DeviceKeyAlias";
            }
            else if (components[2].equals("local_auth_keys")){

                String keyType = components[3]; // "pin"/"pattern"/"fingerprint"
                String keyVersion = components[4]; // "v0"/"v1"
                String keyBody = components[5];

                if (keyType.equals("fingerprint")){
                    if (keyVersion.equals("v1")){
                        newTag = user + "." + keyBody;
                    }
                }
                else{

                    String encAlias = null;
                    // PIN and pattern "v0" keys both require an encAlias lookup to proceed further:
                    if (keyType.equals("pin") && keyVersion.equals("v0")){
                        encAlias = this.mRootComponent.globalStorageService().readString("compat." + "per_user." + user + ".local_auth_keys.pin.enc_alias");
                    }
                    if (keyType.equals("pattern") && keyVersion.equals("v0")){
                        encAlias = this.mRootComponent.globalStorageService().readString("compat." + "per_user." + user + ".local_auth_keys.pattern.enc_alias");
                    }

                    Log.e(TAG, String.format("auth name of type %s. alias: %s", keyType, encAlias));

                    if (encAlias != null){

                        // keyBody is Base64-decoded and used directly as the AES key bytes.
                        SecretKeySpec encKey = new SecretKeySpec(Base64.decode(keyBody, Base64.NO_WRAP), "AES");

                        try {
                            byte[] originalKeyBytes = mRootComponent.encryptor().decryptAES(encAlias, encKey, false);
                            // The decrypted bytes are read as UTF-8 to form the legacy key name.
                            String originalKey = new String(originalKeyBytes, "UTF-8");

                            newTag = user + "." + originalKey;

                        } catch (Exception e) {
                            Log.e(TAG, "failed to decrypt key alias. error: " + e.getMessage());
                        }
                    }
                    else{
                        Log.e(TAG, "failed to find encrypted key alias. encAlias is null");
                    }
                }
            }
        }

        if (newTag == null){
            Log.e(TAG, "failed to deploy backward compatibility transform for tag: " + originalTag);
        }
        return newTag;
    }
}
