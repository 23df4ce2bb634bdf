/*
 * Runs a one-time asynchronous start-up of the registered initialization targets and reports the
 * outcome to queued listeners. wasInitialized(true) launches an AsyncTask. Its onPreExecute calls
 * each target's initialize with a shared callback, and doInBackground waits on a latch that every
 * success or failure callback counts down. onPostExecute then settles mWasInitialized and drains
 * the listener list. Listeners added after a successful run are called back at once instead of
 * being queued, and mInProgress and mIsIterating block a second concurrent run and removals during
 * notification.
 */
package com.ts.common.internal.core.utils;

import android.os.AsyncTask;

import com.ts.common.api.SDKBase;
import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.logger.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class AsyncInitializerImpl implements AsyncInitializer {
    public final static String TAG = Log.getLogTag(AsyncInitializerImpl.class);
    /**
     * Upper bound for the background wait: targets still pending after 8 seconds leave the latch
     * non-zero, and doInBackground returns false.
     */
    public final static int INITIALIZATION_TARGETS_WAIT_TIMEOUT = 8; //seconds
    
    public List<SDKBase.InitializationListener> mListeners;
    public boolean mWasInitialized;
    public boolean mInProgress;
    public List<AsyncInitializationTarget> mInitializationTargets;
    /**
     * Keyed by target class. The callbacks update only classes already present as keys, and a
     * false value among them makes the whole run count as failed.
     */
    public Map<Class<?>, Boolean> mCriticals;
    public boolean mIsIterating;
    
    @Inject
    public AsyncInitializerImpl(@Named("FACE_SERVER") AsyncAuthenticatorInitializer faceServerAuthInitializer) {
        mInProgress = false;
        mListeners = new ArrayList<>();
        mWasInitialized = false;
        mIsIterating = false;
        
        // The constructor registers exactly one target, the injected face-server initializer, so
        // the latch in onPreExecute starts at 1.
        mInitializationTargets = new ArrayList<>(3);
        mInitializationTargets.add(faceServerAuthInitializer);
        
        mCriticals = new HashMap<>(1);
    }
    
    @Override
    public void addListener(SDKBase.InitializationListener listener) {
        // Once initialized, the listener is notified immediately and not stored, because the list
        // is only drained in onPostExecute.
        if (mWasInitialized) {
            listener.initialized();
        } else {
            mListeners.add(listener);
        }
    }
    
    @Override
    public void removeListener(SDKBase.InitializationListener listener) {
        // Removing an entry while onPostExecute notifies the listeners is refused with a clear
        // message.
        if (mIsIterating) {
            throw new IllegalStateException("Can't remove while iterating! Don't call removeListener() from initialized() -> " + listener);
        }
        mListeners.remove(listener);
    }
    
    @Override
    public boolean wasInitialized(boolean initializeIfNotYetDone) {
        // A run starts only when not yet initialized, requested and not already pending. The
        // return value is the current flag, so the call that starts the run returns false while
        // the task is still working.
        if (!mWasInitialized && initializeIfNotYetDone && !mInProgress) {
            execute();
        }
        return mWasInitialized;
    }
    
    private void execute() {
        mInProgress = true;
        new InitializationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    private class InitializationTask extends AsyncTask<Void, Void, Boolean> {
        public CountDownLatch mLatch;
        
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The latch counts one per target and is created before the initialize calls, so a
            // target that answers synchronously can already count it down.
            mLatch = new CountDownLatch(mInitializationTargets.size());
            for (AsyncInitializationTarget target : mInitializationTargets) {
                Log.d(TAG, "invoking initialization for: " + target.getClass().getSimpleName());
                target.initialize(mInitializationListener);
            }
        }
    
        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // Returns false on timeout or interruption, but this boolean is only handed to
                // onPostExecute and does not decide the outcome.
                if (mLatch.await(INITIALIZATION_TARGETS_WAIT_TIMEOUT, TimeUnit.SECONDS)) {
                    Log.d(TAG, "All initialization targets completed");
                    return true;
                } else {
                    Log.e(TAG,
                            String.format(Locale.US, "initialization timed out (%d elements are pending)",
                                    mLatch.getCount()));
                }
            } catch (InterruptedException e) {
                Log.e(TAG, "Initialization was interrupted!");
            }
            
            return false;
        }
    
        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            
            mInProgress = false;
            // The outcome comes from mCriticals alone. For example, with one critical target that
            // reported failure, containsValue(false) is true and every listener gets
            // failedToInitialize(0).
            mWasInitialized = !mCriticals.containsValue(false);
            mIsIterating = true;
            // The loop walks a copy so that initialized() callbacks may call addListener without
            // disturbing it. mIsIterating makes removeListener throw in the meantime.
            List<SDKBase.InitializationListener> listeners = new ArrayList<>(mListeners);
            mListeners.clear();
            for (SDKBase.InitializationListener listener : listeners) {
                if (mWasInitialized) {
                    listener.initialized();
                } else {
                    listener.failedToInitialize(0);
                }
            }
            mIsIterating = false;
        }
    
        public AsyncInitializationTarget.Listener mInitializationListener = new AsyncInitializationTarget.Listener() {
            @Override
            public synchronized void success(Class<? extends AsyncInitializationTarget> target) {
                Log.d(TAG, "initialization success: " + target.getSimpleName());
                if (mCriticals.containsKey(target)) {
                    mCriticals.put(target, true);
                }
                mLatch.countDown();
            }
    
            @Override
            public synchronized void failure(Class<? extends AsyncInitializationTarget> target, int errorCode) {
                Log.e(TAG, String.format(Locale.US, "initialization failure: %s (%d)", target.getSimpleName(), errorCode));
    
                if (mCriticals.containsKey(target)) {
                    mCriticals.put(target, false);
                }
                mLatch.countDown();
            }
        };
    }
}
