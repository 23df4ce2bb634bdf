package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.QrCodeResult;
import com.ts.mobile.sdk.ScanQrCodeInput;

/**
 * Implements {@link ScanQrCodeInput}.
 */
public class ScanQrCodeInputImpl extends ScanQrCodeInput {
    public ScanQrCodeInputImpl(QrCodeResult qrCodeResult) {
        setQrCodeResult(qrCodeResult);
    }
}
