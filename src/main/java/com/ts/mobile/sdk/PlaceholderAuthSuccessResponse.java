/*
 * Placeholder success response holding a token string behind a plain getter and setter.
 */
package com.ts.mobile.sdk;

/**
 * Placeholder authentication success response.
 *
 */
public abstract class PlaceholderAuthSuccessResponse extends PlaceholderInputResponse {

	public static String __tarsusInterfaceName = "PlaceholderAuthSuccessResponse";

	/**
	 * Placeholder token
	 */

	public String mPlaceholderToken;

	/**
	 * The token is not assigned here; it must be supplied through setPlaceholderToken.
	 */
	public <T> PlaceholderAuthSuccessResponse() {
		super();
	}


	public String getPlaceholderToken() {
		return this.mPlaceholderToken;
	}


	public void setPlaceholderToken(String placeholderToken) {
		this.mPlaceholderToken = placeholderToken;
	}
}
