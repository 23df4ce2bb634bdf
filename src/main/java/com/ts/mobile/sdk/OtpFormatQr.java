package com.ts.mobile.sdk;

/**
 * An OTP shown as a QR code.
 */
public abstract class OtpFormatQr extends OtpFormat {
    public static String __tarsusInterfaceName = "OtpFormatQr";
    public String mQrCode;

    public String getQrCode() {
        return mQrCode;
    }

    public void setQrCode(String qrCode) {
        mQrCode = qrCode;
    }
}
