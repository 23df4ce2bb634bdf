package com.zenrivik.micr;

/**
 * STAND-IN part of the absent MICR OCR engine (see MobiCHECKOCR): outcomes of the OCR step.
 */
public final class OCRCommon {

    private OCRCommon() {
    }

    public enum ErrorCode {
        errorNone, errorNoValidBoundingBox, errorOCRFailed
    }
}
