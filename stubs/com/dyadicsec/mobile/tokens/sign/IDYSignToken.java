package com.dyadicsec.mobile.tokens.sign;

import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;
import com.dyadicsec.mobile.tokens.DYContext;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.DYToken;

import java.security.PublicKey;
import java.util.Map;

import org.json.JSONObject;

/**
 * STAND-IN for the Dyadic MPC token SDK (a native, proprietary library that cannot be had). Its
 * native engine is absent on this host, so DYMobile never initializes: init answers with a
 * failing DYStatus, the token factories hold no tokens and cannot create any, and the SDK's
 * MPC operations fail with that status as they would on a device without the library.
 */
public interface IDYSignToken extends DYToken {

    enum SignTokenType {
        RSA,
        ECDSA
    }

    enum HASH_ALGORITHM {
        SHA256
    }

    PublicKey getPublicKey();

    DYProxyRequest createEnrollmentRequest(DYNonBlockingCredentials credentials, Map<String, String> metadata);

    DYProxyRequest updateEnrollmentRequest(JSONObject serverResponse, DYNonBlockingCredentials credentials, DYContext context);

    boolean finalizeEnrollmentRequest(DYContext context);

    DYProxyRequest createSignRequest(byte[] data, DYNonBlockingCredentials credentials, HASH_ALGORITHM hashAlgorithm);

    DYProxyRequest updateSignRequest(JSONObject serverResponse, DYNonBlockingCredentials credentials, DYContext context);

    boolean finalizeSignRequest(DYContext context);

    DYProxyRequest createDeleteRequest();

    DYProxyRequest updateDeleteRequest(JSONObject serverResponse, DYContext context);

    boolean finalizeDeleteRequest(DYContext context);
}
