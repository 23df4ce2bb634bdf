package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.QrCodeResultImpl;

/**
 * QrCodeResult represents a qr code scanning result
 *
 */
public abstract class QrCodeResult {

	public static String __tarsusInterfaceName = "QrCodeResult";

	/**
	 * Qr Code value
	 */

	public String mQrCode;
	/**
	 * Format
	 */

	public QrCodeFormat mQrCodeFormat;

	public <T> QrCodeResult() {
		super();
	}

	/**
	 * Creates QrCode result with parameters specified
	 *
	 * @param qrCode   QR code value
	 * @param qrCodeFormat   QR code format
	 */

	public static QrCodeResult createQrCodeResult(String qrCode,
			QrCodeFormat qrCodeFormat) {
		// Value and format are passed on as given. This method does not check that qrCode matches
		// the format, e.g. letters tagged Numeric.
		return new QrCodeResultImpl(qrCode, qrCodeFormat);
	}


	public String getQrCode() {
		return this.mQrCode;
	}

	public QrCodeFormat getQrCodeFormat() {
		return this.mQrCodeFormat;
	}


	public void setQrCode(String qrCode) {
		this.mQrCode = qrCode;
	}

	public void setQrCodeFormat(QrCodeFormat qrCodeFormat) {
		this.mQrCodeFormat = qrCodeFormat;
	}
}
