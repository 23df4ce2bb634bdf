/*
 * Reports the state and version of up to three optional external SDKs into a shared Information
 * object under this collector's ID. update stores the Information and callback and writes entries
 * for face types whose init has already finished. For any supported face type still initializing,
 * it registers this object as the init-done callback and returns false. When the initializer later
 * reports success or failure, processCallback writes that type's entry, and finishUpdateIfDone
 * fires updateDone once every supported type is finished, then clears the callback. The DYMobile
 * entry is written synchronously within update.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.Context;

import com.dyadicsec.mobile.DYMobile;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.face.FaceAuthenticatorInitDoneCallback;
import com.ts.common.internal.core.external_authenticators.face.cognitec.FaceServerAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.face.cognitec.FaceServerAuthenticatorInitializer.Type;
import com.ts.common.internal.core.external_authenticators.face.cognitec.ImageSamplingSampleFaceVacsFIRChallenge;
import com.ts.common.internal.core.external_authenticators.face.zannah.ImageSamplingSampleZannahFeatureChallenge;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Collect external SDKs details.
 */
public class ExternalSDKDetailsCollector extends CollectorBase implements FaceAuthenticatorInitDoneCallback {
    public static final String TAG = Log.getLogTag(ExternalSDKDetailsCollector.class);
    /**
     * Bit flags combined into the state value: 1 means active and 2 means licensed, so a licensed
     * and active SDK reports 3 and a licensed but inactive one reports 2.
     */
    public static final int ACTIVE_FLAG = 1;
    public static final int LICENSED_FLAG = 1 << 1;
    public static final String COGNITEC_KEY = "cognitec";
    public static final String ZANNAH_KEY = "zannah";
    public static final String DYADIC_KEY = "dyadic";
    public static final String STATE_KEY = "state";
    public static final String VERSION_KEY = "version";

    public static Class<?> dyadicClass;

    // Injection
    public FaceServerAuthenticatorInitializer mFaceServerAuthenticatorInitializer;
    public Context mContext;

    /**
     * Target and listener of the current update; the init-done callbacks write into mInformation
     * and notify mCallback, so update must set both before those callbacks can arrive.
     */
    public Information mInformation;
    public Collector.CollectorCallback mCallback;


    @Inject
    public ExternalSDKDetailsCollector(Context context, @Named("FACE_SERVER") AsyncAuthenticatorInitializer faceServerSdkInitializer ) {
        mContext = context;
        // The cast requires the injected FACE_SERVER initializer to be a
        // FaceServerAuthenticatorInitializer; any other implementation fails here with
        // ClassCastException.
        mFaceServerAuthenticatorInitializer = (FaceServerAuthenticatorInitializer) faceServerSdkInitializer;
    }

    @Override
    public String toString() {
        return ExternalSDKDetailsCollector.class.getSimpleName();
    }

    /**
     * Shared by the success and failure callbacks, so a failed init still produces an entry for
     * that type and still counts toward completion.
     */
    private void processCallback(Type faceType) {

        switch (faceType) {
            case ZANNAH:
                updateZannah();
                break;

            case COGNITEC:
                updateCognitec();
                break;
        }

        finishUpdateIfDone();
    }

    private void finishUpdateIfDone() {

        // A type counts as done when it is unsupported or its init has finished; both types must
        // be done before the callback fires.
        if (((!isCognitecSupported()) || mFaceServerAuthenticatorInitializer.wasAuthenticatorInitFinished(Type.COGNITEC))
                && ((!isZannahSupported()) || mFaceServerAuthenticatorInitializer.wasAuthenticatorInitFinished(Type.ZANNAH))) {
            if (mCallback != null) {
                mCallback.updateDone(this);
                // Clearing the callback keeps a later init notification from calling updateDone a
                // second time for the same update.
                mCallback = null;
            }
        }
    }

    @Override
    public boolean update(Information info, Collector.CollectorCallback callback, Map<String, Object> args) {
        // Becomes false when any supported face type is still initializing, telling the caller to
        // wait for updateDone instead of treating collection as complete.
        boolean ret = true;

        mInformation = info;
        mCallback = callback;

        if (isCognitecSupported()) {
            /*
            This collector adds external SDKs details to the Information object.
            Each external SDKs requires initialization and moment of the process varies based on
            the underling implementation.

            In case the external SDK hasn't been initialized yet mCallback is received up on init
            completion and relevant details are updated.
             */
            if (!mFaceServerAuthenticatorInitializer.wasAuthenticatorInitFinished(Type.COGNITEC)) {
                mFaceServerAuthenticatorInitializer.setAuthenticatorInitDoneCallback(this);
                ret = false;
                Log.d(TAG, "Cognitec wasn't initialized yet, performing asynchronous update");
            } else {
                updateCognitec();
            }
        }

        if (isZannahSupported()) {
            if (mFaceServerAuthenticatorInitializer.wasAuthenticatorInitFinished(Type.ZANNAH)) {
                updateZannah();
            } else {
                mFaceServerAuthenticatorInitializer.setAuthenticatorInitDoneCallback(this);
                ret = false;
                Log.d(TAG, "Zannah wasn't initialized yet, performing asynchronous update");
            }
        }

        // This entry is written synchronously and never changes the return value.
        if ( isDyadicSupported() ) {
            ModuleProperties moduleProperties = getDyadicUpdate();
            mInformation.put(getID(), DYADIC_KEY, moduleProperties);
        }

        return ret;
    }

    @Override
    public void onAuthenticatorInitSucess(Type faceType) {
        processCallback(faceType);
    }

    @Override
    public void onAuthenticatorInitFail(Type faceType) {
        processCallback(faceType);
    }

    private void updateZannah() {
        // Zannah status flow - inactive -> active. Zannah is always licensed.
        Integer state = 0;
        // Always licensed, so the state is 2 when not active and 3 when active.
        state |= LICENSED_FLAG;
        if (isZannahActive()) {
            state |= ACTIVE_FLAG;
        }

        ModuleProperties moduleProperties = new ModuleProperties("1.5.2", state);

        mInformation.put(getID(), ZANNAH_KEY, moduleProperties);
    }

    private void updateCognitec() {
        // Cognitec status flow - inactive -> licensed -> active. There is no state in which
        // the SDK is active but not licensed.
        Integer state = 0;
        // Both branches set LICENSED_FLAG, so the result is 3 when the challenge is registered and
        // 2 otherwise.
        if (isCognitecActive()) {
            state |= ACTIVE_FLAG;
            state |= LICENSED_FLAG;
        } else {
            state |= LICENSED_FLAG;
        }

        ModuleProperties moduleProperties = new ModuleProperties("9.1.4", state);

        mInformation.put(getID(), COGNITEC_KEY, moduleProperties);
    }

    private boolean isCognitecActive() {
        // Active here means the matching challenge class reports itself registered, not merely
        // that init finished.
        return ImageSamplingSampleFaceVacsFIRChallenge.isChallengeRegistered();
    }

    private boolean isCognitecSupported() {
        return (mFaceServerAuthenticatorInitializer.isAuthenticatorSupported(Type.COGNITEC));
    }

    private boolean isZannahActive() {
        return ImageSamplingSampleZannahFeatureChallenge.isChallengeRegistered();
    }

    private boolean isZannahSupported() {
        return (mFaceServerAuthenticatorInitializer.isAuthenticatorSupported(Type.ZANNAH));
    }

    private ModuleProperties getDyadicUpdate() {
        Integer state = 0;

        // Dyadic is always licensed, active only once initialized.
        state |= LICENSED_FLAG;
        if (isDyadicActive()) {
            state |= ACTIVE_FLAG;
        }

        return new ModuleProperties("1.3.1706.33065", state);
    }

    private boolean isDyadicSupported() {
        try {
            // Touching the class literal throws NoClassDefFoundError when the DYMobile library is
            // absent, which is how presence is detected; the static field is reset right after.
            dyadicClass = DYMobile.class;
            Log.d(TAG, "Dyadic is present");
            dyadicClass = null;
            return true;
        }
        catch (NoClassDefFoundError ex) {
            Log.d(TAG, "Dyadic was not found");
        }
        return false;
    }

    private boolean isDyadicActive() {
        // Calling this has a side effect: it initializes DYMobile on demand, and any nonzero
        // result code is reported as inactive rather than thrown.
        if (!DYMobile.getInstance().isInitialized()) {
            if (DYMobile.getInstance().init(mContext, null).getCode() != 0) {
                Log.d(TAG, "Could not activate dyadic");
                return false;
            }
        }
        Log.d(TAG, "Dyadic is active");
        return true;
    }

    @Override
    public String getID() {
        // Namespace under which every entry of this collector is stored in the Information object.
        return "external_sdk_details";
    }


    /**
     * Internal class representing the information of a single external SDK.
     */
    private static class ModuleProperties extends Collectable {
        /**
         * Each SDK entry holds two keys: version, a fixed string, and state, the flag bits.
         */
        public ModuleProperties(String collectorVersion, Integer state) {
            put(VERSION_KEY, collectorVersion);
            put(STATE_KEY, state);
        }
    }
}
