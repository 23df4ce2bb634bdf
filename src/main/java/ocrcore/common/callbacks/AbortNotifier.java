package ocrcore.common.callbacks;

import nornemex.ocr.snscanresults.SNHybridOCRScanResultCallback;

/**
 * Holds the host's result callback for the OCR component between the launch (NorneMex.start) and
 * the end of the scan screen. It is active while a callback is set.
 */
public final class AbortNotifier {
    private static final AbortNotifier instance = new AbortNotifier();

    public SNHybridOCRScanResultCallback resultCallback;

    public static AbortNotifier getInstance() {
        return instance;
    }

    public boolean isActive() {
        return resultCallback != null;
    }
}
