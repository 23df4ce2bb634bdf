package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TransmitSDKLogger;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusplugin.TarsusPlugin;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;

/**
 * What the policy script asks of the host app: keys, storage, hashing, time, device data, plugins, FIDO and the MPC token.
 */
public interface TarsusHost {
    PromiseFuture<JSONObject, AuthenticationError> fidoClientXact(UIHandler uiHandler, Map<String, Object> context, PolicyAction action, JSONObject xact);
    void setLogLevel(LogLevel level);
    void deleteKeyPair(String tag);
    void deleteSessionStorageKey(String key);
    void deleteStorageKey(String key);
    PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicDelete(String pin);
    PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicEnroll(String pin, JSONObject config);
    PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicRefreshToken(String pin);
    PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicSign(String pin, String hexSigningPayload);
    String calcHexStringEncodedHmacSha1HashWithHexEncodedKey(String hexKey, String hexData);
    String calcHexStringEncodedSha256Hash(String hexData);
    String calcHexStringEncodedSha512Hash(String hexData);
    PromiseFuture<Calendar, AuthenticationError> createDelayedPromise(Integer delayMillis);
    PromiseFuture<String, AuthenticationError> generateHexSeededKeyPairExternalRepresentation(KeyClass klass, String hexSeed);
    PromiseFuture<KeyPair, AuthenticationError> generateKeyPair(String tag, KeyClass klass, KeyBiometricProtectionMode protected_, Boolean regenerate);
    PromiseFuture<String, AuthenticationError> generateKeyPairExternalRepresentation(KeyClass klass);
    PromiseFuture<String, Void> generatePbkdf2HmacSha1HexString(String hexSalt, String password, Integer desiredKeyLengthBytes, Integer iterationCount);
    String generateRandomHexString(Integer numBytes);
    Calendar getCurrentTime();
    KeyPair getKeyPair(String tag, KeyClass klass, KeyBiometricProtectionMode mode);
    String getPreferredLocale();
    String getString(String key, String locale);
    String getUIStyles();
    KeyPair importVolatileKeyPair(KeyClass klass, String keyWithAlgorithmEncodedHex);
    KeyPair importVolatileKeyPairFromPublicKeyHex(KeyClass klass, String publicKeyHex);
    SymmetricKey importVolatileSymmetricKey(String keyEncodedHex, KeyClass klass);
    PromiseFuture<Boolean, AuthenticationError> initialize(List<CollectorType> enabledCollectors);
    boolean isLocaleAvailable(Locale candidateLocale);
    PromiseFuture<TarsusPlugin, AuthenticationError> loadPlugin(String pluginCode);
    void log(LogLevel level, String category, String message);
    PromiseFuture<CollectionResult, Void> promiseCollectionResult();
    String queryHostInfo(HostInformationKey infoKey);
    JSONObject readSessionStorageKey(String key);
    JSONObject readStorageKey(String key);
    void setDebugIndicatorVisible(Boolean visible);
    void setExternalLogger(TransmitSDKLogger logger);
    void writeSessionStorageKey(String key, JSONObject data);
    void writeStorageKey(String key, JSONObject data);
    PromiseFuture<JSONObject, AuthenticationError> fido2CredentialsOp(UIHandler uiHandler, Map<String, Object> context, PolicyAction policy, Fido2CredentialsOpType operationType, JSONObject data);
}
