/*
 * Hosts a face-capture screen. The constructor inflates a layout, connects its camera input view
 * so that it reports back to this object, and hooks up a cancel button and layout changes.
 * Challenges passed to setAcquisitionChallenges go to the camera view, which then starts sampling.
 * Hints, collected responses and errors come back through the BaseCameraInputView.Listener
 * methods, and responses and errors are passed on to the registered Listener. Call setListener
 * before the camera view reports a result or the user presses cancel, because those paths call
 * mListener directly.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.control.BaseCameraInputView;
import com.ts.mobile.sdk.control.FaceCameraInputView;
import com.ts.sdk.R;

import java.util.List;

import org.json.JSONObject;

/**
 * UI for face authentication handler
 */
public class FaceAuthenticatorView extends FrameLayout implements BaseCameraInputView.Listener,
    View.OnLayoutChangeListener {

    public static final String TAG = FaceAuthenticatorView.class.getName();

    public Listener mListener;
    /**
     * Holds challenges only while mCameraInputView is null, and is cleared once they are
     * forwarded.
     */
    public List<JSONObject> mChallenges;


    public TextView mHintsTextView;
    public View mLiveRect;
    public FaceCameraInputView mCameraInputView;

    @Override
    public void onHintsChanged(List<String> hints) {
        // Only the first hint is shown, and an empty list clears the text.
        if (hints.isEmpty()) {
            mHintsTextView.setText("");
        } else {
            mHintsTextView.setText(hints.get(0));
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
        int oldTop, int oldRight, int oldBottom) {
        // layout the center rectangle inside the window
        int width = right - left;
        int height = bottom - top;
        // Each side is split into 11 parts, and the live rect spans 7 parts starting 2 parts in.
        // For a 1100 by 2200 layout the margins are 100 and 200, giving the rect (200, 400, 900,
        // 1800).
        int h_margin = width / 11;
        int v_margin = height / 11;
        int x = h_margin * 2;
        int y = v_margin * 2;
        mCameraInputView.setLiveRect(new Rect(x, y, x + h_margin * 7, y + v_margin * 7));
    }

    @Override
    public void onResponseCollected(CameraInputResponse response) {
        mListener.onAcquisitionComplete(response);
    }

    @Override
    public void onResponseCollectionError(Throwable e) {
        mListener.onAcquisitionError(e);
    }

    /**
     * Listener for the view
     */
    public interface Listener {
        /**
         * Called when cancel button clicked
         */
        void onCancelClicked();
        /**
         * Called when face input recognized successfully
         *
         * @param response
         *     the collected camera input, see
         *     {@link CameraInputResponse}
         */
        void onAcquisitionComplete(CameraInputResponse response);

        /**
         * Called when face input recognition fails
         *
         * @param error
         *     error, occurred while recognizing face
         */
        void onAcquisitionError(Throwable error);
    }

    public FaceAuthenticatorView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.uihandler_face_auth, null);
        mHintsTextView = rootView.findViewById(R.id.hints_text_view);
        mLiveRect = rootView.findViewById(R.id.live_rect);
        mCameraInputView = rootView.findViewById(R.id.camera_input_view);
        mCameraInputView.setListener(this);
        // Applies challenges that setAcquisitionChallenges stored while mCameraInputView was still
        // null, then drops them.
        if (mChallenges != null) {
            this.setAcquisitionChallenges(mChallenges);
            mChallenges = null;
        }
        rootView.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acquisition and indicators are switched off before the listener hears of the
                // cancel.
                mCameraInputView.setAcquisitionEnabled(false);
                mCameraInputView.setShowIndicators(false);
                mListener.onCancelClicked();
            }
        });
        // Registered on the inflated root, so the live rect is recomputed from the root's bounds
        // on each layout.
        rootView.addOnLayoutChangeListener(this);
        addView(rootView);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public void setAcquisitionChallenges(List<JSONObject> challenges) {
        // Challenges are set before sampling starts, and acquisition is enabled last.
        if (mCameraInputView != null) {
            mChallenges = null;
            mCameraInputView.setAcquisitionChallenges(challenges);
            mCameraInputView.startSampling();
            mCameraInputView.setShowIndicators(true);
            mCameraInputView.setAcquisitionEnabled(true);
        } else {
            mChallenges = challenges;
        }
    }

}
