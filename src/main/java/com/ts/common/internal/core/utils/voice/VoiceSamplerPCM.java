/*
 * Records 8 kHz mono 16-bit PCM audio from the microphone and hands it to a listener as a Base64
 * string. beginRecordSample resets all state, opens an AudioRecord and starts a background thread
 * that reads chunks into a byte stream for as long as mIsRecording is true and mIsCanceled is
 * false. endRecordSample clears mIsRecording and stops and releases the recorder; cancel does the
 * same and also sets mIsCanceled. When its loop ends, the thread encodes the bytes, stores them
 * for getLastSample and posts sampleReady through a main-looper Handler unless the sample was
 * canceled. Failures go to sampleFailed, with code 1 when the recorder is missing or uninitialized
 * and 2 when an exception is thrown.
 */
package com.ts.common.internal.core.utils.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import android.util.Base64;
import com.ts.common.internal.core.logger.Log;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class VoiceSamplerPCM implements VoiceSampler
{
    public static final String TAG = Log.getLogTag(VoiceSamplerPCM.class);

    /**
     * At this rate one mono 16-bit channel produces 8000 × 2 = 16000 bytes of audio per second.
     */
    public static final int RECORDER_SAMPLERATE = 8000;
    public static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    public static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public AudioRecord mAudioRecorder = null;
    public int mBufferSize = 0;
    public Handler mHandler = null;
    public Thread mRecordingThread = null;
    public Listener mListener = null;
    /**
     * Written on the caller's thread by beginRecordSample, endRecordSample and cancel, and read by
     * the recording thread as its loop condition.
     */
    public boolean mIsRecording = false;
    /**
     * Null from the start of beginRecordSample until the recording thread has finished encoding.
     */
    public String mBase64AudioData = null;
    /**
     * Set only by cancel; it stops the read loop and also suppresses the sampleReady callback.
     */
    public boolean mIsCanceled = false;

    @Inject
    public VoiceSamplerPCM(Context ctx)
    {
        // Callbacks posted to this handler run on the main thread, not on the recording thread.
        mHandler = new Handler(ctx.getMainLooper());
        // Each read in the loop asks for this many bytes, and the output stream starts at five
        // times this size.
        mBufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING) * 3;
    }

    @Override
    public void beginRecordSample(Listener listener)
    {
        mListener = listener;

        // Clears the last sample and the cancel flag, so a previous run does not leak into this
        // one.
        mBase64AudioData = null;
        mAudioRecorder = null;
        mIsRecording = false;
        mRecordingThread = null;
        mIsCanceled = false;

        try
        {
            mAudioRecorder = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    RECORDER_SAMPLERATE,
                    RECORDER_CHANNELS,
                    RECORDER_AUDIO_ENCODING,
                    mBufferSize);

            // A constructed AudioRecord can still be uninitialized, so its state must be checked
            // before startRecording.
            if (AudioRecord.STATE_INITIALIZED == mAudioRecorder.getState())
            {
                mAudioRecorder.startRecording();
                // Must be true before the thread starts; otherwise the loop condition fails at
                // once and an empty sample is delivered.
                mIsRecording = true;
                mRecordingThread = new Thread(new Runnable() {
                    public void run()
                    {
                        writeAudioDataToFile();
                    }
                }, VoiceSamplerPCM.class.getSimpleName() + "recording thread");

                mRecordingThread.start();
            }
            else
            {
                mListener.sampleFailed(1);
            }
        }
        catch (Throwable thr)
        {
            Log.e(TAG, "failed to begin audio recording", thr);
            // Catching Throwable also reports Errors from the platform as code 2.
            mListener.sampleFailed(2);
        }
    }

    @Override
    public void cancel()
    {
        // Does nothing when no recorder is open.
        if (null != mAudioRecorder)
        {
            mIsRecording = false;
            // Set before stop so that both the loop and the posted callback see the cancel.
            mIsCanceled = true;
            // stop on an uninitialized AudioRecord throws IllegalStateException, so it is skipped
            // in that state.
            if (AudioRecord.STATE_INITIALIZED == mAudioRecorder.getState())
            {
                mAudioRecorder.stop();
            }

            mAudioRecorder.release();
            mAudioRecorder = null;
            mRecordingThread = null;
        }
    }

    @Override
    public void endRecordSample()
    {
        try
        {
            if (null != mAudioRecorder)
            {
                // Cleared first so the recording thread leaves its loop after its current read.
                mIsRecording = false;
                if (AudioRecord.STATE_INITIALIZED != mAudioRecorder.getState())
                {
                    mListener.sampleFailed(1);
                    return;
                }

                // No result is returned here; the recording thread encodes what it has collected
                // and delivers it through sampleReady.
                mAudioRecorder.stop();

                mAudioRecorder.release();
                mAudioRecorder = null;
                mRecordingThread = null;
            }
            else
            {
                mListener.sampleFailed(1);
            }
        }
        catch (Exception error)
        {
            Log.e(TAG, "failed to end audio recording", error);
            mListener.sampleFailed(2);
        }

    }

    @Override
    public String getLastSample()
    {
        // Returns null until the recording thread has encoded a sample.
        return mBase64AudioData;
    }

    private void writeAudioDataToFile()
    {
        byte[] audioData = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(mBufferSize * 5);
        // A local copy keeps the loop working on this recorder after endRecordSample or cancel
        // sets the field to null.
        AudioRecord recorder = mAudioRecorder;

        while (null != recorder && mIsRecording && !mIsCanceled)
        {
            audioData = new byte[mBufferSize]; //mBufferSize is in bytes
            int bytesRead = recorder.read(audioData, 0, audioData.length);

            // read returns a negative error code or zero when no bytes were read; those results
            // are skipped and the loop tries again.
            if (bytesRead > 0)
            {
                outputStream.write(audioData, 0, bytesRead);
            }
        }

        // 2 = no line wrapping in the encoded output
        mBase64AudioData = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        // mIsCanceled is checked again when the posted task runs, so a cancel that comes after the
        // loop ends still suppresses sampleReady.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsCanceled)
                {
                    mListener.sampleReady(mBase64AudioData);
                }
            }
        });
    }
}
