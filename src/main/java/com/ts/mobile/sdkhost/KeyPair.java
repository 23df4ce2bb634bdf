package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;
import org.json.JSONObject;

/**
 * A key pair of the host, kept in the key store or held in memory.
 */
public interface KeyPair {
    void setBiometricPromptInfo(BiometricPromptInfo info, UIHandler handler, UIAuthenticatorSession<FingerprintInput> session);
    void closeKeyPair();
    PromiseFuture<String, AuthenticationError> decrypt(String cipherText);
    JSONObject publicKeyToJson();
    PromiseFuture<SymmetricKey, AuthenticationError> unwrapSymmetricKeyHex(String wrappedKeyHex, KeyClass symmetricKeyClass);
    PromiseFuture<KeyPair, AuthenticationError> unwrapAsymmetricKeyPairFromPrivateKeyHex(String wrappedKeyHex, KeyClass outputKeyClass);
    PromiseFuture<String, AuthenticationError> wrapSymmetricKey(SymmetricKey symmetricKey);
    KeyBiometricProtectionMode getBioProtected();
    KeyClass getKeyClass();
    String getTag();
    PromiseFuture<String, AuthenticationError> encrypt(String toEncrypt);
    PromiseFuture<String, AuthenticationError> signHex(String hexStringToSign);
}
