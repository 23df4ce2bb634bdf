/*
 * Selects the OCR service; each constant carries a wire code that toString returns, so ISRAEL_ID
 * prints as "IL_ID".
 */
package app.connection;

/**
 * OCR service to use
 */
public enum OcrService {
    ISRAEL_ID("IL_ID"),
    ISRAEL_DRIVERS_LICENSE("IL_DL"),
    MRZ("MRZ"),
    CARD_DETECTOR("GENERAL_CARD_DETECTOR");

    public String name;

    OcrService(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
