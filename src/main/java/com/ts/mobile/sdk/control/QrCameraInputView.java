/*
 * Adapts the base camera view to QR scanning. Hint 0 maps to a localized "not detected" string,
 * while other hint numbers are logged and dropped, so the returned list can be shorter than the
 * input. The scanned bytes are Base64-encoded into the response under one fixed key.
 */
package com.ts.mobile.sdk.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.impl.CameraInputResponseImpl;
import com.ts.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class API for User Control helper to scan a QR code. The scan result is written onto the {@link CameraInputResponseImpl}
 */

public class QrCameraInputView extends BaseCameraInputView {

    /**
     * Uses the base class for the tag, so log lines from this view carry the same tag as
     * BaseCameraInputView.
     */
    public static final String TAG = Log.getLogTag(BaseCameraInputView.class);
    /**
     * JSON key under which the encoded scan result is stored in the response.
     */
    public static final String KEY_QR_RAW_RESULT = "raw_result";

    public QrCameraInputView(final Context context) {
        super(context, null);
    }

    public QrCameraInputView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public QrCameraInputView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // BaseCameraInputView Override
    @Override
    public List<String> localizeHints(List<Integer> hints) {
        List<String> prettyHints = new ArrayList<>();

        // hintId is unboxed for the comparison with 0, so a null element throws
        // NullPointerException.
        for (Integer hintId : hints) {
            // hint 0: no QR code detected
            if (hintId == 0) {
                prettyHints.add(getContext().getString(R.string._TS_otpauth_view_qr_hint_not_detected));
            } else {
                Log.e(TAG, "localizeHints() unknown hint number: " + hintId);
            }
        }

        return prettyHints;
    }

    // BaseCameraInputView Override
    @Override
    public CameraInputResponseImpl setCameraInputResponse(byte[] sample) throws JSONException {
        final JSONObject challengeResponse = new JSONObject();

        // NO_WRAP keeps the value on one line; for example, bytes {1, 2, 3} become "AQID".
        challengeResponse.put(KEY_QR_RAW_RESULT, Base64.encodeToString(sample, Base64.NO_WRAP));

        // A JSONException from put reaches the base class, which reports an error instead of a
        // response.
        return new CameraInputResponseImpl(challengeResponse);
    }
}
