/*
 * Presents a key stored under a tag in a CryptographyProvider as an SDK KeyPair. Its public part
 * is converted once into JSON at construction. decrypt, encrypt and signHex turn hex input into
 * bytes, call the provider asynchronously, and return hex results through PromiseFuture. Before
 * decrypt or sign, biometric providers receive the prompt info, UI handler and session stored by
 * setBiometricPromptInfo, and a fingerprint prompt controller is created on first use and reused
 * afterwards. closeKeyPair cancels or hides that prompt; provider errors are translated into
 * AuthenticationError values.
 */
package com.ts.sdkhost.impl;

import com.ts.common.api.core.Error;
import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.api.core.encryption.Encryptor;
import android.util.Base64;
import com.ts.common.internal.core.external_authenticators.FingerprintCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.QBiometricPromptCryptographyProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.BiometricPromptInfo;
import com.ts.mobile.sdkhost.Consts;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.KeyPair;
import com.ts.mobile.sdkhost.SymmetricKey;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyPairImpl implements KeyPair {
    public static final String TAG = Log.getLogTag(KeyPairImpl.class);

    /**
     * Alias passed to every provider call; identifies the stored key.
     */
    public String mTag;
    public KeyClass mKeyClass;
    public KeyBiometricProtectionMode mBioProtectionMode;
    public CryptographyProvider mCryptographyProvider;
    /**
     * Handed to VolatileKeyPairImpl when a private key is unwrapped; not used for this key's own
     * operations.
     */
    public Encryptor mEncryptor;

    /**
     * Null until the first decrypt or sign with a fingerprint provider and a non-null uiHandler
     * produces a controller. Once set, later operations show it again instead of creating a new
     * one, and closeKeyPair depends on it.
     */
    public FingerprintPromptController mPromptController = null;

    /**
     * Null when the public-key conversion in loadKeyData failed.
     */
    public JSONObject mKeyData;
    /**
     * These three are stored by setBiometricPromptInfo and read only when decrypt or sign
     * configures the provider, so they must be set before those calls for a prompt to be wired up.
     */
    public BiometricPromptInfo promptInfo;
    public UIHandler uiHandler;
    public UIAuthenticatorSession<FingerprintInput> session;

    /**
     * Each listed provider error code becomes an Internal error, with internal_error set to the
     * matching Consts value and num_failures set to the error's underlying failure count. Any
     * other code is wrapped as-is by AuthenticationErrorImpl(Error).
     */
    private AuthenticationError hostErrorToAuthenticationError(Error error) {
        Integer extraErrorCode = null;
        switch (error.getErrorCode()) {
            case 84:
                extraErrorCode = Consts.InternalErrorBiometricInvalidated;
                break;
            case 81:
                extraErrorCode = Consts.InternalErrorWrongBiometric;
                break;
            case 80:
                extraErrorCode = Consts.InternalErrorBiometricNotConfigured;
                break;
            case 47:
                extraErrorCode = Consts.InternalErrorBiometricOsLockPermanent;
                break;
            case 48:
                extraErrorCode = Consts.InternalErrorBiometricOsLockTemporary;
                break;
            case 9:
                extraErrorCode = Consts.InternalErrorBiometricKeyStoreError;
                break;
        }

        AuthenticationErrorImpl authError;
        if (extraErrorCode == null) {
            authError = new AuthenticationErrorImpl(error);
        } else {
            authError = new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, error.getMessage());
            authError.addErrorData("internal_error", extraErrorCode);
            authError.addErrorData("num_failures", error.getUnderlyingFailureCount());
        }

        return authError;
    }

    public KeyPairImpl(String tag,
                       KeyClass keyClass,
                       KeyBiometricProtectionMode bioProtectionMode,
                       CryptographyProvider cryptographyProvider,
                       Encryptor.PublicKeyData publicKeyData,
                       Encryptor mEncryptor) {
        this.mKeyClass = keyClass;
        this.mTag = tag;
        this.mBioProtectionMode = bioProtectionMode;
        this.mCryptographyProvider = cryptographyProvider;
        this.mEncryptor = mEncryptor;
        // Computed once here, so publicKeyToJson returns the same object every time without
        // touching the provider.
        this.mKeyData = loadKeyData(keyClass, publicKeyData);
    }

    /**
     * Produces {"key": ..., "type": ...}. For FidoECCSigningKey, the provider's Base64 X.509
     * public key is decoded, parsed as an EC key, and re-encoded in the raw form from
     * VolatileRawEcKeyPairImpl, labelled "ecraw". Other key classes pass the provider's data and
     * type through unchanged.
     */
    private JSONObject loadKeyData(KeyClass mKeyClass, Encryptor.PublicKeyData publicKeyData) {
        JSONObject keyData = new JSONObject();

        try {
            String type;
            switch (mKeyClass) {
                case FidoECCSigningKey:
                    byte[] keyBytes = Base64.decode(publicKeyData.getData(), Base64.DEFAULT);
                    KeyFactory keyFactory = KeyFactory.getInstance("EC");
                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
                    ECPublicKey ecPublicKey = (ECPublicKey) keyFactory.generatePublic(keySpec);
                    byte[] rawKey = VolatileRawEcKeyPairImpl.rawPublicKeyRepresentation(ecPublicKey);
                    keyData.put("key", Base64.encodeToString(rawKey, Base64.DEFAULT));
                    type = "ecraw";
                    break;
                default:
                    keyData.put("key", publicKeyData.getData());
                    type = publicKeyData.getType();
                    break;
            }

            keyData.put("type", type);
        } catch (JSONException | NoSuchAlgorithmException | InvalidKeySpecException e) {
            Log.e(TAG, "Failed to get key data", e);
            keyData = null;
        }
        return keyData;
    }

    @Override
    public void setBiometricPromptInfo(BiometricPromptInfo info, UIHandler handler, UIAuthenticatorSession<FingerprintInput> session) {
        this.promptInfo = info;
        this.uiHandler = handler;
        this.session = session;
    }

    @Override
    public void closeKeyPair() {
        // With a controller present, a fingerprint provider has its operation cancelled, while any
        // other provider only has the controller hidden. Without a controller, only the Q
        // biometric prompt provider is cancelled; other providers are left untouched.
        if (mPromptController != null){
            if (mCryptographyProvider instanceof FingerprintCryptographyProvider) {
                ((FingerprintCryptographyProvider) mCryptographyProvider).cancel(true);
            } else {
                mPromptController.hide();
            }
        } else if (mCryptographyProvider instanceof QBiometricPromptCryptographyProvider) {
            ((QBiometricPromptCryptographyProvider) mCryptographyProvider).cancel(true);
        }
    }

    @Override
    public PromiseFuture<String, AuthenticationError> decrypt(String cipherText) {
        final PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();

        try {
            // A fingerprint provider either re-shows the existing controller or gets a new one
            // from uiHandler. The new controller and promptInfo are passed to the provider only if
            // the handler returned non-null. A biometric provider only receives promptInfo; other
            // providers get no prompt setup.
            if (mCryptographyProvider instanceof FingerprintCryptographyProvider) {
                if (mPromptController != null) {
                    mPromptController.show();
                } else if (uiHandler != null) {
                    mPromptController = uiHandler.createFingerprintPromptController(session);
                    if (mPromptController != null) {
                        ((FingerprintCryptographyProvider) mCryptographyProvider).setPromptController(mPromptController);
                        ((FingerprintCryptographyProvider) mCryptographyProvider).setInitPromptInfo(promptInfo);
                    }
                }
            } else if (mCryptographyProvider instanceof BiometricCryptographyProvider) {
                ((BiometricCryptographyProvider) mCryptographyProvider).setInitPromptInfo(promptInfo);
            }

            // The hex ciphertext becomes bytes for the provider, which answers in Base64; that
            // answer is decoded and turned back into hex. For example, a response of "AQI=" yields
            // the hex of bytes 01 02.
            mCryptographyProvider.decryptWithKeyForTag(getTag(), Util.byteArrayFromHexString(cipherText), new CryptographyProvider.CryptographyListener() {
                @Override
                public void cryptographySuccess(String response) {
                    String responseHexString = Util.hexStringFromByteArray(Base64.decode(response.getBytes(), Base64.NO_WRAP));
                    result.complete(responseHexString);
                }

                @Override
                public void cryptographyError(Error error) {
                    Log.e(TAG, "failed to decrypt data: " + error);
                    result.reject(hostErrorToAuthenticationError(error));
                }

                @Override
                public void cryptographyCancel(String message) {
                    result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.UserCanceled, message));
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "failed to decrypt data", e);
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, e.getMessage()));
        }

        return result;
    }

    @Override
    public JSONObject publicKeyToJson() {
        return mKeyData;
    }

    @Override
    public PromiseFuture<SymmetricKey, AuthenticationError> unwrapSymmetricKeyHex(String wrappedKeyHex, KeyClass symmetricKeyClass) {
        PromiseFuture<SymmetricKey, AuthenticationError> ret = new PromiseFuture<>();
        ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unsupported operation 'unwrapSymmetricKeyHex' for KeyPair"));
        return ret;
    }

    @Override
    public PromiseFuture<KeyPair, AuthenticationError> unwrapAsymmetricKeyPairFromPrivateKeyHex(final String wrappedKeyHex, final KeyClass outputKeyClass) {
        final PromiseFuture<KeyPair, AuthenticationError> ret = new PromiseFuture<>();
        // The wrapped private key is decrypted with this key pair, which may show the biometric
        // prompt. Decrypt failures pass through unchanged, while a GeneralSecurityException from
        // building the volatile key pair out of the plaintext bytes becomes an Internal rejection.
        decrypt(wrappedKeyHex).addListener(new ObservableFuture.Listener<String, AuthenticationError>() {
            @Override
            public void onReject(AuthenticationError failure) {
                ret.reject(failure);
            }

            @Override
            public void onComplete(String result) {
                try {
                    KeyPair unwrappedKeyPair = VolatileKeyPairImpl.createFromWrappedData(outputKeyClass, Util.byteArrayFromHexString(result), mEncryptor);
                    ret.complete(unwrappedKeyPair);
                } catch (GeneralSecurityException e) {
                    ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, e.getMessage()));
                }
            }
        });

        return ret;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> wrapSymmetricKey(SymmetricKey symmetricKey) {
        PromiseFuture<String, AuthenticationError> ret = new PromiseFuture<>();
        // Symmetric wrapping is refused for this type; the returned promise is already rejected.
        ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unsupported operation 'wrapSymmetricKey' for KeyPair"));
        return ret;
    }

    @Override
    public KeyBiometricProtectionMode getBioProtected() {
        return mBioProtectionMode;
    }

    @Override
    public KeyClass getKeyClass() {
        return mKeyClass;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> encrypt(String toEncrypt) {
        final PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        // Only StdEncryptionKey may encrypt; other classes reject without calling the provider.
        // Unlike decrypt and sign, encrypt does no prompt setup.
        if (mKeyClass != KeyClass.StdEncryptionKey) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "key doesn't support encryption: " + mTag));
        } else {
            byte[] dataToEncrypt = Util.byteArrayFromHexString(toEncrypt);
            mCryptographyProvider.encryptWithKeyForTag(mTag, dataToEncrypt, new CryptographyProvider.CryptographyListener() {
                @Override
                public void cryptographySuccess(String response) {
                    // The provider's Base64 output is decoded and returned as hex, the same
                    // conversion decrypt uses.
                    String responseHexString = Util.hexStringFromByteArray(Base64.decode(response.getBytes(), Base64.NO_WRAP));
                    result.complete(responseHexString);
                }

                @Override
                public void cryptographyError(Error error) {
                    result.reject(hostErrorToAuthenticationError(error));
                }

                @Override
                public void cryptographyCancel(String message) {
                    result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.UserCanceled, message));
                }
            });
        }

        return result;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> signHex(String hexStringToSign) {
        final PromiseFuture<String, AuthenticationError> ret = new PromiseFuture<>();

        // Hex-in, hex-out wrapper over signInternal: signInternal returns Base64, which is decoded
        // here and turned into hex before completing ret. Its failures pass through unchanged.
        byte[] dataToSign = Util.byteArrayFromHexString(hexStringToSign);
        PromiseFuture<String, AuthenticationError> promiseFuture = signInternal(dataToSign);
        promiseFuture.addListener(new ObservableFuture.Listener<String, AuthenticationError>() {
            @Override
            public void onReject(AuthenticationError failure) {
                ret.reject(failure);
            }

            @Override
            public void onComplete(String result) {
                String ret_data = Util.hexStringFromByteArray(Base64.decode(result.getBytes(), Base64.DEFAULT));
                ret.complete(ret_data);
            }
        });

        return ret;
    }

    private PromiseFuture<String, AuthenticationError> signInternal(byte[] dataToSign) {
        final PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();

        try {
            // The prompt setup matches decrypt's: reuse and show an existing controller, or create
            // one once from uiHandler; biometric providers only receive promptInfo.
            if (mCryptographyProvider instanceof FingerprintCryptographyProvider) {
                if (mPromptController != null) {
                    mPromptController.show();
                } else if (uiHandler != null) {
                    mPromptController = uiHandler.createFingerprintPromptController(session);
                    if (mPromptController != null) {
                        ((FingerprintCryptographyProvider) mCryptographyProvider).setPromptController(mPromptController);
                        ((FingerprintCryptographyProvider) mCryptographyProvider).setInitPromptInfo(promptInfo);
                    }
                }
            } else if (mCryptographyProvider instanceof BiometricCryptographyProvider) {
                ((BiometricCryptographyProvider) mCryptographyProvider).setInitPromptInfo(promptInfo);
            }

            mCryptographyProvider.signWithKeyForTag(getTag(), dataToSign, new CryptographyProvider.CryptographyListener() {
                @Override
                public void cryptographySuccess(String response) {
                    // For FIDO ECC keys, the provider's DER-encoded signature is converted to the
                    // raw EC form and re-encoded as Base64. Other key classes return the
                    // provider's Base64 response unchanged.
                    if (mKeyClass == KeyClass.FidoECCSigningKey) {
                        byte[] derSignature = Base64.decode(response.getBytes(), Base64.DEFAULT);
                        byte[] rawSignature = VolatileRawEcKeyPairImpl.convertDEREcSignatureToRawEcSignature(derSignature);
                        response = Base64.encodeToString(rawSignature, Base64.DEFAULT);
                    }

                    result.complete(response);
                }

                @Override
                public void cryptographyError(Error error) {
                    Log.e(TAG, "failed to sign data: " + error);
                    result.reject(hostErrorToAuthenticationError(error));
                }

                @Override
                public void cryptographyCancel(String message) {
                    result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.UserCanceled, message));
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "failed to sign data", e);
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, e.getMessage()));
        }

        return result;
    }
}
