package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.ScanQrCodeInputImpl;

/**
 * Input response containing the qr code data
 *
 */
public abstract class ScanQrCodeInput extends InputResponseType {

	public static String __tarsusInterfaceName = "ScanQrCodeInput";

	/**
	 * QR Code string data and encoding format
	 */
	public QrCodeResult mQrCodeResult;

	public <T> ScanQrCodeInput() {
		super();
	}

	/**
	 * Creates a scanQrCode input with the specified QrCode result
	 *
	 * @param qrCodeResult   QR code string data and format from scanning result
	 */

	public static ScanQrCodeInput createScanQrCodeInput(
			QrCodeResult qrCodeResult) {
		// Wraps the QrCodeResult reference as given. Later setter calls on that result show
		// through this input.
		return new ScanQrCodeInputImpl(qrCodeResult);
	}


	public QrCodeResult getQrCodeResult() {
		return this.mQrCodeResult;
	}


	public void setQrCodeResult(QrCodeResult qrCodeResult) {
		this.mQrCodeResult = qrCodeResult;
	}
}
