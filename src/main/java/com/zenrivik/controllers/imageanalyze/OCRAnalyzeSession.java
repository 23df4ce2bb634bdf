package com.zenrivik.controllers.imageanalyze;

import com.zenrivik.credit.CardScanner;
import com.zenrivik.micr.OCRCommon;

/**
 * State of one capture session: which side is being captured, the OCR's last error and, for a
 * credit card session, its scanner.
 */
public class OCRAnalyzeSession {
    public CameraTypes.CaptureMode captureMode = CameraTypes.CaptureMode.FRONT;
    public OCRCommon.ErrorCode ocrErrorCode = OCRCommon.ErrorCode.errorNone;
    public CardScanner cardScanner;

    public CardScanner getCardScanner() {
        return cardScanner;
    }

    public boolean isCreditCardSession() {
        return cardScanner != null;
    }
}
