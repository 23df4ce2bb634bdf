package com.ts.mobile.sdk;

/**
 * Placeholder response containing the failure error provided by the server.
 *
 */
public abstract class PlaceholderAuthFailureWithServerProvidedStatusResponse extends PlaceholderInputResponse {

	public static String __tarsusInterfaceName = "PlaceholderAuthFailureWithServerProvidedStatusResponse";

	/**
	 * The error which caused authentication failure
	 */

	public AuthenticationError mFailureError;

	public <T> PlaceholderAuthFailureWithServerProvidedStatusResponse() {
		super();
	}



	/**
	 * Only the error is carried here. There are no locked, expired, registered or registration
	 * status fields as in PlaceholderAuthFailureResponse.
	 */
	public AuthenticationError getFailureError() {
		return this.mFailureError;
	}


	public void setFailureError(AuthenticationError failureError) {
		this.mFailureError = failureError;
	}
}
