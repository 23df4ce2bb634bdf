/*
 * Checks that a detected face, read from the shared features map under the face-exists
 * constraint's key, lies inside the sample and spans at least a minimum share of it, and draws a
 * rounded target frame coloured by that result. Validation and drawing both first call
 * refreshRects, which rewrites three reusable rectangles in place: the whole sample, a centred
 * minimum-size box, and the face box mapped into sample coordinates. Drawing reruns validation
 * with no violations list, so only the frame colour and the sample's showing state change. Apart
 * from the lazily built paint and path, no state carries over between samples.
 */
package com.ts.common.internal.core.external_authenticators.face.constraint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import thirdparty.imaging.detection.api.vision.face.DetectedFace;

import com.google.gson.JsonObject;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.sdk.R;

import java.util.List;
import java.util.Map;

/**
 * Acquisition constraint for ensuring the detected face lies within the sample
 * and is large enough.
 */
public class ImageSamplerViewFaceBoundsConstraint extends ImageSamplerViewAcquisitionConstraint {
    public static final String TAG = Log.getLogTag(ImageSamplerViewFaceBoundsConstraint.class);

    public RectF outerRect = new RectF();
    public RectF innerRect = new RectF();
    public RectF faceRect = new RectF();

    /**
     * Stored as whole percentages of the sample size, not pixels; refreshRects divides them by 100
     * before use.
     */
    public int minWidth;
    public int minHeight;
    public Paint mTargetLinePaint = null;
    public Path mTargetLinePath;

    /**
     * Constructor for constraint on the size of the detected face.
     * @param minWidthPercent Minimum face width (in percent of the sample size)
     * @param minHeightPercent Minimum face height (in percent of the sample size)
     * @param maxWidthPercent   Not used
     * @param maxHeightPercent  Not used
     */
    public ImageSamplerViewFaceBoundsConstraint(
            int minWidthPercent,
            int minHeightPercent,
            int maxWidthPercent,
            int maxHeightPercent) {

        minWidth = minWidthPercent;
        minHeight = minHeightPercent;
    }

    public ImageSamplerViewFaceBoundsConstraint(JsonObject params) {
        // Both keys must be present as JSON primitives, otherwise the constructor fails before any
        // field is set.
        minWidth = params.getAsJsonPrimitive("min_width_pct").getAsInt();
        minHeight = params.getAsJsonPrimitive("min_height_pct").getAsInt();
    }

    @Override
    public void prepareForAcquisition(ImageSamplerView fromView) {
        // NO-OP
    }

    private void refreshRects(ImageSamplerView.Sample acquiredSample, DetectedFace face) {
        outerRect.left = 0;
        outerRect.right = acquiredSample.getWidth();
        outerRect.top = 0;
        outerRect.bottom = acquiredSample.getHeight();

        // Centred box whose horizontal span is minHeight percent of the sample width and whose
        // vertical span is minWidth percent of the sample height; e.g. minHeight 60 on a 480-wide
        // sample gives left (0.4*480)/2 = 96 and right (1.6*480)/2 = 384, a width of 288.
        innerRect.left = ( ((1 - (minHeight/100.f)) * (float) acquiredSample.getWidth()) /2);
        innerRect.right = ( (((minHeight / 100.f)+1)* (float) acquiredSample.getWidth()) /2);

        innerRect.top = ( ((1 - (minWidth/100.f)) * (float) acquiredSample.getHeight()) /2);
        innerRect.bottom = ( (((minWidth / 100.f)+1)* (float) acquiredSample.getHeight()) /2);

        //The face is sent to us in a rotated orientation.  This 'fix' rotates it back
        {
            // Swaps the detector's axes: the face's y offset and height set the horizontal edges,
            // measured back from the sample's right side, and its x offset and width set the
            // vertical edges; e.g. sample width 480, y 100, height 150 gives left 230 and right
            // 380.
            faceRect.left = acquiredSample.getWidth() - face.getPosition().y - face.height;
            faceRect.right = acquiredSample.getWidth() - face.getPosition().y;

            faceRect.top = face.getPosition().x;
            faceRect.bottom = face.getPosition().x + face.width;
        }
    }

    @Override
    public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample acquiredSample,
                                                     Map<String, Object> features, List<Integer> violations) {
        if (features.get(ImageSamplerViewFaceExistsConstraint.FOUND_FACE_KEY) != null) {
            refreshRects(acquiredSample, (DetectedFace) features.get(ImageSamplerViewFaceExistsConstraint.FOUND_FACE_KEY));

            //if the bounding box is inside outer box and is bigger than inside box the test is successful
            if (!outerRect.contains(faceRect)) {
                // Null when called from drawIndicatorsForAcquiredImageWithFeatures, which only
                // needs the pass or fail result.
                if (violations != null) {
                    violations.add(0); // face out of bounds
                }

                Log.d(TAG, "validateAcquiredImageWithFeatures: outerRect ("+outerRect+") does not contain faceRect (" + faceRect + ")");
            }
            else if (faceRect.width() < innerRect.width() || faceRect.height() < innerRect.height()) {
                if (violations != null) {
                    violations.add(1); // face too small
                }

                Log.d(TAG, "validateAcquiredImageWithFeatures: Face (" + faceRect + ") too small (" + innerRect + ")");
            }
            else {
                return true;
            }
        }

        // A missing face also fails here without adding a violation;
        // ImageSamplerViewFaceExistsConstraint reports that case as violation 2.
        return false;
    }

    @Override
    public void extractFeaturesFromImage(ImageSamplerView.Sample acquiredSample, Map<String, Object> features) {
        // NO-OP
    }

    @Override
    public void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample acquiredSample,
                                                           Map<String, Object> features, Context context, Canvas canvas) {
        if (features.get(ImageSamplerViewFaceExistsConstraint.FOUND_FACE_KEY) == null) {
            // With no face, the sample is marked as showing no constraint and no frame is drawn.
            acquiredSample.setShowingConstraint(null);
        } else {

            refreshRects(acquiredSample, (DetectedFace) features.get(ImageSamplerViewFaceExistsConstraint.FOUND_FACE_KEY));

            float density = context.getResources().getDisplayMetrics().density;
            float pixelBorderSize = 2 * density;

            // Paint and path are built once and reused on later draws; the path takes the outer
            // rectangle as refreshed just above, so its size comes from the first sample drawn.
            if (mTargetLinePaint == null) {
                mTargetLinePaint = new Paint();
                mTargetLinePaint.setAlpha(255);
                mTargetLinePaint.setStyle(Paint.Style.STROKE);
                mTargetLinePaint.setStrokeWidth(pixelBorderSize);

                mTargetLinePath = new Path();
                mTargetLinePath.addRoundRect(outerRect, 8, 8, Path.Direction.CW);

                mTargetLinePaint.setShadowLayer(
                        8,
                        0.1f,
                        0.1f,
                        ContextCompat.getColor(context, R.color._TS_faceauth_target_shadow_color));
            }

            boolean constraintFulfilled;
            // Passing null violations keeps drawing from recording anything; the result only picks
            // the success or the default colour.
            if (validateAcquiredImageWithFeatures(acquiredSample, features, null)) {
                mTargetLinePaint.setStrokeWidth(pixelBorderSize);
                mTargetLinePaint.setColor(ContextCompat.getColor(context, R.color._TS_faceauth_target_success_color)); //fulfilled constraint
                constraintFulfilled = true;
            } else {
                mTargetLinePaint.setStrokeWidth(pixelBorderSize);
                mTargetLinePaint.setColor(ContextCompat.getColor(context, R.color._TS_faceauth_target_color)); //didn't fulfill constraint
                constraintFulfilled = false;
            }

            acquiredSample.setShowingConstraint(constraintFulfilled);
            canvas.drawPath(mTargetLinePath, mTargetLinePaint);
        }
    }

    @Override
    public void releaseAcquisition() {

    }
}
