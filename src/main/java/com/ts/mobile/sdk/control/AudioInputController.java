package com.ts.mobile.sdk.control;

import android.content.Context;

import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.voice.VoiceSampler;
import com.ts.common.internal.core.utils.voice.VoiceSamplerPCM;
import com.ts.mobile.sdk.AudioInputResponse;
import com.ts.mobile.sdk.impl.AudioInputResponseImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class API for control helper class to listen for audio sample input
 * {@link #startSampling()} and {@link #endSampling()} should be invoked when required to begin and end recording
 * from the audio input device.
 */
public class AudioInputController implements VoiceSampler.Listener {

    public static final String TAG = Log.getLogTag(AudioInputController.class);

    public VoiceSampler mSampler;
    public Listener mListener;
    public AudioInputResponse mLastResponse;

    /**
     * handler to return sampling results
     */
    public interface Listener {
        /**
         * called when a response has been collected
         *
         * @param response the {@link AudioInputResponse}
         */
        void onResponseCollected(AudioInputResponse response);

        /**
         * called to inform the listener that there has been an error collecting the response
         *
         * @param throwable the error
         */
        void onResponseCollectionError(Throwable throwable);

        /**
         * called to let the listener know the controller has started recording data
         */
        void onStartedSampling();
    }

    /**
     * @param context the context to use when creating the audio sampler
     */
    public AudioInputController(final Context context) {
        // One sampler is created per controller and reused across every start and end cycle.
        mSampler = new VoiceSamplerPCM(context);
    }

    /**
     * ends capturing data
     */
    public void endSampling() {
        mSampler.endRecordSample();
    }

    /**
     * sets the listener for the collected {@link AudioInputResponse} or any error during capture
     *
     * @param listener the listener
     */
    public void setListener(final Listener listener) {
        mListener = listener;
    }

    /**
     * begins capturing data
     */
    public void startSampling() {
        // Registers this controller as the sampler's listener, so sampleReady and sampleFailed
        // arrive here. onStartedSampling fires as soon as this call returns, not when the first
        // audio arrives.
        mSampler.beginRecordSample(this);

        if (mListener != null) {
            mListener.onStartedSampling();
        }
    }

    // VoiceSampler.Listener override
    @Override
    public void sampleFailed(final int error) {
        // With no listener set, failures are dropped. Only code 1 gets its own message; every
        // other code maps to the generic failure.
        if (mListener != null) {
            Throwable exception;
            // error code 1 means the sampler could not be initialized
            if (error == 1) {
                exception = new IllegalStateException("Audio sampler failed to initialize");
            } else {
                exception = new IllegalStateException("Audio sampling failed");
            }
            mListener.onResponseCollectionError(exception);
        }
    }

    // VoiceSampler.Listener override
    @Override
    public void sampleReady(final String sample) {
        // The sample string is wrapped as {"sample": sample}. mLastResponse keeps the latest
        // response even when no listener is set.
        mLastResponse = new AudioInputResponseImpl(new JSONObject() {{
            try {
                put("sample", sample);
            } catch (JSONException e) {
                mListener.onResponseCollectionError(new IllegalStateException("failed to build " +
                        "challenge response", e));
            }

        }});
        // Without a listener, the response is only kept in mLastResponse.
        if (mListener != null) {
            mListener.onResponseCollected(mLastResponse);
        }
    }
}
