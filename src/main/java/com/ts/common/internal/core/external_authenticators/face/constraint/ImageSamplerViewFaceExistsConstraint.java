/*
 * Runs face detection on each sample and puts the first detected face into the shared features map
 * under FOUND_FACE_KEY, where the blink and bounds constraints read it. prepareForAcquisition must
 * run first: it builds the detector and throws if the detector is not yet operational.
 * extractFeaturesFromImage fills the map, validateAcquiredImageWithFeatures then only checks that
 * the key is set, and releaseAcquisition frees the detector and clears the field, so a later
 * prepare builds a new one.
 */
package com.ts.common.internal.core.external_authenticators.face.constraint;

import android.content.Context;
import android.graphics.Canvas;
import android.util.SparseArray;

import thirdparty.imaging.detection.api.vision.face.internal.client.NativeFaceDetector;
import thirdparty.imaging.detection.api.vision.face.internal.client.FaceDetectorOptions;
import thirdparty.imaging.detection.api.vision.face.DetectedFace;
import thirdparty.imaging.detection.api.vision.face.FaceDetector;
import thirdparty.imaging.detection.api.vision.ImageFrame;

import com.google.gson.JsonObject;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/** Acquisition constraint for ensuring a detectable face is present in the image. */
public class ImageSamplerViewFaceExistsConstraint extends ImageSamplerViewAcquisitionConstraint {

    /**
     * Key the face constraints share to pass the DetectedFace between them; validation in this
     * class reads the same literal.
     */
    public static final String FOUND_FACE_KEY = "face";

    /** Face detector used to find faces in the acquired samples. */
    public FaceDetector faceDetector;

    public ImageSamplerViewFaceExistsConstraint() {}

    public ImageSamplerViewFaceExistsConstraint(JsonObject params) {}

    @Override
    public void prepareForAcquisition(ImageSamplerView fromView) {
        Context context = fromView.getContext();

        FaceDetectorOptions options = new FaceDetectorOptions();
        options.landmarkMode = 0;
        options.classificationMode = 0;
        options.minFaceSize = 1;
        options.trackingEnabled = true;
        options.prominentFaceOnly = false;
        options.threshold = -1.0f;

        // A new detector is created on every prepare; only releaseAcquisition frees it.
        NativeFaceDetector nativeDetector = new NativeFaceDetector(context, options);
        faceDetector = new FaceDetector(nativeDetector, null);

        //fail early if the detector isn't operational yet.
        if (!faceDetector.operationalChecker.isOperational()) {
            throw new RuntimeException("Face detection not ready. Please try again shortly.");
        }
    }

    @Override
    public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample acquiredSample,
                                                     Map<String, Object> features, List<Integer> violations) {
        // A missing face adds violation 2 and fails; this constraint does not inspect the face
        // itself.
        if (features.get("face") == null) {
            violations.add(2); // face not present
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void extractFeaturesFromImage(ImageSamplerView.Sample acquiredSample, Map<String, Object> features) {

        ImageFrame builder = new ImageFrame(null);

        // ByteBuffer.wrap does not copy, so the frame reads the sample's own byte array.
        ByteBuffer buf = ByteBuffer.wrap(acquiredSample.buffer);
        int width = acquiredSample.getWidth();
        int height = acquiredSample.getHeight();

        if (buf == null) {
            throw new IllegalArgumentException("Null image data supplied.");
        }
        // Requires at least one byte per pixel; e.g. a 640x480 sample needs a buffer of at least
        // 307200 bytes.
        if (buf.capacity() < width * height) {
            throw new IllegalArgumentException("Invalid image data size.");
        }

        builder.imageData = buf;
        builder.metadata.width = width;
        builder.metadata.height = height;
        builder.metadata.format = 3;

        if (builder.imageData == null && builder.bitmap == null) {
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        }

        // faceDetector is null before prepareForAcquisition or after releaseAcquisition, so
        // calling this outside that window throws a NullPointerException.
        SparseArray<DetectedFace> faces = faceDetector.detect(builder);

        // Only the face at index 0 of the SparseArray, the one with the smallest key, is kept;
        // when none is found nothing is put, which the other constraints treat as no face.
        if (faces.size() > 0) {
            DetectedFace face = faces.valueAt(0);
            if (face != null) {
                features.put(FOUND_FACE_KEY, face);
            }
        }

    }

    @Override
    public void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample acquiredSample,
                                                           Map<String, Object> features, Context context, Canvas canvas) {
        // NO-OP
    }

    @Override
    public void releaseAcquisition() {
        // The null check makes repeated release calls harmless.
        if (faceDetector != null) {
            faceDetector.release();
            faceDetector = null;
        }
    }

}
