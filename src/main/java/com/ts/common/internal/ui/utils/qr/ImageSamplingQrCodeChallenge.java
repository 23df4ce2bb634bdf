/*
 * Turns a QR code found by ImageSamplerViewQrCodeExistsConstraint into challenge response bytes:
 * the stored Barcode's rawValue is encoded as UTF-8 and delivered through a PromiseFuture.
 * registerChallenge adds the class to the shared challenge map under "qrcode", the same name
 * getType returns.
 */
package com.ts.common.internal.ui.utils.qr;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSimpleSampleChallenge;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Challenge supporting QR Readings
 */
public class ImageSamplingQrCodeChallenge extends ImageSamplingSimpleSampleChallenge {

    /**
     * Challenge type name
     */
    public static final String sType = "qrcode";

    /**
     * Character set to use for transforming string data into byte[]
     */
    private static final String sCharset = "UTF-8";

    /**
     * TAG for log prints
     */
    public static final String TAG = Log.getLogTag(ImageSamplingQrCodeChallenge.class);

    /**
     * Registers this challenge type as a possible sample challenge class
     */
    public static void registerChallenge() {
        ImageSamplingSampleChallenge.challengeClasses.put(sType, ImageSamplingQrCodeChallenge.class);
    }

    /**
     * Constructor
     * @param parameters challenge parameters
     */
    public ImageSamplingQrCodeChallenge(final JsonObject parameters) {
        super(parameters);
    }

    @Override
    public ObservableFuture<byte[]> getResponseFromSampleWithFeatures(
            final ImageSamplerView.Sample sample,
            final Map<String, Object> features) {
        // Reads the Barcode that the constraint stored during feature extraction, so this expects
        // a sample that passed that constraint.
        final Barcode qrCode = (Barcode)features.get(ImageSamplerViewQrCodeExistsConstraint.FOUND_QRCODE);
        final PromiseFuture<byte[]> response = new PromiseFuture<>();

        try {
          // The future is settled before it is returned. For example, a rawValue of "AB" yields
          // the bytes 0x41 0x42.
          response.complete(qrCode.rawValue.getBytes(sCharset));
        } catch (final InterruptedException e) {
            Log.e(TAG, "QR reading completion interrupted", e);
        } catch (final UnsupportedEncodingException e) {
            // An encoding failure is wrapped and delivered as a rejection of the future rather
            // than thrown.
            final RuntimeException e2 = new RuntimeException("failed to read QR data", e);

            Log.e(TAG, e2.getMessage(), e);
            response.reject(e2);
        }

        return response;
    }

    @Override
    public String getType() {
        return sType;
    }

    @Override
    public void prepareViewForAcquisition(final ImageSamplerView view) {
        // Superclass setup runs first, so the camera direction and sample size set below are
        // applied after it.
        super.prepareViewForAcquisition(view);
        view.setPreferredCameraDirection(0);
        view.setRequestedSampleSize(-1, -1);
    }
}
