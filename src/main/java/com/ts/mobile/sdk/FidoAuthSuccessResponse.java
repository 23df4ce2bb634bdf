/*
 * Holds the JSON response of a successful Fido authentication, read and written through a plain
 * getter and setter.
 */
package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Fido authentication success response
 *
 */
public abstract class FidoAuthSuccessResponse extends FidoInputResponse {

	public static String __tarsusInterfaceName = "FidoAuthSuccessResponse";

	/**
	 * Public, so code may bypass the accessors.
	 */
	public JSONObject mFidoResponse;

	public <T> FidoAuthSuccessResponse() {
		super();
	}


	public JSONObject getFidoResponse() {
		return this.mFidoResponse;
	}


	public void setFidoResponse(JSONObject fidoResponse) {
		this.mFidoResponse = fidoResponse;
	}
}
