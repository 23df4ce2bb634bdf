/*
 * Probes at construction whether the Cognitec and Zannah face libraries are loadable and keeps a
 * FaceServerAuthenticator record for each. initialize() then starts each present engine on a
 * two-thread pool. Every engine result goes through processInitResult, which marks that engine
 * finished, tells the optional per-engine callback, and posts mSuccess or mFailure to a
 * main-looper Handler. Those runnables count down the pending attempts: the first success reports
 * success and sets the static sIsSupported, while failure is reported only after every attempt has
 * failed. mContext must be injected before initialize, since it supplies the main looper and is
 * passed to the drivers.
 */
package com.ts.common.internal.core.external_authenticators.face.cognitec;

import android.content.Context;
import android.os.Handler;

import com.cognitec.jfrsdk.AnnotatedImage;
import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.face.FaceAuthenticatorInitDoneCallback;
import com.ts.common.internal.core.external_authenticators.face.zannah.ImageSamplingSampleZannahFeatureChallenge;
import com.ts.common.internal.core.external_authenticators.face.zannah.ZannahFaceDetectionDriver;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.AsyncInitializationTarget;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingJpegChallenge;
import com.ts.common.zannah.Zannah;
import com.ts.common.zannah.android.ZannahAndroid;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Detects and initializes the Cognitec and Zannah face authenticators.
 * A library's presence is probed by referencing one of its classes and
 * catching the NoClassDefFoundError thrown when it is missing.
 */
public class FaceServerAuthenticatorInitializer implements AsyncAuthenticatorInitializer {
    public static final String TAG = Log.getLogTag(FaceServerAuthenticatorInitializer.class);

    public enum Type {
        ZANNAH,
        COGNITEC
    }

    /**
     * Per-engine record. Presence is fixed at construction, and wasInitialized turns true once
     * that engine's attempt ends, whether it succeeded or failed.
     */
    public class FaceServerAuthenticator {
        public boolean mWasInitialized, mIsPresent;
        public Type mType;
        public FaceServerAuthenticator(boolean isPresent, boolean wasInitialized, Type type) {
            mIsPresent = isPresent;
            mWasInitialized = wasInitialized;
            mType = type;
        }
        public boolean isPresent() {
            return mIsPresent;
        }
        public void setWasInitialized(boolean wasInitialized) {
            mWasInitialized = wasInitialized;
        }
        public boolean wasInitialized() {
            return mWasInitialized;
        }
    }


    /**
     * Both are created in the constructor, so neither is null afterwards.
     */
    public FaceServerAuthenticator mCognitec, mZannah;
    /**
     * Optional; when it is null, engine results reach only the listener given to initialize.
     */
    public FaceAuthenticatorInitDoneCallback mInitCallback;

    /**
     * True from the start of initialize until the listener has been told the outcome.
     */
    public AtomicBoolean mInProgress = new AtomicBoolean(false);
    /**
     * Set as soon as initialize starts, before any outcome is known.
     */
    public boolean mWasInitialized = false;

    @Inject
    public Context mContext;

    /**
     * Static, so it is shared by all instances: after one success, any later initialize call
     * reports success at once without starting the engines again.
     */
    public static boolean sIsSupported = false;

    /**
     * Rebuilt on each initialize call in the non-supported branch, and each captures that call's
     * listener.
     */
    public Runnable mSuccess, mFailure;

    public Handler mHandler;
    /**
     * Number of engine attempts whose result has not yet been handled; it is only decremented
     * inside mSuccess and mFailure, which run on the main looper.
     */
    public int mCounter = 0;

    public static Class<?> probeClass;

    /**
     * Runs on a worker thread or in the future's listener, so the per-engine callback fires on
     * that thread, while the main listener is reached through mHandler. It needs mHandler, which
     * is only set by initialize.
     */
    private void processInitResult(FaceServerAuthenticator authenticator, boolean initSuccess) {
        authenticator.setWasInitialized(true);
        // Call the callback if it's there
        if (null != mInitCallback) {
            if (initSuccess) {
                mInitCallback.onAuthenticatorInitSucess(authenticator.mType);
            }
            else {
                mInitCallback.onAuthenticatorInitFail(authenticator.mType);
            }
        }

        // Eventually notify the primary listener.
        Runnable runnable = (initSuccess ? mSuccess : mFailure);
        mHandler.post(runnable);
    }

    @Inject
    public FaceServerAuthenticatorInitializer() {
        // Field injection happens after the constructor, so mContext is still null here; the
        // probes do not use it.
        createCognitectAuthenticator();
        createZannahAuthenticator();
    }

    private void createCognitectAuthenticator() {
        boolean present;
        try {
            // Referencing the class throws NoClassDefFoundError when the library is missing.
            probeClass = AnnotatedImage.class;
            present = true;
            probeClass = null;
        }
        catch (NoClassDefFoundError ncdfe) {
            Log.w(TAG, "Cognitec is not found");
            present = false;
        }
        // Presence is decided once here and never checked again.
        mCognitec = new FaceServerAuthenticator(present, false, Type.COGNITEC);
    }

    private void createZannahAuthenticator() {
        boolean present;
        try {
            // Referencing the class throws NoClassDefFoundError when the library is missing.
            probeClass = ZannahAndroid.class;
            present = true;
            probeClass = null;
        } catch (NoClassDefFoundError ncdfe) {
            Log.w(TAG, "Zannah is not found");
            present = false;
        }
        mZannah = new FaceServerAuthenticator(present, false, Type.ZANNAH);

    }

    @Override
    public void initialize(final AsyncInitializationTarget.Listener listener) {
        mInProgress.set(true);

        mWasInitialized = true;
        // Register the challenge first and only then use challenges in the sub-routines.
        ImageSamplingJpegChallenge.registerChallenge();

        // A repeat call after an earlier success reports success synchronously and skips the
        // engines.
        if (sIsSupported) {
            mInProgress.set(false);
            listener.success(FaceServerAuthenticatorInitializer.class);
        }
        else {
            // Two threads let both engines initialize at the same time.
            Executor executor = Executors.newFixedThreadPool(2);
            // Posting results to the main looper keeps all mCounter updates and listener calls on
            // one thread.
            mHandler = new Handler(mContext.getMainLooper());

            mSuccess = new Runnable() {
                @Override
                public void run() {
                    // Success does not wait for the count. For example, if Cognitec fails (2 to 1,
                    // 1 is not 0, so nothing is reported) and Zannah then succeeds (1 to 0),
                    // success is reported. If the first result is a success, the later one only
                    // decrements the count.
                    --mCounter;
                    if (!sIsSupported) {
                        mInProgress.set(false);
                        sIsSupported = true;
                        listener.success(FaceServerAuthenticatorInitializer.class);
                    }
                }
            };

            mFailure = new Runnable() {
                @Override
                public void run() {
                    --mCounter;
                    // Failure is reported only by the last result. If both fail, the first takes
                    // the count from 2 to 1 and reports nothing, and the second takes it from 1 to
                    // 0 and reports failure.
                    if (!sIsSupported && mCounter == 0) {
                        mInProgress.set(false);
                        listener.failure(FaceServerAuthenticatorInitializer.class, 0);
                    }
                }
            };

            // The count is completed before any engine task is submitted, so the first result
            // always sees the full number of attempts.
            if (mCognitec.isPresent()) {
                mCounter++;
            }

            if (mZannah.isPresent()) {
                mCounter++;
            }

            if (mCognitec.isPresent()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PromiseFuture<Boolean> future = new PromiseFuture<>();
                            // The outcome arrives through this listener. onComplete counts as
                            // success whatever Boolean it carries, and it registers the FaceVacs
                            // challenge before success is reported.
                            future.addListener(new ObservableFuture.Listener<Boolean>() {
                                @Override
                                public void onReject(Throwable throwable) {
                                    Log.e(TAG, "Can't initialize Cognitec.", throwable);
                                    processInitResult(mCognitec, false);
                                }

                                @Override
                                public void onComplete(Boolean result) {
                                    ImageSamplingSampleFaceVacsFIRChallenge.registerChallenge();
                                    processInitResult(mCognitec, true);
                                }
                            });
                            CognitecLocalFaceDetectionDriver.initInstance(mContext, future);
                        } catch (Exception ex) {
                            Log.e(TAG, "Can't initialize Cognitec.", ex);
                            processInitResult(mCognitec, false);
                        }
                    }
                });
            }

            if (mZannah.isPresent()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Zannah initializes synchronously. Checking an instance out and
                            // straight back in turns any failure to obtain one into an exception,
                            // which is reported as failure.
                            ZannahFaceDetectionDriver.initInstance(mContext);
                            Zannah checkZannah = ZannahFaceDetectionDriver.instance.checkoutZannah();
                            ZannahFaceDetectionDriver.instance.checkinZannah(checkZannah);
                            // The challenge is registered before success is reported, so it is
                            // available once listeners hear of the success.
                            ImageSamplingSampleZannahFeatureChallenge.registerChallenge();
                            processInitResult(mZannah, true);
                        } catch (Exception e) {
                            Log.e(TAG, "Can't initialize Zannah.", e);
                            processInitResult(mZannah, false);
                        }
                    }
                });
            }

            // With no engine present nothing will report, so failure is reported here.
            if (mCounter == 0) {
                mInProgress.set(false);
                listener.failure(FaceServerAuthenticatorInitializer.class, 0);
            }
        }
    }

    @Override
    public boolean isSupported() {
        // Reads the static flag, so it is true once any instance has succeeded.
        return sIsSupported;
    }

    @Override
    public boolean isInProgress() {
        return mInProgress.get();
    }

    @Override
    public boolean wasInitialized() {
        return mWasInitialized;
    }

    /**
     * Reports only whether the library is loadable, not whether its initialization succeeded.
     */
    public boolean isAuthenticatorSupported(Type type) {
        switch (type) {
            case COGNITEC:
                return mCognitec.isPresent();
            case ZANNAH:
                return mZannah.isPresent();
            default:
                return false;
        }
    }

    /**
     * True once the attempt has finished, whether it succeeded or failed.
     */
    public boolean wasAuthenticatorInitFinished(Type type) {
        switch (type) {
            case COGNITEC:
                return mCognitec.wasInitialized();
            case ZANNAH:
                return mZannah.wasInitialized();
            default:
                return false;
        }
    }

    /**
     * Must be set before initialize to see results; it is invoked from worker threads.
     */
    public void setAuthenticatorInitDoneCallback(FaceAuthenticatorInitDoneCallback callback) {
        mInitCallback = callback;
    }
}
