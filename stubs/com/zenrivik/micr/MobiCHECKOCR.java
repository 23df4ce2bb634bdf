package com.zenrivik.micr;

import java.io.IOException;
import java.util.Properties;

import org.opencv.core.Rect;

import scan.sdk.engine.ImageFrames;

/**
 * STAND-IN for the cheque component's native MICR OCR engine, which is absent. It does not read
 * the image: the MICR line of the cheque in the stand-in camera's image comes from that image's
 * text sidecar (ImageFrames.sidecar(), key micr, e.g. micr=0012345678&lt;123:456&lt;1234567&lt;),
 * with '&lt;' as the field delimiter. An image without a micr entry reads as no MICR line.
 */
public class MobiCHECKOCR {

    /**
     * A cheque's width is this many times its height.
     */
    public static final double CHECK_ASPECT_RATIO = 2.3;

    /**
     * The rectangle widened or heightened about its centre, scaled by factor, to the cheque's
     * aspect ratio.
     */
    public static Rect convertRectToCorrectAspectRatio(Rect rect, int factor) {
        double width = rect.width * factor;
        double height = rect.height * factor;
        if (width / height < CHECK_ASPECT_RATIO) {
            width = height * CHECK_ASPECT_RATIO;
        } else {
            height = width / CHECK_ASPECT_RATIO;
        }
        int centerX = rect.x + rect.width / 2;
        int centerY = rect.y + rect.height / 2;
        return new Rect((int) Math.round(centerX - width / 2), (int) Math.round(centerY - height / 2),
                (int) Math.round(width), (int) Math.round(height));
    }

    /**
     * The MICR line of the captured cheque, or null when none is read.
     */
    public OCRResult readMicr() throws IOException {
        Properties fields = ImageFrames.sidecar();
        String line = fields.getProperty("micr");
        if (line == null || line.isEmpty()) {
            return null;
        }
        OCRResult result = new OCRResult();
        result.ocrRawResult = line.replace("<", " ").trim();
        result.ocrResultWithDelimiter = line;
        result.digitalRowLength = line.length();
        return result;
    }
}
