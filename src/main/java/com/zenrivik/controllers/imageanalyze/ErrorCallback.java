/*
 * Forwards a camera error to a registered Handler as one message, with the configured code as its
 * what and the camera's error code in arg1, then drops the handler so later errors are only
 * logged. Call setHandler before errors occur to receive them.
 */
package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.zenrivik.util.Logger;

/**
 * Camera error callback for receiving camera critical error states.
 */
public class ErrorCallback implements Camera.ErrorCallback {
	/** Our tag for debug logging. */
	public static final String TAG;

	public Handler errorHandler;
	public int errorMessage;

	static {
		Logger.makeLogTag("ErrorCallback");
		TAG = "ErrorCallback";
	}

	@Override
	public void onError(int errorCode, Camera camera) {
		Logger.d(TAG, "onError, paramInt:" + errorCode + " paramCamera:"
				+ camera);
		if (errorHandler != null) {
			final Message msg = errorHandler.obtainMessage(errorMessage);
			msg.arg1 = errorCode;
			errorHandler.sendMessage(msg);
			// Deliver each error only once
			errorHandler = null;
		} else {
			Logger.d(TAG, "Error callback, no handler for it");
		}
	}

	/**
	 * Also re-arms delivery after an error has cleared the handler.
	 */
	public void setHandler(Handler handler, int errorMsg) {
		this.errorHandler = handler;
		this.errorMessage = errorMsg;
	}
};
