package com.ts.common.internal.core.external_authenticators.face;

import com.ts.common.internal.core.external_authenticators.face.cognitec.FaceServerAuthenticatorInitializer;

/**
 * Told when a face engine has finished loading, or failed to.
 */
public interface FaceAuthenticatorInitDoneCallback {
    void onAuthenticatorInitSucess(FaceServerAuthenticatorInitializer.Type faceType);

    void onAuthenticatorInitFail(FaceServerAuthenticatorInitializer.Type faceType);
}
