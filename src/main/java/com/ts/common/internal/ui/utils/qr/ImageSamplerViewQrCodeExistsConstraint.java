/*
 * Checks camera samples for a QR code. prepareForAcquisition builds a detector limited to QR
 * codes, and extractFeaturesFromImage runs it on each NV21 sample, storing the first code found in
 * the feature map under "qrcode". validateAcquiredImageWithFeatures passes a sample only when that
 * entry is present. releaseAcquisition frees the detector, so the detector exists only between
 * prepare and release.
 */
package com.ts.common.internal.ui.utils.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.JsonObject;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * Constraints validating presence of a QR Code on an image
 */
public class ImageSamplerViewQrCodeExistsConstraint extends ImageSamplerViewAcquisitionConstraint {

    /**
     * Name for found qr code in feature map
     */
    public static final String FOUND_QRCODE = "qrcode";

    /**
     * QR detector
     */
    public BarcodeDetector qrCodeDetector;

    public ImageSamplerViewQrCodeExistsConstraint() {
    }

    /**
     * @param parameters constraint parameters (not used)
     */
    public ImageSamplerViewQrCodeExistsConstraint(final JsonObject parameters) {
    }

    @Override
    public void drawIndicatorsForAcquiredImageWithFeatures(
            final ImageSamplerView.Sample image,
            final Map<String, Object> imageFeatures,
            final Context context,
            final Canvas canvas) {
        // does nothing
    }

    /**
     * Precondition: prepareForAcquisition must have run first, because the detector field is used
     * here without a null check.
     */
    @Override
    public void extractFeaturesFromImage(
            final ImageSamplerView.Sample frame,
            final Map<String, Object> features) {
        final Frame.Builder detectorFrame = new Frame.Builder();
        final ByteBuffer imageData = ByteBuffer.wrap(frame.buffer);
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        if (imageData == null) {
            throw new IllegalArgumentException("Null image data supplied.");
        }
        // NV21 holds one luminance byte per pixel, so a 640x480 sample needs at least 307200
        // bytes; the chroma bytes are not counted by this check.
        if (imageData.capacity() < width * height) {
            throw new IllegalArgumentException("Invalid image data size.");
        }
        detectorFrame.setImageData(imageData, width, height, ImageFormat.NV21);
        final SparseArray<Barcode> qrCodes = qrCodeDetector.detect(detectorFrame.build());
        // When no code is detected, nothing is stored. When several are detected, the SparseArray
        // order decides which one is kept.
        if (qrCodes.size() > 0) {
            // only the first detected code is used
            final Barcode qrCode = qrCodes.valueAt(0);
            if (qrCode != null) {
                features.put(FOUND_QRCODE, qrCode);
            }
        }
    }

    @Override
    public void prepareForAcquisition(final ImageSamplerView view) {
        final Context context = view.getContext();
        // barcode format mask selecting QR codes
        qrCodeDetector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build();
    }

    @Override
    public void releaseAcquisition() {
        if (null != qrCodeDetector) {
            qrCodeDetector.release();
            // Clearing the field makes a second release do nothing. A new prepare is needed before
            // extracting again.
            qrCodeDetector = null;
        }
    }

    @Override
    public boolean validateAcquiredImageWithFeatures(
            final ImageSamplerView.Sample frame,
            final Map<String, Object> features,
            final List<Integer> faultyFeatures) {
        // A missing "qrcode" entry is the only failure case; the sample itself is not inspected.
        if (null == features.get(FOUND_QRCODE)) {
            // Feature index 0 is reported as faulty because this constraint checks a single
            // feature.
            faultyFeatures.add(0);
        } else {
            return true;
        }

        return false;
    }
}
