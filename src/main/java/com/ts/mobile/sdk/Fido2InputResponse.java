package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.Fido2InputResponseImpl;

import org.json.JSONObject;

/**
 * Fido2 input response
 *
 */
public abstract class Fido2InputResponse extends InputResponseType {

	/**
	 * Holds the simple class name as a string. Renaming the class does not update it, so edit both
	 * together.
	 */
	public static String __tarsusInterfaceName = "Fido2InputResponse";

	/**
	 * Passes a fido json response (assertion) received from an external Fido authenticator/library to the implementation; returns the created response
	 *
	 * @param fidoResponse Fido response json received from Fido external authenticator
	 */

	public static Fido2InputResponse createSuccessResponse(
			JSONObject fidoResponse) {
		return Fido2InputResponseImpl.createSuccessResponseImpl(fidoResponse);
	}

	/**
	 * Passes an authentication failure to the implementation; returns the created response
	 *
	 * @param failure AuthError to report authentication failure
	 */

	public static Fido2InputResponse createdFailedResponse(
			AuthenticationError failure) {
		// The failure is passed on as given. Nothing here checks it for null first.
		return Fido2InputResponseImpl.createdFailedResponseImpl(failure);
	}

}
