package com.zenrivik;

/**
 * Settings shared by the capture component.
 */
public final class Common {

    private Common() {
    }

    /**
     * Which OCR the capture runs: none, the passport/ID machine-readable zone, or the E-13B MICR
     * line of a cheque.
     */
    public enum OCRType {
        OFF, MRZ, E_138B
    }
}
