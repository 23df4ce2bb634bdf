package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PromotionInputImpl;

/**
 * Input Response containing authenticator descriptor
 *
 */
public abstract class PromotionInput {

	/**
	 * Not an InputResponseType, so it cannot be wrapped in InputOrControlResponse. It carries its
	 * own PromotionControlRequest instead.
	 */
	public static String __tarsusInterfaceName = "PromotionInput";

	/**
	 * Authenticator selected by user for promotion authentication
	 */

	public AuthenticatorDescription mSelectedAuthenticator;
	/**
	 * Control request (promotion aborted or skipped)
	 */

	public PromotionControlRequest mControlRequest;

	public <T> PromotionInput() {
		super();
	}

	/**
	 * Creates an input with authenticator selected by end user
	 *
	 * @param authenticatorDescription   Authenticator description
	 */

	public static PromotionInput createAuthenticatorDescription(
			AuthenticatorDescription authenticatorDescription) {
		return PromotionInputImpl.createAuthenticatorDescriptionImpl(authenticatorDescription);
	}
	/**
	 * Creates a control request input
	 *
	 * @param controlResponse   Control request promotion was aborted or skipped.
	 */

	public static PromotionInput createControlResponse(
			PromotionControlRequest controlResponse) {
		// Builds the control path, as opposed to the authenticator selection made by
		// createAuthenticatorDescription.
		return PromotionInputImpl.createControlResponseImpl(controlResponse);
	}


	/**
	 * Abstract; the subclass decides. Check this before reading getSelectedAuthenticator or
	 * getControlRequest.
	 */
	public abstract Boolean isControlRequest();

	public PromotionControlRequest getControlRequest() {
		return this.mControlRequest;
	}

	public AuthenticatorDescription getSelectedAuthenticator() {
		return this.mSelectedAuthenticator;
	}


	public void setControlRequest(PromotionControlRequest controlRequest) {
		this.mControlRequest = controlRequest;
	}

	public void setSelectedAuthenticator(
			AuthenticatorDescription selectedAuthenticator) {
		this.mSelectedAuthenticator = selectedAuthenticator;
	}
}
