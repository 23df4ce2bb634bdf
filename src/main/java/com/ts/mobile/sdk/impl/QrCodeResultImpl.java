package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.QrCodeResult;

/**
 * Implements {@link QrCodeResult}.
 */
public class QrCodeResultImpl extends QrCodeResult {
    public QrCodeResultImpl(String qrCode, QrCodeFormat qrCodeFormat) {
        setQrCode(qrCode);
        setQrCodeFormat(qrCodeFormat);
    }
}
