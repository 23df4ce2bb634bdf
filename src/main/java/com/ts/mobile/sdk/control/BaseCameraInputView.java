package com.ts.mobile.sdk.control;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.impl.CameraInputResponseImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Superclass of the camera controls in the Transaction SDK.
 */
public abstract class BaseCameraInputView extends RelativeLayout implements ImageSamplerView.Listener {

    public static final String TAG = Log.getLogTag(BaseCameraInputView.class);

    public ListenerWrapper mListenerWrapper;
    public ImageSamplerView mSamplerView;
    public ImageSamplingSampleChallenge mChallengeHandler;
    public CameraInputResponse mLastResponse;

    /**
     * Constructor inherited from RelativeLayout.
     * @param context The current Context for the View - see {@link View#View(Context)}
     */
    public BaseCameraInputView(Context context) {
        // Delegates to the two-argument constructor so the main-thread listener wrapper is created
        // on every construction path.
        this(context, null);
    }

    /**
     * Constructor inherited from RelativeLayout.
     * @param context The current Context for the View - see {@link View#View(Context, AttributeSet)}
     * @param attrs The attributes of the XML tag that is inflating the view - see {@link View#View(Context, AttributeSet)}
     */
    public BaseCameraInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Callbacks go through a Handler on the main looper, so listeners run on the UI thread
        // whichever thread reports the sample.
        mListenerWrapper = new ListenerWrapper(context.getMainLooper());
    }

    /**
     * Constructor inherited from RelativeLayout.
     * @param context The current Context for the View - see {@link View#View(Context, AttributeSet, int)}
     * @param attrs The attributes of the XML tag that is inflating the view - see {@link View#View(Context, AttributeSet, int)}
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view - see {@link View#View(Context, AttributeSet, int)}
     */
    public BaseCameraInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mListenerWrapper = new ListenerWrapper(context.getMainLooper());
    }

    /**
     * Classes extending this for specific sensor types should implement this method to create the {@link CameraInputResponseImpl},
     * adding any additional information that the server might need to the JSON message.
     * @param sample The sensor data retrieved from the hardware.
     * @return An {@link CameraInputResponseImpl} containing the passed in data.
     * @throws JSONException if the response JSON cannot be built.
     */
    public abstract CameraInputResponseImpl setCameraInputResponse(byte sample[]) throws JSONException;

    /**
     * Cancels the current sampling.
     */
    public void cancelSampling() {
        // Like the other sampler-view setters, this needs setAcquisitionChallenges to have created
        // mSamplerView first.
        this.mSamplerView.cancelSampling();
    }

    /**
     * Allows inheriting implementations to retrieve the {@link ImageSamplingSampleChallenge} for this layout.
     *
     * @return The {@link ImageSamplingSampleChallenge} set by calling {@link #setAcquisitionChallenges(List)}
     */
    public ImageSamplingSampleChallenge getChallengeHandler() {
        return mChallengeHandler;
    }

    public ListenerWrapper getListener() {
        return mListenerWrapper;
    }

    /**
     * Specializations should implement this method to localize any hints to strings from resource bundles suitable for the
     * device.
     * @param hints a {@link List} of hint ids as passed to {@link #onSamplerViewHintsChanged(List)}.
     * @return A List of String objects suitable for displaying to the local user.
     */
    public abstract List<String> localizeHints(List<Integer> hints);

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The sampler view fills this layout. r - l and b - t turn parent coordinates into this
        // view's own size; l=10 and r=410 give a width of 400.
        if (mSamplerView != null) {
            mSamplerView.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public void onSamplerViewCollected(ImageSamplerView.Sample sample, Map<String, Object> challengeResults) {
        // The challenge turns the sample and its feature results into bytes asynchronously. The
        // outcome arrives in onComplete or onReject.
        mChallengeHandler.getResponseFromSampleWithFeatures(sample, challengeResults)
                .addListener(new ObservableFuture.Listener<byte[]>() {
                    @Override
                    public void onComplete(byte[] result) {

                        Log.d(TAG, "sampling completed");
                        try {
                            // The subclass builds the JSON. A failure is reported as an
                            // IllegalStateException that wraps the cause.
                            mLastResponse = setCameraInputResponse(result);
                        } catch (Exception e) {
                            mListenerWrapper.onResponseCollectionError(new IllegalStateException("failed to build " +
                                    "challenge response", e));
                            return;
                        }

                        mListenerWrapper.onResponseCollected(mLastResponse);
                    }

                    @Override
                    public void onReject(Throwable t) {
                        Log.e(TAG, " sampling rejected: " + t.getMessage());

                        // A rejection is passed on as an IllegalArgumentException that keeps the
                        // original cause.
                        mListenerWrapper.onResponseCollectionError(new IllegalArgumentException(" sampling rejected", t));
                    }
                });
    }

    @Override
    public void onSamplerViewHintsChanged(List<Integer> hints) {
        // Hint ids are localized by the subclass on the calling thread; only the delivery is
        // posted.
        mListenerWrapper.onHintsChanged(localizeHints(hints));
    }

    /**
     * Allow the creation of your input UI to specify the challenges available at runtime
     * @param allChallenges A list of the challenges; the first one that parses is used.
     */
    public void setAcquisitionChallenges(List<JSONObject> allChallenges) {
        try {
            JsonParser parser = new JsonParser();
            // Challenges are tried in order and the first that parses wins. A JsonSyntaxException
            // skips to the next entry; any other throwable ends the whole call through the outer
            // catch.
            for (JSONObject challengeJSON : allChallenges) {
                try {
                    mChallengeHandler = ImageSamplingSampleChallenge.fromJson((JsonObject) parser.parse(challengeJSON.toString()));
                    break;
                } catch (JsonSyntaxException e) {
                   Log.w(TAG, "caught JSON exception: ", e);
                }
            }
            // With an empty list, or none parsing, the handler keeps its earlier value. If that is
            // null, the error is reported and no sampler view is created.
            if (mChallengeHandler == null) {
                Log.e(TAG, "Failed to find challenge");
                mListenerWrapper.onResponseCollectionError(new IllegalArgumentException("failed to find challenge"));
                return;
            }
        } catch (Throwable t) {
            Log.w(TAG, "caught challenge exception: " + t.getMessage());
            mListenerWrapper.onResponseCollectionError(t);
            return;
        }

        // Each call replaces the earlier sampler view so repeated calls don't stack views.
        if (mSamplerView != null) {
            removeView(mSamplerView);
        }

        // The listener and hourglass are attached before the view is added and prepared. This lets
        // a later error reset the hourglass.
        mSamplerView = new ImageSamplerView(getContext());
        mSamplerView.addListener(BaseCameraInputView.this);
        mListenerWrapper.setHourglass(mSamplerView.getHourglass());

        addView(mSamplerView);

        // The chosen challenge configures the view only after it is attached to this layout.
        mChallengeHandler.prepareViewForAcquisition(mSamplerView);
    }

    /**
     * Enables or disables acquisition.
     * @param enable true if requested scanning.
     */
    public void setAcquisitionEnabled(boolean enable) {
        mSamplerView.setAcquisitionEnabled(enable);
    }

    /**
     * Set the detection timeout in seconds.
     * @param detectionTimeout The new detection timeout, in seconds
     */
    public void setDetectionTimeout(double detectionTimeout) {
        mSamplerView.setDetectionTimeout(detectionTimeout);
    }

    /**
     * Define a subscriber for the UI events.
     * @param listener
     */
    public void setListener(Listener listener) {
        mListenerWrapper.setListener(listener);
    }

    /**
     * Defines the Rectangle to use when detecting sensor data.
     * @param rect The live area, in pixels.
     */
    public void setLiveRect(Rect rect) {
        mSamplerView.setLiveRect(rect);
    }

    /**
     * Show or hide the camera indicator icons.
     * @param show Set to true to show the insets, false to hide.
     */
    public void setShowIndicators(boolean show) {
        mSamplerView.setShowIndicators(show);
    }

    /**
     * <p>Set to <code>true</code> to request the back (main) camera, false for front (selfie) camera.</p>
     * @param backCamera set to true for back camera, false for front camera
     */
    public void setUseBackCamera(boolean backCamera) {
        // camera direction: 0 = back, 1 = front
        mSamplerView.setPreferredCameraDirection(backCamera ? 0 : 1);
    }

    /**
     * Start the sensor acquisition sequence.
     */
    public void startSampling() {
        // Start failures are reported through the listener instead of being thrown to the caller.
        try {
            mSamplerView.startSampling();
        } catch (Throwable t) {
            Log.e(TAG, "caught sampling exception: " + t.getMessage());
            mListenerWrapper.onResponseCollectionError(t);
        }
    }

    /**
     * A main-looper Handler that forwards every callback by posting it. With no listener set,
     * posted callbacks are dropped.
     */
    public static class ListenerWrapper extends Handler implements Listener {

        public Listener mListener;
        public ImageSamplerView.Hourglass mHourglass;

        public ListenerWrapper(Looper main) {
            super(main);
        }

        @Override
        public void onHintsChanged(final List<String> hints) {
            // always post listener invocations to the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onHintsChanged(hints);
                    }
                }
            });
        }

        @Override
        public void onResponseCollected(final CameraInputResponse response) {
            // always post listener invocations to the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onResponseCollected(response);
                    }
                }
            });
        }

        @Override
        public void onResponseCollectionError(final Throwable error) {
            // the hourglass is only set once a sampler view exists
            if (mHourglass != null) {
                // The hourglass reset runs at once on the caller's thread; only the listener call
                // is posted.
                mHourglass.reset();
            }

            // always post listener invocations to the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onResponseCollectionError(error);
                    }
                }
            });
        }

        /**
         * Set each time setAcquisitionChallenges creates a new sampler view.
         */
        public void setHourglass(ImageSamplerView.Hourglass hourglass) { mHourglass = hourglass; }

        public void setListener(final Listener listener) {
            // always post listener invocations to the main thread.

            post(new Runnable() {
                @Override
                public void run() {
                    // The listener is assigned through the queue too, so callbacks posted before
                    // setListener still run against the previous listener.
                    mListener = listener;
                }
            });
        }
    }

    /**
     * Implement this listener to intercept hints being returned from the system and to receive the {@link CameraInputResponse}
     * being returned at the end of an acquisition.
     *
     * Callbacks are delivered on the main thread.
     */
    public interface Listener {

        /**
         * Receives the current hints, localized for display to the user.
         * @param hints a List of localized hint strings.
         */
        void onHintsChanged(List<String> hints);

        /**
         * Called as responses are accepted by the system during sampling.
         *
         * @param response The responses collected from the next successful sampling action.
         */
        void onResponseCollected(CameraInputResponse response);

        /**
         * Notify the user that there has been an error during response collection.
         * @param error the error that caused the failure.
         */
        void onResponseCollectionError(Throwable error);
    }

}
