package com.ts.mobile.sdk;

/**
 * Fido authentication failure response
 *
 */
public abstract class FidoAuthFailureResponse extends FidoInputResponse {

	public static String __tarsusInterfaceName = "FidoAuthFailureResponse";

	/**
	 * The error which caused authentication failure
	 */

	public AuthenticationError mFailureError;
	/**
	 * Authenticator registration status
	 */

	public AuthenticatorRegistrationStatus mRegistrationStatus;
	/**
	 * Whether or not the authenticator is locked
	 */

	public Boolean mLocked;
	/**
	 * Whether or not expire is in effect
	 */

	public Boolean mExpired;
	/**
	 * Whether or not the auth is already registered
	 */

	public Boolean mRegistered;

	public <T> FidoAuthFailureResponse() {
		super();
	}


	/**
	 * Boolean fields start as null until a setter runs, so this getter and the other Boolean
	 * getters can return null. Unboxing that null throws NullPointerException.
	 */
	public Boolean getExpired() {
		return this.mExpired;
	}

	public AuthenticationError getFailureError() {
		return this.mFailureError;
	}

	public Boolean getLocked() {
		return this.mLocked;
	}

	public Boolean getRegistered() {
		return this.mRegistered;
	}

	public AuthenticatorRegistrationStatus getRegistrationStatus() {
		return this.mRegistrationStatus;
	}


	/**
	 * Each setter stores its value as given, null included. The locked, expired and registered
	 * flags are never checked against one another.
	 */
	public void setExpired(Boolean expired) {
		this.mExpired = expired;
	}

	public void setFailureError(AuthenticationError failureError) {
		this.mFailureError = failureError;
	}

	public void setLocked(Boolean locked) {
		this.mLocked = locked;
	}

	public void setRegistered(Boolean registered) {
		this.mRegistered = registered;
	}

	public void setRegistrationStatus(
			AuthenticatorRegistrationStatus registrationStatus) {
		this.mRegistrationStatus = registrationStatus;
	}
}
