/*
 * Camera autofocus callback that stores each focus result in CameraSessionManager.hasFocus and
 * reposts a handler message after a fixed delay, which lets the receiver request focus again and
 * so repeat the cycle. It also keeps a static count of consecutive failures that is shared by
 * every instance. setHandler must be called first, or no message is posted.
 */
package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.zenrivik.util.Logger;

public final class PeriodicAutoFocusCallback implements Camera.AutoFocusCallback {

	public static final String	TAG;

	public Handler				autoFocusHandler;

	public int					autoFocusMessage;

	/**
	 * getLastAutoFocusResult returns this count, not a boolean.
	 */
	public static int			periodicAutoFocusFaliureCounter	= 0;

	static {
		Logger.makeLogTag("PeriodicAutoFocusCallback");
		TAG = "PeriodicAutoFocusCallback";
	}

	public static int getLastAutoFocusResult() {
		return periodicAutoFocusFaliureCounter;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		CameraSessionManager.hasFocus = success;
		if (autoFocusHandler != null) {
			// The message's what is autoFocusMessage and its obj is the boxed success flag.
			Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
			// Simulate continuous autofocus by sending a focus request every
			// CameraConfigurationManager.AUTOFOCUS_INTERVAL milliseconds.

			autoFocusHandler.sendMessageDelayed(message,
					CameraConfigurationManager.AUTOFOCUS_INTERVAL);
			// Example: three failures give 3, and a later success resets the count to 0.
			if (success != true) {
				periodicAutoFocusFaliureCounter++;

			} else {
				periodicAutoFocusFaliureCounter = 0;

			}
		} else {
			// No message is posted here, so the repeating focus cycle stops.
			Logger.i(TAG, "but no handler for it");
		}
	}

	public void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
		this.autoFocusHandler = autoFocusHandler;
		this.autoFocusMessage = autoFocusMessage;

		periodicAutoFocusFaliureCounter = 0;
	}

}
