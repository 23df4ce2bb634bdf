/*
 * Lists the reactions an OCR error can lead to; OcrSession.toErrorAction chooses one.
 */
package ocr.flow;

public enum  OcrErrorAction {
    TIMEOUT,
    POPUPERROR,
    BLOCK,
    SCAN_FAILED,
    MEETING,
    GO_TO_INTRO,
    NETWORK
}
