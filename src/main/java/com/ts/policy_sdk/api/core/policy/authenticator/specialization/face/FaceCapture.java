package com.ts.policy_sdk.api.core.policy.authenticator.specialization.face;

import com.ts.sdk.R;

/**
 * The texts of the face-capture hints: hint n is the string resource "_TS_faceauth_hint_n"
 * (0 face out of bounds, 1 too small, 2 not present, 3 no blink, 7 and 8 distance, 9 centre).
 */
public class FaceCapture {
    public static final String HINT_RESOURCE_PREFIX = "_TS_faceauth_hint_";

    /** The string resource id of the hint, or 0 when the app has no text for it. */
    public static int hintToLocalizedStringResource(int hint) {
        try {
            return R.string.class.getField(HINT_RESOURCE_PREFIX + hint).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
