/*
 * Adapts the base camera view to face capture by supplying its two abstract steps: turning sampler
 * hint ids into localized strings, and turning captured bytes into a JSON response. The
 * constructors only forward to BaseCameraInputView, which owns the sampler view, the challenge
 * handler and main-thread listener delivery.
 */
package com.ts.mobile.sdk.control;

import android.content.Context;
import android.util.AttributeSet;

import android.util.Base64;
import com.ts.mobile.sdk.impl.CameraInputResponseImpl;
import com.ts.policy_sdk.api.core.policy.authenticator.specialization.face.FaceCapture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class API for control helper to collect the user's face. The captured sample is written onto the {@link
 * CameraInputResponseImpl}
 */

public class FaceCameraInputView extends BaseCameraInputView {

    public FaceCameraInputView(final Context context) {
        super(context, null);
    }

    public FaceCameraInputView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceCameraInputView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // BaseCameraInputView Override
    @Override
    public List<String> localizeHints(List<Integer> hints) {
        int hintCount = hints.size();
        // Each hint yields exactly one string, so the list is sized to the hint count; an empty
        // input returns an empty list.
        List<String> prettyHints = new ArrayList<>(hintCount);
        int hintId;

        for (Integer hintNumber : hints) {
            // FaceCapture maps each hint number to a string resource id, which the Context then
            // resolves for the device locale.
            hintId = FaceCapture.hintToLocalizedStringResource(hintNumber);
            prettyHints.add(getContext().getString(hintId));
        }

        return prettyHints;
    }

    // BaseCameraInputView Override
    @Override
    public CameraInputResponseImpl setCameraInputResponse(byte[] sample) throws JSONException {
        JSONObject challengeResponse = new JSONObject();

        // The challenge type chosen in setAcquisitionChallenges tells the receiver which kind of
        // sample follows.
        challengeResponse.put("sample_type", getChallengeHandler().getType());
        // 2: no line wrapping
        challengeResponse.put("sample", Base64.encodeToString(sample, Base64.NO_WRAP));

        // A JSONException from either put propagates to the base class, which reports it to the
        // listener as a collection error.
        return new CameraInputResponseImpl(challengeResponse);
    }

}
