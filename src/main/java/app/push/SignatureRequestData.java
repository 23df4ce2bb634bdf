package app.push;

import android.content.Context;

import app.auth2.AuthenticationProcessListener;
import app.location2.RequestConfig;
import app.sca.push.WalletSession;

import fr.welvivik.sdk.sca.CustomerAuthenticatedSignature;

/**
 * A signature of the app's data after the customer authenticated: the wallet session's steps,
 * with the data to sign sent along; the server's answer is the signature.
 */
public final class SignatureRequestData extends WalletSession {
    public final String message;
    public final Mode descriptor;
    public final byte[] inputData;

    /**
     * How the data is signed.
     */
    public enum Mode {
        LOCAL_JWS(CustomerAuthenticatedSignature.SignatureType.LocalJws);

        public final CustomerAuthenticatedSignature.SignatureType type;

        Mode(CustomerAuthenticatedSignature.SignatureType type) {
            this.type = type;
        }

        public static Mode fromType(CustomerAuthenticatedSignature.SignatureType type) {
            for (Mode mode : values()) {
                if (mode.type == type) {
                    return mode;
                }
            }
            throw new IllegalArgumentException(String.valueOf(type));
        }

        public final CustomerAuthenticatedSignature.SignatureType toType() {
            return type;
        }
    }

    public SignatureRequestData(String id, String message, Mode descriptor, byte[] inputData) {
        super(id, message);
        this.message = message;
        this.descriptor = descriptor;
        this.inputData = inputData;
    }

    public final String getMessage() {
        return message;
    }

    public final Mode getDescriptor() {
        return descriptor;
    }

    public final byte[] getInputData() {
        return inputData;
    }

    public final String getAuthenticationPatternName() {
        return getKey();
    }

    public final void setCustomerCredentials(Context context, fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials credentials) {
        authenticate(context, credentials);
    }

    // The signature the server gave, once the customer authenticated.
    public final String getResult() {
        return getToken();
    }

    public final void sign(Context context, AuthenticationProcessListener listener) {
        connect(context, listener);
    }

    // The signature is made on the device's own request, so credentials given shortly before count.
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final Long getTimeout() {
        return null;
    }

    @Override
    public final String getDeviceId() {
        return null;
    }

    // The data to sign goes with the request.
    @Override
    public final byte[] getPublicKey() {
        return inputData;
    }

    @Override
    public final String getFailureMessage() {
        return message;
    }

    @Override
    public final RequestConfig getRequestConfig() {
        return RequestConfig.PRIMARY;
    }
}
