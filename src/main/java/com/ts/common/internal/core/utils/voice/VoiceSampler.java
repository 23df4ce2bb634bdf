package com.ts.common.internal.core.utils.voice;

/**
 * Records one voice sample; the listener gets it as Base64, or the error code (1: the recorder
 * could not start, 2: recording failed).
 */
public interface VoiceSampler {

    interface Listener {
        void sampleReady(String sample);

        void sampleFailed(int error);
    }

    void beginRecordSample(Listener listener);

    void endRecordSample();

    void cancel();

    String getLastSample();
}
