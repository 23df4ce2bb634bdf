package com.ts.common.internal.core.external_authenticators.face.constraint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import thirdparty.imaging.detection.api.vision.face.DetectedFace;

import com.google.gson.JsonObject;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.util.List;
import java.util.Map;

/** Acquisition constraint for ensuring the test face of the user blinked. */
public class ImageSamplerViewFaceBlinkDetectedConstraint extends ImageSamplerViewAcquisitionConstraint {
    public RectF mLastBlinkRect = null;

    /**
     * Both tolerances are fractions of the current face's size, not of the saved blink rect.
     */
    public static final double POST_BLINK_POS_TOLERANCE = 0.2; //20% of the width of the face in pixels
    public static final double POST_BLINK_SIZE_TOLERANCE = 0.2; //20% of the width / height of the face in pixels

    public Paint mLastRectFramePaint = null;
    public Paint mEyesPaint = null;

    public RectF mRectPool = new RectF();
    public RectF mScratchRect = new RectF();

    /**
     * Eye-open probability below which an eye counts as closed.
     */
    public float mEyeClosedProbabilityThreshold = 0.2f;

    public ImageSamplerViewFaceBlinkDetectedConstraint() {}

    public ImageSamplerViewFaceBlinkDetectedConstraint(JsonObject params) {}

    @Override
    public void prepareForAcquisition(ImageSamplerView fromView) {
        mLastBlinkRect = null;
    }

    @Override
    public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample acquiredSample,
                                                     Map<String, Object> features, List<Integer> violations) {
        // No face found.
        if (features.get(ImageSamplerViewFaceExistsConstraint.FOUND_FACE_KEY) == null) {
            // Losing the face discards any saved blink.
            mLastBlinkRect = null;
            return false;
        }

        DetectedFace face = (DetectedFace) features.get(ImageSamplerViewFaceExistsConstraint.FOUND_FACE_KEY);
        float leftEyeProb = face.leftEyeOpenProbability;
        float rightEyeProb = face.rightEyeOpenProbability;

        // Face has blinked.  Save the position of the face to compare on the next validation if not present already.
        // A probability of -1 means it could not be computed.
        if ((leftEyeProb != -1.0f && leftEyeProb < mEyeClosedProbabilityThreshold) &&
            (rightEyeProb != -1.0f && rightEyeProb < mEyeClosedProbabilityThreshold)) {

            // mLastBlinkRect is either null or the same object as mRectPool, so each closed-eye
            // frame overwrites the saved rect with the latest blink position rather than keeping
            // the first one.
            if (mLastBlinkRect == null) {
                //rectpool is an optimization to prevent generating an excess amount of garbage
                mLastBlinkRect = mRectPool;
            }

            mLastBlinkRect.left = face.getPosition().x;
            mLastBlinkRect.top = face.getPosition().y;
            mLastBlinkRect.right = mLastBlinkRect.left + face.width;
            mLastBlinkRect.bottom = mLastBlinkRect.top + face.height;

            // A closed-eye frame never passes by itself; success needs a later frame that has a
            // saved blink rect and a close enough position and size.
            violations.add(3); // blink not detected
            return false;
        }

        /* We blinked around.  If the position still isn't changed and the face size still hasn't changed, then its a match.  */
        if (mLastBlinkRect != null) {
            mScratchRect.left = face.getPosition().x;
            mScratchRect.top = face.getPosition().y;
            mScratchRect.right = mScratchRect.left+face.width;
            mScratchRect.bottom = mScratchRect.top+face.height;

            //Check minimum sizing
            if ((Math.abs(face.width - mLastBlinkRect.width()) < (double) face.width * POST_BLINK_SIZE_TOLERANCE) &&
                    (Math.abs(face.height - mLastBlinkRect.height()) < (double) face.height * POST_BLINK_SIZE_TOLERANCE)) {

                //now make sure the centers of the two rects aren't too too far apart
                double distanceFromLastBlinkLocationPixels = Math.sqrt(
                        Math.pow(mScratchRect.centerX() - mLastBlinkRect.centerX(), 2.0) +
                                Math.pow(mScratchRect.centerY() - mLastBlinkRect.centerY(), 2.0));
                // Example: for a face 200 px wide and 240 px tall, width must differ from the
                // blink rect by under 40 px, height by under 48 px, and the centres must lie under
                // 40 px apart.
                if (distanceFromLastBlinkLocationPixels < POST_BLINK_POS_TOLERANCE * (double) face.width) {
                    return true;
                }
            }

            // A mismatch drops the saved blink, so a fresh blink is needed before any later frame
            // can pass.
            mLastBlinkRect = null; //failed to match something, so lets reset
        }

        // Reached when no blink has been saved yet, or after the saved one failed to match.
        violations.add(3); // blink not detected

        return false;
    }

    @Override
    public void extractFeaturesFromImage(ImageSamplerView.Sample acquiredSample, Map<String, Object> features) {
        // No Op
    }

    @Override
    public void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample acquiredSample,
                                                           Map<String, Object> features, Context context, Canvas canvas) {
        // No Op
    }

    @Override
    public void releaseAcquisition() {
        mLastBlinkRect = null;
    }
}
